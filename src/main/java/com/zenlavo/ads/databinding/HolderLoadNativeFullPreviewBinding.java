// View binding for layout holder_load_native_full_preview, written in the shape of a generated one.
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlavo.ads.R;

/**
 * The layout has no id'd children to look up, so the binding holds only its FrameLayout root.
 */
public final class HolderLoadNativeFullPreviewBinding implements ViewBinding {
    private final FrameLayout rootView;

    private HolderLoadNativeFullPreviewBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HolderLoadNativeFullPreviewBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build the root's layout params
        // from, so those params are dropped.
        return inflate(inflater, null, false);
    }

    public static HolderLoadNativeFullPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_load_native_full_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to check, the only failures are a null root here or a root that is not a
     * FrameLayout, which the cast rejects with ClassCastException.
     */
    public static HolderLoadNativeFullPreviewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HolderLoadNativeFullPreviewBinding((FrameLayout) rootView);
    }
}
