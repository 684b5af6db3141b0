/*
 * Shows one selectable purchase-plan row for each PlanItemCase3 entry, in enum order, and
 * remembers which plan is chosen. The first choice comes from the product id passed in. Tapping a
 * row stores its plan and rebinds every row, so only the matching row is highlighted. Weekly rows
 * show the weekly price. Other rows show the formatted yearly price and a label that appears only
 * when a yearly sale price is set, with values observed from the view model's LiveData for the
 * activity's lifecycle.
 */
package com.valledex.drawanime.ui.component.premium.premium_trial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.window.embedding.ActionFunction
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ItemRecyclerViewPurchasePlanCase3Binding
import com.valledex.drawanime.ui.component.premium.newpremium.PlanItemCase3

class PlanItemCase3Adapter(
    productId: String,
    private val viewModel: PremiumCase3ViewModel,
    private val activity: PremiumCase3Activity,
    private val splitController: ActionFunction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only this exact weekly id selects WEEKLY; any other id, even an unknown or empty one, falls
     * back to YEARLY.
     */
    private var selectedPlan: PlanItemCase3 =
        when (productId) {
            "draw-anime-v49-weekly-cost" -> PlanItemCase3.WEEKLY
            else -> PlanItemCase3.YEARLY
        }

    /**
     * Positions map one-to-one onto enum entries, so position 0 is the first entry.
     */
    override fun getItemCount(): Int = PlanItemCase3.entries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = getItemForPosition(position)
            holder.binding.run {
                when (item) {
                    PlanItemCase3.WEEKLY -> {
                        // Each value has one row, so a rebind first drops that row's earlier observer.
                        viewModel.subsWeekPrice.removeObservers(activity)
                        viewModel.subsWeekPrice.observe(activity) { price ->
                            planNameTxt.text = price
                        }
                        // The label and period line are yearly-only, so weekly rows hide them.
                        titlePlanTxt.setTextRight(root.context.getString(R.string.cancel_anytime))
                        labelIfYearOrSaveMoney.isVisible = false
                        periodTxt.isVisible = false
                    }

                    else -> {
                        viewModel.subsYearPriceFormatted.removeObservers(activity)
                        viewModel.privateOfferSalePriceYear.removeObservers(activity)
                        viewModel.subsYearPriceFormatted.observe(activity) { price ->
                            labelIfYearOrSaveMoney.setTextCenter(" $price")
                        }
                        viewModel.privateOfferSalePriceYear.observe(activity) { salePrice ->
                            labelIfYearOrSaveMoney.isVisible = !salePrice.isNullOrEmpty()
                        }
                        planNameTxt.text = root.context.getString(R.string.all_premium)
                        // Current values are applied straight away, so the row shows data even if
                        // an observer has not yet fired.
                        labelIfYearOrSaveMoney.isVisible =
                            !viewModel.privateOfferSalePriceYear.value.isNullOrEmpty()
                        labelIfYearOrSaveMoney.setTextCenter(
                            " ${viewModel.subsYearPriceFormatted.value}"
                        )
                        periodTxt.isVisible = true
                        periodTxt.text =
                            root.context.getString(R.string.save_discount, 87)
                    }
                }
                // selectedPlan holds exactly one entry, so at most one row is marked selected.
                rootPlanPremium.isSelected = selectedPlan == item
                root.setOnClickListener {
                    selectedPlan = item
                    // All rows are rebound so the previously selected row also drops its
                    // highlight.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type yields the same holder, because there is only one layout.
        return when (viewType) {
            else -> {
                ItemViewHolder(
                    ItemRecyclerViewPurchasePlanCase3Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * An out-of-range position throws, which is why the item count is tied to the entry count.
     */
    private fun getItemForPosition(position: Int): PlanItemCase3 = PlanItemCase3.entries[position]

    class ItemViewHolder(val binding: ItemRecyclerViewPurchasePlanCase3Binding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
