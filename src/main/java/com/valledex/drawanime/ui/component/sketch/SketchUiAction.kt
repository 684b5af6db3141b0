package com.valledex.drawanime.ui.component.sketch

import android.widget.Toast
import com.valledex.drawanime.R

/**
 * Sketch screen work run on the main thread: 3 the picture is shown, 5 it could not be loaded
 * (tell the user and close), 6 the view type changed.
 */
class SketchUiAction(private val activity: SketchActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> SketchActions(activity, 3).invoke()
            5 -> {
                Toast.makeText(activity, R.string.txt_message_unable_get_pic, Toast.LENGTH_SHORT).show()
                SketchActions(activity, 2).invoke()
            }
            6 -> activity.binding.sketchView.invalidate()
        }
    }
}
