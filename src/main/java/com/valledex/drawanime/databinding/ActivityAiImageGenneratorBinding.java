/*
 * Binds the prompt screen's layout to typed fields: a prompt text box, two lists (styles and
 * images), a guide frame, and back and generate buttons. Static inflate calls build the view tree
 * and pass it to bind. bind casts the root to LinearLayout and hands it to the private
 * constructor, which looks up each child by id through RequiredViews.find. Callers then read the
 * public final fields and getRoot, so the top element of the layout must be a LinearLayout.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ActivityAiImageGenneratorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final TextView btnBack;
    public final EditText edtPrompt;
    public final FrameLayout layoutGuide;
    public final RecyclerView rvStyles;
    public final RecyclerView rvImages;
    public final TextView btnGenerate;

    private ActivityAiImageGenneratorBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // rootLayout holds the same object as rootView, so getRoot() and rootLayout give callers
        // one view under two names.
        rootLayout = rootView;
        btnBack = RequiredViews.find(rootView, R.id.btn_back);
        edtPrompt = RequiredViews.find(rootView, R.id.edt_prompt);
        layoutGuide = RequiredViews.find(rootView, R.id.layout_guide);
        rvStyles = RequiredViews.find(rootView, R.id.rv_styles);
        rvImages = RequiredViews.find(rootView, R.id.rv_images);
        btnGenerate = RequiredViews.find(rootView, R.id.btn_generate);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so the root has no parent layout params until
     * the caller places it.
     */
    public static ActivityAiImageGenneratorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation and any attaching are left to RequiredViews.inflate; whatever root it returns goes
     * straight to bind.
     */
    public static ActivityAiImageGenneratorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_ai_image_gennerator, parent, attachToParent));
    }

    /**
     * A root that is not a LinearLayout fails here with ClassCastException, before any child
     * lookup runs.
     */
    public static ActivityAiImageGenneratorBinding bind(View rootView) {
        return new ActivityAiImageGenneratorBinding((LinearLayout) rootView);
    }
}
