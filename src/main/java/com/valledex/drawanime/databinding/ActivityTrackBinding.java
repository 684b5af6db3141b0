/*
 * Wraps the activity_track layout so callers reach its image, two text buttons and progress bar
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind casts the root to FrameLayout and runs the private
 * constructor, which finds each child once by id.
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

public final class ActivityTrackBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root directly as well as through getRoot; both give the
     * same FrameLayout.
     */
    public final FrameLayout rootView;
    public final ImageView imageView;
    public final TextView btnBack;
    public final TextView btnGuide;
    public final ProgressBar loadingView;

    private ActivityTrackBinding(FrameLayout rootView) {
        this.rootView = rootView;
        imageView = RequiredViews.find(rootView, R.id.image_view);
        btnBack = RequiredViews.find(rootView, R.id.btn_back);
        btnGuide = RequiredViews.find(rootView, R.id.btn_guide);
        loadingView = RequiredViews.find(rootView, R.id.loading_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityTrackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_track, parent, attachToParent));
    }

    public static ActivityTrackBinding bind(View rootView) {
        return new ActivityTrackBinding((FrameLayout) rootView);
    }
}
