/*
 * A prompt the user generated from, with the time it was sent; id 0 lets storage assign one.
 */
package com.valledex.drawanime.data.model

data class NoteHistory(val id: Int, val prompt: String, val date: String)
