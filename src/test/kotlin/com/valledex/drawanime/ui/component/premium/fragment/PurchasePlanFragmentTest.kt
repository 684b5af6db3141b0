/*
 * Checks the period and price texts the purchase plan fragment shows for each plan id, and that
 * pressing buy without a working billing purchase leaves the user unpaid. plan() finds the
 * fragment in R.id.container and returns its binding. shown() packs the period, price and per-week
 * texts with the old-price visibility into one pair, so a single assertEquals compares the whole
 * row. show() swaps in another fragment on an already running premium screen.
 */
package com.valledex.drawanime.ui.component.premium.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.FragmentPurchasePlanBinding
import com.valledex.drawanime.ui.component.premium.newpremium.PremiumCase1Activity
import com.valledex.drawanime.ui.component.premium.newpremium.PremiumCase2Activity
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchasePlanFragmentTest {

    private fun FragmentActivity.plan() =
        (supportFragmentManager.findFragmentById(R.id.container) as PurchasePlanFragment).binding

    private fun FragmentPurchasePlanBinding.shown() =
        listOf(txtPeriod.text, txtPrice.text, txtPricePerWeek.text).map { it.toString() } to txtOldPrice.visibility

    /**
     * commitNow, not commit, so the new fragment's views exist before plan() reads its binding.
     */
    private fun FragmentActivity.show(fragment: PurchasePlanFragment) =
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()

    @Test
    fun yearlyScreenShowsTheBillingPricesAndStaysUnpaid() {
        val activity = Robolectric.buildActivity(PremiumCase1Activity::class.java).setup().get()
        // Worked prices: yearly $39.99 over 52 weeks is about 0.769, shown as $0.77, and only the
        // yearly plan shows the old price.
        assertEquals(listOf("Yearly", "$39.99", "$0.77") to View.VISIBLE, activity.plan().shown())
        // The purchase is expected to end in the purchase_unavailable toast, with the premium flag
        // still false.
        activity.binding.btnAction.performClick()
        assertEquals(activity.getString(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast())
        assertFalse(AppPreferences.isPremium())
    }

    @Test
    fun planIdPicksPeriodAndPrices() {
        val weekly = Robolectric.buildActivity(PremiumCase2Activity::class.java).setup().get()
        // The weekly plan shows no per-week text and hides the old price.
        assertEquals(listOf("Weekly", "$4.99", "") to View.GONE, weekly.plan().shown())
        weekly.show(PurchasePlanFragment.newInstance("some-other-plan"))
        // An unknown plan id is expected to show the monthly plan. $9.99 over 4 weeks is 2.4975,
        // shown as $2.50.
        assertEquals(listOf("Monthly", "$9.99", "$2.50") to View.GONE, weekly.plan().shown())
        // A fragment made without arguments shows the yearly plan.
        weekly.show(PurchasePlanFragment())
        assertEquals(listOf("Yearly", "$39.99", "$0.77") to View.VISIBLE, weekly.plan().shown())
    }
}
