/*
 * Robolectric tests that drive the app's dialog helpers on a real CoinsActivity and check what the
 * user sees. Each test opens a dialog through a top-level function and takes it as the latest
 * AlertDialog shown. It then advances the main looper's fake clock so posted work and timers run,
 * and acts on the dialog's views. The rate helper searches the dialog's view tree for the
 * CustomRating, taps the centre of one star and checks the zero-based selection before the test
 * looks at what followed.
 */
package com.valledex.drawanime.utils

import android.content.DialogInterface
import android.content.Intent
import android.graphics.LinearGradient
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valledex.drawanime.R
import com.valledex.drawanime.ui.component.coins.CoinsActivity
import com.valledex.drawanime.ui.customview.CustomRating
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {

    /**
     * Built through setup(), so it is resumed before any dialog opens; JUnit makes a new instance
     * per test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(CoinsActivity::class.java).setup().get()

    /**
     * Runs every main-looper task due within the given seconds; the dialogs' delayed and repeating
     * work only happens through this.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The !! fails the test at once if the dialog has no appcompat title view.
     */
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun offerPriceGetsItsGradientAndClosingStopsTheCountdown() {
        dialogOfferSale50(activity)
        val dialog = latest()
        advance(2)
        val price = dialog.findViewById<TextView>(R.id.tv_price_new)!!
        // Checked only after the two-second advance, so posted work on the dialog has had time to
        // run.
        assertTrue(price.paint.shader is LinearGradient)
        assertEquals("$19.99", price.text.toString())
        val ticking = dialog.title()
        // The title must no longer equal the string formatted with 15 and 0, so the countdown has
        // already changed it.
        assertNotEquals(activity.getString(R.string.offer_sale_title, 15, 0), ticking)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        advance(5)
        assertFalse(dialog.isShowing)
        // The title captured before closing is unchanged after five more seconds, so dismissal
        // stopped further ticks.
        assertEquals(ticking, dialog.title())
    }

    private fun rate(star: Int): AlertDialog {
        dialogRateUs(activity)
        val dialog = latest()
        advance(1)
        val rating = dialog.window!!.decorView.rating()!!
        // Centre of the chosen star, assuming equal-width stars: star 3 with STAR_COUNT 5 on a 500
        // px view gives 500 * 2.5 / 5 = 250.
        val x = rating.width * (star - 0.5f) / CustomRating.STAR_COUNT
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same time and point make a single tap.
        rating.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        rating.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 10f, 0))
        advance(1)
        // selectedIndex is zero-based, so star 3 must give 2.
        assertEquals(star - 1, rating.selectedIndex)
        return dialog
    }

    /**
     * Depth-first search: the view itself first, then each child in order; returns the first
     * CustomRating found, or null.
     */
    private fun View.rating(): CustomRating? = this as? CustomRating
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).rating() } }

    @Test
    fun aRatingReachesTheListenerAsOneBasedStars() {
        // A three-star rating closes the dialog, shows the thanks toast and stores rate_us_shown
        // as true.
        val low = rate(3)
        assertFalse(low.isShowing)
        assertEquals(activity.getString(R.string.rate_us_thanks), ShadowToast.getTextOfLatestToast())
        assertTrue(AppPreferences.getPref(false, "rate_us_shown"))
        // A four-star rating instead starts a VIEW intent whose data ends with id= and the app's
        // package name.
        rate(4)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=" + activity.packageName))
    }
}
