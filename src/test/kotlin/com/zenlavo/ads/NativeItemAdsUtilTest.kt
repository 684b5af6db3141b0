/*
 * Robolectric tests for NativeItemAdsUtil, which loads native ads per screen under screen-code
 * keys, and for the native click, collapse and show helpers. setUp starts Firebase and MobileAds,
 * clears the shared states map and builds a resumed GetStartedActivity. A screen's entry in states
 * makes isNativeLoaded true as soon as a load starts and false once it ends with no ad. record
 * appends each callback's loaded flag and ad, so the tests can count results. Remote config
 * switches are written as JSON to the activate file, and each screen test opens the real screen
 * with its switch on.
 */
package com.zenlavo.ads

import ads_mobile_sdk.hr1
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.ui.component.get_started.GetStartedActivity
import com.valledex.drawanime.ui.component.home.HomeActivity
import com.valledex.drawanime.ui.component.intro.IntroActivity
import com.valledex.drawanime.ui.component.myalbum.MyAlbumActivity
import com.valledex.drawanime.ui.component.preview.tab.NativeFullFragment
import com.zenlavo.ads.databinding.AdNativeAdmobMediumPreviewCollapseBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class NativeItemAdsUtilTest {

    private val util = NativeItemAdsUtil.getInstance()
    private lateinit var activity: GetStartedActivity
    private val results = mutableListOf<Any?>()
    /**
     * One failed load appends false then null, giving [false, null].
     */
    private val record: (Any?, Any?) -> Unit = { loaded, ad -> results.addAll(listOf(loaded, ad)) }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
        MobileAds.initialize(RuntimeEnvironment.getApplication()) {}
        idle()
        util.states.clear() // the shared instance outlives one test
        activity = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
    }

    private fun remoteConfig(json: String) =
        File(RuntimeEnvironment.getApplication().filesDir, FirebaseRemoteConfig.ACTIVATE_FILE).writeText(json)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))

    /** Opens a screen with its switch on: its native load starts and, with no ad, records false. */
    private fun screenLoadsItsNative(code: String, switch: String, open: () -> Unit) {
        // Turns on only the given screen's switch.
        remoteConfig("""{"$switch": true}""")
        open()
        idle()
        // false means a load started and ended with no ad; null would mean no load started at all.
        assertEquals(false, util.states[code])
    }

    /**
     * Builds a resumed HomeActivity and returns its tab layout; the tests select tab 1 for the
     * text screen and tab 2 for favourites.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().binding.tabLayout

    @Test
    fun introPreloadsItsNative() = screenLoadsItsNative("screen_intro", "is_show_native_full_at_intro") {
        Robolectric.buildActivity(IntroActivity::class.java).setup()
    }

    @Test
    fun textTabLoadsItsNative() = screenLoadsItsNative("screen_draw_text", "is_show_native_at_draw_text") {
        home().getTabAt(1)!!.select()
    }

    @Test
    fun favoritesLoadTheirNative() = screenLoadsItsNative("screen_favorite", "is_show_native_at_favorite") {
        home().getTabAt(2)!!.select()
    }

    @Test
    fun albumLoadsItsNative() = screenLoadsItsNative("screen_my_album", "is_show_native_at_my_album") {
        Robolectric.buildActivity(MyAlbumActivity::class.java).setup()
    }

    @Test
    fun nativeFullPreviewPageLoadsItsNative() = screenLoadsItsNative("screen_native_full_preview", "show_native_full_at_preview") {
        // commitNow attaches the fragment synchronously, so its load has started before idle runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, NativeFullFragment()).commitNow()
    }

    @Test
    fun itemNativeLoadsOncePerScreenAndClearsTheStateOnFailure() {
        remoteConfig("""{"is_show_native_at_favorite": true}""")
        util.loadItemNative(activity, "screen_favorite", record)
        // The second call arrives while the first is still running and starts nothing, so only one
        // pair is recorded.
        util.loadItemNative(activity, "screen_favorite", record)
        assertTrue(util.isNativeLoaded("screen_favorite"))
        idle()
        assertEquals(listOf(false, null), results)
        assertFalse(util.isNativeLoaded("screen_favorite"))
    }

    @Test
    fun switchesUnknownScreensAndGatesStartNoLoad() {
        remoteConfig("""{"is_show_native_at_favorite": true, "is_show_native_full_at_intro": false}""")
        // Each call below hits a different gate: a screen whose switch is absent, an unknown code,
        // an intro switch set to false, and a premium user.
        util.loadItemNative(activity, "screen_my_album", record)
        util.loadItemNative(activity, "screen_unknown", record)
        util.preloadIntroNative(activity, true, record)
        AppPreferences.putValue(true, "is_premium") // paid, as only a test may say
        util.loadItemNative(activity, "screen_favorite", record)
        idle()
        assertTrue(results.isEmpty())
        // None of these gated calls recorded a result or created a state entry.
        assertTrue(util.states.isEmpty())
    }

    @Test
    fun introNativeSharesTheIntroStateAndReportsFalseWhenNoUnitFills() {
        remoteConfig("""{"is_show_native_full_at_intro": true}""")
        util.preloadIntroNative(activity, true, record)
        // The intro preload and the item load share the screen_intro entry, so only one result
        // pair arrives.
        util.loadItemNative(activity, "screen_intro", record)
        assertTrue(util.isNativeLoaded("screen_intro"))
        idle()
        assertEquals(listOf(false, null), results)
        assertFalse(util.isNativeLoaded("screen_intro"))
    }

    @Test
    fun remoteConfigAnswersWhetherAndWhereNativeAdsShow() {
        remoteConfig("""{"is_show_native_at_favorite": true}""")
        // A screen switch alone gives false; the global is_show_native_ads must also be true.
        assertFalse(NativeItemAdsUtil.shouldShowNative("screen_favorite"))
        remoteConfig("""{"is_show_native_ads": true, "is_show_native_at_favorite": true, "my_drawing_native_position": 4}""")
        assertTrue(NativeItemAdsUtil.shouldShowNative("screen_favorite"))
        // screen_my_drawing has no switch of its own here and answers false.
        assertFalse(NativeItemAdsUtil.shouldShowNative("screen_my_drawing"))
        // An unknown screen code answers true once the global switch is on.
        assertTrue(NativeItemAdsUtil.shouldShowNative("screen_unknown"))
        assertEquals(4, NativeItemAdsUtil.getMyDrawingNativePosition())
    }

    @Test
    fun nativeViewsHandOnClicksCollapseAndEmptyWhenNoAdComes() {
        // A minimal native ad with a headline, no response info and a callback setter that ignores
        // its argument.
        val ad = object : hr1() {
            override fun getResponseInfo(): ResponseInfo? = null
            override fun getHeadline() = "headline"
            override fun setAdEventCallback(callback: NativeAdEventCallback) = Unit
        }
        NativeAdEventListener(ad, "screen_favorite", activity).onAdClicked()
        // One click raises number_click_ads_to_limit from 0 to 1.
        assertEquals(1, AppPreferences.getPref<Int>(0, "number_click_ads_to_limit"))

        val binding = AdNativeAdmobMediumPreviewCollapseBinding.inflate(activity.layoutInflater, null, false)
        binding.collapseButton.setOnClickListener(AdHideClickListener(binding, 0))
        binding.collapseButton.performClick()
        // The collapse click hides both the button and the expanded content.
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.collapseButton.visibility, binding.expandedContent.visibility))

        // The container starts with one child, so the emptying checked below is visible.
        val container = FrameLayout(activity).apply { addView(View(activity)) }
        val shimmer = ShimmerFrameLayout(activity)
        var shown: Boolean? = null
        // With no ad returned, the callback gets false, the container is hidden and emptied, and
        // the shimmer is stopped.
        NativeAdsUtil.getInstance().showNativeAd(activity, container, shimmer, "screen_sketch") { shown = it }
        idle()
        assertEquals(false, shown)
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
        assertFalse(shimmer.isShimmerStarted)
    }
}
