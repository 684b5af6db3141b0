package com.valledex.drawanime.ui.base

/**
 * A dialog button's action, run after the dialog closes (CoinsClickListener kind 21).
 */
class BaseDialogCallback(private val action: () -> Any?) : () -> Unit {

    override fun invoke() {
        action()
    }
}
