/*
 * Draws text inside a circular clip, with a long flat shadow trailing from it at a set angle.
 * Changes to shadow color, length, angle, size, text or text color only set needsShadowRedraw. The
 * next onDraw rebuilds the shadow once: it lays the text out in an opaque form of the shadow
 * color, renders it offscreen, and stamps that image repeatedly along the angle. Later frames only
 * blit the cached bitmap with the shadow's alpha, and the superclass draws the real text on top.
 */
package com.valledex.drawanime.ui.customview.textview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.valledex.drawanime.utils.dpToPx
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class LongShadowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Each of these three setters marks the cached shadow stale and invalidates, so the bitmap is
     * rebuilt on the next draw.
     */
    var shadowColorLong: Int = Color.parseColor("#44000000")
        set(value) {
            field = value
            needsShadowRedraw = true
            invalidate()
        }

    var shadowLengthPx: Int = context.dpToPx(10f).toInt()
        set(value) {
            field = value
            needsShadowRedraw = true
            invalidate()
        }

    /**
     * Degrees with y pointing down: 0 casts the shadow to the right, 90 straight down and 45
     * down-right.
     */
    var shadowAngle: Float = 45f
        set(value) {
            field = value
            needsShadowRedraw = true
            invalidate()
        }

    private var textLayout: StaticLayout? = null
    private var shadowBitmap: Bitmap? = null
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Starts true so the first draw with a usable size builds the shadow.
     */
    private var needsShadowRedraw = true
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        if (width > 0 && height > 0) {
            // The clip is the largest centred circle; for example, 300 by 200 px gives radius 100
            // at (150, 100). The shadow and the text are both cut to it.
            val radius = min(width, height) / 2f
            val cx = width / 2f
            val cy = height / 2f
            clipPath.reset()
            clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }

        if (needsShadowRedraw) {
            needsShadowRedraw = false

            val availW = width - paddingLeft - paddingRight
            val availH = height - paddingTop - paddingBottom

            if (availW > 0 && availH > 0 && !text.isNullOrEmpty() && shadowLengthPx > 0) {
                // Alpha is split off and applied once through bitmapPaint. The stacked opaque
                // copies then merge into one evenly translucent shadow instead of darkening where
                // they overlap.
                val alpha = Color.alpha(shadowColorLong)
                val opaqueColor = Color.rgb(
                    Color.red(shadowColorLong),
                    Color.green(shadowColorLong),
                    Color.blue(shadowColorLong)
                )

                with(textPaint) {
                    color = opaqueColor
                    typeface = this@LongShadowTextView.typeface
                    textSize = this@LongShadowTextView.textSize
                    style = Paint.Style.FILL
                }

                // An explicit textAlignment wins; otherwise horizontal gravity decides, so the
                // shadow lines up with where the superclass places the text.
                val alignment = when {
                    textAlignment == TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
                    textAlignment == TEXT_ALIGNMENT_TEXT_END || textAlignment == TEXT_ALIGNMENT_VIEW_END ->
                        Layout.Alignment.ALIGN_OPPOSITE

                    (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ->
                        Layout.Alignment.ALIGN_CENTER

                    (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ||
                        (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END ->
                        Layout.Alignment.ALIGN_OPPOSITE

                    else -> Layout.Alignment.ALIGN_NORMAL
                }

                val builder = StaticLayout.Builder.obtain(
                    text!!, 0, text!!.length, textPaint, availW
                )
                    .setAlignment(alignment)
                    .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                    .setIncludePad(includeFontPadding)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)

                ellipsize?.let { builder.setEllipsize(it) }

                textLayout = builder.build()

                bitmapPaint.alpha = alpha
                shadowBitmap?.recycle()
                shadowBitmap = null

                val layout = textLayout
                if (layout != null && layout.width > 0 && layout.height > 0) {
                    // If either bitmap allocation throws OutOfMemoryError, shadowBitmap stays null
                    // from above and the view draws with no shadow.
                    try {
                        val src = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        Canvas(src).apply {
                            // Vertical placement follows gravity inside the padded area. With
                            // availH 200 and layout height 80, this gives 60 for centre, 120 for
                            // bottom and 0 otherwise.
                            val vGravity = (gravity and Gravity.VERTICAL_GRAVITY_MASK)
                            val drawY = when (vGravity) {
                                Gravity.CENTER_VERTICAL -> (availH - layout.height) / 2
                                Gravity.BOTTOM -> availH - layout.height
                                else -> 0
                            }
                            save()
                            translate(paddingLeft.toFloat(), (paddingTop + drawY).toFloat())
                            layout.draw(this)
                            restore()
                        }

                        // Stack copies of the text along the angle to build the long shadow
                        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val resultCanvas = Canvas(result)
                        // For example, 45 degrees gives dx = dy ≈ 0.707, so with a length of 30
                        // the last copy sits about 21 px right and 21 px down.
                        val rad = shadowAngle * Math.PI / 180.0
                        val dx = cos(rad).toFloat()
                        val dy = sin(rad).toFloat()
                        // The loop starts at 1 so no copy sits exactly under the real glyphs,
                        // which super.onDraw draws later.
                        for (i in 1..shadowLengthPx step 1) {
                            resultCanvas.drawBitmap(src, i * dx, i * dy, null)
                        }
                        src.recycle()
                        shadowBitmap = result
                    } catch (_: OutOfMemoryError) {
                    }
                }
            } else {
                // With no room, no text or a zero length, any earlier shadow is freed so a stale
                // one is not drawn.
                shadowBitmap?.recycle()
                shadowBitmap = null
            }
        }

        // The shadow is drawn before super.onDraw so the real text lands on top of it.
        shadowBitmap?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        needsShadowRedraw = true
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        needsShadowRedraw = true
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        needsShadowRedraw = true
    }
}
