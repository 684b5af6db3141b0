/*
 * Small text helpers: a character counter and text-change listeners that take a plain lambda
 * instead of a full TextWatcher.
 */
package com.valledex.drawanime.extention

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * Shows the number of characters typed, for example "12".
 */
fun TextView.setCharCount(count: Int) {
    text = count.toString()
}

/**
 * Runs action with the new text after every change.
 */
fun EditText.afterTextChanged(action: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = action(s)
    })
}

/**
 * Runs action with the current text while it is changing.
 */
fun EditText.onTextChanged(action: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = action(s)
        override fun afterTextChanged(s: Editable?) = Unit
    })
}
