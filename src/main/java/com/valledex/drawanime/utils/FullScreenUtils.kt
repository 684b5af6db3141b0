/*
 * Edge-to-edge helper: keeps a bar's content clear of the status bar.
 */
package com.valledex.drawanime.utils

import android.view.View

/**
 * Sets the view's top padding to the system bar inset top, keeping its other paddings.
 */
fun View.applyInset(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}
