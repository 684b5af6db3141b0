/*
 * Shows a generated picture with its prompt and can start a new generation from it. The current
 * prompt lives in a single field: initData seeds it from the intent, a fragment result under the
 * edit_prompt key replaces it, and the generate button sends whatever it holds. The title is
 * rewritten with each change, so what the user reads always matches what gets sent next. Back
 * never finishes directly; it always goes through the leave dialog.
 */
package com.valledex.drawanime.ui.component.result

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityPictureBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.generating.ImageActivity
import com.valledex.drawanime.ui.component.result.edit.EditPromptBottomSheet

/**
 * Shows a picture (data_image_url) with its prompt (data_prompt_ai); the prompt can be edited in the
 * edit prompt sheet and generated again. Back asks before leaving (CoinsClickListener 6 and 19).
 */
class ResultActivity : BaseActivity<BaseViewModel, ActivityPictureBinding>() {

    /**
     * Starts empty; after an edit, the title, the sheet's next opening and the next generation all
     * use the edited text.
     */
    private var prompt = ""

    override fun inflateBinding() = ActivityPictureBinding.inflate(layoutInflater)

    override fun bindListeners() {
        // Owned by this activity; while it is registered, every back press opens the dialog
        // instead of finishing.
        onBackPressedDispatcher.addCallback(this) { showLeaveDialog() }
        binding.btnAction.setText(R.string.ui2_edit_prompt)
        binding.btnAction.setOnClickListener {
            // The sheet opens with the current prompt, including any earlier edit.
            EditPromptBottomSheet.newInstance(prompt).show(supportFragmentManager, "edit_prompt")
        }
        binding.btnSecond.isVisible = true
        binding.btnSecond.setText(R.string.ui2_generate)
        binding.btnSecond.setOnClickListener {
            // The size extra is passed through unchanged, falling back to 1:1 when the intent had
            // none; this screen stays open under the new one.
            startActivity(
                Intent(this, ImageActivity::class.java)
                    .putExtra("data_prompt_ai", prompt)
                    .putExtra("data_size", intent.getStringExtra("data_size") ?: "1:1")
            )
        }
        // The request key matches the tag the sheet is shown with. The listener is
        // lifecycle-bound, so a result set while this screen is stopped arrives once it starts
        // again; a result without a prompt string clears the prompt.
        supportFragmentManager.setFragmentResultListener("edit_prompt", this) { _, result ->
            prompt = result.getString("prompt").orEmpty()
            binding.tvTitle.text = prompt
        }
    }

    override fun initData() {
        // Reads the prompt from the intent, empty when absent.
        prompt = intent.getStringExtra("data_prompt_ai").orEmpty()
        binding.tvTitle.text = prompt
        Glide.with(this).load(intent.getStringExtra("data_image_url")).into(binding.imageView)
    }

    private fun showLeaveDialog() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.ui2_leave_result)
            .setPositiveButton(R.string.ui2_leave, null)
            .setNeutralButton(R.string.ui2_home, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // Shown before the buttons are fetched, because getButton returns null until then; with
        // null listeners in the builder, leave and home taps reach only CoinsClickListener and do
        // not close the dialog on their own.
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(CoinsClickListener(6, dialog, this))
        // Cancel keeps the builder's default, which only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(CoinsClickListener(19, dialog, this))
    }
}
