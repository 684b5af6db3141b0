/*
 * One click listener shared by several lists. type chooses how clickOwner and clickData are cast
 * and handled: 0 toggles an AI style, 1 reports a picked image position, 2 selects a language, 3
 * applies a style to the edit prompt, and anything else is a search entry. A type that does not
 * match the owner and data classes throws ClassCastException at the cast.
 */
package app.ui.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valledex.drawanime.data.model.Language
import com.valledex.drawanime.data.model.StyleAI
import com.valledex.drawanime.ui.component.imagegenerator.adapter.AIImageGeneratorAdapter
import com.valledex.drawanime.ui.component.imagegenerator.adapter.ImagePickerAdapter
import com.valledex.drawanime.ui.component.language.adapter.LanguageViewHolder
import com.valledex.drawanime.ui.component.result.edit.adapter.EditPromptAdapter
import com.valledex.drawanime.ui.component.searchexplore.adapter.SearchExploreAdapter
import com.zenlavo.ads.Utils

class AdapterClickListener(
    val type: Int,
    val clickOwner: Any,
    val clickData: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                clickOwner as AIImageGeneratorAdapter
                clickData as StyleAI
                val viewModel = clickOwner.viewModel
                clickOwner.positionProvider.invoke()
                // A null styles list stays null in either branch, because map runs only through
                // the safe call.
                if (clickData.isSelected) {
                    // Clicking the selected style clears the selection
                    viewModel.styles.value = viewModel.styles.value?.map {
                        // Both outcomes set isSelected to false, so every style ends up
                        // unselected.
                        if (it.style == clickData.style) it.copy(isSelected = false) else it.copy(isSelected = false)
                    }
                    viewModel.selectedStyle.value = null
                } else {
                    // Example: with [A selected, B] and a click on B, the list becomes [A
                    // unselected, B selected] and selectedStyle becomes B's nameRes.
                    viewModel.styles.value = viewModel.styles.value?.map {
                        if (it.style == clickData.style) it.copy(isSelected = true) else it.copy(isSelected = false)
                    }
                    viewModel.selectedStyle.value = clickData.style.nameRes
                }
                Utils.logEvent(clickOwner.context, clickData.style.analyticsKey)
            }

            1 -> {
                clickOwner as ImagePickerAdapter.ImageViewHolder
                clickData as ImagePickerAdapter
                val position = clickOwner.bindingAdapterPosition
                // NO_POSITION means the holder is no longer bound to an adapter item, so the click
                // is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    clickData.onItemClick.invoke(position)
                }
            }

            2 -> {
                clickOwner as LanguageViewHolder
                clickData as Language
                clickOwner.onClick(clickData)
            }

            3 -> {
                clickOwner as EditPromptAdapter
                clickData as StyleAI
                val viewModel = clickOwner.viewModel
                // Unlike type 0, clicking the already selected style keeps it selected rather than
                // clearing it.
                viewModel.styles.value = viewModel.styles.value?.map {
                    it.copy(isSelected = it.style == clickData.style)
                }
                // The prompt receives the style's resolved display string, not its resource id.
                viewModel.prompt.value = viewModel.context.getString(clickData.style.nameRes)
            }

            else -> {
                // Any type other than 0 through 3 lands here.
                clickOwner as SearchExploreAdapter
                clickData as String
                clickOwner.onItemClick.invoke(clickData)
                clickOwner.apply {
                    // The payload-carrying range update redraws every row so highlight state can
                    // change.
                    notifyItemRangeChanged(0, items.size, true)
                }
            }
        }
    }
}
