package com.valledex.drawanime.ui.component.imagegenerator

import android.content.Intent
import com.valledex.drawanime.ui.component.coins.CoinsActivity
import com.valledex.drawanime.ui.component.coins.CoinsViewModel

/**
 * The reward dialog's coins choice (0 with an attached picture, 1 without): pays coinCost and
 * generates, or opens the coins screen when the stored coins do not reach.
 */
class GenerateActionHandler(
    private val activity: AIImageGeneratorActivity,
    private val coinCost: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (CoinsViewModel.storedCoins() >= coinCost) {
            CoinsViewModel.addStoredCoins(-coinCost)
            activity.generateImage()
        } else {
            activity.startActivity(Intent(activity, CoinsActivity::class.java))
        }
    }
}
