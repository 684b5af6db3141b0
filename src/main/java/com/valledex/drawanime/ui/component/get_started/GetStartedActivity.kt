/*
 * The last onboarding step: start goes home, or to the permission step while it is missing.
 */
package com.valledex.drawanime.ui.component.get_started

import androidx.lifecycle.ViewModel
import androidx.room.TargetFunction
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.ui.base.BaseActivity

class GetStartedActivity : BaseActivity<ViewModel, ActivityScreenBinding>() {

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.tvTitle.setText(R.string.get_started_title)
        binding.btnAction.setText(R.string.txt_start)
        binding.btnAction.setOnClickListener { TargetFunction(this, 12).invoke() }
    }
}
