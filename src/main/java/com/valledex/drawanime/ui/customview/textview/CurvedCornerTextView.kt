/*
 * Draws a TextView over a shape filled with a horizontal two-color gradient, with the top-right
 * and bottom-left corners rounded and the other two square. Colors and radius are read from styled
 * attributes at construction. onSizeChanged builds the gradient shader and corner path for the
 * current size, and setCornerRadiusPx rebuilds them. onDraw fills that path and then clips the
 * normal text drawing to it.
 */
package com.valledex.drawanime.ui.customview.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valledex.drawanime.R

class CurvedCornerTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both gradient ends default to the same color, so without attributes the fill is one solid
     * color.
     */
    private var gradientStartColor = ContextCompat.getColor(context, R.color.white_two)
    private var gradientEndColor = ContextCompat.getColor(context, R.color.white_two)
    private var cornerRadius = 48f

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerPath = Path()
    private val cornerBounds = RectF()

    init {
        // Attribute indices: 0 = corner radius, 1 = end color, 2 = start color
        context.obtainStyledAttributes(attrs, R.styleable.CurvedCornerTextView).also { a ->
            gradientStartColor = a.getColor(2, gradientStartColor)
            gradientEndColor = a.getColor(1, gradientEndColor)
            cornerRadius = a.getDimension(0, cornerRadius)
            a.recycle()
        }
        fillPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        // The shape is filled first and the text drawn over it. The clip keeps glyphs inside the
        // rounded corners, and restoreToCount in finally removes the clip even if super.onDraw
        // throws.
        canvas.drawPath(cornerPath, fillPaint)
        val save = canvas.save()
        canvas.clipPath(cornerPath)
        try {
            super.onDraw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs along x only, from 0 to the view's width, and CLAMP holds the end
        // colors past those points.
        fillPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
        )
        cornerBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        cornerPath.apply {
            reset()
            // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left. With
            // r = 48, only the top-right and bottom-left corners curve, each by 48 px.
            addRoundRect(
                cornerBounds,
                floatArrayOf(
                    0f, 0f, cornerRadius, cornerRadius,
                    0f, 0f, cornerRadius, cornerRadius
                ),
                Path.Direction.CW
            )
        }
    }

    fun setCornerRadiusPx(radius: Float) {
        cornerRadius = radius
        // The path is rebuilt here too, since an unchanged size brings no onSizeChanged.
        onSizeChanged(width, height, width, height)
        requestLayout()
        invalidate()
    }
}
