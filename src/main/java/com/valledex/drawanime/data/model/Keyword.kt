/*
 * A prompt keyword offered by the keyword sheet, and whether it is picked.
 */
package com.valledex.drawanime.data.model

data class Keyword(val text: String, val isSelected: Boolean = false)
