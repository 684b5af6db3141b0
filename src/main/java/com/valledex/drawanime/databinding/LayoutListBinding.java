// View binding for res/layout/layout_list.xml (a list filling its page or tab).
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class LayoutListBinding implements ViewBinding {
    /**
     * This list is also the root: getRoot returns this same RecyclerView, so there is no separate
     * container field.
     */
    public final RecyclerView recyclerView;

    private LayoutListBinding(RecyclerView root) {
        recyclerView = root;
    }

    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }

    public static LayoutListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params, and the view is added on the next line
        // only when requested; a null parent with attachToParent true makes addView throw
        // NullPointerException.
        RecyclerView root = (RecyclerView) inflater.inflate(R.layout.layout_list, parent, false);
        if (attachToParent) parent.addView(root);
        return new LayoutListBinding(root);
    }
}
