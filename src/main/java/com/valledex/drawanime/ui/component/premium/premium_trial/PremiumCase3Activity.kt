/*
 * Premium offer, third variant: a row per plan.
 */
package com.valledex.drawanime.ui.component.premium.premium_trial

import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.window.embedding.ActionFunction
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.premium.PremiumBilling
import com.valledex.drawanime.ui.component.premium.newpremium.showPurchase

/**
 * The offer price comes from the yearly-offer entry, 19.99 against 39.99 for the regular yearly
 * plan.
 */
class PremiumCase3ViewModel : ViewModel() {
    val subsWeekPrice = MutableLiveData(PremiumBilling.price("draw-anime-weekly-cost"))
    val subsYearPriceFormatted = MutableLiveData<String?>(PremiumBilling.price("draw-anime-yearly-cost"))
    val privateOfferSalePriceYear = MutableLiveData<String?>(PremiumBilling.price("draw-anime-yearly-offer"))
}

class PremiumCase3Activity : BaseActivity<PremiumCase3ViewModel, ActivityScreenBinding>() {

    /**
     * viewModels() scopes this instance to the activity, so it survives configuration changes and
     * is the instance handed to the adapter.
     */
    private val viewModel: PremiumCase3ViewModel by viewModels()

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A missing product_id extra becomes an empty string rather than null; the purchase action
        // is wrapped in ActionFunction with code 1.
        binding.recyclerView.adapter = PlanItemCase3Adapter(
            intent.getStringExtra("product_id").orEmpty(), viewModel, this, ActionFunction({ PremiumBilling.purchase(this) }, 1)
        )
        // Called after the adapter is set; it adds the title, the continue button and the back
        // handling shared with the other premium screens.
        showPurchase(this, binding)
    }
}
