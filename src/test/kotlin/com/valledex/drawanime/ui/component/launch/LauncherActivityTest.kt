/*
 * Runs the launch screen under Robolectric and checks which language, intro, category, permission,
 * premium or home screen it opens next. Each case depends on AppPreferences flags and on
 * remote-config JSON written to disk before the launch. launch() builds and resumes a fresh
 * launcher, lets 15 simulated seconds of main-looper work run, and returns the first intent the
 * launcher started. Preferences persist across the several launch() calls inside one test. The
 * order of flag writes within a test therefore decides each expected screen, and the launch count
 * keeps rising with every call.
 */
package com.valledex.drawanime.ui.component.launch

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.ui.component.choose_category.ChooseCategoryActivity
import com.valledex.drawanime.ui.component.home.HomeActivity
import com.valledex.drawanime.ui.component.intro.IntroActivity
import com.valledex.drawanime.ui.component.intro.case_2.IntroCase2Activity
import com.valledex.drawanime.ui.component.intro.case_3.IntroCase3Activity
import com.valledex.drawanime.ui.component.intro.case_4.IntroCase4Activity
import com.valledex.drawanime.ui.component.intro.case_5.IntroCase5Activity
import com.valledex.drawanime.ui.component.language.LanguageActivity
import com.valledex.drawanime.ui.component.language.ui_blue.LanguageBlueActivity
import com.valledex.drawanime.ui.component.permission.PermissionActivity
import com.valledex.drawanime.ui.component.premium.newpremium.PremiumCase1Activity
import com.valledex.drawanime.ui.component.premium.newpremium.PremiumCase2Activity
import com.valledex.drawanime.ui.component.premium.premium_trial.PremiumCase3Activity
import com.valledex.drawanime.utils.InAppSingleton
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.InterstitialLanguageUtil
import com.zenlavo.ads.InterstitialUtil
import com.zenlavo.ads.data.AdState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class LauncherActivityTest {

    @Before
    fun startRemoteConfig() {
        // The device starts the manifest's providers before any screen; Robolectric leaves that to the caller.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
    }

    /**
     * Writes the JSON as Firebase Remote Config's activated-values file, so the launcher reads
     * these keys as active config. Each call replaces the whole file, so keys left out of a later
     * call are gone; this is why the premium loop repeats the permission and premium-before-home
     * keys.
     */
    private fun remoteConfig(json: String) =
        File(RuntimeEnvironment.getApplication().filesDir, FirebaseRemoteConfig.ACTIVATE_FILE).writeText(json)

    /**
     * Set by each launch() so tests can inspect the latest launcher's finishing state and its
     * video player after the call returns.
     */
    private lateinit var launcher: LauncherActivity

    /**
     * Returns null when the launcher started nothing. Reading nextStartedActivity consumes the
     * intent, so each call sees only the intent from its own launcher.
     */
    private fun launch(): Intent? {
        launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Idling for a simulated 15 seconds runs delayed tasks posted during setup, so any timed
        // navigation has happened before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        return shadowOf(launcher).nextStartedActivity
    }

    @Test
    fun firstLaunchOpensLanguageAndCountsTheLaunch() {
        // On a clean install, with no preferences and no config, the language screen is expected.
        val next = launch()
        assertEquals(LanguageActivity::class.java.name, next?.component?.className)
        // The default of true makes this fail both when the extra is missing and when it is true.
        assertFalse(next!!.getBooleanExtra("inters_ad_showed_at_splash", true))
        // One launch from an empty store counts 0 to 1.
        assertEquals(1, AppPreferences.getLaunchCount())
        assertTrue(launcher.isFinishing)
        assertEquals(Uri.parse("asset:///videos/splash_sketch_video.mp4"),
            launcher.binding.videoPlayer.player?.currentMediaItem?.localConfiguration?.uri)
    }

    @Test
    fun aSplashAdThatLoadsInTheBackgroundGoesOnWhenTheScreenReturns() {
        // Keeps the controller so the same instance can be paused and resumed, rather than
        // building a new launcher.
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        val launcher = controller.get()
        // Drops the intent started during the first idle, so only a start caused by the callback
        // below can be seen.
        shadowOf(launcher).clearNextStartedActivities()
        controller.pause()
        // Delivering the load result while paused must start nothing; the pending navigation is
        // expected to run only when the screen resumes.
        SplashOpenLoadCallback(launcher, InterstitialUtil.getInstance().appOpenManager!!).invoke(false)
        assertNull(shadowOf(launcher).nextStartedActivity)
        controller.resume()
        assertEquals(LanguageActivity::class.java.name, shadowOf(launcher).nextStartedActivity?.component?.className)
    }

    @Test
    fun launchResetsTheSessionValues() {
        // Seeds every session counter and session flag with non-zero or true values, so the reset
        // on launch is visible.
        InAppSingleton.numberCoinRemain = 5
        InAppSingleton.numberOfEarnedCoins = 5
        InterstitialUtil.getInstance().interstitialShownCount = 3
        InterstitialUtil.getInstance().interstitialClickCount = 3
        AppPreferences.putInt(4, "number_click_ads_to_limit")
        AppPreferences.putInt(2, "launch_count")
        listOf("do_not_show_free_coin_in_session", "premium_shown_in_session", "rate_us_shown")
            .forEach { AppPreferences.putValue(true, it) }
        launch()
        assertEquals(listOf(0, 0, 0, 0), listOf(InAppSingleton.numberCoinRemain, InAppSingleton.numberOfEarnedCoins,
            InterstitialUtil.getInstance().interstitialShownCount, InterstitialUtil.getInstance().interstitialClickCount))
        // The default of -1 separates a missing key from one actively reset to 0.
        assertEquals(0, AppPreferences.getPref<Int>(-1, "number_click_ads_to_limit"))
        // Worked example: the stored launch_count of 2 becomes 3 after one launch, one increment
        // per launch.
        assertEquals(3, AppPreferences.getLaunchCount())
        listOf("do_not_show_free_coin_in_session", "premium_shown_in_session", "rate_us_shown")
            .forEach { assertFalse(it, AppPreferences.getPref(true, it)) }
        assertTrue(AppPreferences.getPref(false, "is_rate_us_app_session"))
    }

    @Test
    fun eachLaunchOpensTheFirstUnfinishedStep() {
        // Flags are added one step at a time, and each launch must open the first step whose flag
        // is still unset.
        AppPreferences.putValue(true, "set_language_ok")
        assertEquals(IntroActivity::class.java.name, launch()?.component?.className)
        AppPreferences.putValue(true, "set_intro_ok")
        assertEquals(ChooseCategoryActivity::class.java.name, launch()?.component?.className)
        AppPreferences.putValue(true, "set_choose_category")
        // Config is written before the permission flag, so the next launch sees permission case 1
        // with premium-before-home enabled.
        remoteConfig("""{"permission_screen_case": 1, "is_show_premium_before_home": true}""")
        AppPreferences.putValue(true, "set_permission_ok")
        // The flag alone is not enough while the camera permission is missing.
        assertEquals(PermissionActivity::class.java.name, launch()?.component?.className)
        // With the camera permission granted, the permission step counts as done. By now the
        // launch count is above 1, so premium-before-home applies.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Worked mapping: premium_case_v55 of 0 opens PremiumCase3Activity, 1 opens
        // PremiumCase1Activity and 2 opens PremiumCase2Activity. Each is started with the
        // premium_started_before_home action.
        mapOf(0 to PremiumCase3Activity::class.java, 1 to PremiumCase1Activity::class.java,
            2 to PremiumCase2Activity::class.java).forEach { (case, screen) ->
            remoteConfig("""{"permission_screen_case": 1, "is_show_premium_before_home": true, "premium_case_v55": $case}""")
            val next = launch()
            assertEquals(screen.name, next?.component?.className)
            assertEquals("premium_started_before_home", next?.action)
        }
    }

    @Test
    fun languageAndIntroCasesPickTheirScreens() {
        remoteConfig("""{"language_case": 2}""")
        // language_case 2 picks the blue language screen instead of the default one.
        assertEquals(LanguageBlueActivity::class.java.name, launch()?.component?.className)
        AppPreferences.putValue(true, "set_language_ok")
        // Once the language step is done, intro_case 0 opens the plain intro and 2 through 5 open
        // the matching numbered intro screen.
        mapOf(0 to IntroActivity::class.java, 2 to IntroCase2Activity::class.java, 3 to IntroCase3Activity::class.java,
            4 to IntroCase4Activity::class.java, 5 to IntroCase5Activity::class.java).forEach { (case, screen) ->
            remoteConfig("""{"intro_case": $case}""")
            assertEquals(screen.name, launch()?.component?.className)
        }
    }

    @Test
    fun finishedOnboardingOpensHome() {
        // Onboarding is complete here, with no permission flag and no permission_screen_case key,
        // yet home is still reached directly.
        listOf("set_language_ok", "set_intro_ok", "set_choose_category").forEach { AppPreferences.putValue(true, it) }
        remoteConfig("""{"is_show_premium_before_home": true}""")
        // The first launch never shows premium before home; the second does.
        assertEquals(HomeActivity::class.java.name, launch()?.component?.className)
        // The second launch has no premium_case_v55 key and opens PremiumCase3Activity, the same
        // screen that case 0 picks.
        assertEquals(PremiumCase3Activity::class.java.name, launch()?.component?.className)
    }

    @Test
    fun interstitialSplashWithNoAdGoesOnAndLoadsTheLanguageAdUntilThatStepIsDone() {
        // splash_ad_type_ver_16 of 1 selects the interstitial splash. No ad is available, yet
        // navigation still goes on with inters_ad_showed_at_splash false.
        remoteConfig("""{"splash_ad_type_ver_16": 1}""")
        val languageAd = InterstitialLanguageUtil.Holder.INSTANCE
        // Starting from NONE makes the later FAILED state prove that a language-ad load was
        // attempted during this launch.
        languageAd.state = AdState.NONE
        val next = launch()
        assertEquals(LanguageActivity::class.java.name, next?.component?.className)
        assertFalse(next!!.getBooleanExtra("inters_ad_showed_at_splash", true))
        assertEquals(AdState.FAILED, languageAd.state)

        // After the language step is done, the state stays NONE, so no language-ad load is
        // started.
        languageAd.state = AdState.NONE
        AppPreferences.putValue(true, "set_language_ok")
        assertEquals(IntroActivity::class.java.name, launch()?.component?.className)
        assertEquals(AdState.NONE, languageAd.state)
    }
}
