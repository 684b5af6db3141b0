/*
 * Builds plain TextView chips in code for a list of StyleAI items. ListAdapter diffing through
 * Diff decides which rows rebind when a new list is submitted. Subclasses supply the context the
 * chips are built with and the click kind passed to AdapterClickListener, together with this
 * adapter and the bound item.
 */
package com.valledex.drawanime.ui.base

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterClickListener
import com.valledex.drawanime.data.model.StyleAI

/** Style chips: one text per style, dimmed unless selected; a tap goes to AdapterClickListener(clickKind). */
abstract class StyleChipAdapter(
    private val chipContext: Context,
    private val clickKind: Int
) : ListAdapter<StyleAI, StyleChipAdapter.ViewHolder>(Diff) {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(chipContext)
        /**
         * Padding is in raw pixels, not dp: 32 on the left and right, 24 on the top and bottom.
         */
        textView.setPadding(32, 24, 32, 24)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.setText(item.style.nameRes)
        holder.textView.alpha = if (item.isSelected) 1f else 0.6f
        // A new listener on each bind ties a recycled chip to the item bound now.
        holder.textView.setOnClickListener(AdapterClickListener(clickKind, this, item))
    }

    private object Diff : DiffUtil.ItemCallback<StyleAI>() {
        /**
         * Items with the same style count as the same row. Whether that row is rebound is then
         * decided by StyleAI's equals in areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: StyleAI, newItem: StyleAI) = oldItem.style == newItem.style
        override fun areContentsTheSame(oldItem: StyleAI, newItem: StyleAI) = oldItem == newItem
    }
}
