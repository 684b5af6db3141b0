package com.zenlavo.ads

import com.valledex.drawanime.ui.base.BaseActivity

/**
 * Runs after the intro native ad failed: the screen_intro state is cleared, and when the first intro
 * unit failed the second is tried once; otherwise the caller hears false with no ad.
 */
class ReloadFailedRunnable(
    private val util: NativeItemAdsUtil,
    private val firstUnitFailed: Boolean,
    private val activity: BaseActivity<*, *>,
    private val onAdLoaded: ((Any?, Any?) -> Unit)?
) : Runnable {
    override fun run() {
        util.states[SCREEN_INTRO] = false
        if (firstUnitFailed && !activity.isFinishing) {
            util.preloadIntroNative(activity, false, onAdLoaded)
        } else {
            onAdLoaded?.invoke(false, null)
        }
    }
}
