/*
 * Binds the intro layout: a ViewPager2 for the pages, a next button and a progress bar, all found
 * by id once under a FrameLayout root. Callers obtain it through inflate or bind, then drive the
 * pager and button through the public fields. getRoot returns the tree that holds them.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.drawanime.R;

public final class ActivityIntroBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * The pager comes bare from the layout; the caller must set an adapter before any page shows.
     */
    public final ViewPager2 viewPager;
    public final TextView nextButton;
    public final ProgressBar loadingView;

    private ActivityIntroBinding(FrameLayout rootView) {
        this.rootView = rootView;
        viewPager = RequiredViews.find(rootView, R.id.view_pager);
        nextButton = RequiredViews.find(rootView, R.id.next_button);
        loadingView = RequiredViews.find(rootView, R.id.loading_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Unattached inflation: null parent, attach false.
     */
    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_intro, parent, attachToParent));
    }

    /**
     * Requires a FrameLayout root, and any other type throws ClassCastException.
     */
    public static ActivityIntroBinding bind(View rootView) {
        return new ActivityIntroBinding((FrameLayout) rootView);
    }
}
