/*
 * Binds the item_text_art_font layout, whose root is a single TextView with no children to look
 * up. bind only casts the inflated view, and getRoot returns that TextView for callers to work on
 * directly.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ItemTextArtFontBinding implements ViewBinding {
    private final TextView rootView;

    private ItemTextArtFontBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemTextArtFontBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTextArtFontBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.item_text_art_font, parent, attachToParent));
    }

    public static ItemTextArtFontBinding bind(View rootView) {
        // A layout whose root is anything other than a TextView throws ClassCastException here.
        return new ItemTextArtFontBinding((TextView) rootView);
    }
}
