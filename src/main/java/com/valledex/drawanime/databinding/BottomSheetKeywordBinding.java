/*
 * Binds the keyword bottom sheet: a LinearLayout root holding a material TabLayout and a
 * ViewPager2. The inflate overloads hand the inflated root to bind, which casts it and runs the
 * private constructor. There both children are looked up once by id and kept in final fields.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valledex.drawanime.R;

public final class BottomSheetKeywordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private BottomSheetKeywordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tabLayout = RequiredViews.find(rootView, R.id.tab_layout);
        viewPager = RequiredViews.find(rootView, R.id.view_pager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetKeywordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent and attachToParent are passed through unchanged with the layout id, so whether the
     * sheet joins parent is decided inside RequiredViews.inflate.
     */
    public static BottomSheetKeywordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.bottom_sheet_keyword, parent, attachToParent));
    }

    public static BottomSheetKeywordBinding bind(View rootView) {
        return new BottomSheetKeywordBinding((LinearLayout) rootView);
    }
}
