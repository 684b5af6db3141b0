// View binding for res/layout/layout_sketch_tools.xml.
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

/**
 * Holds the tools layout's root and six buttons, all resolved eagerly in the constructor.
 */
public final class LayoutSketchToolsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnMoreTool;
    public final Button btnOriginal;
    public final Button btnSketch;
    public final Button btnCamera;
    public final Button btnCapture;
    public final Button btnMirror;

    /**
     * Lookups run in field order. The first missing id throws NullPointerException with its
     * resource name, and the later ids are not tried.
     */
    private LayoutSketchToolsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnMoreTool = RequiredViews.find(rootView, R.id.btn_more_tool);
        btnOriginal = RequiredViews.find(rootView, R.id.btn_original);
        btnSketch = RequiredViews.find(rootView, R.id.btn_sketch);
        btnCamera = RequiredViews.find(rootView, R.id.btn_camera);
        btnCapture = RequiredViews.find(rootView, R.id.btn_capture);
        btnMirror = RequiredViews.find(rootView, R.id.btn_mirror);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSketchToolsBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static LayoutSketchToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. attachToParent only decides whether
        // RequiredViews.inflate then calls parent.addView, which needs a non-null parent.
        return bind(RequiredViews.inflate(inflater, R.layout.layout_sketch_tools, parent, attachToParent));
    }

    public static LayoutSketchToolsBinding bind(View rootView) {
        // Any root other than a LinearLayout fails here with ClassCastException.
        return new LayoutSketchToolsBinding((LinearLayout) rootView);
    }
}
