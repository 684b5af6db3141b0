/*
 * An aspect ratio choice such as "1:1", and whether it is the selected one.
 */
package com.valledex.drawanime.data.model

data class RatioImage(val ratio: String, val isSelected: Boolean = false)
