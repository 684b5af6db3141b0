/*
 * Binds the fragment_video layout, a ConstraintLayout holding an ExoPlayer PlayerView. bind finds
 * the views by id and passes the player view to a public constructor that stores it. A binding can
 * therefore also be built from a PlayerView already in hand.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valledex.drawanime.R;

public final class FragmentVideoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PlayerView playerView;

    public FragmentVideoBinding(ConstraintLayout rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_video, parent, attachToParent));
    }

    public static FragmentVideoBinding bind(View rootView) {
        // The card lookup keeps no result, so the card has no field; the player view is looked up
        // only after it.
        RequiredViews.find(rootView, R.id.card_video);
        return new FragmentVideoBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.player_view));
    }
}
