/*
 * The AI image styles: shown name and the event logged when picked.
 */
package com.valledex.drawanime.ui.component.generator.style

import com.valledex.drawanime.R

enum class StyleAIEnum(val nameRes: Int, val analyticsKey: String) {
    ANIME(R.string.style_anime, "ai_style_anime_click"),
    CHIBI(R.string.style_chibi, "ai_style_chibi_click"),
    SKETCH(R.string.style_sketch, "ai_style_sketch_click"),
    WATERCOLOR(R.string.style_watercolor, "ai_style_watercolor_click"),
    CARTOON(R.string.style_cartoon, "ai_style_cartoon_click")
}
