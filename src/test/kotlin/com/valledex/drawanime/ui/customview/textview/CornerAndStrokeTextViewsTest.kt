/*
 * Renders two custom text views into bitmaps with native graphics, so the tests can check real
 * pixels rather than stubbed drawing. drawn() measures a view at an exact size, lays it out at the
 * origin and draws it into a fresh ARGB bitmap. The corner test compares one corner pixel before
 * and after a radius change. The stroke test finds the inked pixels to check centring and padding,
 * then compares measured heights to show wrapping.
 */
package com.valledex.drawanime.ui.customview.textview

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CornerAndStrokeTextViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun View.drawn(width: Int, height: Int): Bitmap {
        // Exact measure specs force the given size, so the bitmap and the view always match.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }

    @Test
    fun aNewCornerRadiusShowsAtTheSameSize() {
        val view = CurvedCornerTextView(context)
        // With the default radius, the top-right corner pixel (199, 0) is cut away and
        // transparent.
        assertEquals(Color.TRANSPARENT, view.drawn(200, 100).getPixel(199, 0))
        view.setCornerRadiusPx(0f)
        // At the same 200 by 100 size, a radius of 0 leaves that pixel fully opaque, so the new
        // radius must take effect without a size change.
        assertEquals(255, Color.alpha(view.drawn(200, 100).getPixel(199, 0)))
    }

    @Test
    fun strokeBlocTextIsCentredInsideItsPaddingAndWrapsAtTheParentsWidth() {
        // 20 px padding on every side and the text "Draw" give a known inset to check against.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.padding, "20px")
            .addAttribute(android.R.attr.text, "Draw").build()
        // A text alignment takes effect in an app that declares RTL support.
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        val picture = StrokeBlocTextView(context, attrs).apply { textAlignment = View.TEXT_ALIGNMENT_CENTER }.drawn(300, 100)
        // Collects every pixel that is not fully transparent zero as an (x, y) pair.
        val inked = (0 until 300).flatMap { x -> (0 until 100).filter { picture.getPixel(x, it) != 0 }.map { x to it } }
        val (left, right) = inked.minOf { it.first } to inked.maxOf { it.first }
        // Left and right margins must match within 3 px. For example, ink from x 120 to 178 leaves
        // 120 on the left and 299 - 178 = 121 on the right, a difference of 1.
        assertTrue("$left..$right", Math.abs(left - (299 - right)) <= 3)
        // No ink above y 20 means the top padding is kept.
        assertTrue(inked.minOf { it.second } >= 20)

        val long = StrokeBlocTextView(context, Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "word word word word").build())
        // An unspecified width lets the text lay out on one line, giving the single-line height.
        long.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val oneLine = long.measuredHeight
        // Capping the width at half the one-line width forces a wrap, so the height must grow.
        long.measure(MeasureSpec.makeMeasureSpec(long.measuredWidth / 2, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertTrue(long.measuredHeight > oneLine)
    }
}
