/*
 * Gives typed access to the activity_typography layout: two text buttons, a FrameLayout for the
 * typography content and an AppCompatEditText. The inflate overloads funnel into bind, which casts
 * the root to LinearLayout. The private constructor then resolves every child by id once, so each
 * field holds a fixed final reference.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ActivityTypographyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    public final TextView btnDone;
    public final FrameLayout typographyLayout;
    public final AppCompatEditText edtText;

    private ActivityTypographyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = RequiredViews.find(rootView, R.id.btn_back);
        btnDone = RequiredViews.find(rootView, R.id.btn_done);
        typographyLayout = RequiredViews.find(rootView, R.id.typography_layout);
        edtText = RequiredViews.find(rootView, R.id.edt_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTypographyBinding inflate(LayoutInflater inflater) {
        // Convenience form for callers with no parent to supply; it forwards null and false to the
        // three-argument overload.
        return inflate(inflater, null, false);
    }

    public static ActivityTypographyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_typography, parent, attachToParent));
    }

    public static ActivityTypographyBinding bind(View rootView) {
        return new ActivityTypographyBinding((LinearLayout) rootView);
    }
}
