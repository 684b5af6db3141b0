package com.valledex.drawanime.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base view model with a screen state that screens observe.
 */
open class BaseViewModel : ViewModel() {

    val state = MutableLiveData<Any?>()
}
