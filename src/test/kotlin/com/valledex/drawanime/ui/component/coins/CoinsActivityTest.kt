/*
 * Tests CoinsActivity's daily gift and free-coins flows. Each test sets the open-app day in
 * AppPreferences before the activity is built. It then drives fragments tagged daily_gift, claim,
 * coins and free_coins by clicking their views and idling the main looper after every tap so
 * transactions settle. The assertions read the view model's day states, coin total and last claim
 * time, the preference values and the bound text.
 */
package com.valledex.drawanime.ui.component.coins

import android.os.Looper
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.DailyDay.State.CAN_NOT_RECEIVED
import com.valledex.drawanime.data.model.DailyDay.State.CAN_RECEIVE
import com.valledex.drawanime.data.model.DailyDay.State.RECEIVED
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CoinsActivityTest {

    /**
     * Runs the tasks queued on the main looper, so dialogs opened or closed by a click exist or
     * are gone before the next lookup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(openAppDay: Int): CoinsActivity {
        // Set before the activity is built, because each test's day states come from this value.
        AppPreferences.setOpenAppDay(openAppDay)
        return Robolectric.buildActivity(CoinsActivity::class.java).setup().get()
    }

    /**
     * Returns null when no fragment carries the tag, which the assertNull checks depend on.
     */
    private fun CoinsActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun CoinsActivity.tapDay(position: Int) {
        // The !! calls fail the test if the gift dialog is not shown or the row at that position
        // is not laid out.
        dialog("daily_gift")!!.requireView().findViewById<RecyclerView>(R.id.rv_daily)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun CoinsActivity.claim(dayPosition: Int) {
        // The order matters: the action button opens the gift dialog, the day tap opens the claim
        // dialog, and only then does its watch view exist.
        binding.btnAction.performClick()
        idle()
        tapDay(dayPosition)
        // Watch ad asks for the daily rewarded video; the stand-in fills none, so the day is claimed all the same.
        dialog("claim")!!.requireView().findViewById<TextView>(R.id.view_watch).performClick()
        idle()
    }

    @Test
    fun claimingTheDailyRewardMovesTheDayOnAndAddsDoubleCoins() {
        // Day 2 claimed at position 2, the third card, worth 30 coins as daily_day shows. The
        // claim moves the day to 3, marks the first three days received, and adds double, 60
        // coins.
        val activity = start(2)
        activity.claim(2)
        // The logged event names the day before the claim moved it on.
        assertTrue(ShadowLog.getLogsForTag("AppEvents").any { it.msg.endsWith("open_app_d2") })
        assertEquals(3, AppPreferences.getOpenAppDay())
        val days = activity.viewModel.dailyDays.value!!
        assertEquals(List(3) { RECEIVED } + List(4) { CAN_NOT_RECEIVED }, days.map { it.state })
        assertEquals(60, activity.viewModel.coins.value)
        assertEquals(activity.getString(R.string.coins_total, 60), activity.binding.tvTitle.text)
        // Reading with default 0 returns the stored claim time, which the view model must hold
        // unchanged.
        val claimTime = AppPreferences.getPref(0L, "last_claim_time")
        assertEquals(claimTime, activity.viewModel.lastClaimTime)
        // The button text uses the device time format for that claim time.
        val shown = DateFormat.getTimeFormat(activity).format(Date(claimTime))
        assertEquals(activity.getString(R.string.coins_claimed_at, shown), activity.binding.btnAction.text)
        // The claim dialog is gone or no longer showing.
        assertNull(activity.dialog("claim")?.dialog?.takeIf { it.isShowing })
        assertEquals("+60", activity.dialog("coins")!!.requireView().findViewById<TextView>(R.id.tv_coins_amount).text)
    }

    @Test
    fun theDailyGiftWatchButtonOpensTheClaimOfTheDayToReceive() {
        // With day 2, the watch view in the gift dialog opens the claim for the third day, worth
        // 30 coins.
        val activity = start(2)
        activity.binding.btnAction.performClick()
        idle()
        activity.dialog("daily_gift")!!.requireView().findViewById<TextView>(R.id.view_watch).performClick()
        idle()
        assertEquals(activity.getString(R.string.daily_day, 3, 30),
            activity.dialog("claim")!!.requireView().findViewById<TextView>(R.id.tv_title_reward).text.toString())
    }

    @Test
    fun afterTheSeventhDayTheCycleStartsAtDayOne() {
        // Day 7 wraps around: claiming position 0 sets the day to 1, and day one's 10 coins
        // doubled give 20.
        val activity = start(7)
        activity.claim(0)
        assertTrue(ShadowLog.getLogsForTag("AppEvents").any { it.msg.endsWith("open_app_d7") })
        assertEquals(1, AppPreferences.getOpenAppDay())
        assertEquals(listOf(RECEIVED) + List(6) { CAN_NOT_RECEIVED }, activity.viewModel.dailyDays.value!!.map { it.state })
        assertEquals(20, activity.viewModel.coins.value)
    }

    @Test
    fun aClaimIsOfferedOnlyWhenTheLastOneWasBeforeToday() {
        val activity = start(2)
        // After a claim today, tapping the same day again opens no claim dialog.
        activity.claim(2)
        activity.binding.btnAction.performClick()
        idle()
        activity.tapDay(2)
        assertNull(activity.dialog("claim"))
        // A fresh activity on day 3 still shows day four as not receivable, because the last claim
        // is today.
        assertEquals(List(3) { RECEIVED } + List(4) { CAN_NOT_RECEIVED }, start(3).viewModel.dailyDays.value!!.map { it.state })
        // Moving the last claim back by one day makes the fourth day, index 3, receivable.
        AppPreferences.setLastClaimTime(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)
        assertEquals(CAN_RECEIVE, start(3).viewModel.dailyDays.value!![3].state)
    }

    @Test
    fun theDailyGiftDayCardsHaveRoomForTheirText() {
        start(0).run {
            binding.btnAction.performClick()
            idle()
            val days = dialog("daily_gift")!!.requireView().findViewById<RecyclerView>(R.id.rv_daily)
            for (i in 0 until 7) {
                val text = days.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_name)
                // Each of the seven card names must fit its view: the width is at least the text's
                // measured width.
                assertTrue(text.width >= text.paint.measureText(text.text.toString()))
            }
        }
    }

    @Test
    fun coinsDialogsBindTheirViewsAndPassTaps() {
        val activity = start(0)
        val hunt = activity.binding.recyclerView
        // Position 1 of the list opens the free-coins dialog.
        hunt.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val free = activity.dialog("free_coins")!!
        free.requireView().findViewById<android.view.View>(R.id.img_watch).performClick()
        idle()
        // With no video filled, the watch tap shows the no_video toast and closes the dialog.
        assertEquals(activity.getString(R.string.no_video), ShadowToast.getTextOfLatestToast())
        assertTrue(free.dialog == null || !free.dialog!!.isShowing)
        // Position 0 opens the daily gift dialog.
        hunt.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // A day not yet reachable closes the gift dialog and opens no claim.
        activity.tapDay(3)
        assertNull(activity.dialog("daily_gift"))
        assertNull(activity.dialog("claim"))
        activity.binding.btnAction.performClick()
        idle()
        // On day 0 the first card is the one to receive: day 1 is worth 10, and the claim doubles
        // it to 20.
        activity.tapDay(0)
        assertNull(activity.dialog("daily_gift"))
        val claim = activity.dialog("claim")!!.requireView()
        assertEquals(activity.getString(R.string.daily_day, 1, 10), claim.findViewById<TextView>(R.id.tv_title_reward).text.toString())
        assertEquals(activity.getString(R.string.claim_double, 20), claim.findViewById<TextView>(R.id.tv_price).text.toString())
    }
}
