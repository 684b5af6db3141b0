/*
 * Keeps the sheet's state in an AndroidViewModel. Every StyleAIEnum entry is offered, none of them
 * marked (false), and the prompt starts empty until the sheet copies its argument in on first
 * creation.
 */
package com.valledex.drawanime.ui.component.result.edit

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valledex.drawanime.data.model.StyleAI
import com.valledex.drawanime.ui.component.generator.style.StyleAIEnum

/** The prompt being edited and the styles offered for it. */
class EditPromptViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context get() = getApplication()

    val styles = MutableLiveData(StyleAIEnum.entries.map { StyleAI(it, false) })

    val prompt = MutableLiveData("")
}
