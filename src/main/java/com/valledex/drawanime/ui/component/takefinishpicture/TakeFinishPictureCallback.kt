package com.valledex.drawanime.ui.component.takefinishpicture

import app.dispatch.DispatchRunnable
import java.io.File

/** Kind 0: the saved capture (null when saving failed) goes on to DispatchRunnable 26 on the main thread. */
class TakeFinishPictureCallback(
    private val activity: TakeFinishPictureActivity,
    private val kind: Int
) : (File?) -> Unit {
    override fun invoke(file: File?) {
        when (kind) {
            0 -> activity.runOnUiThread(DispatchRunnable(26, file, activity))
        }
    }
}
