/*
 * The intro, second variant.
 */
package com.valledex.drawanime.ui.component.intro.case_2

import androidx.lifecycle.ViewModel
import androidx.room.TargetFunction
import com.valledex.drawanime.data.model.intro.IntroCase3
import com.valledex.drawanime.databinding.ActivityIntroCase2Binding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.intro.showIntroPages
import com.zenlavo.ads.AppPreferences

class IntroCase2Activity : BaseActivity<ViewModel, ActivityIntroCase2Binding>() {

    override fun inflateBinding() = ActivityIntroCase2Binding.inflate(layoutInflater)

    override fun bindListeners() {
        // The pager is filled here, before the button listener below starts reading its
        // currentItem.
        binding.viewPager.showIntroPages()
        binding.nextButton.setOnClickListener {
            // The comparison treats IntroCase3.entries.size - 1 as the last page index: with 3
            // entries, items 0 and 1 take this branch and item 2 takes the else.
            if (binding.viewPager.currentItem < IntroCase3.entries.size - 1) {
                TargetFunction(binding, 19).invoke()
            } else {
                // Stores true under set_intro_ok only on the last page's tap, and before the exit
                // call below.
                AppPreferences.putValue(true, "set_intro_ok")
                TargetFunction(this, 18).invoke()
            }
        }
    }
}
