/*
 * One page of the home pager: a category's id and name with the templates it shows.
 */
package com.valledex.drawanime.data.model

data class HomeTemplatePage(val id: Int, val category: String, val templates: List<Template>)
