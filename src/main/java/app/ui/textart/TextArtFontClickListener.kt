/*
 * Handles a tap on a text-art font row. It selects the row, saves and reports the chosen font
 * index, hands the index to the adapter's callback, and redraws every row with a payload.
 */
package app.ui.textart

import android.view.View
import com.valledex.drawanime.databinding.ItemTextArtFontBinding
import com.valledex.drawanime.ui.component.home.adapter.textart.FontItem
import com.valledex.drawanime.ui.component.home.adapter.textart.TextArtFontAdapter
import com.valledex.drawanime.utils.TextArtUtils
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.Utils

class TextArtFontClickListener(
    val adapter: TextArtFontAdapter,
    val position: Int,
    val holder: TextArtFontAdapter.ItemViewHolder,
    val binding: ItemTextArtFontBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.selectedPosition = position
        // The stored value is the tapped font's index within TextArtUtils.fonts, not the position
        // itself, which counts the native ad entry too; the first font gives "use_font_1_click".
        val fontIndex = TextArtUtils.fonts.indexOf((adapter.items[position] as FontItem.Font).fontRes)
        AppPreferences.preferences.edit().putInt("text_art_font_pos", fontIndex).apply()
        Utils.logEvent(binding.root.context, "use_font_${fontIndex + 1}_click")
        adapter.onFontSelected.invoke(fontIndex)
        // Every row is refreshed so the previously selected item also redraws.
        adapter.notifyItemRangeChanged(0, adapter.items.size, true)
    }
}
