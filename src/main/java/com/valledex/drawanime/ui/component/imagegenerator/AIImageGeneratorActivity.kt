/*
 * Collects a prompt, an optional style and attached pictures, all held in the view model, and
 * generateImage sends the prompt to ImageActivity at a fixed 1:1 size. Pictures come from the
 * system content picker and are appended to imageUris. The picker adapter observes that list, and
 * a tap on a picture drops it by position. For window insets, computeLayoutInfo turns the
 * system-bar insets into top and bottom sizes, and applyLayoutInfo pads the root with whatever
 * layoutInfo holds. Until layoutInfo is set, applyLayoutInfo does nothing.
 */
package com.valledex.drawanime.ui.component.imagegenerator

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.window.area.DispatchingFunction
import app.dispatch.ValueRunnable
import com.valledex.drawanime.databinding.ActivityAiImageGenneratorBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.generating.ImageActivity
import com.valledex.drawanime.ui.component.imagegenerator.adapter.AIImageGeneratorAdapter
import com.valledex.drawanime.ui.component.imagegenerator.adapter.ImagePickerAdapter
import com.zenlavo.ads.AppPreferences

/**
 * Makes a picture from a prompt, an optional style and optional attached pictures. Generate runs
 * DispatchingFunction 13 (check the prompt, then generate or offer the reward dialog); the layout
 * follows the window insets (ValueRunnable 14).
 */
class AIImageGeneratorActivity : BaseActivity<AIImageGeneratorViewModel, ActivityAiImageGenneratorBinding>() {

    val viewModel: AIImageGeneratorViewModel by viewModels()

    /** The system bar sizes the layout keeps clear of. */
    data class LayoutInfo(val top: Int, val bottom: Int)

    @JvmField
    var layoutInfo: LayoutInfo? = null

    /**
     * GetContent gives null when the user backs out, and then nothing is added. Appending builds a
     * new list, so observers receive it. The same picture can be attached twice.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.imageUris.value = viewModel.imageUris.value.orEmpty() + uri
    }

    override fun inflateBinding() = ActivityAiImageGenneratorBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnGenerate.setOnClickListener { DispatchingFunction(13, binding, this).invoke() }
        // The insets are returned unconsumed, so child views still receive them. The follow-up
        // work is posted rather than run inside the listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { view, insets ->
            view.post(ValueRunnable(this, 14))
            insets
        }
    }

    override fun initData() {
        // The guide shows until the preference is saved as true, and an unset preference counts as
        // false.
        binding.layoutGuide.isVisible = !(AppPreferences.get(false, "save_show_guide") as Boolean)
        // Tapping a style clears focus from whichever view holds it, such as the prompt field.
        val styleAdapter = AIImageGeneratorAdapter(this, viewModel) { currentFocus?.clearFocus() }
        binding.rvStyles.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStyles.adapter = styleAdapter
        viewModel.styles.observe(this) { styleAdapter.submitList(it) }
        // For example, with pictures [a, b, c], position 1 leaves [a, c], while position 3 is the
        // add slot and opens the picker.
        val imageAdapter = ImagePickerAdapter { position ->
            val uris = viewModel.imageUris.value.orEmpty()
            // A picture's tap takes it off; the add slot after them picks another.
            if (position < uris.size) viewModel.imageUris.value = uris.filterIndexed { i, _ -> i != position } else pickImage.launch("image/*")
        }
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.adapter = imageAdapter
        // Each new list replaces the adapter's items whole, and the setter redraws every row.
        viewModel.imageUris.observe(this) { imageAdapter.items = it }
    }

    /** Opens the generating screen on the prompt joined with the chosen style's name. */
    fun generateImage() {
        // selectedStyle holds a string resource id; null means no style, which leaves only the
        // prompt.
        val style = viewModel.selectedStyle.value?.let { getString(it) }
        // For example, the prompt "a cat" with a style whose name is "Anime" gives "a cat, Anime".
        val prompt = listOfNotNull(binding.edtPrompt.text.toString().trim(), style).joinToString(", ")
        startActivity(
            Intent(this, ImageActivity::class.java)
                .putExtra("data_prompt_ai", prompt)
                .putExtra("data_size", "1:1")
        )
    }

    fun applyLayoutInfo() {
        // Nothing is applied until the insets have produced layoutInfo.
        val info = layoutInfo ?: return
        // Only top and bottom are padded; left and right are reset to 0.
        binding.rootLayout.setPadding(0, info.top, 0, info.bottom)
    }

    companion object {
        @JvmStatic
        fun computeLayoutInfo(insets: WindowInsetsCompat?): LayoutInfo {
            // Null insets give zero padding on both edges.
            val bars = insets?.getInsets(WindowInsetsCompat.Type.systemBars())
            return LayoutInfo(bars?.top ?: 0, bars?.bottom ?: 0)
        }
    }
}
