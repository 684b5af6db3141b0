/*
 * Binds the dialog_get_coins_successfully layout: a close image, a stroked text view for the coin
 * amount and a view named for doubling. bind runs every lookup, keeps three of the results and
 * passes them with the cast root to the public constructor. That constructor only stores them as
 * final fields.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;
import com.valledex.drawanime.ui.customview.StrokedTextView;

public final class DialogGetCoinsSuccessfullyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgClose;
    public final StrokedTextView tvCoinsAmount;
    public final View viewWatchDouble;

    /**
     * Stores the root and the three views as given; no lookup or null check happens here.
     */
    public DialogGetCoinsSuccessfullyBinding(ConstraintLayout rootView, ImageView imgClose, StrokedTextView tvCoinsAmount, View viewWatchDouble) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvCoinsAmount = tvCoinsAmount;
        this.viewWatchDouble = viewWatchDouble;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogGetCoinsSuccessfullyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGetCoinsSuccessfullyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.dialog_get_coins_successfully, parent, attachToParent));
    }

    public static DialogGetCoinsSuccessfullyBinding bind(View rootView) {
        // Four ids are looked up here and their results discarded. The crown, the coins image and
        // both text views therefore get no field, and changing their text means searching getRoot
        // for them.
        RequiredViews.find(rootView, R.id.img_crown);
        RequiredViews.find(rootView, R.id.img_coins);
        RequiredViews.find(rootView, R.id.tv_congrats);
        RequiredViews.find(rootView, R.id.tv_get_coins_desc);
        return new DialogGetCoinsSuccessfullyBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.img_close),
                RequiredViews.find(rootView, R.id.tv_coins_amount),
                RequiredViews.find(rootView, R.id.view_watch_double));
    }
}
