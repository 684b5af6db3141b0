/*
 * Binds the AI generator layout to typed fields: inflate builds the ConstraintLayout root through
 * RequiredViews.inflate and bind casts it. The private constructor then resolves each view by id
 * once, so the fields keep pointing at views inside that one root. The prompt field is held under
 * two names.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

/**
 * Each public view field is final and set in the constructor, so a binding cannot be repointed at
 * other views.
 */
public final class ActivityAiGeneratorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView imBack;
    public final TextView tvTitle;
    public final TextView btnHistory;
    public final FrameLayout banner;
    public final FrameLayout bdmBanner;
    public final TextView tvUpgrade;
    public final EditText edtPrompt;
    public final EditText promptInput;
    public final TextView imBtnErase;
    public final TextView btnProKeywords;
    public final TextView ratioSize;
    public final RecyclerView rvSampleStyle;
    public final TextView generateButton;
    public final FrameLayout nativeAdsLayout;

    /**
     * Only reachable through bind, which has already cast the root to ConstraintLayout.
     */
    private ActivityAiGeneratorBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        toolbar = RequiredViews.find(rootView, R.id.toolbar);
        imBack = RequiredViews.find(rootView, R.id.im_back);
        tvTitle = RequiredViews.find(rootView, R.id.tv_title);
        btnHistory = RequiredViews.find(rootView, R.id.btn_history);
        banner = RequiredViews.find(rootView, R.id.banner);
        bdmBanner = RequiredViews.find(rootView, R.id.bdm_banner);
        tvUpgrade = RequiredViews.find(rootView, R.id.tv_upgrade);
        // Has to be set before the alias that follows, since Java refuses to read a final field
        // that is not yet assigned.
        promptInput = RequiredViews.find(rootView, R.id.prompt_input);
        // The screen reads the prompt under both names: one field.
        edtPrompt = promptInput;
        imBtnErase = RequiredViews.find(rootView, R.id.im_btn_erase);
        btnProKeywords = RequiredViews.find(rootView, R.id.btn_pro_keywords);
        ratioSize = RequiredViews.find(rootView, R.id.ratio_size);
        rvSampleStyle = RequiredViews.find(rootView, R.id.rv_sample_style);
        generateButton = RequiredViews.find(rootView, R.id.generate_button);
        nativeAdsLayout = RequiredViews.find(rootView, R.id.native_ads_layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false for attaching, so the caller must add the returned root to
     * its own hierarchy.
     */
    public static ActivityAiGeneratorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAiGeneratorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_ai_generator, parent, attachToParent));
    }

    /**
     * A root of any other view type makes this cast throw ClassCastException instead of returning
     * a binding.
     */
    public static ActivityAiGeneratorBinding bind(View rootView) {
        return new ActivityAiGeneratorBinding((ConstraintLayout) rootView);
    }
}
