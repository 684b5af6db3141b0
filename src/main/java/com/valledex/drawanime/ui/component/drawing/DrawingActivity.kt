/*
 * Loads the image from the image_url extra into the drawing view with Glide. Done captures what
 * that view currently draws: the capture happens on the main thread, the PNG is written on the IO
 * dispatcher, and the outcome is posted back to the main thread. successLauncher finishes this
 * screen whatever result comes back.
 */
package com.valledex.drawanime.ui.component.drawing

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import app.dispatch.DispatchRunnable
import com.bumptech.glide.Glide
import com.valledex.drawanime.databinding.ActivityDrawingBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Shows the drawing (extra image_url); Done writes it to a cache file and hands the file to
 * DispatchRunnable 17 (success screen); without a file DispatchRunnable 18 hides the loading and
 * tells the user.
 */
class DrawingActivity : BaseActivity<BaseViewModel, ActivityDrawingBinding>() {

    val successLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

    override fun inflateBinding() = ActivityDrawingBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnDone.setOnClickListener { saveDrawing() }
    }

    override fun initData() {
        // A missing extra gives Glide a null model, so no image is loaded into the view.
        Glide.with(this).load(intent.getStringExtra("image_url")).into(binding.drawingView)
    }

    private fun saveDrawing() {
        val view = binding.drawingView
        // A view that was never laid out has nothing to save.
        val bitmap = if (view.width > 0 && view.height > 0) view.drawToBitmap() else null
        // Shown before the background work starts; this method itself never hides it again.
        binding.loadingView.visibility = View.VISIBLE
        // The bitmap was already captured above on the main thread, where a view must be drawn.
        // Only compression and the file write run on IO.
        lifecycleScope.launch(Dispatchers.IO) {
            val file = try {
                bitmap?.let {
                    File(cacheDir, "drawing_${System.currentTimeMillis()}.png").apply {
                        // PNG is lossless, so Bitmap.compress ignores the quality of 100. use
                        // closes the stream even when compress throws.
                        outputStream().use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
                    }
                }
            } catch (e: Exception) {
                // A failed write becomes a null file, the same as a view with no size, so both
                // cases end in runnable 18.
                null
            }
            // runOnUiThread posts the chosen runnable from this IO thread to the main thread.
            runOnUiThread(
                if (file != null) DispatchRunnable(17, file, this@DrawingActivity)
                else DispatchRunnable(18, binding, this@DrawingActivity)
            )
        }
    }
}
