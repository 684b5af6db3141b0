package com.valledex.drawanime.ui.component.addtext

import app.dispatch.ValueRunnable

/** Leave-dialog choices of the add text screen: 0 keep writing (keyboard again), 1 discard and close. */
class AddTextCallback(private val activity: AddTextActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.binding.root.post(ValueRunnable(activity.binding, 12))
            1 -> activity.finish()
        }
    }
}
