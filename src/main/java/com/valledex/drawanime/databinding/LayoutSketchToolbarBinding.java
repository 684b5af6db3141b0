// View binding for res/layout/layout_sketch_toolbar.xml.
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

/**
 * Holds the toolbar layout's root and its three buttons, each found once while the binding is
 * built.
 */
public final class LayoutSketchToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnGuide;
    public final Button btnTools;
    public final Button btnFinish;

    /**
     * Each lookup throws NullPointerException with the resource name of the missing id. A layout
     * that lacks one of these ids therefore never yields a half-filled binding.
     */
    private LayoutSketchToolbarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnGuide = RequiredViews.find(rootView, R.id.btn_guide);
        btnTools = RequiredViews.find(rootView, R.id.btn_tools);
        btnFinish = RequiredViews.find(rootView, R.id.btn_finish);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSketchToolbarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root element's XML layout params are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because RequiredViews.inflate calls
     * parent.addView after inflating detached.
     */
    public static LayoutSketchToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.layout_sketch_toolbar, parent, attachToParent));
    }

    public static LayoutSketchToolbarBinding bind(View rootView) {
        // The root must be a LinearLayout; any other view type fails the cast before any button is
        // looked up.
        return new LayoutSketchToolbarBinding((LinearLayout) rootView);
    }
}
