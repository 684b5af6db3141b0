/*
 * Shows a list of drawable ids as full-width ImageViews, one row per id. The row height is the
 * single point subclasses change, and it is read when each row view is created.
 */
package com.valledex.drawanime.ui.component.guide.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A guide's step pictures (drawable resources) one under another. */
open class GuideDetailAdapter(private val items: List<Int>) : RecyclerView.Adapter<GuideDetailAdapter.ViewHolder>() {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /** Row height: the picture's own for the list. */
    open val itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context)
        // itemHeight is read here rather than in the constructor, so a subclass override is
        // already initialized; ViewPager2 requires MATCH_PARENT pages.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        imageView.adjustViewBounds = true
        return ViewHolder(imageView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.setImageResource(items[position])
    }
}
