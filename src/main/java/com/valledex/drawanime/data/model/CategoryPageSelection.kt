/*
 * The category whose page the home pager shows.
 */
package com.valledex.drawanime.data.model

data class CategoryPageSelection(val category: TemplateCategory)
