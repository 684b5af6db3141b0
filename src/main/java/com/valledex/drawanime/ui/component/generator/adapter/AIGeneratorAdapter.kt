/*
 * The generator's style list; a tap selects that style alone.
 */
package com.valledex.drawanime.ui.component.generator.adapter

import android.content.Context
import com.valledex.drawanime.data.model.StyleAI
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.generator.AIGeneratorActivity
import com.valledex.drawanime.ui.component.generator.AIGeneratorViewModel
import com.valledex.drawanime.ui.component.home.adapter.CardAdapter
import com.valledex.drawanime.ui.component.home.adapter.show

class AIGeneratorAdapter(activity: AIGeneratorActivity, val viewModel: AIGeneratorViewModel) : CardAdapter<StyleAI>() {

    /**
     * The activity is kept only as a Context, used to resolve each style's name resource.
     */
    val context: Context = activity

    override fun bind(binding: ItemCardBinding, item: StyleAI, position: Int) {
        // isSelected drives the highlighted state.
        binding.show(context.getString(item.style.nameRes), selected = item.isSelected)
        // The listener is set on every bind, so a recycled row never keeps the click target of the
        // style it showed before.
        binding.root.setOnClickListener(CoinsClickListener(27, this, item))
    }
}
