/*
 * Binds one purchase-plan list item: a LinearLayout root with a plan-name TextView, a period
 * TextView and two TripleStyleTextView custom views for the title and a year-or-savings label.
 * bind casts the inflated root, and the private constructor resolves the four text views by id.
 * The root itself is exposed a second time under another name.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;
import com.valledex.drawanime.ui.customview.TripleStyleTextView;

public final class ItemRecyclerViewPurchasePlanCase3Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rootPlanPremium;
    public final TextView planNameTxt;
    public final TripleStyleTextView titlePlanTxt;
    public final TripleStyleTextView labelIfYearOrSaveMoney;
    public final TextView periodTxt;

    private ItemRecyclerViewPurchasePlanCase3Binding(LinearLayout rootView) {
        this.rootView = rootView;
        // rootPlanPremium is the same object as rootView, not a child lookup, so changes made
        // through it, such as a background or click listener, apply to the whole item.
        rootPlanPremium = rootView;
        planNameTxt = RequiredViews.find(rootView, R.id.plan_name_txt);
        titlePlanTxt = RequiredViews.find(rootView, R.id.title_plan_txt);
        labelIfYearOrSaveMoney = RequiredViews.find(rootView, R.id.label_if_year_or_save_money);
        periodTxt = RequiredViews.find(rootView, R.id.period_txt);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRecyclerViewPurchasePlanCase3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecyclerViewPurchasePlanCase3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.item_recycler_view_purchase_plan_case3, parent, attachToParent));
    }

    public static ItemRecyclerViewPurchasePlanCase3Binding bind(View rootView) {
        return new ItemRecyclerViewPurchasePlanCase3Binding((LinearLayout) rootView);
    }
}
