/*
 * The intro, fourth variant.
 */
package com.valledex.drawanime.ui.component.intro.case_4

import androidx.lifecycle.ViewModel
import com.valledex.drawanime.databinding.ActivityIntroCase4Binding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.intro.finishIntro
import com.valledex.drawanime.ui.component.intro.showIntroPages

class IntroCase4Activity : BaseActivity<ViewModel, ActivityIntroCase4Binding>() {

    override fun inflateBinding() = ActivityIntroCase4Binding.inflate(layoutInflater)

    override fun bindListeners() {
        // The pager is filled before the button gets its listener.
        binding.viewPager.showIntroPages()
        // The tap handling lives in CoinsClickListener, which is given code 5 together with the
        // binding and this activity, so it can reach both the pager and the screen.
        binding.nextButton.setOnClickListener(CoinsClickListener(5, binding, this))
    }
}

/** Leaves the intro forward (kind 1). */
class IntroCase4NextAction(private val activity: IntroCase4Activity, private val kind: Int) : () -> Unit {
    /**
     * Calls finishIntro on the activity the action was built with; as a no-argument function type,
     * the action can be passed wherever a () -> Unit is expected.
     */
    override fun invoke() = activity.finishIntro()
}
