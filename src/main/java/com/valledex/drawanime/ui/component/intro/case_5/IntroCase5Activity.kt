/*
 * The intro, fifth variant.
 */
package com.valledex.drawanime.ui.component.intro.case_5

import androidx.lifecycle.ViewModel
import app.dispatch.ValueRunnable
import com.valledex.drawanime.databinding.ActivityIntroCase5Binding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.intro.startIntro

class IntroCase5Activity : BaseActivity<ViewModel, ActivityIntroCase5Binding>() {

    override fun inflateBinding() = ActivityIntroCase5Binding.inflate(layoutInflater)

    /**
     * Unlike the other intro variants, nothing is wired in bindListeners; startIntro gets the
     * pager, button and loading view together in initData, plus a runnable tied to this activity.
     */
    override fun initData() = startIntro(binding.viewPager, binding.nextButton, binding.loadingView, ValueRunnable(this, 16))
}
