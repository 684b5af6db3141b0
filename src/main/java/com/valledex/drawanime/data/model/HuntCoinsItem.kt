/*
 * A way to earn coins on the coins screen: its title and the coins it gives.
 */
package com.valledex.drawanime.data.model

data class HuntCoinsItem(val title: String, val coins: Int)
