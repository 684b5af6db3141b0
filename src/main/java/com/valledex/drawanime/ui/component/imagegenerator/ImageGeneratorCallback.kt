package com.valledex.drawanime.ui.component.imagegenerator

import com.zenlavo.ads.startWithAd

/** The reward dialog's ad choice (6 with an attached picture, 7 without): generate after the ad. */
class ImageGeneratorCallback(private val activity: AIImageGeneratorActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        startWithAd(activity) { activity.generateImage() }
    }
}
