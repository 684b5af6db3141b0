/*
 * A language the app can be shown in: its locale code and its own name.
 */
package com.valledex.drawanime.data.model

data class Language(val code: String, val name: String)
