/*
 * Binds the mode-choice layout under a LinearLayout root: a back button, a count TextView, sketch
 * and trace buttons, and a plain View used as the background of a loading ad area. inflate
 * delegates to RequiredViews.inflate, and bind casts the root. The constructor then resolves the
 * five ids once.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ActivitySelectModeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    /**
     * A TextView whose text is set by the caller; the binding writes nothing to it.
     */
    public final TextView tvCount;
    public final TextView btnSketch;
    public final TextView btnTrace;
    /**
     * Typed as a plain View, so only generic View properties such as visibility are reachable
     * through it.
     */
    public final View loadingBackgroundNativeAd;

    private ActivitySelectModeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = RequiredViews.find(rootView, R.id.btn_back);
        tvCount = RequiredViews.find(rootView, R.id.tv_count);
        btnSketch = RequiredViews.find(rootView, R.id.btn_sketch);
        btnTrace = RequiredViews.find(rootView, R.id.btn_trace);
        loadingBackgroundNativeAd = RequiredViews.find(rootView, R.id.loading_background_native_ad);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unattached inflation with a null parent.
     */
    public static ActivitySelectModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_select_mode, parent, attachToParent));
    }

    /**
     * The root must be a LinearLayout or a ClassCastException follows.
     */
    public static ActivitySelectModeBinding bind(View rootView) {
        return new ActivitySelectModeBinding((LinearLayout) rootView);
    }
}
