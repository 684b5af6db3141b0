/*
 * Binds the daily-gift dialog: a close image, a RecyclerView of daily entries and two watch views
 * on a ConstraintLayout root. Inflation ends in bind, which resolves the children by id. bind then
 * passes them to a public constructor that stores them as final fields next to the root.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class DialogDailyGiftBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgClose;
    public final RecyclerView rvDaily;
    public final View viewWatch;
    public final View viewWatchLight;

    /**
     * Takes views that are already found; it does no lookup of its own.
     */
    public DialogDailyGiftBinding(ConstraintLayout rootView, ImageView imgClose, RecyclerView rvDaily, View viewWatch, View viewWatchLight) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.rvDaily = rvDaily;
        this.viewWatch = viewWatch;
        this.viewWatchLight = viewWatchLight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogDailyGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDailyGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.dialog_daily_gift, parent, attachToParent));
    }

    public static DialogDailyGiftBinding bind(View rootView) {
        // The crown lookup runs before the others and its result is discarded, so the crown gets
        // no field; code that needs it has to search getRoot for it.
        RequiredViews.find(rootView, R.id.img_crown);
        return new DialogDailyGiftBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.img_close),
                RequiredViews.find(rootView, R.id.rv_daily),
                RequiredViews.find(rootView, R.id.view_watch),
                RequiredViews.find(rootView, R.id.view_watch_light));
    }
}
