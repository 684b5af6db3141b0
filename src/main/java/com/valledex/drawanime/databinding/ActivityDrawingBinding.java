/*
 * Binds the drawing layout: an image view, a done button and a progress bar under a FrameLayout
 * root. Creation runs from inflate to bind to the private constructor, which resolves the three
 * children by id once. getRoot returns the same FrameLayout that bind cast, so adding it to a
 * window shows exactly the views these fields refer to.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ActivityDrawingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView drawingView;
    public final TextView btnDone;
    public final ProgressBar loadingView;

    private ActivityDrawingBinding(FrameLayout rootView) {
        this.rootView = rootView;
        drawingView = RequiredViews.find(rootView, R.id.drawing_view);
        btnDone = RequiredViews.find(rootView, R.id.btn_done);
        loadingView = RequiredViews.find(rootView, R.id.loading_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and attach false: the returned root is unattached and has no parent layout
     * params.
     */
    public static ActivityDrawingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * RequiredViews.inflate does the inflating with the given parent and flag; bind then wraps the
     * result.
     */
    public static ActivityDrawingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_drawing, parent, attachToParent));
    }

    /**
     * Casts to FrameLayout, so the layout's top element must be one.
     */
    public static ActivityDrawingBinding bind(View rootView) {
        return new ActivityDrawingBinding((FrameLayout) rootView);
    }
}
