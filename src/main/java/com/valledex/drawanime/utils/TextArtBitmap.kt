/*
 * Renders text as a transparent bitmap in a chosen typeface. widthRatio is the line width measured
 * in text sizes (600 px of width for 40 px text gives 15), so the bitmap breaks lines where the
 * typing field did, whatever size it is rendered at. The colour is the stored text-art colour.
 */
package com.valledex.drawanime.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import com.zenlavo.ads.AppPreferences

class TextArtBitmap private constructor(
    private val typeface: Typeface?,
    private val widthRatio: Float,
    private val textSize: Float
) {

    class Builder(private val context: Context) {
        var typeface: Typeface? = null
        var widthRatio: Float = 10f

        /**
         * Renders at 48sp on the given context's screen.
         */
        fun build() = TextArtBitmap(
            typeface, widthRatio,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48f, context.resources.displayMetrics)
        )
    }

    /**
     * Draws text and hands the bitmap to callback on the calling thread.
     */
    fun draw(text: String, callback: (Bitmap) -> Unit) {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@TextArtBitmap.textSize
            typeface = this@TextArtBitmap.typeface ?: Typeface.DEFAULT
            color = TextArtUtils.textColors.getOrElse(AppPreferences.getTextColorIndex()) { Color.BLACK }
        }
        val width = (textSize * widthRatio).toInt().coerceAtLeast(1)
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build()
        val bitmap = Bitmap.createBitmap(width, layout.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(bitmap))
        callback(bitmap)
    }
}
