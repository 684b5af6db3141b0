/*
 * Binds the sketch layout under a FrameLayout root: a CameraView preview, the project's
 * SketchView, a camera progress bar, two LinearLayout tool containers, a shimmer placeholder and a
 * nested native-ad binding. The constructor finds each view by id through RequiredViews.find. For
 * the ad block it wraps the found view with LayoutNativeAdSketchBinding.bind, so the ad's children
 * are reached through layoutNativeAd. getRoot returns the same FrameLayout cast in bind.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.otaliastudios.cameraview.CameraView;
import com.valledex.drawanime.R;
import com.valledex.drawanime.ui.customview.sketchview.SketchView;

public final class ActivitySketchBinding implements ViewBinding {
    /**
     * Public, unlike the root field in most of the other bindings here, so callers can reach the
     * root directly as well as through getRoot.
     */
    public final FrameLayout rootView;
    public final CameraView cameraView;
    /**
     * The app's own SketchView instance from the layout; the caller configures it through this
     * field.
     */
    public final SketchView sketchView;
    public final ProgressBar cameraLoading;
    public final LinearLayout toolbarContainer;
    public final LinearLayout toolsPanel;
    /**
     * A Shimmer library container that shows no effect until the caller starts it.
     */
    public final ShimmerFrameLayout nativeAdShimmer;
    public final LayoutNativeAdSketchBinding layoutNativeAd;

    private ActivitySketchBinding(FrameLayout rootView) {
        this.rootView = rootView;
        cameraView = RequiredViews.find(rootView, R.id.camera_view);
        sketchView = RequiredViews.find(rootView, R.id.sketch_view);
        cameraLoading = RequiredViews.find(rootView, R.id.camera_loading);
        toolbarContainer = RequiredViews.find(rootView, R.id.toolbar_container);
        toolsPanel = RequiredViews.find(rootView, R.id.tools_panel);
        nativeAdShimmer = RequiredViews.find(rootView, R.id.native_ad_shimmer);
        // The view with id layout_native_ad becomes the nested binding's root; that binding's own
        // bind decides how its children are found.
        layoutNativeAd = LayoutNativeAdSketchBinding.bind(RequiredViews.find(rootView, R.id.layout_native_ad));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and attach false, so nothing is attached.
     */
    public static ActivitySketchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySketchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_sketch, parent, attachToParent));
    }

    /**
     * Requires a FrameLayout root; anything else throws ClassCastException.
     */
    public static ActivitySketchBinding bind(View rootView) {
        return new ActivitySketchBinding((FrameLayout) rootView);
    }
}
