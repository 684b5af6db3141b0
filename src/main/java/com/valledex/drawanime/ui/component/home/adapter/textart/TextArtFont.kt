/*
 * The text tab's grid: a cell per font, shown in that font, and a native ad entry taking a row.
 */
package com.valledex.drawanime.ui.component.home.adapter.textart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.textart.TextArtFontClickListener
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ItemTextArtFontBinding
import com.valledex.drawanime.ui.component.home.tab.TextFragmentCallback
import com.zenlavo.ads.NativeAdsUtil

/**
 * Font carries a font resource id. NativeAds is a single ad entry with no data of its own.
 */
sealed class FontItem {
    data class Font(val fontRes: Int) : FontItem()
    object NativeAds : FontItem()
}

/**
 * The constructor takes the new list before the old one, so callers must pass them in that order.
 * Both checks use equality: two Font entries match when their resource ids are equal, and
 * NativeAds matches only itself.
 */
class FontItemDiff(private val newList: List<FontItem>, private val oldList: MutableList<FontItem>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = areItemsTheSame(oldItemPosition, newItemPosition)
}

/**
 * items is a public list that the adapter reads directly on every call, so whoever changes it must
 * also send the matching notify call. A selectedPosition of -1 means no font is highlighted.
 */
class TextArtFontAdapter(
    val items: ArrayList<FontItem>,
    private val activity: FragmentActivity,
    private val textColor: Int,
    callback: TextFragmentCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition = -1
    /**
     * The callback is itself a function of Int, so it is stored directly as the selection handler.
     */
    val onFontSelected: (Int) -> Unit = callback

    class ItemViewHolder(val binding: ItemTextArtFontBinding) : RecyclerView.ViewHolder(binding.root)

    class NativeAdViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun getItemCount() = items.size

    /**
     * Type 1 marks the ad entry and 0 a font. Both onCreateViewHolder and onBindViewHolder branch
     * on this same split.
     */
    override fun getItemViewType(position: Int) = if (items[position] is FontItem.NativeAds) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) NativeAdViewHolder(FrameLayout(parent.context))
        else ItemViewHolder(ItemTextArtFontBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NativeAdViewHolder) {
            // The ad is requested again each time its holder is bound, into that holder's
            // container, with an empty completion block.
            NativeAdsUtil.getInstance().showNativeAd(activity, holder.container, "screen_draw_text") {}
            return
        }
        val binding = (holder as ItemViewHolder).binding
        binding.root.apply {
            setText(R.string.text_art_sample)
            setTextColor(textColor)
            // runCatching covers both the cast and getFont. On any failure the typeface is set to
            // null, and the sample falls back to the default font.
            typeface = runCatching { ResourcesCompat.getFont(context, (items[position] as FontItem.Font).fontRes) }.getOrNull()
            isSelected = position == selectedPosition
        }
        // A new listener is made on every bind with this adapter, the bind-time position, the
        // holder and the binding.
        binding.root.setOnClickListener(TextArtFontClickListener(this, position, holder, binding))
    }
}
