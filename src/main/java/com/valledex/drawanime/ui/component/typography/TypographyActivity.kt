package com.valledex.drawanime.ui.component.typography

import androidx.room.b_2
import app.dispatch.ValueRunnable
import com.valledex.drawanime.databinding.ActivityTypographyBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.coins.CoinsClickListener

/**
 * Turns typed text into text art to draw: the keyboard opens on the field (ValueRunnable 22) and
 * Done draws the text with the field's typeface (CoinsClickListener 11).
 */
class TypographyActivity : BaseActivity<BaseViewModel, ActivityTypographyBinding>() {

    override fun inflateBinding() = ActivityTypographyBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnDone.setOnClickListener(CoinsClickListener(11, binding, this))
        binding.btnBack.setOnClickListener { b_2(this, 26).invoke() }
    }

    override fun initData() {
        binding.root.post(ValueRunnable(binding, 22))
    }

    companion object {
        @JvmField
        val initToken = 0
    }
}
