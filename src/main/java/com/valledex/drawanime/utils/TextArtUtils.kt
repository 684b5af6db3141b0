/*
 * The fonts and text colours offered for text art. The chosen colour's index is stored in
 * AppPreferences (getTextColorIndex) and the chosen font's in "text_art_font_pos".
 */
package com.valledex.drawanime.utils

import android.graphics.Color
import com.valledex.drawanime.R

object TextArtUtils {

    /**
     * Font resources, in the order the font grid shows them.
     */
    val fonts: List<Int> = listOf(R.font.monstserratregular)

    val textColors: List<Int> = listOf(
        Color.BLACK,
        Color.WHITE,
        Color.parseColor("#E53935"),
        Color.parseColor("#1E88E5"),
        Color.parseColor("#43A047"),
        Color.parseColor("#FDD835")
    )
}
