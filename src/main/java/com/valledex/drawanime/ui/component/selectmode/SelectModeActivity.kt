package com.valledex.drawanime.ui.component.selectmode

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.room.CaptureFunction
import androidx.window.area.DispatchingFunction
import app.dispatch.ValueRunnable
import com.valledex.drawanime.databinding.ActivitySelectModeBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.coins.CoinsViewModel
import com.valledex.drawanime.ui.component.sketch.SketchActivity
import com.valledex.drawanime.ui.component.track.TrackActivity
import com.zenlavo.ads.startWithAd

/**
 * Chooses how to draw the picture it was opened with: sketch over the camera or trace on the
 * screen. The chosen screen gets every extra this one got (image_url, lesson_id, from_text, ...).
 */
class SelectModeActivity : BaseActivity<BaseViewModel, ActivitySelectModeBinding>() {

    /** The user's coins, shown in tvCount through CaptureFunction case 8. */
    private val count = MutableLiveData<Int>()

    override fun inflateBinding() = ActivitySelectModeBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSketch.setOnClickListener { open(Intent(this, SketchActivity::class.java)) }
        binding.btnTrace.setOnClickListener { open(Intent(this, TrackActivity::class.java)) }
    }

    override fun initData() {
        val showCount = CaptureFunction(this, 8)
        count.observe(this) { showCount.invoke(it) }
        count.value = CoinsViewModel.storedCoins()
        binding.root.post(ValueRunnable(this, 20))
    }

    private fun open(target: Intent) {
        intent.extras?.let { target.putExtras(it) }
        val start = DispatchingFunction(19, this, target)
        if (intent.getBooleanExtra("show_ads", false)) startWithAd(this, start) else start.invoke()
    }
}
