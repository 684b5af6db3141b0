package com.valledex.drawanime.ui.component.result.edit.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterClickListener
import com.valledex.drawanime.data.model.StyleAI
import com.valledex.drawanime.ui.component.result.edit.EditPromptViewModel

/** The styles of the edit prompt sheet; a tap makes the style the prompt (AdapterClickListener 3). */
class EditPromptAdapter(
    private val context: Context,
    val viewModel: EditPromptViewModel
) : ListAdapter<StyleAI, EditPromptAdapter.ViewHolder>(Diff) {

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
        holder.textView.setOnClickListener(AdapterClickListener(3, this, item))
    }

    private object Diff : DiffUtil.ItemCallback<StyleAI>() {
        override fun areItemsTheSame(oldItem: StyleAI, newItem: StyleAI) = oldItem.style == newItem.style
        override fun areContentsTheSame(oldItem: StyleAI, newItem: StyleAI) = oldItem == newItem
    }
}
