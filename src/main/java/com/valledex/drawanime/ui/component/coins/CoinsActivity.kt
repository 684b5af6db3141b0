/*
 * The coins screen: the user's coins, ways to earn more and the seven-day daily reward.
 */
package com.valledex.drawanime.ui.component.coins

import android.app.Application
import android.content.Context
import android.text.format.DateFormat
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.DailyDay
import com.valledex.drawanime.data.model.HuntCoinsItem
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.coins.dialog.ClaimRewardDialog
import com.valledex.drawanime.ui.component.coins.dialog.DailyHuntCoinsDialog
import com.valledex.drawanime.ui.component.coins.dialog.FreeCoinsDialog
import com.valledex.drawanime.ui.component.home.adapter.CardAdapter
import com.valledex.drawanime.ui.component.home.adapter.show
import com.zenlavo.ads.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists two ways to earn coins and shows the total in the title. The view model is shared with the
 * coins dialogs: DailyHuntCoinsDialog takes it through activityViewModels, and ClaimRewardDialog
 * reads this field through its cast activity.
 */
class CoinsActivity : BaseActivity<CoinsViewModel, ActivityScreenBinding>() {

    /**
     * Created through the activity's default factory, which BaseActivity overrides to build a
     * ViewModelFactory from the application.
     */
    val viewModel: CoinsViewModel by viewModels()

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun bindListeners() {
        val hunt = HuntItemAdapter {
            // A row worth 0 coins is the daily gift row; any other value opens the free coins
            // dialog. The rows submitted below carry 0 and 20.
            if (it.coins == 0) showDailyGift() else FreeCoinsDialog().show(supportFragmentManager, "free_coins")
        }
        // The daily gift row carries 0, so the adapter prints its title alone. The free coins row
        // shows its title plus +20.
        hunt.submitList(listOf(HuntCoinsItem(getString(R.string.daily_gift), 0), HuntCoinsItem(getString(R.string.free_coins), 20)))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = hunt
        binding.btnAction.setText(R.string.daily_gift)
        binding.btnAction.setOnClickListener { showDailyGift() }
        // The title follows the coin total, starting from the value stored when the view model was
        // created.
        viewModel.coins.observe(this) { binding.tvTitle.text = getString(R.string.coins_total, it) }
        // The button text changes only when updateClaimState sets claimState.
        viewModel.claimState.observe(this) { binding.btnAction.text = it }
    }

    /**
     * Only a day in CAN_RECEIVE opens the claim dialog, which is given that day's id to look up.
     * Taps on received or future days do nothing.
     */
    private fun showDailyGift() = DailyHuntCoinsDialog().apply {
        onDayClick = {
            if (it.state == DailyDay.State.CAN_RECEIVE) ClaimRewardDialog.newInstance(it.id).show(supportFragmentManager, "claim")
        }
    }.show(supportFragmentManager, "daily_gift")
}

/**
 * Builds the seven daily days once, from the stored open-day count and the last claim time. The
 * coin total is kept in preferences under total_coins.
 */
class CoinsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Days before the next one to claim are received, that one can be claimed when the last claim
     * was before today, later ones not yet.
     */
    val mutableDailyDays = MutableLiveData(run {
        // Gives the day, 1 to 7, whose claim is next: the open-day count modulo 7, plus one. For
        // example, a count of 9 gives 9 % 7 + 1 = 3, and a count of 7 wraps to 1.
        val next = AppPreferences.getOpenAppDay() % 7 + 1
        // Compares yyyyMMdd strings, whose string order matches calendar order, in the device's
        // time zone. A stored time of 0 formats to a day far in the past, so someone who has never
        // claimed can claim.
        val claimedBeforeToday = DAY.format(Date(AppPreferences.getLastClaimTime())) < DAY.format(Date())
        (1..7).map {
            // Only the next day can be claimable, and only when the last claim fell on an earlier
            // calendar day.
            val claimable = it == next && claimedBeforeToday
            // Each day is worth ten times its number. Example with next = 3 and no claim today:
            // days 1 and 2 are RECEIVED, day 3 is CAN_RECEIVE worth 30, and days 4 to 7 are
            // CAN_NOT_RECEIVED. If a claim was made today, day 3 is CAN_NOT_RECEIVED as well.
            DailyDay(it, it * 10, if (it < next) DailyDay.State.RECEIVED else if (claimable) DailyDay.State.CAN_RECEIVE else DailyDay.State.CAN_NOT_RECEIVED)
        }
    })
    /**
     * A read-only view of the same list, for observers such as the daily gift dialog.
     */
    val dailyDays: LiveData<List<DailyDay>> = mutableDailyDays
    /**
     * Starts from the stored total; addCoins keeps this value and preferences in step.
     */
    val coins = MutableLiveData(storedCoins())
    val claimState = MutableLiveData<String>()
    /**
     * Starts at 0 and is not persisted; updateClaimState formats whatever value it holds.
     */
    var lastClaimTime = 0L

    fun addCoins(amount: Int) {
        // Writes to preferences first and then publishes the new total. Setting value means this
        // must run on the main thread.
        coins.value = addStoredCoins(amount)
    }

    fun updateClaimState(context: Context) {
        // Formats lastClaimTime as a time of day, following the user's 12- or 24-hour setting,
        // inside the coins_claimed_at string.
        claimState.value = context.getString(R.string.coins_claimed_at, DateFormat.getTimeFormat(context).format(Date(lastClaimTime)))
    }

    companion object {
        private const val KEY_COINS = "total_coins"
        /**
         * Locale.US keeps the digits ASCII, so the day strings compare as the dates they encode.
         */
        private val DAY = SimpleDateFormat("yyyyMMdd", Locale.US)

        fun storedCoins(): Int = AppPreferences.getPref(0, KEY_COINS)

        /**
         * Reads, adds and writes back. For example, 40 stored plus 20 stores and returns 60. A
         * negative amount lowers the total, and Int overflow wraps around.
         */
        fun addStoredCoins(amount: Int): Int =
            (storedCoins() + amount).also { AppPreferences.putInt(it, KEY_COINS) }
    }
}

/**
 * Rows for the ways to earn coins. onItemClick is public on the adapter, and the adapter is passed
 * to each row's listener.
 */
class HuntItemAdapter(val onItemClick: (HuntCoinsItem) -> Unit) : CardAdapter<HuntCoinsItem>() {
    override fun bind(binding: ItemCardBinding, item: HuntCoinsItem, position: Int) {
        // For example, the free coins row worth 20 shows its title followed by +20, while a row
        // worth 0 shows its title alone.
        binding.show(if (item.coins > 0) "${item.title} +${item.coins}" else item.title)
        // A new kind 0 listener is set on each bind, with this adapter and the row's current item,
        // so recycled rows stay tied to the item shown.
        binding.root.setOnClickListener(CoinsClickListener(0, this, item))
    }
}
