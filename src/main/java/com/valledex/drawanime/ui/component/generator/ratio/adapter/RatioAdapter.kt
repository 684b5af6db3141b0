/*
 * The ratio sheet's choices.
 */
package com.valledex.drawanime.ui.component.generator.ratio.adapter

import com.valledex.drawanime.data.model.RatioImage
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.generator.ratio.RatioViewModel
import com.valledex.drawanime.ui.component.home.adapter.CardAdapter
import com.valledex.drawanime.ui.component.home.adapter.show

class RatioAdapter(val viewModel: RatioViewModel) : CardAdapter<RatioImage>() {

    override fun bind(binding: ItemCardBinding, item: RatioImage, position: Int) {
        // The ratio text, for example 3:4, is the label, highlighted when isSelected is true.
        binding.show(item.ratio, selected = item.isSelected)
        // The listener is replaced on every bind, so recycled rows act on the ratio they currently
        // show.
        binding.root.setOnClickListener(CoinsClickListener(28, this, item))
    }
}
