/*
 * The AI generator's listeners, each picked by kind: results, clicks and view model observers.
 */
package com.valledex.drawanime.ui.component.generator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.valledex.drawanime.data.model.StyleAI
import com.valledex.drawanime.ui.component.generator.adapter.AIGeneratorAdapter
import com.valledex.drawanime.ui.component.generator.keyword.KeywordBottomSheet

/** 0: reward earned, submit; 1: keywords picked, add them to the prompt; 2: a ratio picked. */
class ResultListener(private val activity: AIGeneratorActivity, private val kind: Int) :
    FragmentResultListener, OnUserEarnedRewardListener {

    override fun onUserEarnedReward(reward: RewardItem) {
        if (kind == 0) activity.submitPrompt()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            1 -> {
                val keywords = result.getString(KeywordBottomSheet.KEY_KEYWORDS).orEmpty()
                val prompt = activity.binding.promptInput
                if (keywords.isNotEmpty()) prompt.append(if (prompt.text.isBlank()) keywords else ", $keywords")
            }
            2 -> result.getString(KEY_RATIO)?.let {
                activity.viewModel.ratio.value = it
                activity.binding.ratioSize.text = it
            }
        }
    }

    companion object {
        const val KEY_RATIO = "ratio"
    }
}

/** 0: back, 1: prompt history, 2: the keyword sheet. */
class GeneratorClickListener(private val activity: AIGeneratorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> GeneratorActionHandler(activity, 0).invoke()
            1 -> GeneratorActionHandler(activity, 2).invoke()
            else -> KeywordBottomSheet().show(activity.supportFragmentManager, "KeywordBottomSheet")
        }
    }
}

/** 1 shows a new style list; 0 (selected style) and 2 (state) show nothing of their own. */
class GeneratorObserver(private val activity: AIGeneratorActivity, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (kind == 1) (activity.binding.rvSampleStyle.adapter as? AIGeneratorAdapter)?.submitList(value as List<StyleAI>?)
    }
}
