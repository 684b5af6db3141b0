/*
 * Binds activity_language_blue to the same two fields and ids as ActivityLanguageBinding, a
 * language list and a progress bar under a FrameLayout root. Only the inflated layout resource
 * differs, so code written for one binding's fields works on the other's. bind casts the root and
 * the constructor does the lookups.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ActivityLanguageBlueBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * The list view from the blue layout; it has no adapter until the caller sets one.
     */
    public final RecyclerView rvLanguage;
    public final ProgressBar loadingView;

    private ActivityLanguageBlueBinding(FrameLayout rootView) {
        this.rootView = rootView;
        rvLanguage = RequiredViews.find(rootView, R.id.rv_language);
        loadingView = RequiredViews.find(rootView, R.id.loading_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with a null parent.
     */
    public static ActivityLanguageBlueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageBlueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_language_blue, parent, attachToParent));
    }

    /**
     * Fails with ClassCastException unless the root is a FrameLayout.
     */
    public static ActivityLanguageBlueBinding bind(View rootView) {
        return new ActivityLanguageBlueBinding((FrameLayout) rootView);
    }
}
