/*
 * The keyword sheet's pages: a tap picks a keyword, a tap on a picked one drops it.
 */
package com.valledex.drawanime.ui.component.generator.keyword.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valledex.drawanime.data.model.Keyword
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.databinding.LayoutListBinding
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.generator.keyword.KeywordBottomSheet
import com.valledex.drawanime.ui.component.home.adapter.CardAdapter
import com.valledex.drawanime.ui.component.home.adapter.show

class ViewPagerKeywordAdapter(private val activity: FragmentActivity) :
    RecyclerView.Adapter<ViewPagerKeywordAdapter.PageHolder>() {

    /**
     * Must be set before the first bind; KeywordBottomSheet sets it right after building the
     * adapter.
     */
    lateinit var sheet: KeywordBottomSheet
    var pages: List<List<Keyword>> = emptyList()
        set(value) {
            field = value
            // A full refresh rebinds every page, and each bind builds a new KeywordAdapter, so a
            // single pick redraws every grid.
            notifyDataSetChanged()
        }

    class PageHolder(val binding: LayoutListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One page per keyword group; zero until the sheet's observer delivers the first pages.
     */
    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutListBinding.inflate(LayoutInflater.from(activity), parent, false).apply {
            // Each page lays its keywords out three to a row.
            recyclerView.layoutManager = GridLayoutManager(activity, 3)
        })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // The page's keywords are the inner list of pages at its position, one inner list per tab.
        holder.binding.recyclerView.adapter = KeywordAdapter(sheet).apply { submitList(pages[position]) }
    }

    private class KeywordAdapter(private val sheet: KeywordBottomSheet) : CardAdapter<Keyword>() {
        override fun bind(binding: ItemCardBinding, item: Keyword, position: Int) {
            binding.show(item.text, selected = item.isSelected)
            // Picked and unpicked cells get different listeners. An unpicked tap marks the word
            // picked in the view model, whose new pages come back through the sheet's observer
            // into this adapter.
            if (item.isSelected) binding.root.setOnClickListener(CoinsClickListener(2, sheet, item))
            else binding.root.setOnClickListener { sheet.viewModel.setKeywordSelected(item, true) }
        }
    }
}
