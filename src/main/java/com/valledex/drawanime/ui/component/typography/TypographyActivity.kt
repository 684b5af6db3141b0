package com.valledex.drawanime.ui.component.typography

import androidx.core.content.res.ResourcesCompat
import androidx.room.TargetFunction
import app.dispatch.ValueRunnable
import com.valledex.drawanime.databinding.ActivityTypographyBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.utils.TextArtUtils
import com.zenlavo.ads.AppPreferences

/**
 * Turns typed text into text art to draw: the field shows the font chosen on the text tab, the
 * keyboard opens on it (ValueRunnable 22) and Done draws the text with its typeface (CoinsClickListener 11).
 */
class TypographyActivity : BaseActivity<BaseViewModel, ActivityTypographyBinding>() {

    override fun inflateBinding() = ActivityTypographyBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnDone.setOnClickListener(CoinsClickListener(11, binding, this))
        binding.btnBack.setOnClickListener { TargetFunction(this, 26).invoke() }
    }

    override fun initData() {
        TextArtUtils.fonts.getOrNull(AppPreferences.getPref(-1, "text_art_font_pos"))
            ?.let { binding.edtText.typeface = ResourcesCompat.getFont(this, it) }
        binding.root.post(ValueRunnable(binding, 22))
    }
}
