/*
 * Runs one of several actions when invoked, chosen by kind, after casting the three untyped fields
 * to what that action needs. Kind 0 finishes a daily reward claim. It advances the stored open-app
 * day, recomputes every day's state and adds double coins. It also stamps the claim time in both
 * the preferences and the view model. A field whose type does not match its kind throws
 * ClassCastException only when invoke runs.
 */
package com.valledex.drawanime.ui.component.coins

import androidx.fragment.app.Fragment

import com.valledex.drawanime.data.model.DailyDay
import com.valledex.drawanime.ui.component.coins.dialog.ClaimRewardDialog
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.Utils
import com.inmobi.media.O0
import com.inmobi.media.Rn
import com.inmobi.media.Wh
import com.inmobi.media.e

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

class CoinsClickTask(val field0: Any, val field1: Any, val field2: Any, val kind: Int) : Function0<Any?> {
   public override fun invoke(): Any? {
      return when (this.kind) {
         0 -> {
            val activity = this.field0 as CoinsActivity
            val fragment: Fragment = this.field1 as ClaimRewardDialog
            val day = this.field2 as DailyDay
            val model = activity.viewModel
            val context = fragment.requireContext()
            // The event name uses the day count before it advances, so a stored 3 logs
            // "open_app_d3".
            Utils.logEvent(context, "open_app_d" + AppPreferences.getOpenAppDay())
            // The daily reward cycle restarts after the seventh day
            if (AppPreferences.getOpenAppDay() >= 7) {
               AppPreferences.setOpenAppDay(0)
            }
            // A stored 7 is reset to 0 and then becomes 1, while a stored 2 becomes 3.
            AppPreferences.setOpenAppDay(AppPreferences.getOpenAppDay() + 1)
            val today = AppPreferences.getOpenAppDay()
            // With no list value, day states are left alone, but coins and the claim time still
            // update.
            val value = model.dailyDays.value
            if (value != null) {
               // Only the list is copied; the DailyDay objects inside are shared, so their states
               // change in place before postValue.
               val list = ArrayList(value)
               for (day1 in list) {
                  // With today = 3, days 1–3 become RECEIVED and day 4 onward CAN_NOT_RECEIVED: the
                  // claim time is now today, so no claim is offered until tomorrow.
                  day1.state = if (day1.id <= today) DailyDay.State.RECEIVED else DailyDay.State.CAN_NOT_RECEIVED
               }
               model.mutableDailyDays.postValue(list)
            }
            // A day worth 50 coins adds 100.
            model.addCoins(day.coinsValue * 2)
            val currentTimeMillis = System.currentTimeMillis()
            // The same timestamp goes to preferences and the model, and updateClaimState runs only
            // after the model has it.
            AppPreferences.setLastClaimTime(currentTimeMillis)
            model.lastClaimTime = currentTimeMillis
            model.updateClaimState(context)
            Unit
         }
         1 -> Rn.a(this.field0 as XmlPullParser, this.field1 as Rn, this.field2 as Ref.IntRef)
         2 -> Rn.a(this.field0 as XmlPullParser, this.field1 as Rn, this.field2 as ArrayList<*>)
         else -> e.a(this.field0 as Function0<*>, this.field1 as O0, this.field2 as Wh)
      }
   }
}
