/*
 * Runs the screen where the user types a prompt, picks a style and an aspect ratio, and launches
 * image generation. onCreate sets up the toolbar, the premium layout, the prompt field, the
 * horizontal style list, the fragment-result listeners for keywords and ratio, and the native ad.
 * bindListeners then attaches the click handlers, and initData subscribes to the view model's
 * state, selected style and style list. submitPrompt does the launch itself: it merges the typed
 * text with the selected style and background, saves the result as a history note, and starts
 * ImageActivity with the prompt and ratio.
 */
package com.valledex.drawanime.ui.component.generator

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.NoteHistory
import com.valledex.drawanime.databinding.ActivityAiGeneratorBinding
import com.valledex.drawanime.extention.afterTextChanged
import com.valledex.drawanime.extention.applyTextStyle
import com.valledex.drawanime.extention.onTextChanged
import com.valledex.drawanime.extention.setOnClick
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.generating.ImageActivity
import com.valledex.drawanime.ui.component.generator.adapter.AIGeneratorAdapter
import com.valledex.drawanime.ui.component.generator.ratio.RatioBottomSheet
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeAdsUtil
import com.zenlavo.ads.handleBack
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class AIGeneratorActivity :
    BaseActivity<AIGeneratorViewModel, ActivityAiGeneratorBinding>() {

    /**
     * Public because GeneratorActionHandler reads activity.viewModel to build an adapter.
     */
    val viewModel: AIGeneratorViewModel by viewModels()

    /**
     * Created on first access in onCreate and reused for the life of the activity.
     */
    private val aiGeneratorAdapter by lazy {
        AIGeneratorAdapter(this, viewModel)
    }

    override fun inflateBinding() = ActivityAiGeneratorBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Premium users get no banner ad or upgrade label, and the banner container is resized
            // to a fixed dimension resource.
            if (AppPreferences.isPremium()) {
                bdmBanner.isVisible = false
                tvUpgrade.isVisible = false
                val params = banner.layoutParams as ConstraintLayout.LayoutParams
                params.height = resources.getDimensionPixelSize(R.dimen.banner_premium_height)
                banner.layoutParams = params
            }

            tvTitle.applyTextStyle(0)
            // Starts disabled, and the text listener below re-enables it only for non-blank text.
            // For example, "   " leaves it disabled, yet the erase icon still shows because that
            // check uses isNotEmpty.
            generateButton.isEnabled = false
            promptInput.onTextChanged { text ->
                generateButton.isEnabled = text.toString().isNotBlank()
                imBtnErase.isVisible = text.toString().isNotEmpty()
            }
            promptInput.afterTextChanged { editable ->
                imBtnErase.isVisible = editable.toString().isNotEmpty()
            }

            rvSampleStyle.adapter = aiGeneratorAdapter
            rvSampleStyle.layoutManager =
                LinearLayoutManager(this@AIGeneratorActivity, LinearLayoutManager.HORIZONTAL, false)
            // With no item animator, item updates redraw straight away without change animations.
            rvSampleStyle.itemAnimator = null

            // The key must match the one the sending fragment uses. The integer tells the shared
            // ResultListener which result it is handling.
            supportFragmentManager.setFragmentResultListener(
                "keyword_result_key",
                this@AIGeneratorActivity,
                ResultListener(this@AIGeneratorActivity, 1)
            )

            supportFragmentManager.setFragmentResultListener(
                "ratio_result_key",
                this@AIGeneratorActivity,
                ResultListener(this@AIGeneratorActivity, 2)
            )

            // The string names the ad placement, and the completion callback does nothing.
            NativeAdsUtil.getInstance().showNativeAd(
                this@AIGeneratorActivity,
                nativeAdsLayout,
                "screen_ai_generator"
            ) {}
        }
    }

    override fun bindListeners() {
        binding.apply {
            imBack.setOnClickListener(GeneratorClickListener(this@AIGeneratorActivity, 0))
            btnHistory.setOnClickListener(GeneratorClickListener(this@AIGeneratorActivity, 1))
            imBtnErase.setOnClickListener {
                promptInput.setText("")
            }
            btnProKeywords.setOnClickListener(GeneratorClickListener(this@AIGeneratorActivity, 2))
            ratioSize.setOnClick {
                RatioBottomSheet().show(supportFragmentManager, "RatioBottomSheet")
            }
            // Inside apply, `this` is the binding, so the listener receives both the binding and
            // the activity.
            generateButton.setOnClickListener(CoinsClickListener(1, this, this@AIGeneratorActivity))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        handleBack { finish() }
        // Returning true marks up navigation as handled, whether or not handleBack finishes the
        // activity.
        return true
    }

    override fun initData() {
        viewModel.apply {
            // Each observer is the same class, and its integer picks which LiveData update it
            // handles.
            state.observe(this@AIGeneratorActivity, GeneratorObserver(this@AIGeneratorActivity, 2))
            selectedStyle.observe(this@AIGeneratorActivity, GeneratorObserver(this@AIGeneratorActivity, 0))
            styles.observe(this@AIGeneratorActivity, GeneratorObserver(this@AIGeneratorActivity, 1))
        }
    }

    // Joins the typed text, the selected style and the background into one prompt and opens the generator.
    fun submitPrompt() {
        // Blank text becomes null, so listOfNotNull drops it and no stray space is added.
        val promptKeyword = binding.promptInput.text.toString().takeIf { it.isNotBlank() }

        val promptStyle = viewModel.selectedStyle.value?.takeIf { it.isNotBlank() }

        // selectedBackground is a StateFlow, so its value is never null and needs no safe call.
        val promptBackground = viewModel.selectedBackground.value.takeIf { it.isNotBlank() }

        // Non-null parts are joined with single spaces. For example, typed "cat", style "Anime"
        // and background "B" give "cat Anime B".
        val combinedPrompt = listOfNotNull(promptKeyword, promptStyle, promptBackground)
            .joinToString(" ")

        // This return happens only when all three parts are missing, so nothing is saved or
        // launched.
        if (combinedPrompt.isBlank()) return

        viewModel.addNote(
            NoteHistory(
                0,
                combinedPrompt,
                SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(Date())
            )
        )

        // Cleared after combinedPrompt is captured, so the prompt sent on is unaffected. Clearing
        // fires the text listener, which disables the generate button again.
        binding.promptInput.text?.clear()

        startActivity(
            Intent(this, ImageActivity::class.java).apply {
                putExtra("data_prompt_ai", combinedPrompt)
                // The ratio starts at "1:1" in the view model but is nullable, so the extra may be
                // null.
                putExtra("data_size", viewModel.ratio.value)
            }
        )
    }
}
