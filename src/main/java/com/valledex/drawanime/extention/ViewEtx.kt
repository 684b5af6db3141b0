/*
 * View helpers: a click listener from a plain lambda and a typeface style for text views.
 */
package com.valledex.drawanime.extention

import android.view.View
import android.widget.TextView

/**
 * Runs action on every click; the clicked view is not passed on.
 */
fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Applies a Typeface style (Typeface.NORMAL 0, BOLD 1, ITALIC 2, BOLD_ITALIC 3) to the current
 * typeface.
 */
fun TextView.applyTextStyle(style: Int) {
    setTypeface(typeface, style)
}
