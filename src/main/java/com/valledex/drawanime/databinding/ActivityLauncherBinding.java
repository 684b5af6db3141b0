/*
 * Binds the launcher layout under a ConstraintLayout root: an ExoPlayer PlayerView, a title
 * TextView, a LinearLayout slot for a banner ad and a start button. inflate runs
 * RequiredViews.inflate and then bind, which casts the root to ConstraintLayout. The constructor
 * resolves the four children by id once. Playback and the banner content are set up by whoever
 * holds the binding.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valledex.drawanime.R;

public final class ActivityLauncherBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Shows only what a player attached by the caller renders, since none is set here.
     */
    public final PlayerView videoPlayer;
    public final TextView imgSplashTitle;
    /**
     * An empty container from the binding's side, so banner views must be added to it at runtime.
     */
    public final LinearLayout llAdBanner;
    public final TextView btnStart;

    private ActivityLauncherBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        videoPlayer = RequiredViews.find(rootView, R.id.video_player);
        imgSplashTitle = RequiredViews.find(rootView, R.id.img_splash_title);
        llAdBanner = RequiredViews.find(rootView, R.id.ll_ad_banner);
        btnStart = RequiredViews.find(rootView, R.id.btn_start);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and attach false.
     */
    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_launcher, parent, attachToParent));
    }

    /**
     * The cast requires a ConstraintLayout root.
     */
    public static ActivityLauncherBinding bind(View rootView) {
        return new ActivityLauncherBinding((ConstraintLayout) rootView);
    }
}
