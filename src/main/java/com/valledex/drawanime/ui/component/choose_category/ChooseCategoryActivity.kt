/*
 * The category step of the first launch.
 */
package com.valledex.drawanime.ui.component.choose_category

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.CategoryWelcome
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.choose_category.adapter.CategoryWelcomeAdapter
import com.valledex.drawanime.ui.component.get_started.GetStartedActivity
import com.valledex.drawanime.ui.component.home.TemplateRepository
import com.zenlavo.ads.AppPreferences

/**
 * Shows categories in a two-column grid. Taps toggle selection in the adapter's list, and Next
 * records that this step is done before moving on to the get started screen.
 */
class ChooseCategoryActivity : BaseActivity<ViewModel, ActivityScreenBinding>() {

    /**
     * The bound reference to toggle becomes the adapter's OnCategoryClickListener.
     */
    private val adapter = CategoryWelcomeAdapter(::toggle)

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.tvTitle.setText(R.string.choose_category_title)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.btnAction.setText(R.string.text_next)
        binding.btnAction.setOnClickListener {
            // Only the done flag is stored here; which categories were selected is not saved by
            // this handler. finish then removes this screen from the back stack.
            AppPreferences.putValue(true, "set_choose_category")
            startActivity(Intent(this, GetStartedActivity::class.java))
            finish()
        }
    }

    private fun toggle(picked: CategoryWelcome) {
        // Builds a new list in which items equal to picked have their flag flipped, and submitList
        // diffs it in. For example, picking an unselected item yields a copy with isSelected true;
        // picking it again sets it back to false.
        adapter.submitList(adapter.currentList.map { if (it == picked) it.copy(isSelected = !it.isSelected) else it })
    }

    override fun initData() {
        val repository = TemplateRepository(this)
        // Starts the fetch before observing; the list fills when homeData emits.
        repository.fetchTemplateData()
        // A null result or null categories gives an empty list. Each emission rebuilds the items
        // from category names alone, so toggles made earlier are not carried over.
        repository.homeData.observe(this) { data -> adapter.submitList(data?.categories.orEmpty().map { CategoryWelcome(it.category) }) }
    }
}
