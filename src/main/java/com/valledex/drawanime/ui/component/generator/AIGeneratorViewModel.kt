/*
 * Holds the generator screen's state: the selected style, the aspect ratio (default "1:1"), the
 * style list built from every StyleAIEnum entry, and the background text taken from a string
 * resource. It also saves prompt history notes through the repository in the background.
 */
package com.valledex.drawanime.ui.component.generator

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.NoteHistory
import com.valledex.drawanime.data.model.StyleAI
import com.valledex.drawanime.data.repository.DataRepository
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.generator.style.StyleAIEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AIGeneratorViewModel(
    val application: Application,
    private val repository: DataRepository
) : BaseViewModel() {

    val selectedStyle = MutableLiveData<String?>()
    val ratio = MutableLiveData<String?>("1:1")
    val styles = MutableLiveData<List<StyleAI>>()
    /**
     * A StateFlow always holds a value, so readers can use it without null checks.
     */
    val selectedBackground = MutableStateFlow(
        application.getString(R.string.txt_default_background)
    )

    init {
        // The first style starts selected.
        styles.value = ArrayList(StyleAIEnum.entries.mapIndexed { index, it ->
            StyleAI(it, index == 0)
        })
    }

    fun addNote(note: NoteHistory) {
        // addNote returns at once, and the save is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            repository.saveNote(note)
        }
    }
}
