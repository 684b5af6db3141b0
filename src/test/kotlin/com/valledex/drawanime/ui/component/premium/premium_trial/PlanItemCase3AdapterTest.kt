/*
 * Checks the two plan rows on the trial premium screen: which row starts selected for the incoming
 * product_id, what each row shows, and that a tap moves the selection. start() opens the screen
 * with or without that extra. rows() binds every adapter position's item view with the row binding
 * so texts and flags can be read. It needs every position laid out, since a missing view holder
 * fails the non-null assertion.
 */
package com.valledex.drawanime.ui.component.premium.premium_trial

import android.content.Intent
import android.os.Looper
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ItemRecyclerViewPurchasePlanCase3Binding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlanItemCase3AdapterTest {

    private fun start(productId: String?): PremiumCase3Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumCase3Activity::class.java)
        // Leaving the extra out, not passing null, tests the case where the intent has no
        // product_id at all.
        if (productId != null) intent.putExtra("product_id", productId)
        return Robolectric.buildActivity(PremiumCase3Activity::class.java, intent).setup().get()
    }

    private fun PremiumCase3Activity.rows() = List(binding.recyclerView.adapter!!.itemCount) {
        ItemRecyclerViewPurchasePlanCase3Binding.bind(binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView)
    }

    /**
     * One flag per row in adapter order, so listOf(true, false) means only the first (weekly) row
     * is selected.
     */
    private fun PremiumCase3Activity.selected() = rows().map { it.rootPlanPremium.isSelected }

    @Test
    fun weeklyProductSelectsItsRowAndATapSelectsAnother() {
        // The weekly product id selects the weekly row first.
        val activity = start("draw-anime-v49-weekly-cost")
        val (weekly, yearly) = activity.rows()
        assertEquals(listOf(true, false), activity.selected())
        assertEquals("$4.99", weekly.planNameTxt.text.toString())
        assertEquals(activity.getString(R.string.cancel_anytime), weekly.titlePlanTxt.text.toString())
        // The weekly row shows its price as the plan name, cancel_anytime as its title, and
        // neither the label nor the period.
        assertFalse(weekly.labelIfYearOrSaveMoney.isShown || weekly.periodTxt.isShown)
        assertEquals(activity.getString(R.string.all_premium), yearly.planNameTxt.text.toString())
        // The yearly row formats save_discount with 87 and shows its label.
        assertEquals(activity.getString(R.string.save_discount, 87), yearly.periodTxt.text.toString())
        assertTrue(yearly.labelIfYearOrSaveMoney.isShown)
        yearly.root.performClick()
        // Idling lets the selection change posted after the click reach the rows before they are
        // read again.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one row stays selected after the tap moves the choice to yearly.
        assertEquals(listOf(false, true), activity.selected())
    }

    @Test
    fun otherProductsStartOnYearlyAndASalePriceShowsItsLabel() {
        // Without a product_id, the yearly row starts selected.
        val activity = start(null)
        assertEquals(listOf(false, true), activity.selected())
        // The billing stand-in gives the yearly offer's sale price, so the yearly price shows.
        val yearly = activity.rows()[1]
        assertTrue(yearly.labelIfYearOrSaveMoney.isShown)
        // The label text starts with a space before the yearly sale price.
        assertEquals(" $39.99", yearly.labelIfYearOrSaveMoney.text.toString())
    }
}
