/*
 * Checks that the get-started button finishes the screen and sets the set_get_started flag, then
 * opens the permission screen while the camera permission is missing and the home screen once it
 * is granted. Because start() builds a fresh activity on each call, the test can run it on both
 * sides of the permission grant.
 */
package com.valledex.drawanime.ui.component.get_started

import android.Manifest
import com.valledex.drawanime.ui.component.home.HomeActivity
import com.valledex.drawanime.ui.component.permission.PermissionActivity
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetStartedActivityTest {

    private fun start(): String? {
        val activity = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
        activity.binding.btnAction.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(AppPreferences.getPref(false, "set_get_started"))
        // Gives the class name of the screen the click started, or null if no screen was started.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun startOpensPermissionUntilTheCameraIsGrantedThenHome() {
        assertEquals(PermissionActivity::class.java.name, start())
        // The permission is granted on the application's shadow, so the second activity built by
        // start() sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(HomeActivity::class.java.name, start())
    }
}
