/*
 * A category offered on the welcome (choose category) screen.
 */
package com.valledex.drawanime.data.model

data class CategoryWelcome(val name: String, val isSelected: Boolean = false)
