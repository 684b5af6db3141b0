/*
 * The first-open gift: its claim button turns on after a delay and adds the gift to the coins.
 */
package com.valledex.drawanime.ui.component.home.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ValueRunnable
import com.valledex.drawanime.R
import com.valledex.drawanime.ui.base.BaseDialogCallback
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.coins.CoinsViewModel

/**
 * show must run before the button can be enabled, because the positive button only exists once the
 * dialog is shown.
 */
class FirstOpenCoinsDialog(private val activity: Activity) {

    /**
     * The null listener creates the button without a dismiss-on-click handler. The real handler is
     * attached after show. Since the dialog is not cancelable, back presses and outside touches
     * cannot close it.
     */
    private val dialog = AlertDialog.Builder(activity)
        .setTitle(R.string.first_open_coins_title)
        .setMessage(activity.getString(R.string.first_open_coins_message, GIFT_COINS))
        .setPositiveButton(R.string.claim, null)
        .setCancelable(false)
        .create()

    fun show() {
        dialog.show()
        // getButton returns the button only after show has built the dialog's views, so this call
        // must follow dialog.show().
        val claim = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        claim.isEnabled = false
        claim.setOnClickListener(
            CoinsClickListener(21, dialog, BaseDialogCallback { CoinsViewModel.addStoredCoins(GIFT_COINS) })
        )
        // The runnable is posted on the claim button and runs 1500 ms later on the main thread,
        // holding this dialog wrapper.
        claim.postDelayed(ValueRunnable(this, 13), 1500)
    }

    fun runDelayedAction() {
        // The safe call skips enabling when getButton gives null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = true
    }

    private companion object {
        /**
         * The same amount goes into the message text and into the coins the claim adds.
         */
        const val GIFT_COINS = 50
    }
}
