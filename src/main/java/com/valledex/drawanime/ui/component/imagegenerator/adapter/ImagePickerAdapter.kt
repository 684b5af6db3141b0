/*
 * Rows are plain ImageViews built in code, and the list is only replaced whole through items.
 * Since nothing is diffed, every change redraws all rows.
 */
package com.valledex.drawanime.ui.component.imagegenerator.adapter

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterClickListener
import com.bumptech.glide.Glide

/** The attached pictures followed by an add slot; a tap reports its position (AdapterClickListener 1). */
class ImagePickerAdapter(val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder>() {

    var items: List<Uri> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = ImageView(parent.context)
        /**
         * The size is 240 raw pixels, not dp, so the slots look smaller on denser screens.
         */
        imageView.layoutParams = ViewGroup.LayoutParams(240, 240)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageViewHolder(imageView)
    }

    /**
     * The extra row is the add slot, so an empty list still shows one cell. For example, 2
     * pictures give 3 rows.
     */
    override fun getItemCount() = items.size + 1

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        if (position < items.size) {
            Glide.with(holder.imageView).load(items[position]).into(holder.imageView)
        } else {
            // Clearing cancels any pending Glide load into this recycled view, so the load cannot
            // overwrite the add icon.
            Glide.with(holder.imageView).clear(holder.imageView)
            holder.imageView.setImageResource(android.R.drawable.ic_input_add)
        }
        // A new listener is made on every bind, carrying the holder and this adapter.
        holder.imageView.setOnClickListener(AdapterClickListener(1, holder, this))
    }
}
