// View binding for res/layout/activity_screen.xml (plain screens: title, picture, list, page slot, action).
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

/**
 * Binds a general screen layout: a title, a picture, a list, a FrameLayout page slot and an action
 * button under a LinearLayout root.
 */
public final class ActivityScreenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final FrameLayout container;
    public final Button btnAction;

    /**
     * Lookups use findViewById directly, so an id absent from the layout gives a null field; the
     * root cast to LinearLayout happens here, not in bind.
     */
    private ActivityScreenBinding(View root) {
        rootView = (LinearLayout) root;
        tvTitle = root.findViewById(R.id.tv_title);
        imageView = root.findViewById(R.id.image_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        container = root.findViewById(R.id.container);
        btnAction = root.findViewById(R.id.btn_action);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with false takes the path that never touches parent.addView.
     */
    public static ActivityScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, so the returned view is the
        // layout root; a non-null parent supplies its layout params.
        View root = inflater.inflate(R.layout.activity_screen, parent, false);
        // Attaching happens only after inflation, and requires a non-null parent when
        // attachToParent is true, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Forwards to the constructor, where the cast and the lookups happen.
     */
    public static ActivityScreenBinding bind(View root) {
        return new ActivityScreenBinding(root);
    }
}
