/*
 * Robolectric tests for the InterstitialUtil singleton and the helpers around it. setUp starts
 * Firebase and resets the shared slots, states, close listener, load case and shown counter,
 * because that state outlives a test. Remote config is fed by writing JSON to
 * FirebaseRemoteConfig's activate file in filesDir. TestAd plays a filled interstitial:
 * InterstitialLoadedRunnable puts it in slot 0 or 1, and showing it either reports shown and
 * dismissed or reports a failed show. The tests cover the launch start-up, showing from either
 * slot, going on at once when no ad is ready, and the splash ad reporting whether it showed.
 */
package com.zenlavo.ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.ui.component.get_started.GetStartedActivity
import com.valledex.drawanime.ui.component.language.LanguageActivity
import com.valledex.drawanime.ui.component.launch.InterstitialAdsLoadedCallback
import com.valledex.drawanime.ui.component.launch.LauncherActivity
import com.zenlavo.ads.data.AdState
import com.zenlavo.ads.data.LoadInterCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialUtilTest {

    /** An ad filled by the test itself (the SDK stand-in fills none): showing it closes it, or fails. */
    private class TestAd(private val closes: Boolean) : InterstitialAd {
        /**
         * Set by the util before show; calling show first throws, since a lateinit property is
         * read before it is set.
         */
        private lateinit var events: InterstitialAdEventCallback
        override fun setAdEventCallback(callback: InterstitialAdEventCallback) { events = callback }
        /**
         * Both branches call back synchronously inside show, so any later effects in the util come
         * from work it posts.
         */
        override fun show(activity: Activity) = if (closes) {
            events.onAdShowedFullScreenContent()
            events.onAdDismissedFullScreenContent()
        } else events.onAdFailedToShowFullScreenContent(FullScreenContentError(0, "test"))
    }

    /**
     * The same shared instance in every test, hence the reset in setUp.
     */
    private val util = InterstitialUtil.getInstance()

    @Before
    fun setUp() {
        // Registers Firebase's init provider under the app's authority so Firebase is initialised
        // before remote config is read.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
        // The ads module keeps its state in singletons, which outlive one test.
        util.apply {
            ad1 = null; ad2 = null; ad1State = AdState.NONE; ad2State = AdState.NONE; navHomeState = AdState.NONE
            closeListener = null; loadInterCase = LoadInterCase.SEQUENTIAL; interstitialShownCount = 0
        }
    }

    private fun remoteConfig(json: String) =
        File(RuntimeEnvironment.getApplication().filesDir, FirebaseRemoteConfig.ACTIVATE_FILE).writeText(json)

    /**
     * Runs every main-looper task due within fifteen seconds of fake time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))

    /**
     * Initialises MobileAds and drains the looper so initialisation completes, then returns a
     * resumed screen to show ads from.
     */
    private fun screen(): Activity {
        MobileAds.initialize(RuntimeEnvironment.getApplication()) {}
        idle()
        return Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
    }

    @Test
    fun launchStartsTheAdsModule() {
        // load_inter_case 1 is expected to become PARALLEL, as asserted below.
        remoteConfig("""{"load_inter_case": 1, "rule_show_inter_nav_home": 1}""")
        util.appOpenManager = null // an earlier launch in this process started it already
        // Both slots start LOADED, so FAILED afterwards can only come from the launch resetting
        // and reloading them.
        util.ad1State = AdState.LOADED
        util.ad2State = AdState.LOADED
        RewardedVideoAds.Holder.INSTANCE.state = AdState.NONE
        RewardedVideoAiGenAds.Holder.INSTANCE.state = AdState.NONE
        // Counted before the launch so the check below proves exactly one observer was added to
        // the process lifecycle.
        val processObservers = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle()

        assertEquals(LoadInterCase.PARALLEL, util.loadInterCase)
        // Both slots were set NONE and asked for again; the stand-in fills nothing.
        assertEquals(listOf(AdState.FAILED, AdState.FAILED, AdState.FAILED), listOf(util.ad1State, util.ad2State, util.navHomeState))
        assertSame(RuntimeEnvironment.getApplication(), util.appOpenManager!!.application)
        assertEquals(processObservers + 1, (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount)
        // Both rewarded ads were started by the launch and ended FAILED with no ad returned.
        assertEquals(AdState.FAILED, RewardedVideoAds.Holder.INSTANCE.state)
        assertEquals(AdState.FAILED, RewardedVideoAiGenAds.Holder.INSTANCE.state)
        // The start-up flag is cleared once launching finishes.
        assertFalse(util.isInitializing.get())
        // The launcher then moves on to LanguageActivity.
        assertEquals(LanguageActivity::class.java.name, shadowOf(launcher).nextStartedActivity?.component?.className)
    }

    @Test
    fun aShownInterstitialRunsTheActionWhenItCloses() {
        val activity = screen()
        // Fills slot 0 directly, as if its load had just finished.
        InterstitialLoadedRunnable(util, TestAd(closes = true), 0).run()
        var ran = false
        startWithAd(activity) { ran = true }
        // The action does not run inside startWithAd; it runs only once the looper drains after
        // the ad is dismissed.
        assertFalse(ran)
        idle()
        assertTrue(ran)
        // The shown ad is removed from its slot and counted once.
        assertNull(util.ad1)
        assertEquals(1, util.interstitialShownCount)
    }

    @Test
    fun eitherSlotShowsAndAFailedShowStillReleasesTheCaller() {
        val activity = screen()
        // With slot 0 FAILED, only the ad placed in slot 1 by the runnable is available to show.
        util.ad1State = AdState.FAILED
        InterstitialLoadedRunnable(util, TestAd(closes = false), 1).run()
        assertEquals(AdState.LOADED, util.ad2State)
        var closedWith: Boolean? = null
        util.showInterstitial(activity) { closedWith = it }
        idle()
        // A failed show still calls the listener, with false, and the slot is emptied anyway.
        assertEquals(false, closedWith)
        assertNull(util.ad2)
    }

    @Test
    fun withNoAdTheCallerGoesOnAtOnceAndTheAdsAreAskedForAgain() {
        val activity = screen()
        var ran = false
        showInterstitialAd(activity) { ran = true }
        // With no ad ready, the action runs synchronously and a new load starts with slot 0.
        assertTrue(ran)
        assertEquals(AdState.LOADING, util.ad1State)
        idle()
        // Ad1 failing starts Ad2.
        assertEquals(listOf(AdState.FAILED, AdState.FAILED), listOf(util.ad1State, util.ad2State))

        remoteConfig("""{"rule_show_inter_nav_home": 1}""")
        // Going back finishes the screen, after the nav-home ad is asked for again.
        activity.handleBack { activity.finish() }
        assertTrue(activity.isFinishing)
        // The nav-home ad is loading again by the time the back action has run.
        assertEquals(AdState.LOADING, util.navHomeState)
    }

    @Test
    fun theSplashInterstitialReportsWhetherItShowed() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle()
        // Discards the intent the launcher started on its own, so each loop pass reads only the
        // intent it caused.
        shadowOf(launcher).nextStartedActivity
        for (closes in listOf(true, false)) {
            // Each pass places the ad in the launcher singleton, then invokes the loaded callback
            // with true.
            InterstitialLauncherUtil.Holder.INSTANCE.ad = TestAd(closes)
            InterstitialAdsLoadedCallback(launcher).invoke(true)
            val next: Intent? = shadowOf(launcher).nextStartedActivity
            assertEquals(LanguageActivity::class.java.name, next?.component?.className)
            // The default is the opposite of closes, so a missing extra fails the check.
            assertEquals(closes, next!!.getBooleanExtra("inters_ad_showed_at_splash", !closes))
        }
    }
}
