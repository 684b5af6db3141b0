/*
 * Small shared values: dp to pixel conversion and the coin price of one AI image.
 */
package com.valledex.drawanime.utils

import android.content.Context

fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

/**
 * Coins charged for generating one image instead of watching an ad.
 */
fun getCoinCost(): Int = 10
