/*
 * Fills a picture screen from its intent extras and guards leaving with a confirmation dialog. The
 * view model only records whether the picture is local, worked out once in initData from the
 * address's Uri scheme. The Draw button is shown and wired only when a picture address was passed.
 */
package com.valledex.drawanime.ui.component.resultai

import android.content.DialogInterface
import android.net.Uri
import androidx.activity.viewModels
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.window.area.DispatchingFunction
import com.bumptech.glide.Glide
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityPictureBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.coins.CoinsClickListener

/** Whether the generated picture is a file on the device rather than a server address. */
class ResultAIViewModel : BaseViewModel() {
    var directory = false
}

/**
 * Shows a generated picture (data_image_url) with its prompt; Draw opens the sketch screen on it
 * (DispatchingFunction 18). Back asks before leaving (CoinsClickListener 7).
 */
class ResultAIActivity : BaseActivity<ResultAIViewModel, ActivityPictureBinding>() {

    val viewModel: ResultAIViewModel by viewModels()

    override fun inflateBinding() = ActivityPictureBinding.inflate(layoutInflater)

    override fun bindListeners() {
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this) { showLeaveDialog() }
        binding.btnAction.setText(R.string.ui2_draw_this)
    }

    override fun initData() {
        val imageUrl = intent.getStringExtra("data_image_url")
        // A missing scheme or "file" counts as local. "/sdcard/a.png" gives true, an "https:"
        // address gives false, and no extra at all gives false.
        viewModel.directory = imageUrl != null && Uri.parse(imageUrl).scheme.let { it == null || it == "file" }
        binding.tvTitle.text = intent.getStringExtra("data_prompt_ai")
        binding.btnAction.isVisible = imageUrl != null
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).into(binding.imageView)
            binding.btnAction.setOnClickListener { DispatchingFunction(18, this, imageUrl).invoke() }
        }
    }

    private fun showLeaveDialog() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.ui2_leave_result)
            .setPositiveButton(R.string.ui2_leave, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.show()
        // The button exists only after show(). A listener set this way replaces the default one,
        // so the dialog stays open until CoinsClickListener 7 acts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(CoinsClickListener(7, dialog, this))
    }
}
