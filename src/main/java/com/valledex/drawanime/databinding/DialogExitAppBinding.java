/*
 * Binds the exit-app dialog, whose LinearLayout root exposes one child: the FrameLayout with id
 * ad_frames_container. Inflating passes the root to bind, which casts it and lets the private
 * constructor find that container by id.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class DialogExitAppBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The only child exposed; every other view in the layout is reachable only through getRoot.
     */
    public final FrameLayout adFramesContainer;

    private DialogExitAppBinding(LinearLayout rootView) {
        this.rootView = rootView;
        adFramesContainer = RequiredViews.find(rootView, R.id.ad_frames_container);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogExitAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogExitAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.dialog_exit_app, parent, attachToParent));
    }

    public static DialogExitAppBinding bind(View rootView) {
        return new DialogExitAppBinding((LinearLayout) rootView);
    }
}
