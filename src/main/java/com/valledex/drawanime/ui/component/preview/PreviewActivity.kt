/*
 * Previews a picture (image_url) to draw, or a category's templates (category_name).
 */
package com.valledex.drawanime.ui.component.preview

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.home.TemplateRepository
import com.valledex.drawanime.ui.component.home.adapter.TemplateAdapter
import com.valledex.drawanime.ui.component.selectmode.SelectModeActivity

class PreviewActivity : BaseActivity<ViewModel, ActivityScreenBinding>() {

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun initData() {
        // Both extras are optional: image_url brings in the picture and the draw button, and
        // category_name fills the template grid.
        val imageUrl = intent.getStringExtra("image_url")
        val category = intent.getStringExtra("category_name")
        // With no category given, the generic preview title is used.
        binding.tvTitle.text = category ?: getString(R.string.preview)
        binding.imageView.isVisible = imageUrl != null
        binding.btnAction.isVisible = imageUrl != null
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).placeholder(R.drawable.placeholder_picture).into(binding.imageView)
            binding.btnAction.setText(R.string.draw_now)
            binding.btnAction.setOnClickListener { draw(Template(imageUrl)) }
        }
        val repository = TemplateRepository(this)
        // Fetching starts before the observer is attached; LiveData still delivers the latest
        // value to the observer once it is active.
        repository.fetchTemplateData()
        // A template tap starts drawing it; the second lambda does nothing.
        val adapter = TemplateAdapter(::draw) {}
        // The category match ignores case. With a null category, equals is false for every row, so
        // the grid stays empty; it also stays empty when data or the category is missing.
        repository.homeData.observe(this) { data ->
            adapter.submitList(data?.categories?.firstOrNull { it.category.equals(category, true) }?.templates.orEmpty())
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Both the preview button and grid taps end here; the template's reward value is passed on as
     * show_ads.
     */
    private fun draw(it: Template) =
        startActivity(Intent(this, SelectModeActivity::class.java).putExtra("image_url", it.url).putExtra("show_ads", it.reward))
}
