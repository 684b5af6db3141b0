/*
 * Binds activity_intro_case4: a ViewPager2 and a next button under a FrameLayout root. The flow
 * runs from inflate through RequiredViews.inflate to bind, where the root is cast. The constructor
 * then performs the two lookups, and getRoot returns the cast root.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.drawanime.R;

public final class ActivityIntroCase4Binding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * No adapter or page callbacks are attached here; the owning screen supplies both.
     */
    public final ViewPager2 viewPager;
    public final TextView nextButton;

    private ActivityIntroCase4Binding(FrameLayout rootView) {
        this.rootView = rootView;
        viewPager = RequiredViews.find(rootView, R.id.view_pager);
        nextButton = RequiredViews.find(rootView, R.id.next_button);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with a null parent.
     */
    public static ActivityIntroCase4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIntroCase4Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_intro_case4, parent, attachToParent));
    }

    /**
     * Only a FrameLayout root passes this cast.
     */
    public static ActivityIntroCase4Binding bind(View rootView) {
        return new ActivityIntroCase4Binding((FrameLayout) rootView);
    }
}
