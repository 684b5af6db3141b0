/*
 * An AI image style in the style lists, and whether it is the selected one.
 */
package com.valledex.drawanime.data.model

import com.valledex.drawanime.ui.component.generator.style.StyleAIEnum

data class StyleAI(val style: StyleAIEnum, val isSelected: Boolean)
