/*
 * Uses the same picture layout as the success screen, but nothing can be saved and the action
 * button is hidden. The picture loads straight from image_url. Templates from every category are
 * merged into one horizontal list with duplicates dropped. fetchTemplateData is started before
 * homeData is observed, and each new value of homeData replaces the list.
 */
package com.valledex.drawanime.ui.component.successfully

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.window.area.DispatchingFunction
import com.bumptech.glide.Glide
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityPictureBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.home.TemplateRepository
import com.valledex.drawanime.ui.component.home.adapter.TemplateAdapter

/** Tells the user the picture (image_url) is done and offers templates to draw next (DispatchingFunction 22). */
class SuccessfullyActivity : BaseActivity<BaseViewModel, ActivityPictureBinding>() {

    override fun inflateBinding() = ActivityPictureBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnAction.isVisible = false
    }

    override fun initData() {
        binding.tvTitle.setText(R.string.ui2_success_title)
        Glide.with(this).load(intent.getStringExtra("image_url")).into(binding.imageView)
        val repository = TemplateRepository(this)
        repository.fetchTemplateData()
        val adapter = TemplateAdapter({ DispatchingFunction(22, this, it).invoke() }, {})
        // Flattening and distinct work as on the success screen: categories [a, b] and [b, c] give
        // [a, b, c], and null data gives an empty list.
        repository.homeData.observe(this) { data -> adapter.submitList(data?.categories?.flatMap { it.templates }.orEmpty().distinct()) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }
}
