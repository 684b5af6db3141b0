package com.valledex.drawanime.ui.component.result.edit.adapter

import android.content.Context
import com.valledex.drawanime.ui.base.StyleChipAdapter
import com.valledex.drawanime.ui.component.result.edit.EditPromptViewModel

/** The styles of the edit prompt sheet; a tap makes the style the prompt (AdapterClickListener 3). */
class EditPromptAdapter(
    context: Context,
    val viewModel: EditPromptViewModel
) : StyleChipAdapter(context, 3)
