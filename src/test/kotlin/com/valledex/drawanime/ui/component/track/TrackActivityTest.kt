/*
 * Runs the trace screen, reached through the select-mode screen's trace button with a picture path
 * that does not exist. It checks that the failed load hides the loading view and shows an error
 * dialog, and that the guide video player is created and released with its dialog. launch()
 * performs that navigation, and idle() runs pending main-looper work after each action.
 */
package com.valledex.drawanime.ui.component.track

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.provider.FirebaseInitProvider
import com.valledex.drawanime.R
import com.valledex.drawanime.ui.component.selectmode.SelectModeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TrackActivityTest {

    @Before
    fun startRemoteConfig() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the trace screen the way the select-mode screen does, on a picture that is not there. */
    private fun launch(): TrackActivity {
        // The path points at no file, so every trace screen here starts with an image load that
        // fails.
        val select = Robolectric.buildActivity(
            SelectModeActivity::class.java, Intent().putExtra("image_url", "/no/such/picture.png")
        ).setup().get()
        select.binding.btnTrace.performClick()
        return Robolectric.buildActivity(TrackActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
    }

    @Test
    fun aPictureThatFailsHidesLoadingAndShowsTheError() {
        val activity = launch()
        // Glide reports the failure from its own thread.
        for (i in 0 until 100) {
            idle()
            if (activity.binding.loadingView.visibility == View.GONE) break
            Thread.sleep(50)
        }
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        // The failure must also show a dialog to the user.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun guideVideoPlaysAndIsTornDown() {
        val activity = launch()
        activity.binding.btnGuide.performClick()
        // Idling after the click lets the guide dialog and its player be set up before they are
        // read.
        idle()
        val player = activity.player
        assertNotNull(player)
        val view = activity.guideDialog!!.findViewById<PlayerView>(R.id.player_view)
        assertSame(player, view.player)
        // The close button dismisses the dialog, clears the activity's player and detaches it from
        // the view.
        activity.guideDialog!!.findViewById<View>(R.id.btn_close).performClick()
        idle()
        assertFalse(activity.guideDialog!!.isShowing)
        assertNull(activity.player)
        assertNull(view.player)

        activity.binding.btnGuide.performClick()
        idle()
        assertNotNull(activity.player)
        // Dismissing without the close button must release the player too.
        activity.guideDialog!!.dismiss()
        idle()
        assertNull(activity.player)
    }
}
