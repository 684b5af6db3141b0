/*
 * Binds the fragment_purchase_plan layout: a LinearLayout root with four TextViews for the price,
 * the price per week, the old price and the period. Inflation passes the root to bind, which casts
 * it. The private constructor then finds all four by id so callers can set the texts directly.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class FragmentPurchasePlanBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtPrice;
    public final TextView txtPricePerWeek;
    public final TextView txtOldPrice;
    public final TextView txtPeriod;

    private FragmentPurchasePlanBinding(LinearLayout rootView) {
        this.rootView = rootView;
        txtPrice = RequiredViews.find(rootView, R.id.txt_price);
        txtPricePerWeek = RequiredViews.find(rootView, R.id.txt_price_per_week);
        txtOldPrice = RequiredViews.find(rootView, R.id.txt_old_price);
        txtPeriod = RequiredViews.find(rootView, R.id.txt_period);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPurchasePlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchasePlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_purchase_plan, parent, attachToParent));
    }

    /**
     * Casts without checking: a root that is not a LinearLayout throws ClassCastException before
     * any TextView is looked up.
     */
    public static FragmentPurchasePlanBinding bind(View rootView) {
        return new FragmentPurchasePlanBinding((LinearLayout) rootView);
    }
}
