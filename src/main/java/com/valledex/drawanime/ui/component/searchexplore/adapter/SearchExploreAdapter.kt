/*
 * Each row is a bare TextView built in code, with the TextView as the holder's whole item view. A
 * row whose text equals selected is drawn fully opaque, the others at 0.6 alpha. Each row's click
 * goes to AdapterClickListener 4 with its own text.
 */
package com.valledex.drawanime.ui.component.searchexplore.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterClickListener

/** Search suggestions; the picked one is highlighted. */
class SearchExploreAdapter(
    val items: List<String>,
    val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<SearchExploreAdapter.ViewHolder>() {

    var selected: String? = null

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        /**
         * setPadding takes pixels, so the space around the text shrinks on denser screens.
         */
        textView.setPadding(32, 24, 32, 24)
        return ViewHolder(textView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item
        // Matching is by string equality, so duplicate suggestions would both be highlighted.
        holder.textView.alpha = if (item == selected) 1f else 0.6f
        holder.textView.setOnClickListener(AdapterClickListener(4, this, item))
    }
}
