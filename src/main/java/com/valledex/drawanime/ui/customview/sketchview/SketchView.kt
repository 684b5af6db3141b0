/*
 * The picture the user copies on the sketch screen, drawn over the camera preview. ORIGINAL shows it
 * as it is; SKETCH shows it without colour, as a guide of its lines and shades.
 */
package com.valledex.drawanime.ui.customview.sketchview

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SketchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Whether the extra tools are open; the sketch screen flips it in place. */
    @JvmField
    var moreToolActive = false

    fun setType(type: ImageType) {
        colorFilter = if (type == ImageType.SKETCH) {
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        } else {
            null
        }
    }
}
