/*
 * Draws one gradient-filled bar, flat on top with rounded bottom corners, centered over one of
 * sectionCount equal-width slots across the view's width. animateToSection turns a slot index into
 * the bar's center x. It either jumps there or runs a ValueAnimator that rewrites indicatorX and
 * invalidates on each frame, and onDraw builds the shape around indicatorX. onSizeChanged creates
 * the gradient shader and recenters on selectedIndex, so no position is set until the view has a
 * width.
 */
package com.valledex.drawanime.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import com.valledex.drawanime.R

class TabIndicatorOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : View(context, attrs, defStyleAttr) {

    // --- Configurable properties with XML support ---
    var sectionCount: Int = 5 // Defaults to 5
        set(value) {
            // Values below 1 are clamped to 1, so the division by sectionCount in animateToSection
            // never divides by zero or by a negative count.
            field = if (value < 1) 1 else value
            // Recalculate position if view is already laid out
            if (width > 0) {
                // Before layout the width is 0 and this is skipped; onSizeChanged does the first
                // placement, which also covers the value assigned from XML in init.
                animateToSection(selectedIndex, false)
            }
        }

    var selectedIndex: Int = 0
    /**
     * Center x of the bar in pixels, moved by animateToSection and its animator and read by onDraw
     * on every frame.
     */
    var indicatorX: Float = 0f

    var indicatorWidth: Float = 36f * resources.displayMetrics.density

    var indicatorHeight: Float = 3f * resources.displayMetrics.density

    /**
     * A negative value means half the indicator height, giving fully rounded bottom corners; for
     * example, a 3dp height at density 2 is 6px, so the radius is 3px.
     */
    var cornerRadius: Float = -1f

    var startColor: Int = Color.parseColor("#E37AFD")

    var endColor: Int = Color.parseColor("#DD55FF")

    var animationDuration: Long = 350L
    /**
     * Holds the running animation so that a new animated move can cancel it and start from the
     * current indicatorX.
     */
    private var animator: ValueAnimator? = null

    // Reusable drawing objects
    private val indicatorRect = RectF()
    private val indicatorPath = Path() // Path for drawing the shape
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    init {
        isClickable = false
        isFocusable = false
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.k, 0, 0)
            sectionCount = ta.getInt(R.styleable.k_sectionCount, sectionCount)
            indicatorWidth = ta.getDimension(R.styleable.k_indicatorWidth, indicatorWidth)
            indicatorHeight = ta.getDimension(R.styleable.k_indicatorHeight, indicatorHeight)
            cornerRadius = ta.getDimension(R.styleable.k_indicatorCornerRadius, cornerRadius)
            startColor = ta.getColor(R.styleable.k_indicatorStartColor, startColor)
            endColor = ta.getColor(R.styleable.k_indicatorEndColor, endColor)
            animationDuration = ta.getInt(R.styleable.k_indicatorAnimDuration, animationDuration.toInt()).toLong()
            ta.getDimension(R.styleable.k_indicatorBottomMargin, 0f)
            ta.recycle()
        }
    }

    /**
     * Centers the bar on slot index: with width 1000 and 5 sections each slot is 200px, so index 2
     * gives 2*200+100 = 500. The index is used as given.
     */
    fun animateToSection(index: Int, animated: Boolean) {
        // With no width there is no slot size yet; onSizeChanged calls this again once the view is
        // laid out.
        if (width == 0) return
        val sectionW = width / sectionCount.toFloat()
        val targetX = (index * sectionW + sectionW / 2)
        // Skips animating when already at the target; otherwise the old animation is cancelled so
        // two animators never write indicatorX at once.
        if (animated && indicatorX != targetX) {
            animator?.cancel()
            animator = ValueAnimator.ofFloat(indicatorX, targetX).apply {
                duration = animationDuration
                // Tension 0.8 lets the bar pass the target slightly before settling on it.
                interpolator = OvershootInterpolator(0.8f)
                addUpdateListener { anim ->
                    indicatorX = anim.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            indicatorX = targetX
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = indicatorWidth
        val h = indicatorHeight
        val radius = if (cornerRadius < 0) h / 2f else cornerRadius
        // A 108px bar centered at 500 spans 446 to 554; top is 0, so the bar sits against the
        // view's top edge.
        val left = indicatorX - w / 2
        val right = indicatorX + w / 2
        val top = 0f
        val bottom = top + h

        // 1. Set the rectangle bounds for the matrix
        indicatorRect.set(left, top, right, bottom)

        // 2. Define the shape with a Path
        indicatorPath.reset()
        // The top corners are square and only the two bottom corners curve, each as a quadratic
        // curve whose control point is the sharp corner.
        indicatorPath.moveTo(indicatorRect.left, indicatorRect.top) // Top-left corner
        indicatorPath.lineTo(indicatorRect.right, indicatorRect.top) // Top-right corner
        indicatorPath.lineTo(indicatorRect.right, indicatorRect.bottom - radius) // Right side down to rounded corner
        indicatorPath.quadTo(indicatorRect.right, indicatorRect.bottom, indicatorRect.right - radius, indicatorRect.bottom) // Bottom-right corner
        indicatorPath.lineTo(indicatorRect.left + radius, indicatorRect.bottom) // Bottom side
        indicatorPath.quadTo(indicatorRect.left, indicatorRect.bottom, indicatorRect.left, indicatorRect.bottom - radius) // Bottom-left corner
        indicatorPath.close() // Close the path to create a filled shape

        // 3. Apply the gradient with a Matrix inside a saved canvas state
        val layer = canvas.save()
        try {
            // The shader exists only after onSizeChanged; before then the bar is drawn in the
            // paint's plain color.
            indicatorPaint.shader?.let {
                val matrix = Matrix()
                // The gradient runs from 0 to indicatorWidth in shader space, so shifting it by
                // left keeps the start color on the bar's left edge and the end color on its right
                // edge wherever the bar is.
                matrix.setTranslate(indicatorRect.left, 0f) // This moves the gradient with the indicator
                it.setLocalMatrix(matrix)
            }
            canvas.drawPath(indicatorPath, indicatorPaint)
        } finally {
            canvas.restoreToCount(layer)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Built from the current indicatorWidth, startColor and endColor; CLAMP holds the end
        // colors beyond that span.
        val shader =
            LinearGradient(0f, 0f, indicatorWidth, 0f, intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP)
        indicatorPaint.shader = shader
        // Recenters without animation after a resize, because old pixel positions no longer match
        // the new slot widths.
        animateToSection(selectedIndex, false)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
