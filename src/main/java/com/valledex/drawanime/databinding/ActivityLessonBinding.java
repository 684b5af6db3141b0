/*
 * Binds the lesson list layout under a LinearLayout root: a back button, a lessons RecyclerView, a
 * loading background view and a nested native-ad binding. The constructor resolves the plain views
 * by id through RequiredViews.find. For the ad block it finds the included view first and wraps it
 * with LayoutNativeAdLessonBinding.bind, so that block's children are reached through the nested
 * binding.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ActivityLessonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    public final RecyclerView rvLessons;
    /**
     * Typed as a plain View because only visibility or background is reached through it.
     */
    public final View lessonLoadingBackground;
    public final LayoutNativeAdLessonBinding nativeAdLayout;

    private ActivityLessonBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = RequiredViews.find(rootView, R.id.btn_back);
        rvLessons = RequiredViews.find(rootView, R.id.rv_lessons);
        lessonLoadingBackground = RequiredViews.find(rootView, R.id.lesson_loading_background);
        // The view with id native_ad_layout becomes the root of the nested binding, so that view's
        // type must match what LayoutNativeAdLessonBinding.bind expects.
        nativeAdLayout = LayoutNativeAdLessonBinding.bind(RequiredViews.find(rootView, R.id.native_ad_layout));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unattached inflation with a null parent.
     */
    public static ActivityLessonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLessonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_lesson, parent, attachToParent));
    }

    /**
     * ClassCastException unless the root is a LinearLayout.
     */
    public static ActivityLessonBinding bind(View rootView) {
        return new ActivityLessonBinding((LinearLayout) rootView);
    }
}
