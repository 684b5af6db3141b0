/*
 * The premium offers of the first two variants (yearly, weekly) and PlanItemCase3's rows.
 */
package com.valledex.drawanime.ui.component.premium.newpremium

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.premium.PremiumBilling
import com.valledex.drawanime.ui.component.premium.fragment.PurchasePlanFragment

enum class PlanItemCase3 { WEEKLY, YEARLY }

class PremiumCase1Activity : BaseActivity<ViewModel, ActivityScreenBinding>() {
    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)
    /**
     * Both variants share one layout and differ only in the product id handed to the plan
     * fragment.
     */
    override fun bindListeners() = showPlan(this, binding, "draw-anime-yearly-cost")
}

class PremiumCase2Activity : BaseActivity<ViewModel, ActivityScreenBinding>() {
    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)
    override fun bindListeners() = showPlan(this, binding, "draw-anime-weekly-cost")
}

/**
 * The fragment is added only when the container holds none, so after a configuration change the
 * restored fragment is kept rather than a second one being stacked on it.
 */
private fun showPlan(activity: FragmentActivity, binding: ActivityScreenBinding, planId: String) {
    binding.container.isVisible = true
    if (activity.supportFragmentManager.findFragmentById(R.id.container) == null) {
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, PurchasePlanFragment.newInstance(planId)).commit()
    }
    // The title, button and back handling are set on every call, since listeners are not restored
    // along with the fragment.
    showPurchase(activity, binding)
}

/**
 * Shared by all three premium screens. Call it once per screen, because each call adds another
 * back callback.
 */
fun showPurchase(activity: FragmentActivity, binding: ActivityScreenBinding) {
    binding.tvTitle.setText(R.string.premium_title)
    binding.btnAction.setText(R.string.premium_continue)
    // The Boolean returned by purchase is ignored; the screen stays open after a tap.
    binding.btnAction.setOnClickListener { PremiumBilling.purchase(activity) }
    // Owned by the activity's lifecycle, so the callback goes away when the activity is destroyed;
    // while enabled, it replaces the default back and routes through leave.
    activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = PremiumBilling.leave(activity)
    })
}
