/*
 * Binds the edit-prompt bottom sheet: a prompt EditText, a TextView for the character count, a
 * RecyclerView of styles and a save button. Inflation passes the new root to bind, which casts it
 * to LinearLayout. The private constructor then looks up the four children by id and stores them
 * in final fields.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class BottomSheetEditPromptBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText edtPrompt;
    public final TextView tvCharCount;
    public final RecyclerView rvStyles;
    public final TextView btnSave;

    private BottomSheetEditPromptBinding(LinearLayout rootView) {
        this.rootView = rootView;
        edtPrompt = RequiredViews.find(rootView, R.id.edt_prompt);
        tvCharCount = RequiredViews.find(rootView, R.id.tv_char_count);
        rvStyles = RequiredViews.find(rootView, R.id.rv_styles);
        btnSave = RequiredViews.find(rootView, R.id.btn_save);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetEditPromptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetEditPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.bottom_sheet_edit_prompt, parent, attachToParent));
    }

    /**
     * The cast is unchecked: a view whose root is not a LinearLayout, such as one inflated from
     * another layout, fails here with ClassCastException before any child lookup runs.
     */
    public static BottomSheetEditPromptBinding bind(View rootView) {
        return new BottomSheetEditPromptBinding((LinearLayout) rootView);
    }
}
