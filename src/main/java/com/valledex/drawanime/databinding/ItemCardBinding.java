// View binding for res/layout/item_card.xml (one list entry: a picture and a name).
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ItemCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView tvName;

    private ItemCardBinding(LinearLayout root) {
        rootView = root;
        // findViewById returns null when the id is absent, so these fields can be null for a
        // layout missing image_view or tv_name.
        imageView = root.findViewById(R.id.image_view);
        tvName = root.findViewById(R.id.tv_name);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // adding the view yet.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_card, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return new ItemCardBinding(root);
    }
}
