/*
 * Binds the layout_dialog_guides layout: a FrameLayout holding an ExoPlayer PlayerView and a close
 * TextView. The inflate overloads hand the root to bind, which casts it, and the private
 * constructor finds both children by id once.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valledex.drawanime.R;

public final class LayoutDialogGuidesBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Only the view is bound here; a player has to be set on it before it shows anything.
     */
    public final PlayerView playerView;
    public final TextView btnClose;

    private LayoutDialogGuidesBinding(FrameLayout rootView) {
        this.rootView = rootView;
        playerView = RequiredViews.find(rootView, R.id.player_view);
        btnClose = RequiredViews.find(rootView, R.id.btn_close);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutDialogGuidesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDialogGuidesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.layout_dialog_guides, parent, attachToParent));
    }

    public static LayoutDialogGuidesBinding bind(View rootView) {
        return new LayoutDialogGuidesBinding((FrameLayout) rootView);
    }
}
