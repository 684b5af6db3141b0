package com.valledex.drawanime.ui.component.imagegenerator.adapter

import android.content.Context
import com.valledex.drawanime.ui.base.StyleChipAdapter
import com.valledex.drawanime.ui.component.imagegenerator.AIImageGeneratorViewModel

/** The style chips; a tap toggles the style (AdapterClickListener 0) after positionProvider runs. */
class AIImageGeneratorAdapter(
    val context: Context,
    val viewModel: AIImageGeneratorViewModel,
    val positionProvider: () -> Any?
) : StyleChipAdapter(context, 0)
