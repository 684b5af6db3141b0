/*
 * The app's small dialogs: finish drawing, the error notice, the reward choice before generating
 * an image, rate us and the timed 50% offer. Each is fitted to the screen width (DispatchingFunction
 * case 26); its action buttons close the dialog and then run their action (CoinsClickListener kind
 * 21 with a BaseDialogCallback).
 */
package com.valledex.drawanime.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.window.area.DispatchingFunction
import app.dispatch.ValueRunnable
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.DialogOferSale31Binding
import com.valledex.drawanime.ui.base.BaseDialogCallback
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.premium.PremiumBilling
import com.valledex.drawanime.ui.component.selectmode.RewardDialogEnum
import com.valledex.drawanime.ui.component.sketch.SketchDismissListener
import com.valledex.drawanime.ui.customview.CustomRating
import com.zenlavo.ads.AppPreferences

private const val OFFER_MILLIS = 15 * 60 * 1000L

private fun AlertDialog.showFitted(activity: Activity, vararg buttons: Pair<Int, () -> Any?>) {
    show()
    DispatchingFunction(26, activity, this).invoke()
    for ((which, action) in buttons) {
        getButton(which)?.setOnClickListener(CoinsClickListener(21, this, BaseDialogCallback(action)))
    }
}

/**
 * Asks how to finish a drawing: take a picture of it, or finish straight away.
 */
fun showFinishDrawingDialog(activity: Activity, onTakePicture: () -> Any?, onFinish: () -> Any?) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.finish_drawing_title)
        .setMessage(R.string.finish_drawing_message)
        .setPositiveButton(R.string.finish_drawing_take_picture, null)
        .setNegativeButton(R.string.finish_drawing_finish, null)
        .create()
        .showFitted(activity, DialogInterface.BUTTON_POSITIVE to onTakePicture, DialogInterface.BUTTON_NEGATIVE to onFinish)
}

/**
 * Tells the user something failed; OK only closes the notice.
 */
fun Activity.showErrorDialog() {
    AlertDialog.Builder(this)
        .setTitle(R.string.error_dialog_title)
        .setMessage(R.string.error_dialog_message)
        .setPositiveButton(android.R.string.ok, null)
        .create()
        .showFitted(this)
}

/**
 * Offers watching an ad (onReward) or, by type, paying coinCost coins (onCoins) or going premium.
 */
fun showRewardDialog(
    activity: Activity,
    coinCost: Int,
    type: RewardDialogEnum,
    onReward: () -> Any?,
    onCoins: () -> Any?
) {
    val premium = type == RewardDialogEnum.Reward_and_Premium
    val other: () -> Any? = if (premium) {
        { activity.startActivity(createPremiumIntent(activity)) }
    } else {
        onCoins
    }
    AlertDialog.Builder(activity)
        .setTitle(R.string.reward_dialog_title)
        .setMessage(
            if (premium) activity.getString(R.string.reward_dialog_message_premium)
            else activity.getString(R.string.reward_dialog_message_coins, coinCost)
        )
        .setPositiveButton(R.string.reward_watch_ad, null)
        .setNegativeButton(
            if (premium) activity.getString(R.string.reward_go_premium)
            else activity.getString(R.string.reward_use_coins, coinCost),
            null
        )
        .create()
        .showFitted(activity, DialogInterface.BUTTON_POSITIVE to onReward, DialogInterface.BUTTON_NEGATIVE to other)
}

/**
 * Asks for a star rating; the rating view reports it to the listener below.
 */
fun dialogRateUs(activity: Activity) {
    val rating = CustomRating(activity)
    val dialog = AlertDialog.Builder(activity)
        .setTitle(R.string.rate_us_title)
        .setMessage(R.string.rate_us_message)
        .setView(rating)
        .setNegativeButton(R.string.rate_us_later, null)
        .create()
    rating.ratingListener = RateUsRatingListener(activity, dialog)
    AppPreferences.setRateUsShown(true)
    dialog.showFitted(activity)
}

/**
 * Shows the 50% offer with a countdown in its title; closing the dialog stops the countdown
 * (SketchDismissListener variant 2) and the sale price from billing gets its gradient (ValueRunnable
 * kind 24).
 */
fun dialogOfferSale50(activity: Activity) {
    val binding = DialogOferSale31Binding.inflate(activity.layoutInflater)
    val dialog = AlertDialog.Builder(activity)
        .setTitle(offerTitle(activity, OFFER_MILLIS))
        .setView(binding.root)
        .setPositiveButton(R.string.offer_sale_get, null)
        .setNegativeButton(R.string.offer_sale_close, null)
        .create()
    val timer = OfferSaleTimer(activity, dialog, OFFER_MILLIS)
    dialog.setOnDismissListener(SketchDismissListener(timer, 2))
    binding.tvPriceNew.text = PremiumBilling.price("draw-anime-yearly-offer")
    binding.tvPriceNew.post(ValueRunnable(binding, 24))
    dialog.showFitted(activity, DialogInterface.BUTTON_POSITIVE to { activity.startActivity(createPremiumIntent(activity)) })
    timer.start()
}

private fun offerTitle(context: Context, millis: Long): String =
    context.getString(R.string.offer_sale_title, millis / 60_000, millis / 1000 % 60)

/**
 * The offer's countdown: updates the dialog title every second and closes the dialog at zero.
 */
class OfferSaleTimer(
    private val context: Context,
    private val dialog: Dialog,
    millis: Long
) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        dialog.setTitle(offerTitle(context, millisUntilFinished))
    }

    override fun onFinish() {
        dialog.dismiss()
    }
}

/**
 * Receives the rate-us rating (1 to 5 stars): closes the dialog, then opens the store page for 4
 * or 5 stars and thanks the user otherwise.
 */
class RateUsRatingListener(private val activity: Activity, private val dialog: Dialog) {

    fun onRatingSelected(stars: Int) {
        dialog.dismiss()
        if (stars >= 4) {
            runCatching {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
                )
            }
        } else {
            Toast.makeText(activity, R.string.rate_us_thanks, Toast.LENGTH_SHORT).show()
        }
    }
}
