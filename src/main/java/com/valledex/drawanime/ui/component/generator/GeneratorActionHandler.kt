/*
 * Wraps each generator-screen action as a function object, picked by an integer code and run
 * against the given activity. The codes cover leaving the screen, building a style adapter,
 * opening prompt history, taking the rewarded-ad path, counting and submitting a generation,
 * opening the coin screen, or showing the ratio sheet. Only code 1 returns a useful value; every
 * other code returns Unit.
 */
package com.valledex.drawanime.ui.component.generator

import android.content.Intent
import com.valledex.drawanime.ui.component.coins.CoinsActivity
import com.valledex.drawanime.ui.component.generator.adapter.AIGeneratorAdapter
import com.valledex.drawanime.ui.component.generator.ratio.RatioBottomSheet
import com.valledex.drawanime.ui.component.history.PromptHistoryActivity
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.RewardedVideoAiGenAds
import com.zenlavo.ads.Utils

// Runs one of the generator screen's actions, chosen by actionId.
class GeneratorActionHandler(
    private val activity: AIGeneratorActivity,
    private val actionId: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any id outside 0 to 5 falls through to the else branch and shows the ratio sheet.
        when (actionId) {
            0 -> activity.finish()
            1 -> return AIGeneratorAdapter(activity, activity.viewModel)
            2 -> activity.startActivity(
                Intent(
                    activity,
                    PromptHistoryActivity::class.java
                )
            )

            // If no rewarded ad is ready, the prompt is submitted directly, so a missing ad never
            // blocks generation.
            3 -> {
                Utils.logEvent(activity, "ads_reward_ai_gen_click")
                val ads = RewardedVideoAiGenAds.getInstance()
                if (RewardedVideoAiGenAds.isAdReady(activity)) {
                    ads.show(activity, ResultListener(activity, 0))
                } else {
                    activity.submitPrompt()
                }
            }
            4 -> {
                // Reads the stored count, adds one and writes it back asynchronously; on first use
                // 0 becomes 1. The count rises even if submitPrompt then returns early on a blank
                // prompt.
                val counter = AppPreferences.preferences.getInt("key_count_ai_generator", 0) + 1
                AppPreferences.preferences.edit().putInt("key_count_ai_generator", counter).apply()
                activity.submitPrompt()
            }
            5 -> activity.startActivity(
                Intent(
                    activity, CoinsActivity::class.java
                )
            )
            else -> RatioBottomSheet().show(
                activity.supportFragmentManager,
                "RatioBottomSheet",
            )
        }
        // Every branch except code 1 ends here.
        return Unit
    }
}
