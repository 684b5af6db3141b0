/*
 * Stand-in for the store's billing: lists each plan's price and completes no purchase, so every
 * user stays unpaid.
 */
package com.valledex.drawanime.ui.component.premium

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valledex.drawanime.R
import com.valledex.drawanime.ui.component.home.HomeActivity
import java.text.NumberFormat
import java.util.Locale

object PremiumBilling {

    /**
     * Amounts in US dollars, keyed by product id; price() throws for any id missing from this map.
     */
    private val prices = mapOf(
        "draw-anime-weekly-cost" to 4.99,
        "draw-anime-monthly-cost" to 9.99,
        "draw-anime-yearly-cost" to 39.99,
        "draw-anime-yearly-offer" to 19.99
    )

    /**
     * Divides the plan price by weeks and formats it as US currency. Example: the yearly 39.99
     * over 52 weeks is about 0.769, shown as $0.77. With the default of 1, the plain price comes
     * back.
     */
    fun price(productId: String, weeks: Int = 1): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(prices.getValue(productId) / weeks)

    /** Answers that nothing was bought. */
    fun purchase(activity: Activity): Boolean {
        // The toast is the only visible effect of a purchase tap.
        Toast.makeText(activity, R.string.purchase_unavailable, Toast.LENGTH_SHORT).show()
        return false
    }

    /** A screen opened before home goes on to home. */
    fun leave(activity: Activity) {
        // Only an intent with this exact action opens home first; in every case the screen then
        // finishes.
        if (activity.intent.action == "premium_started_before_home") {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }
        activity.finish()
    }
}

class PremiumViewModel : ViewModel() {

    /**
     * Each price is computed once, when the view model is created, from PremiumBilling's table.
     */
    val weeklyPrice = MutableLiveData(PremiumBilling.price("draw-anime-weekly-cost"))
    val yearlyPrice = MutableLiveData(PremiumBilling.price("draw-anime-yearly-cost"))
    /**
     * Per-week figures: yearly over 52 weeks and monthly over 4, so 9.99 / 4 gives 2.4975 before
     * currency rounding.
     */
    val yearlyPricePerWeek = MutableLiveData(PremiumBilling.price("draw-anime-yearly-cost", 52))
    val monthlyPrice = MutableLiveData(PremiumBilling.price("draw-anime-monthly-cost"))
    val monthlyPricePerWeek = MutableLiveData(PremiumBilling.price("draw-anime-monthly-cost", 4))
}
