/*
 * A home banner; category "ai" opens the AI generator, any other name a preview of that category.
 */
package com.valledex.drawanime.data.model

data class BannerHome(val category: String)
