/*
 * Binds the free-coins dialog: three ImageViews for crown, close and watch on a ConstraintLayout
 * root. The static bind method resolves the three ids and hands the views to a public constructor.
 * Because that constructor only stores its arguments, a caller can also build the binding from
 * views it already has.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class DialogFreeCoinsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgCrown;
    public final ImageView imgClose;
    public final ImageView imgWatch;

    public DialogFreeCoinsBinding(ConstraintLayout rootView, ImageView imgCrown, ImageView imgClose, ImageView imgWatch) {
        this.rootView = rootView;
        this.imgCrown = imgCrown;
        this.imgClose = imgClose;
        this.imgWatch = imgWatch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogFreeCoinsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFreeCoinsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.dialog_free_coins, parent, attachToParent));
    }

    public static DialogFreeCoinsBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the root cast runs first and throws
        // ClassCastException if the root is not a ConstraintLayout; the lookups then follow in
        // crown, close, watch order.
        return new DialogFreeCoinsBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.img_crown),
                RequiredViews.find(rootView, R.id.img_close),
                RequiredViews.find(rootView, R.id.img_watch));
    }
}
