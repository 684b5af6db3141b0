/*
 * Binds the fragment_draw_text layout, a FrameLayout whose one exposed child is the RecyclerView
 * of fonts. Both inflate overloads converge on bind, which casts the root and lets the private
 * constructor find the list by id.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class FragmentDrawTextBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rvFonts;

    private FragmentDrawTextBinding(FrameLayout rootView) {
        this.rootView = rootView;
        rvFonts = RequiredViews.find(rootView, R.id.rv_fonts);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentDrawTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDrawTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_draw_text, parent, attachToParent));
    }

    /**
     * Also works on a view inflated elsewhere, as long as its root is a FrameLayout; any other
     * root type throws ClassCastException.
     */
    public static FragmentDrawTextBinding bind(View rootView) {
        return new FragmentDrawTextBinding((FrameLayout) rootView);
    }
}
