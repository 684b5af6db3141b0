/*
 * The language step, blue variant.
 */
package com.valledex.drawanime.ui.component.language.ui_blue

import androidx.lifecycle.ViewModel
import androidx.window.area.DispatchingFunction
import com.valledex.drawanime.databinding.ActivityLanguageBlueBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.language.showLanguages

class LanguageBlueActivity : BaseActivity<ViewModel, ActivityLanguageBlueBinding>() {

    override fun inflateBinding() = ActivityLanguageBlueBinding.inflate(layoutInflater)

    override fun initData() {
        // Same list setup as LanguageActivity; only the layout binding and the dispatch code (15
        // instead of 14) differ.
        showLanguages(this, binding.rvLanguage)
        // post queues the call on the UI thread, so it runs after the list is set up.
        binding.root.post { DispatchingFunction(15, this, binding).invoke() }
    }
}
