/*
 * Binds the add-text layout to typed fields: inflate builds the LinearLayout root through
 * RequiredViews.inflate and hands it to bind. The constructor then looks up the back and done
 * buttons, the add-text container and the text field by id once, so each field points at a view
 * inside that root.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ActivityAddTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    public final TextView btnDone;
    public final FrameLayout addTextLayout;
    public final EditText edtText;

    private ActivityAddTextBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = RequiredViews.find(rootView, R.id.btn_back);
        btnDone = RequiredViews.find(rootView, R.id.btn_done);
        addTextLayout = RequiredViews.find(rootView, R.id.add_text_layout);
        edtText = RequiredViews.find(rootView, R.id.edt_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false for attaching, so the caller must place the returned root in
     * its own hierarchy.
     */
    public static ActivityAddTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_add_text, parent, attachToParent));
    }

    /**
     * A root of any other view type makes this cast throw ClassCastException instead of returning
     * a binding.
     */
    public static ActivityAddTextBinding bind(View rootView) {
        return new ActivityAddTextBinding((LinearLayout) rootView);
    }
}
