/*
 * RewardedCloseAction is built in both argument orders and invoked with the shared
 * RewardedVideoAiGenAds set to LOADED. Each invocation must leave it LOADING, because the next ad
 * is requested, and call the close listener once. The listener is cleared at the end because the
 * singleton outlives the test.
 */
package com.zenlavo.ads

import android.os.Looper
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.valledex.drawanime.ui.component.get_started.GetStartedActivity
import com.zenlavo.ads.data.AdState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedVideoAiGenAdsTest {

    @Test
    fun closingResetsTheAdAsksForTheNextAndTellsTheListener() {
        MobileAds.initialize(RuntimeEnvironment.getApplication()) {}
        // Drains the looper so MobileAds initialisation completes before the activity is built.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
        val ads = RewardedVideoAiGenAds.getInstance()
        var closed = 0
        ads.closeListener = RewardedVideoAiGenAds.RewardedCloseListener { closed++ }
        // Dismissed (activity first) and failed to show (ads first) both close the same way.
        for (close in listOf(RewardedCloseAction(activity, ads), RewardedCloseAction(ads, activity))) {
            ads.state = AdState.LOADED
            close.invoke()
            assertEquals(AdState.LOADING, ads.state)
        }
        // One listener call per close path.
        assertEquals(2, closed)
        ads.closeListener = null
    }
}
