/*
 * Prompt keywords in tabbed groups; the picks go back under "keyword_result_key" on close.
 */
package com.valledex.drawanime.ui.component.generator.keyword

import android.app.Application
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.room.TargetFunction
import app.dispatch.DispatchRunnable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.Keyword
import com.valledex.drawanime.databinding.BottomSheetKeywordBinding
import com.valledex.drawanime.ui.component.generator.keyword.adapter.ViewPagerKeywordAdapter

class KeywordViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One string array per keyword group, read once; their order gives the page order: subject,
     * then style, then mood.
     */
    private val groups = listOf(R.array.keywords_subject, R.array.keywords_style, R.array.keywords_mood)
        .map { application.resources.getStringArray(it) }
    /**
     * Insertion-ordered, so the returned keywords follow the order they were picked; a word
     * present in two groups is stored once and shows as picked in both.
     */
    val selected = LinkedHashSet<String>()
    /**
     * Declared after groups and selected because pages() reads both during construction.
     */
    val pages = MutableLiveData(pages())

    fun setKeywordSelected(keyword: Keyword, isSelected: Boolean) {
        if (isSelected) selected += keyword.text else selected -= keyword.text
        // Every call rebuilds all pages, even when the set did not change, such as removing a word
        // that was not picked.
        pages.value = pages()
    }

    private fun pages() = groups.map { group -> group.map { Keyword(it, it in selected) } }
}

class KeywordBottomSheet : BottomSheetDialogFragment() {

    val viewModel: KeywordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetKeywordBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BottomSheetKeywordBinding.bind(view)
        // sheet is assigned before the adapter is attached, since its pages read that lateinit
        // field when they bind.
        val adapter = TargetFunction(this, 10).invoke() as ViewPagerKeywordAdapter
        adapter.sheet = this
        binding.viewPager.adapter = adapter
        // Titles are indexed by page position, so keyword_groups needs an entry for each of the
        // three groups.
        val titles = resources.getStringArray(R.array.keyword_groups)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = TextView(requireContext()).apply { text = titles[position] }
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val colors = intArrayOf(Color.parseColor("#EF9928"), Color.parseColor("#A72C16"))
                // The tab's text size is used as the gradient height, so the two colours run from
                // the top to the bottom of the label.
                val height = (tab.customView as TextView).textSize
                view.post(DispatchRunnable(20, binding, LinearGradient(0f, 0f, 0f, height, colors, null, Shader.TileMode.CLAMP)))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as TextView).paint.shader = null
                tab.customView?.invalidate()
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        viewModel.pages.observe(viewLifecycleOwner) { adapter.pages = it }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal, with picks joined by comma and space, such as red, sky. With no
        // picks the string is empty, which ResultListener kind 1 ignores.
        setFragmentResult("keyword_result_key", bundleOf(KEY_KEYWORDS to viewModel.selected.joinToString(", ")))
    }

    companion object {
        const val KEY_KEYWORDS = "keywords"
    }
}
