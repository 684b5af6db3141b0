/*
 * A row of five stars for the rate-us dialog. Touching or dragging lights the stars up to the one
 * under the finger (DispatchRunnable's default kind applies the index); lifting the finger hands
 * the rating, 1 to 5, to ratingListener (ValueRunnable kind 23).
 */
package com.valledex.drawanime.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.dispatch.DispatchRunnable
import app.dispatch.ValueRunnable
import com.valledex.drawanime.utils.RateUsRatingListener
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class CustomRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField
    var ratingListener: RateUsRatingListener? = null

    /**
     * 0-based index of the last lit star; -1 lights none.
     */
    @JvmField
    var selectedIndex = -1

    /**
     * True while a finger is down; the star under it is drawn slightly larger.
     */
    @JvmField
    var isTouching = false

    private val starPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val starPath = Path()

    /**
     * Fills the given width and is 48dp tall unless told otherwise.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((48 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        )
    }

    private fun indexAt(x: Float): Int =
        (x / (width.toFloat() / STAR_COUNT)).toInt().coerceIn(0, STAR_COUNT - 1)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                isTouching = true
                val index = Ref.IntRef()
                index.element = indexAt(event.x)
                post(DispatchRunnable(-1, index, this))
                if (event.actionMasked == MotionEvent.ACTION_UP) post(ValueRunnable(this, 23))
            }
            MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width.toFloat() / STAR_COUNT
        val radius = min(cell, height.toFloat()) * 0.42f
        for (i in 0 until STAR_COUNT) {
            val grow = if (isTouching && i == selectedIndex) 1.15f else 1f
            buildStar(cell * i + cell / 2, height / 2f, radius * grow)
            starPaint.color = if (i <= selectedIndex) Color.parseColor("#FFC107") else Color.LTGRAY
            canvas.drawPath(starPath, starPaint)
        }
    }

    private fun buildStar(cx: Float, cy: Float, radius: Float) {
        starPath.reset()
        for (point in 0 until 10) {
            val r = if (point % 2 == 0) radius else radius * 0.45f
            val angle = Math.toRadians(-90.0 + point * 36.0)
            val x = cx + r * cos(angle).toFloat()
            val y = cy + r * sin(angle).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    companion object {
        const val STAR_COUNT = 5

        /**
         * Lights the stars up to index.element and redraws.
         */
        fun updateRating(index: Ref.IntRef, view: CustomRating) {
            view.selectedIndex = index.element
            view.invalidate()
        }
    }
}
