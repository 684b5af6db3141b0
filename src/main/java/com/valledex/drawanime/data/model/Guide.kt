/*
 * A drawing guide: its title, whether its steps show as a vertical list (else as pages with dots)
 * and the steps' images as drawable resources.
 */
package com.valledex.drawanime.data.model

data class Guide(val title: String, val verticalStyle: Boolean, val data: List<Int>)
