/*
 * One drawable template: the image it opens and whether opening it asks for an ad first
 * ("show_ads").
 */
package com.valledex.drawanime.data.model

data class Template(val url: String, val reward: Boolean = false)
