/*
 * Builds the suggestion list from a string array resource. A tap on a suggestion copies it into
 * the search field and records it as selected in the adapter. Searching goes to CoinsClickListener
 * 8 with the binding, and going back goes to TargetFunction 23.
 */
package com.valledex.drawanime.ui.component.searchexplore

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.TargetFunction
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivitySearchExploreBrowserBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.searchexplore.adapter.SearchExploreAdapter

/** Search field with suggestions; Search opens the explore browser (CoinsClickListener 8). */
class SearchExploreActivity : BaseActivity<BaseViewModel, ActivitySearchExploreBrowserBinding>() {

    private lateinit var adapter: SearchExploreAdapter

    override fun inflateBinding() = ActivitySearchExploreBrowserBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnSearch.setOnClickListener(CoinsClickListener(8, binding, this))
        binding.btnBack.setOnClickListener { TargetFunction(this, 23).invoke() }
    }

    override fun initData() {
        // The click lambda reads the adapter property. That property is assigned by the time any
        // row can be tapped, because the list gets this adapter only afterwards.
        adapter = SearchExploreAdapter(resources.getStringArray(R.array.ui2_search_suggestions).toList()) {
            adapter.selected = it
            binding.edtSearch.setText(it)
        }
        // A vertical list of the suggestions in the order the resource array gives them.
        binding.rvSuggestions.layoutManager = LinearLayoutManager(this)
        binding.rvSuggestions.adapter = adapter
    }
}
