/*
 * The intro, third variant.
 */
package com.valledex.drawanime.ui.component.intro.case_3

import androidx.lifecycle.ViewModel
import com.valledex.drawanime.databinding.ActivityIntroCase3Binding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.intro.finishIntro
import com.valledex.drawanime.ui.component.intro.showIntroPages

class IntroCase3Activity : BaseActivity<ViewModel, ActivityIntroCase3Binding>() {

    override fun inflateBinding() = ActivityIntroCase3Binding.inflate(layoutInflater)

    override fun bindListeners() {
        // The pager is filled before the button gets its listener.
        binding.viewPager.showIntroPages()
        // The tap handling lives in CoinsClickListener, which is given code 4 together with the
        // binding and this activity, so it can reach both the pager and the screen.
        binding.nextButton.setOnClickListener(CoinsClickListener(4, binding, this))
    }
}

/** Leaves the intro forward (kind 1). */
class IntroCase3NextAction(private val activity: IntroCase3Activity, private val kind: Int) : () -> Unit {
    /**
     * Calls finishIntro on the activity the action was built with; as a no-argument function type,
     * the action can be passed wherever a () -> Unit is expected.
     */
    override fun invoke() = activity.finishIntro()
}
