/*
 * Binds the layout_native_ad_lesson layout, whose root FrameLayout is itself the container the
 * binding exposes. bind casts the inflated view, and the private constructor stores it under both
 * names without any lookup.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class LayoutNativeAdLessonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout adContainer;

    private LayoutNativeAdLessonBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Same object as rootView, so views added to adContainer become direct children of the
        // root returned by getRoot.
        adContainer = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutNativeAdLessonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutNativeAdLessonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.layout_native_ad_lesson, parent, attachToParent));
    }

    public static LayoutNativeAdLessonBinding bind(View rootView) {
        return new LayoutNativeAdLessonBinding((FrameLayout) rootView);
    }
}
