package com.valledex.drawanime.ui.component.imagegenerator

import android.content.Intent
import com.valledex.drawanime.ui.component.coins.CoinsActivity
import com.valledex.drawanime.utils.InAppSingleton

/**
 * The reward dialog's coins choice (0 with an attached picture, 1 without): pays coinCost and
 * generates, or opens the coins screen when the coins do not reach.
 */
class GenerateActionHandler(
    private val activity: AIImageGeneratorActivity,
    private val coinCost: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (InAppSingleton.numberCoinRemain >= coinCost) {
            InAppSingleton.numberCoinRemain -= coinCost
            activity.generateImage()
        } else {
            activity.startActivity(Intent(activity, CoinsActivity::class.java))
        }
    }
}
