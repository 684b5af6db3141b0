/*
 * Binds the native ad layout, whose root is itself the ad container. Both inflate methods go
 * through RequiredViews.inflate, and bind casts the given root to FrameLayout, so a root of any
 * other type fails with ClassCastException. No child view is looked up, so this binding never
 * fails on a missing id.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class LayoutNativeAdSketchBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout nativeAdContainer;

    private LayoutNativeAdSketchBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Both fields hold the same FrameLayout, because the container is the root view itself.
        nativeAdContainer = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutNativeAdSketchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutNativeAdSketchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.layout_native_ad_sketch, parent, attachToParent));
    }

    public static LayoutNativeAdSketchBinding bind(View rootView) {
        return new LayoutNativeAdSketchBinding((FrameLayout) rootView);
    }
}
