/*
 * Generates the prompt's image through the AI image service, then opens the result; with no image
 * a dialog says so.
 */
package com.valledex.drawanime.ui.component.generating

import android.net.Uri
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.CaptureFunction
import androidx.window.area.DispatchingFunction
import aiservice.AiImageService
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.ui.base.BaseActivity
import java.io.File

class ImageActivity : BaseActivity<ImageViewModel, ActivityScreenBinding>() {

    val prompt = MutableLiveData<String>()
    val imageSize = MutableLiveData<String>()
    private val viewModel: ImageViewModel by viewModels()

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun initData() {
        // A missing prompt becomes an empty string and a missing size falls back to 1:1, so the
        // non-null assertions below cannot fail.
        prompt.value = intent.getStringExtra("data_prompt_ai").orEmpty()
        imageSize.value = intent.getStringExtra("data_size") ?: "1:1"
        binding.tvTitle.setText(R.string.generating)
        binding.btnAction.isVisible = false
        // generate returns only after the service call finishes, so imageUrl is already set when
        // the next line reads it.
        viewModel.generate(prompt.value!!, imageSize.value!!, File(cacheDir, "ai_images"))
        // A null imageUrl, meaning generation threw or returned nothing usable, picks the second
        // branch.
        if (viewModel.imageUrl != null) DispatchingFunction(7, this, viewModel).invoke() else CaptureFunction(this, 4).invoke(true)
    }
}

class ImageViewModel : ViewModel() {

    /**
     * Null until generate runs, and left null when generation fails.
     */
    var imageUrl: String? = null

    fun generate(prompt: String, size: String, dir: File) {
        // runCatching turns any exception from the service into a null imageUrl; on success the
        // returned file becomes a file: URI string.
        imageUrl = runCatching { Uri.fromFile(AiImageService.generate(prompt, size, dir)).toString() }.getOrNull()
    }
}

/** The no-image dialog's button (kind 4): leaves this screen. */
class GeneratingCallback(private val activity: ImageActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.finish()
}
