package com.valledex.drawanime.ui.component.sketch

import android.view.View

/**
 * Told by the native ad helper whether the sketch screen's ad showed (kind names the request:
 * 1 result 300, 3 sketch view, 5 original view); without an ad the ad area leaves the layout.
 */
class SketchAdCallback(private val activity: SketchActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        if (!shown) {
            activity.binding.layoutNativeAd.root.visibility = View.GONE
            activity.binding.nativeAdShimmer.visibility = View.GONE
        }
    }
}
