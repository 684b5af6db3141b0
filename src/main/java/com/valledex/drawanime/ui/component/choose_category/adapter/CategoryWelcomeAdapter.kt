/*
 * The categories offered on the category step.
 */
package com.valledex.drawanime.ui.component.choose_category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valledex.drawanime.data.model.CategoryWelcome
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.home.adapter.EqualDiff
import com.valledex.drawanime.ui.component.home.adapter.show

/**
 * Lists CategoryWelcome cards diffed with EqualDiff. The listener is handed to each ViewHolder, so
 * the per-row click handling can reach it through the holder.
 */
class CategoryWelcomeAdapter(private val listener: OnCategoryClickListener) :
    ListAdapter<CategoryWelcome, CategoryWelcomeAdapter.ViewHolder>(EqualDiff()) {

    /**
     * Declared as a fun interface, so a lambda or a function reference converts to it directly.
     */
    fun interface OnCategoryClickListener {
        fun onCategoryClick(category: CategoryWelcome)
    }

    /**
     * Carries the listener along with the card binding, so code given only the holder can still
     * call back.
     */
    class ViewHolder(val binding: ItemCardBinding, val listener: OnCategoryClickListener) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * The card shows the category name and is highlighted when isSelected is true.
         */
        holder.binding.show(item.name, selected = item.isSelected)
        /**
         * A new kind 26 listener is set on each bind, with the holder and the item bound now, so a
         * recycled card never keeps its earlier item.
         */
        holder.binding.root.setOnClickListener(CoinsClickListener(26, holder, item))
    }
}
