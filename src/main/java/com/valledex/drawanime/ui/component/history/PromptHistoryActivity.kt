/*
 * The prompt history screen.
 */
package com.valledex.drawanime.ui.component.history

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.ui.base.BaseActivity

class PromptHistoryActivity : BaseActivity<ViewModel, ActivityScreenBinding>() {

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.tvTitle.setText(R.string.txt_history)
        binding.btnAction.isVisible = false
    }
}
