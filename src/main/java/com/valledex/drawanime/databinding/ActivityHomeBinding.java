// View binding for res/layout/activity_home.xml (banners and category tabs, the screens' buttons, the tab's page slot, bottom tabs).
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valledex.drawanime.R;

/**
 * Gathers two lists (banners, categories), a FrameLayout page slot, a TabLayout and five button
 * TextViews under a LinearLayout root.
 */
public final class ActivityHomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvBanner;
    public final RecyclerView rvCategory;
    public final FrameLayout container;
    public final TabLayout tabLayout;
    public final TextView btnSearch;
    public final TextView btnCamera;
    public final TextView btnDraw;
    public final TextView btnDrawing;
    public final TextView btnLesson;

    /**
     * Uses plain findViewById rather than RequiredViews.find, so an id missing from the layout
     * leaves its field null; the LinearLayout cast happens here rather than in bind.
     */
    private ActivityHomeBinding(View root) {
        rootView = (LinearLayout) root;
        rvBanner = root.findViewById(R.id.rv_banner);
        rvCategory = root.findViewById(R.id.rv_category);
        container = root.findViewById(R.id.container);
        tabLayout = root.findViewById(R.id.tab_layout);
        btnSearch = root.findViewById(R.id.btn_search);
        btnCamera = root.findViewById(R.id.btn_camera);
        btnDraw = root.findViewById(R.id.btn_draw);
        btnDrawing = root.findViewById(R.id.btn_drawing);
        btnLesson = root.findViewById(R.id.btn_lesson);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so no attaching happens and the parent-dependent steps below
     * are skipped.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, so the returned view is
        // the layout's own root rather than the parent. A non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // Attaching is done by hand after inflation. attachToParent true needs a non-null parent,
        // otherwise addView is called on null and throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Only forwards to the constructor; the cast and all lookups happen there.
     */
    public static ActivityHomeBinding bind(View root) {
        return new ActivityHomeBinding(root);
    }
}
