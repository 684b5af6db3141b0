/*
 * The favourite templates on the mine tab (a tap: CoinsClickListener's default kind).
 */
package com.valledex.drawanime.ui.component.home.adapter.mine

import androidx.fragment.app.Fragment
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.home.adapter.CardAdapter
import com.valledex.drawanime.ui.component.home.adapter.show

/**
 * Each favourite shows as its picture alone. itemClickListener is only assigned from outside:
 * FavoriteFragment fills it with itself when it builds the adapter.
 */
class MineRecyclerViewAdapter : CardAdapter<Template>() {

    class ItemClickListener(val fragment: Fragment)

    var itemClickListener: ItemClickListener? = null

    override fun bind(binding: ItemCardBinding, item: Template, position: Int) {
        binding.show(null, item.url)
        // A new listener is made on every bind and carries this adapter and the bound template.
        binding.root.setOnClickListener(CoinsClickListener(-1, this, item))
    }
}
