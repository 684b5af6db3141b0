package com.valledex.drawanime.ui.component.sketch

import android.view.View
import com.valledex.drawanime.databinding.ActivitySketchBinding

/** UI work of the sketch screen that needs its binding; kind 1: the camera is done preparing. */
class SketchUiTask(
    private val binding: ActivitySketchBinding,
    private val activity: SketchActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> if (!activity.isFinishing) binding.cameraLoading.visibility = View.GONE
        }
    }
}
