/*
 * Shows one subscription plan's period label and prices, chosen by a plan id passed in the
 * fragment arguments. newInstance stores the id under "plan_id", and onCreate reads it back.
 * onViewCreated sets the period text and hides the old price for the weekly and monthly plans.
 * observeData binds the matching price LiveData from the shared PremiumViewModel to the text
 * views.
 */
package com.valledex.drawanime.ui.component.premium.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.FragmentPurchasePlanBinding
import com.valledex.drawanime.ui.base.BaseFragment
import com.valledex.drawanime.ui.component.premium.PremiumViewModel

class PurchasePlanFragment :
    BaseFragment<PremiumViewModel, FragmentPurchasePlanBinding>() {

    /**
     * Scoped to the host activity, so every plan fragment in that activity reads the same price
     * values.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    /**
     * Default used until onCreate reads the arguments.
     */
    private var planId: String = "draw-anime-yearly-cost"


    override fun inflateBinding(inflater: LayoutInflater): FragmentPurchasePlanBinding {
        return FragmentPurchasePlanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val binding = this.binding
    }

    override fun observeData() {
        // The weekly plan observes only the full price, so txtPricePerWeek keeps its layout text.
        // Any id other than weekly or yearly gets the monthly prices.
        when (planId) {
            "draw-anime-weekly-cost" -> {
                viewModel.weeklyPrice.observe(viewLifecycleOwner) { binding.txtPrice.text = it }
            }

            "draw-anime-yearly-cost" -> {
                viewModel.yearlyPrice.observe(viewLifecycleOwner) { binding.txtPrice.text = it }
                viewModel.yearlyPricePerWeek.observe(viewLifecycleOwner) { binding.txtPricePerWeek.text = it }
            }

            else -> {
                viewModel.monthlyPrice.observe(viewLifecycleOwner) { binding.txtPrice.text = it }
                viewModel.monthlyPricePerWeek.observe(viewLifecycleOwner) { binding.txtPricePerWeek.text = it }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key both give the yearly plan.
        planId = arguments?.getString("plan_id") ?: "draw-anime-yearly-cost"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding
        val layoutOldPrice = binding.txtOldPrice
        val txtPeriod = binding.txtPeriod

        // Only the yearly plan keeps txtOldPrice visible. An unknown id takes the monthly branch,
        // as in observeData.
        when (planId) {
            "draw-anime-weekly-cost" -> {
                txtPeriod.text = getString(R.string.text_weekly)
                layoutOldPrice.visibility = View.GONE
            }

            "draw-anime-yearly-cost" -> {
                txtPeriod.text = getString(R.string.text_yearly)
            }

            else -> {
                txtPeriod.text = getString(R.string.text_monthly)
                layoutOldPrice.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * The id goes in the arguments so it survives when the system recreates the fragment.
         */
        fun newInstance(planId: String): PurchasePlanFragment {
            val fragment = PurchasePlanFragment()
            val args = Bundle()
            args.putString("plan_id", planId)

            fragment.arguments = args
            return fragment
        }
    }

}
