/*
 * A named group of templates as the catalogue lists it. order ranks the category (the built
 * "Favorite" one uses 9999) and icon is an optional picture for its tab.
 */
package com.valledex.drawanime.data.model

data class TemplateCategory(
    val id: Int,
    val category: String,
    val order: Int,
    val icon: String?,
    val templates: List<Template>
)
