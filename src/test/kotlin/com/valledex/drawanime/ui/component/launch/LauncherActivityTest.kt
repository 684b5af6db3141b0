package com.valledex.drawanime.ui.component.launch

import android.content.Intent
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.valledex.drawanime.ui.component.home.HomeActivity
import com.valledex.drawanime.ui.component.language.LanguageActivity
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Before
    fun startRemoteConfig() {
        // The device starts the manifest's providers before any screen; Robolectric leaves that to the caller.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
    }

    private fun launch(): Intent? {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun firstLaunchOpensLanguageAndCountsTheLaunch() {
        assertEquals(LanguageActivity::class.java.name, launch()?.component?.className)
        assertEquals(1, AppPreferences.getLaunchCount())
    }

    @Test
    fun finishedOnboardingOpensHome() {
        listOf("set_language_ok", "set_intro_ok", "set_choose_category").forEach { AppPreferences.putValue(true, it) }
        assertEquals(HomeActivity::class.java.name, launch()?.component?.className)
    }
}
