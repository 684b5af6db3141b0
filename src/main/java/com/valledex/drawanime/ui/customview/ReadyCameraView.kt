/*
 * The camera preview of the finish-picture screen, which can tell whether a picture can be taken.
 */
package com.valledex.drawanime.ui.customview

import android.content.Context
import android.util.AttributeSet
import com.otaliastudios.cameraview.CameraView

class ReadyCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CameraView(context, attrs) {

    /** True while the camera is open and not already taking a picture. */
    fun isReady(): Boolean = isOpened && !isTakingPicture
}
