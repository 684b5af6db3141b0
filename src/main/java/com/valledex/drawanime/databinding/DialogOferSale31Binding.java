/*
 * Binds the dialog_ofer_sale31 layout to a LinearLayout root and one TextView for the new price.
 * bind casts the inflated root, and the private constructor finds that text view by id; it is the
 * only child exposed as a field.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class DialogOferSale31Binding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Holds the new-price text; the dialog's other views are not exposed and must be reached
     * through getRoot.
     */
    public final TextView tvPriceNew;

    private DialogOferSale31Binding(LinearLayout rootView) {
        this.rootView = rootView;
        tvPriceNew = RequiredViews.find(rootView, R.id.tv_price_new);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogOferSale31Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOferSale31Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.dialog_ofer_sale31, parent, attachToParent));
    }

    public static DialogOferSale31Binding bind(View rootView) {
        return new DialogOferSale31Binding((LinearLayout) rootView);
    }
}
