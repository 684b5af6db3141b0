/*
 * The coins screen's dialogs: the daily gifts, one day's claim (twice its coins, then the coins
 * got) and free coins.
 */
package com.valledex.drawanime.ui.component.coins.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.TargetFunction
import app.dispatch.DispatchRunnable
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.DailyDay
import com.valledex.drawanime.databinding.DialogClaimRewardBinding
import com.valledex.drawanime.databinding.DialogDailyGiftBinding
import com.valledex.drawanime.databinding.DialogFreeCoinsBinding
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.component.coins.CoinsActivity
import com.valledex.drawanime.ui.component.coins.CoinsClickTask
import com.valledex.drawanime.ui.component.coins.CoinsViewModel
import com.valledex.drawanime.ui.component.home.adapter.CardAdapter
import com.valledex.drawanime.ui.component.home.adapter.show
import com.valledex.drawanime.ui.component.success.SuccessCoinsDialog
import com.zenlavo.ads.RewardedVideoAds

/**
 * Shows the seven daily days in a four-column grid, read from the activity-scoped CoinsViewModel.
 * Both a day tap and Watch ad run DispatchRunnable 16 with this dialog and a day.
 */
class DailyHuntCoinsDialog : DialogFragment() {

    /**
     * Set by the activity on the instance it creates. It is not kept in arguments, so it is null
     * on any instance the fragment manager recreates.
     */
    var onDayClick: ((DailyDay) -> Unit)? = null
    /**
     * Scoped to the host activity, so this is the same CoinsViewModel the coins screen observes.
     */
    private val viewModel: CoinsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is TargetFunction case 8's result cast to DialogDailyGiftBinding; a result
        // of any other type fails here with ClassCastException.
        val binding = TargetFunction(this, 8).invoke() as DialogDailyGiftBinding
        val days = object : CardAdapter<DailyDay>() {
            override fun bind(binding: ItemCardBinding, item: DailyDay, position: Int) {
                // Only the claimable day is drawn selected. The text gives the day number and its
                // coins, for example day 3 with 30.
                binding.show(getString(R.string.daily_day, item.id, item.coinsValue), selected = item.state == DailyDay.State.CAN_RECEIVE)
                // A new listener on each bind ties the tap to the item bound now, whatever state
                // that item is in.
                binding.root.setOnClickListener { DispatchRunnable(16, this@DailyHuntCoinsDialog, item).run() }
            }
        }
        // Four columns place the seven days on two rows: four, then three.
        binding.rvDaily.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvDaily.adapter = days
        // Observes with the fragment itself as lifecycle owner. toList hands ListAdapter a fresh
        // list object, so a resubmitted list is still diffed.
        viewModel.dailyDays.observe(this) { days.submitList(it.toList()) }
        binding.imgClose.setOnClickListener { dismiss() }
        // Watch ad goes to the claim of the day that can be received, whose Watch ad shows the daily rewarded video.
        binding.viewWatch.setOnClickListener {
            // If there is no claimable day, or no list yet, the tap does nothing.
            viewModel.dailyDays.value?.find { it.state == DailyDay.State.CAN_RECEIVE }?.let { DispatchRunnable(16, this, it).run() }
        }
        return binding.root
    }

    /** The window takes the screen's width, so the four day columns have room for their text. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Shows one day's reward and its doubled amount. The day id comes from the arguments, so a
 * recreated dialog finds the same day again.
 */
class ClaimRewardDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is TargetFunction case 7's result cast to DialogClaimRewardBinding.
        val binding = TargetFunction(this, 7).invoke() as DialogClaimRewardBinding
        // The host must be CoinsActivity; any other host fails the cast.
        val activity = requireActivity() as CoinsActivity
        // Looks the id up in the current list. A missing id or an unset list leaves the dialog
        // with no text and no Watch ad handler.
        val day = activity.viewModel.dailyDays.value?.find { it.id == requireArguments().getInt(KEY_DAY) }
        if (day != null) {
            binding.tvTitleReward.text = getString(R.string.daily_day, day.id, day.coinsValue)
            // Shows the doubled amount; for example, day 3 worth 30 shows 60, and the success
            // dialog below is given the same 60.
            binding.tvPrice.text = getString(R.string.claim_double, day.coinsValue * 2)
            binding.viewWatch.setOnClickListener {
                // The claim runs CoinsClickTask kind 0 for the day, closes this dialog, and then
                // shows the success dialog on the activity's fragment manager, which outlives this
                // dialog.
                val claim = {
                    CoinsClickTask(activity, this, day, 0).invoke()
                    dismiss()
                    SuccessCoinsDialog.newInstance(day.coinsValue * 2).show(activity.supportFragmentManager, "coins")
                }
                // The daily rewarded video; with none ready the day is claimed all the same.
                val ad = RewardedVideoAds.poll(activity, R.string.rewarded_id_daily)
                // When an ad is shown, the claim waits for the callback passed to show.
                if (ad == null) claim() else ad.show(activity) { claim() }
            }
        }
        return binding.root
    }

    companion object {
        private const val KEY_DAY = "day_id"

        /**
         * The id travels in the arguments under day_id, which survive recreation. requireArguments
         * throws if the dialog was created without newInstance.
         */
        fun newInstance(dayId: Int) = ClaimRewardDialog().apply { arguments = bundleOf(KEY_DAY to dayId) }
    }
}

/**
 * Offers free coins by video. Watch only tells the user that no video is available and then
 * closes, adding no coins.
 */
class FreeCoinsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is TargetFunction case 9's result cast to DialogFreeCoinsBinding.
        val binding = TargetFunction(this, 9).invoke() as DialogFreeCoinsBinding
        binding.imgClose.setOnClickListener { dismiss() }
        binding.imgWatch.setOnClickListener {
            Toast.makeText(requireContext(), R.string.no_video, Toast.LENGTH_SHORT).show()
            dismiss()
        }
        return binding.root
    }
}
