/*
 * Draws text as three stacked layers: a filled-and-stroked copy shifted down, a stroke ring, and
 * the solid fill on top. The paints are set up in init from the view's text size and color, and
 * follow strokeColor and strokeWidthPx when those are set. onMeasure builds one StaticLayout per
 * paint for the available width, aligned as the view's textAlignment says. onDraw only
 * draws those layouts and never calls super.onDraw, so nothing appears until a measure pass has
 * built them.
 */
package com.valledex.drawanime.ui.customview.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withTranslation
import com.valledex.drawanime.R
import com.valledex.drawanime.utils.dpToPx

class StrokeBlocTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    var strokeColor = Color.parseColor("#FC6B40")
        set(value) {
            field = value
            strokePaint.color = value
            invalidate()
        }
    var strokeWidthPx = context.dpToPx(1f)
        set(value) {
            field = value
            strokePaint.strokeWidth = value * 2f
            outlinePaint.strokeWidth = value * 2f
            requestLayout()
        }
    var outlineYTranslation = context.dpToPx(1.8f)

    private val strokePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val outlinePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private var strokeLayout: StaticLayout? = null
    private var textLayout: StaticLayout? = null
    private var outlineLayout: StaticLayout? = null

    init {
        // The font comes from a fixed resource, replacing any typeface set on the view. textPaint
        // is the template that the other two paints copy through set().
        val requestedFont: Typeface? = ResourcesCompat.getFont(context, R.font.monstserratregular)

        // The layouts place each line by the view's alignment (onMeasure), so the paints keep the
        // default LEFT and the alignment is not applied twice.
        textPaint.apply {
            typeface = requestedFont
            color = currentTextColor
            textSize = this@StrokeBlocTextView.textSize
        }

        strokePaint.apply {
            set(textPaint)
            style = Paint.Style.STROKE
            // The stroke is centred on glyph edges, and the fill is drawn over its inner half, so
            // doubling the width leaves a visible ring of strokeWidthPx.
            strokeWidth = this@StrokeBlocTextView.strokeWidthPx * 2f
            color = strokeColor
        }

        outlinePaint.apply {
            set(textPaint)
            // FILL_AND_STROKE makes this layer a solid copy of the glyphs, widened by the stroke
            // width.
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = this@StrokeBlocTextView.strokeWidthPx * 2f
            color = Color.parseColor("#EC4224")
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The offset outline layer sits outlineYTranslation below the stroked text.
        canvas.withTranslation(paddingLeft.toFloat(), paddingTop + outlineYTranslation) {
            outlineLayout?.draw(this)
        }

        // The stroke is drawn before the fill so the fill covers the stroke's inner half.
        canvas.withTranslation(paddingLeft.toFloat(), paddingTop.toFloat()) {
            strokeLayout?.draw(this)
            textLayout?.draw(this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)

        // For AT_MOST or UNSPECIFIED, the width wraps the single-line text width plus padding and
        // one strokeWidthPx, for example 16 + 100 + 16 + 3 = 135, up to AT_MOST's size, past which
        // the text wraps.
        if (widthMode != MeasureSpec.EXACTLY) {
            val textWidth = textPaint.measureText(text.toString()).toInt()
            measuredWidth = paddingLeft + textWidth + paddingRight + strokeWidthPx.toInt()
            if (widthMode == MeasureSpec.AT_MOST) measuredWidth = minOf(measuredWidth, MeasureSpec.getSize(widthMeasureSpec))
        }

        val availableWidth = measuredWidth - paddingLeft - paddingRight
        // At zero or negative width the layouts are left as they were, which is null before the
        // first successful pass, and the height below falls back to padding alone.
        if (availableWidth > 0) {
            val content = text ?: ""
            val alignment = when (textAlignment) {
                TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
                TEXT_ALIGNMENT_TEXT_END, TEXT_ALIGNMENT_VIEW_END -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }

            // All three layouts share text, width and spacing settings, so their lines break at
            // the same places and the layers stay aligned.
            val strokeBuilder =
                StaticLayout.Builder.obtain(content, 0, content.length, strokePaint, availableWidth)
                    .setAlignment(alignment)
                    .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                    .setIncludePad(includeFontPadding)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    
            ellipsize?.let { strokeBuilder.setEllipsize(it) }
            strokeLayout = strokeBuilder.build()

            val textBuilder =
                StaticLayout.Builder.obtain(content, 0, content.length, textPaint, availableWidth)
                    .setAlignment(alignment)
                    .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                    .setIncludePad(includeFontPadding)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    
            ellipsize?.let { textBuilder.setEllipsize(it) }
            textLayout = textBuilder.build()
            
            val outlineBuilder = StaticLayout.Builder.obtain(
                content, 0, content.length, outlinePaint, availableWidth
            )
                .setAlignment(alignment)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(includeFontPadding)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
            ellipsize?.let { outlineBuilder.setEllipsize(it) }
            outlineLayout = outlineBuilder.build()
        }

        // After a successful build the layout width equals availableWidth, so this reproduces
        // measuredWidth. resolveSize then fits both values to the parent's spec.
        val layoutWidth =
            paddingLeft + (textLayout?.width ?: 0) + paddingRight
        val measuredHeight =
            paddingTop + (textLayout?.height ?: 0) + paddingBottom

        setMeasuredDimension(
            resolveSize(
                layoutWidth, widthMeasureSpec
            ), resolveSize(measuredHeight, heightMeasureSpec)
        )
    }
}
