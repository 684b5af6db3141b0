/*
 * Binds the guide-detail screen: back and coins text buttons, a title, a RecyclerView of guide
 * entries, and a pager area made of a ViewPager2 with a dots indicator. The inflate overloads end
 * in bind, which casts the root to LinearLayout. The private constructor then resolves all eight
 * children by id, in declaration order.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.valledex.drawanime.R;

public final class FragmentGuideDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    public final TextView tvTitle;
    public final TextView btnCoins;
    public final RecyclerView rvGuide;
    public final FrameLayout layoutPager;
    public final ViewPager2 vpGuide;
    public final FrameLayout layoutIndicator;
    public final DotsIndicator viewDot;

    /**
     * Each lookup runs once here, so every field is a final reference fixed for the binding's
     * lifetime and callers never need to search the tree again.
     */
    private FragmentGuideDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = RequiredViews.find(rootView, R.id.btn_back);
        tvTitle = RequiredViews.find(rootView, R.id.tv_title);
        btnCoins = RequiredViews.find(rootView, R.id.btn_coins);
        rvGuide = RequiredViews.find(rootView, R.id.rv_guide);
        layoutPager = RequiredViews.find(rootView, R.id.layout_pager);
        vpGuide = RequiredViews.find(rootView, R.id.vp_guide);
        layoutIndicator = RequiredViews.find(rootView, R.id.layout_indicator);
        viewDot = RequiredViews.find(rootView, R.id.view_dot);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGuideDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGuideDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_guide_detail, parent, attachToParent));
    }

    public static FragmentGuideDetailBinding bind(View rootView) {
        return new FragmentGuideDetailBinding((LinearLayout) rootView);
    }
}
