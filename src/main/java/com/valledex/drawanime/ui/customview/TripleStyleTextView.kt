/*
 * Shows three strings joined into one text, each with its own font, color and size, set from XML
 * and replaceable at runtime. Segment values start from the view's own text color and size, and
 * styled attributes read in init override them. updateSpannedText then joins left, center and
 * right and lays spans over each segment's range. Every setter replaces one segment and rebuilds
 * the whole SpannableString, so text set directly through setText is overwritten on the next
 * update.
 */
package com.valledex.drawanime.ui.customview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.valledex.drawanime.R

class TripleStyleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var textLeft: String = ""
    private var textCenter: String = ""
    private var textRight: String = ""

    private var fontLeft: Int = 0
    private var fontCenter: Int = 0
    private var fontRight: Int = 0

    /**
     * Read at construction, so a segment with no XML color keeps the color the base TextView
     * resolved from its own attributes.
     */
    private var colorLeft: Int = currentTextColor
    private var colorCenter: Int = currentTextColor
    private var colorRight: Int = currentTextColor

    /**
     * textSize is in pixels, as are the getDimension values that replace it.
     */
    private var sizeLeft: Float = textSize
    private var sizeCenter: Float = textSize
    private var sizeRight: Float = textSize

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.l, 0, 0
        ).apply {
            try {
                // A missing string becomes empty, so that segment adds zero length and its spans
                // cover an empty range.
                textLeft = getString(R.styleable.l_textLeft) ?: ""
                textCenter = getString(R.styleable.l_textCenter) ?: ""
                textRight = getString(R.styleable.l_textRight) ?: ""

                // 0 means no font resource; each font span is applied only when ResourcesCompat.getFont
                // returns non-null for the id.
                fontLeft = getResourceId(R.styleable.l_fontLeft, 0)
                fontCenter = getResourceId(R.styleable.l_fontCenter, 0)
                fontRight = getResourceId(R.styleable.l_fontRight, 0)

                colorLeft = getColor(R.styleable.l_colorLeft, currentTextColor)
                colorCenter = getColor(R.styleable.l_colorCenter, currentTextColor)
                colorRight = getColor(R.styleable.l_colorRight, currentTextColor)

                sizeLeft = getDimension(R.styleable.l_sizeLeft, textSize)
                sizeCenter = getDimension(R.styleable.l_sizeCenter, textSize)
                sizeRight = getDimension(R.styleable.l_sizeRight, textSize)
            } finally {
                recycle()
            }
        }
        // Runs after every field is read, so the first text shown already carries all spans.
        updateSpannedText()
    }

    /**
     * Ranges follow the order of joining: with left "Hi", center "abc" and right "!", left covers
     * 0..2, center 2..5 and right 5..6. EXCLUSIVE_EXCLUSIVE keeps spans from spreading to text
     * inserted at their edges.
     */
    private fun updateSpannedText() {
        val fullText = textLeft + textCenter + textRight
        val spannable = SpannableString(fullText)

        // Left
        ResourcesCompat.getFont(context, fontLeft)?.let {
            spannable.setSpan(
                CustomTypefaceSpan(it),
                0,
                this.textLeft.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannable.setSpan(
            ForegroundColorSpan(colorLeft),
            0,
            this.textLeft.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // AbsoluteSizeSpan takes whole pixels here, so the size is truncated; for example, 15.75px
        // becomes 15.
        spannable.setSpan(
            AbsoluteSizeSpan(sizeLeft.toInt()),
            0,
            this.textLeft.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Center
        val centerStart = this.textLeft.length
        val centerEnd = centerStart + this.textCenter.length
        ResourcesCompat.getFont(context, fontCenter)?.let {
            spannable.setSpan(
                CustomTypefaceSpan(it),
                centerStart,
                centerEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannable.setSpan(
            ForegroundColorSpan(colorCenter),
            centerStart,
            centerEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(sizeCenter.toInt()),
            centerStart,
            centerEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Right
        val rightStart = centerEnd
        // Using the full length ends the right spans exactly at the end of the text.
        val rightEnd = fullText.length
        ResourcesCompat.getFont(context, fontRight)?.let {
            spannable.setSpan(
                CustomTypefaceSpan(it),
                rightStart,
                rightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannable.setSpan(
            ForegroundColorSpan(colorRight),
            rightStart,
            rightEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(sizeRight.toInt()),
            rightStart,
            rightEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Setting the spannable replaces any text and spans set earlier.
        setText(spannable)
    }

    // --- Runtime Update Methods ---

    fun setTextLeft(newText: String) {
        // Each setter changes one segment and rebuilds all spans, since the offsets of the later
        // segments shift with its length.
        this.textLeft = newText
        updateSpannedText()
    }

    fun setTextCenter(newText: String) {
        this.textCenter = newText
        updateSpannedText()
    }

    fun setTextRight(newText: String) {
        this.textRight = newText
        updateSpannedText()
    }

}
