/*
 * Binds the home fragment's FrameLayout: a RecyclerView, two ProgressBars, an error LinearLayout
 * and a retry TextView. bind casts the inflated root, and the private constructor looks up each
 * child once by id in declaration order.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class FragmentHomeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * Two distinct ProgressBars are exposed, layoutLoading and loadingView, each found under its
     * own id. They are separate views, so changing the visibility of one does not affect the
     * other.
     */
    public final ProgressBar layoutLoading;
    public final ProgressBar loadingView;
    public final LinearLayout errorView;
    public final TextView layoutRetry;

    private FragmentHomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
        recyclerView = RequiredViews.find(rootView, R.id.recycler_view);
        layoutLoading = RequiredViews.find(rootView, R.id.layout_loading);
        loadingView = RequiredViews.find(rootView, R.id.loading_view);
        errorView = RequiredViews.find(rootView, R.id.error_view);
        layoutRetry = RequiredViews.find(rootView, R.id.layout_retry);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_home, parent, attachToParent));
    }

    public static FragmentHomeBinding bind(View rootView) {
        return new FragmentHomeBinding((FrameLayout) rootView);
    }
}
