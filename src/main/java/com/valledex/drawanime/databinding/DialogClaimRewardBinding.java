/*
 * Binds the claim-reward dialog, whose ConstraintLayout root holds a crown view, a star Lottie
 * animation, two stroked text views for price and title, and a watch view. Unlike the bindings
 * that take only a root, all lookups happen in the static bind method. bind then passes the found
 * views to a public constructor that only stores them.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.drawanime.R;
import com.valledex.drawanime.ui.customview.StrokedTextView;

public final class DialogClaimRewardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View imgCrown;
    public final LottieAnimationView lottieStar;
    public final StrokedTextView tvPrice;
    public final StrokedTextView tvTitleReward;
    public final View viewWatch;

    /**
     * Public and free of lookups, so a caller already holding the views can build a binding
     * directly; each argument is stored exactly as given, with no null check.
     */
    public DialogClaimRewardBinding(ConstraintLayout rootView, View imgCrown, LottieAnimationView lottieStar, StrokedTextView tvPrice, StrokedTextView tvTitleReward, View viewWatch) {
        this.rootView = rootView;
        this.imgCrown = imgCrown;
        this.lottieStar = lottieStar;
        this.tvPrice = tvPrice;
        this.tvTitleReward = tvTitleReward;
        this.viewWatch = viewWatch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogClaimRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogClaimRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.dialog_claim_reward, parent, attachToParent));
    }

    public static DialogClaimRewardBinding bind(View rootView) {
        // These four ids are looked up first but their results are not kept, so those views get no
        // field. Only the five lookups passed to the constructor become fields, and Java evaluates
        // them after these, left to right in argument order.
        RequiredViews.find(rootView, R.id.img_reward);
        RequiredViews.find(rootView, R.id.lottie_light);
        RequiredViews.find(rootView, R.id.tv_reward_coins);
        RequiredViews.find(rootView, R.id.tv_reward_label);
        return new DialogClaimRewardBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.img_crown),
                RequiredViews.find(rootView, R.id.lottie_star),
                RequiredViews.find(rootView, R.id.tv_price),
                RequiredViews.find(rootView, R.id.tv_title_reward),
                RequiredViews.find(rootView, R.id.view_watch));
    }
}
