/*
 * Binds a layout whose only looked-up child is a policy-agreement checkbox under a LinearLayout
 * root. inflate builds the tree with RequiredViews.inflate and passes it to bind. bind casts the
 * root and lets the constructor find the checkbox by id. getRoot returns that same LinearLayout.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ActivityFirstPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The binding stores no copy of the checked state, so read it from this view when it is
     * needed.
     */
    public final CheckBox checkAgreePolicy;

    private ActivityFirstPermissionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        checkAgreePolicy = RequiredViews.find(rootView, R.id.check_agree_policy);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, with a null parent.
     */
    public static ActivityFirstPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFirstPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_first_permission, parent, attachToParent));
    }

    /**
     * The cast fails with ClassCastException unless the root is a LinearLayout.
     */
    public static ActivityFirstPermissionBinding bind(View rootView) {
        return new ActivityFirstPermissionBinding((LinearLayout) rootView);
    }
}
