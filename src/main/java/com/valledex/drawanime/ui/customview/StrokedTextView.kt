/*
 * A text view whose glyphs get a dark outline: each draw first paints the text as a stroke tinted
 * by a colour filter, then paints it again normally on top.
 */
package com.valledex.drawanime.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.room.TargetFunction

class StrokedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Outline width in pixels (2dp by default); 0 draws plain text.
     */
    var strokeWidthPx = 2f * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Built on first draw by TargetFunction kind 27, which calls createLazyValue.
     */
    private val strokeFilter = lazy(TargetFunction(this, 27))

    override fun onDraw(canvas: Canvas) {
        if (strokeWidthPx > 0f) {
            val textPaint = paint
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = strokeWidthPx
            textPaint.strokeJoin = Paint.Join.ROUND
            textPaint.colorFilter = strokeFilter.value as ColorFilter
            super.onDraw(canvas)
            textPaint.style = Paint.Style.FILL
            textPaint.colorFilter = null
        }
        super.onDraw(canvas)
    }

    companion object {
        /**
         * The outline's tint: whatever colour the text has, the stroke pass paints it dark brown.
         */
        @JvmStatic
        fun createLazyValue(view: StrokedTextView): Any =
            PorterDuffColorFilter(Color.parseColor("#3E1F00"), PorterDuff.Mode.SRC_IN)
    }
}
