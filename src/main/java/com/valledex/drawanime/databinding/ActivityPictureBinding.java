// View binding for res/layout/activity_picture.xml.
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

/**
 * Gathers a title, an image view, a RecyclerView and two buttons from a LinearLayout root.
 */
public final class ActivityPictureBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final Button btnAction;
    public final Button btnSecond;

    /**
     * Each of the five lookups goes through RequiredViews.find once, and the fields never change
     * after construction.
     */
    private ActivityPictureBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvTitle = RequiredViews.find(rootView, R.id.tv_title);
        imageView = RequiredViews.find(rootView, R.id.image_view);
        recyclerView = RequiredViews.find(rootView, R.id.recycler_view);
        btnAction = RequiredViews.find(rootView, R.id.btn_action);
        btnSecond = RequiredViews.find(rootView, R.id.btn_second);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and attach false, so the caller must place getRoot().
     */
    public static ActivityPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the activity_picture layout; parent and flag pass through to RequiredViews.inflate
     * unchanged.
     */
    public static ActivityPictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_picture, parent, attachToParent));
    }

    /**
     * A non-LinearLayout root throws ClassCastException here.
     */
    public static ActivityPictureBinding bind(View rootView) {
        return new ActivityPictureBinding((LinearLayout) rootView);
    }
}
