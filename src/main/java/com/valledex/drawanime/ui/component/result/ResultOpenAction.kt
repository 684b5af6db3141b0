package com.valledex.drawanime.ui.component.result

/** Runs after the leave dialog's ad: kind 0 closes the result screen. */
class ResultOpenAction(private val activity: ResultActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
        }
    }
}
