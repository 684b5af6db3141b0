/*
 * The language list; a tap makes that language the chosen one.
 */
package com.valledex.drawanime.ui.component.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterClickListener
import com.valledex.drawanime.data.model.Language
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.component.home.adapter.show

class LanguageViewHolder(private val binding: ItemCardBinding, private val adapter: LanguageAdapter) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(language: Language) {
        // A row shows as selected when its code equals the adapter's current selectedCode, so only
        // one row is marked as long as the codes are unique.
        binding.show(language.name, selected = language.code == adapter.selectedCode)
        // The listener carries the language this row was bound to; a recycled row gets a new
        // listener with its new language on each bind.
        binding.root.setOnClickListener(AdapterClickListener(2, this, language))
    }

    /**
     * Forwards the tapped language to the adapter, which owns the selection.
     */
    fun onClick(language: Language) = adapter.choose(language)
}

class LanguageAdapter(
    private val languages: List<Language>,
    var selectedCode: String,
    private val onChosen: (Language) -> Unit
) : RecyclerView.Adapter<LanguageViewHolder>() {

    override fun getItemCount() = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageViewHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) = holder.bind(languages[position])

    fun choose(language: Language) {
        selectedCode = language.code
        // notifyDataSetChanged rebinds every row, so the previously selected row loses its mark
        // and the new one gains it.
        notifyDataSetChanged()
        // The callback runs only after selectedCode is updated; in showLanguages it stores the
        // flag, opens the intro and finishes the screen.
        onChosen(language)
    }
}
