package com.valledex.drawanime.ui.component.imagegenerator

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.valledex.drawanime.data.model.StyleAI
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.generator.style.StyleAIEnum

/** The styles offered, the chosen style's name resource and the pictures attached to the prompt. */
class AIImageGeneratorViewModel : BaseViewModel() {

    val styles = MutableLiveData(StyleAIEnum.entries.map { StyleAI(it, false) })

    val selectedStyle = MutableLiveData<Int?>()

    val imageUris = MutableLiveData<List<Uri>>(emptyList())
}
