package com.valledex.drawanime.ui.component.resultai

/** Runs after the leave dialog's ad: kind 2 closes the AI result screen. */
class ResultAiOpenAction(private val activity: ResultAIActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> activity.finish()
        }
    }
}
