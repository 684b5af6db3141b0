package com.valledex.drawanime.ui.component.imagegenerator.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterClickListener
import com.valledex.drawanime.data.model.StyleAI
import com.valledex.drawanime.ui.component.imagegenerator.AIImageGeneratorViewModel

/** The style chips; a tap toggles the style (AdapterClickListener 0) after positionProvider runs. */
class AIImageGeneratorAdapter(
    val context: Context,
    val viewModel: AIImageGeneratorViewModel,
    val positionProvider: () -> Any?
) : ListAdapter<StyleAI, AIImageGeneratorAdapter.ViewHolder>(Diff) {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(context)
        textView.setPadding(32, 24, 32, 24)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.setText(item.style.nameRes)
        holder.textView.alpha = if (item.isSelected) 1f else 0.6f
        holder.textView.setOnClickListener(AdapterClickListener(0, this, item))
    }

    private object Diff : DiffUtil.ItemCallback<StyleAI>() {
        override fun areItemsTheSame(oldItem: StyleAI, newItem: StyleAI) = oldItem.style == newItem.style
        override fun areContentsTheSame(oldItem: StyleAI, newItem: StyleAI) = oldItem == newItem
    }
}
