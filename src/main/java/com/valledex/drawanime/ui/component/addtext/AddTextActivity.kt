/*
 * Text entry screen. onCreate's order makes bindListeners register the back handler and buttons
 * before initData posts ValueRunnable 12 to the root, so that runnable runs only after onCreate
 * returns. System back and the back button both open showLeaveDialog, while Done returns the
 * field's text and finishes.
 */
package com.valledex.drawanime.ui.component.addtext

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import app.dispatch.ValueRunnable
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityAddTextBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.coins.CoinsClickListener

/**
 * Writes a text for the caller (result extra "text"); the keyboard opens on the field
 * (ValueRunnable 12). Back asks first: keep writing, discard, or go home (CoinsClickListener 16-18).
 */
class AddTextActivity : BaseActivity<BaseViewModel, ActivityAddTextBinding>() {

    override fun inflateBinding() = ActivityAddTextBinding.inflate(layoutInflater)

    override fun bindListeners() {
        // The callback is bound to this activity's lifecycle. While it is enabled, system back
        // opens the dialog instead of finishing the screen.
        onBackPressedDispatcher.addCallback(this) { showLeaveDialog() }
        binding.btnBack.setOnClickListener { showLeaveDialog() }
        binding.btnDone.setOnClickListener {
            // An empty field still returns RESULT_OK, with an empty string under text.
            setResult(Activity.RESULT_OK, Intent().putExtra("text", binding.edtText.text.toString()))
            finish()
        }
    }

    override fun initData() {
        binding.root.post(ValueRunnable(binding, 12))
    }

    private fun showLeaveDialog() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.ui2_leave_text)
            .setPositiveButton(R.string.ui2_keep_writing, null)
            .setNegativeButton(R.string.ui2_discard, null)
            .setNeutralButton(R.string.ui2_home, null)
            .create()
        // The dialog is shown before its buttons are fetched, because AlertDialog's getButton
        // returns null until the dialog has been created. Setting these listeners replaces the
        // builder's default handling, so closing the dialog is left to the listeners set here.
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(CoinsClickListener(16, dialog, AddTextCallback(this, 0)))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(CoinsClickListener(17, dialog, AddTextCallback(this, 1)))
        // The neutral button receives the activity itself rather than an AddTextCallback.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(CoinsClickListener(18, dialog, this))
    }
}
