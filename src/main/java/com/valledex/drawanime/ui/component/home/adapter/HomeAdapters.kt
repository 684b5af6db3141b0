/*
 * The home lists. CardAdapter is the shape of the app's simple lists: an item_card (picture and name)
 * per entry, entries compared by equality.
 */
package com.valledex.drawanime.ui.component.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.window.area.DispatchingFunction
import com.bumptech.glide.Glide
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.BannerHome
import com.valledex.drawanime.data.model.HomeTemplatePage
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.data.model.TemplateCategory
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.databinding.LayoutListBinding

/**
 * Subclasses supply only bind: every row is an item_card created here, and each bind passes its
 * item and position down. Because EqualDiff judges both identity and contents by equality, an
 * entry whose fields change is diffed as a removal plus an insertion rather than as a change in
 * place.
 */
abstract class CardAdapter<T : Any> : ListAdapter<T, CardAdapter.Holder>(EqualDiff<T>()) {

    /**
     * The holder keeps the binding, so bind reaches the card's views without looking them up.
     */
    class Holder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun bind(binding: ItemCardBinding, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The position is handed to bind as well, so a subclass such as CategoryAdapter can compare it
     * with its own selection.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.binding, getItem(position), position)
}

/**
 * Both checks use ==. For data classes, two entries that differ in any field count as different
 * items. For classes without their own equals, only the same instance matches.
 */
class EqualDiff<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    /**
     * The suppressed lint check warns about == in areContentsTheSame on types that may not define
     * equals.
     */
    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

/** Shows the name and the picture (url, uri or drawable; each hidden when null) and the selection. */
fun ItemCardBinding.show(name: CharSequence?, picture: Any? = null, selected: Boolean = false) {
    // A null name still clears the old text before the view is hidden, so a recycled card shows no
    // stale name.
    tvName.text = name
    tvName.isVisible = name != null
    imageView.isVisible = picture != null
    // A null picture only hides the image view and makes no Glide call. The placeholder shows
    // while the load is in progress.
    if (picture != null) {
        Glide.with(imageView).load(picture).placeholder(R.drawable.placeholder_picture).into(imageView)
    }
    // Selection is set on every call, so a recycled card never keeps another row's highlight.
    root.isSelected = selected
}

class TemplateAdapter(val onItemClick: (Template) -> Unit, private val onLongClick: (Template) -> Unit) :
    CardAdapter<Template>() {

    override fun bind(binding: ItemCardBinding, item: Template, position: Int) {
        // Template cards show only the picture; passing a null name hides the text.
        binding.show(null, item.url)
        binding.root.setOnClickListener { DispatchingFunction(9, this, item).invoke() }
        // Returning true consumes the long press, so no click follows it.
        binding.root.setOnLongClickListener { onLongClick(item); true }
    }
}

class HomeBannerAdapter(val onItemClick: (BannerHome) -> Unit) : CardAdapter<BannerHome>() {

    override fun bind(binding: ItemCardBinding, item: BannerHome, position: Int) {
        // Banner cards show only their category text; no picture is passed, so the image is
        // hidden.
        binding.show(item.category)
        binding.root.setOnClickListener { DispatchingFunction(8, this, item).invoke() }
    }
}

class CategoryAdapter(private val onCategoryClick: (Int) -> Unit) : CardAdapter<TemplateCategory>() {

    /**
     * Starts at 0, so the first chip is highlighted before any choice is made. The setter rebinds
     * every row because the previously selected row is not tracked. For example, moving from 2 to
     * 5 with 8 chips rebinds rows 0 to 7, which turns off 2 and turns on 5.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    override fun bind(binding: ItemCardBinding, item: TemplateCategory, position: Int) {
        binding.show(item.category, selected = position == selectedPosition)
        // The callback receives the position captured at bind time, not the item.
        binding.root.setOnClickListener { onCategoryClick(position) }
    }
}

/**
 * Shows one page per HomeTemplatePage, each page a two-column grid with its own TemplateAdapter.
 * pageHolders lets the owner find the holder that currently shows a page by its id.
 */
class CategoryTemplatePagerAdapter(
    private val onTemplateClick: (Template) -> Unit,
    private val onTemplateLongClick: (Template) -> Unit,
    private val onPageScrolled: (RecyclerView) -> Unit
) : ListAdapter<HomeTemplatePage, CategoryTemplatePagerAdapter.PageViewHolder>(EqualDiff()) {

    /**
     * Keyed by page id. A holder sits under at most one id, because each bind removes its old
     * entry before adding the new one.
     */
    val pageHolders = HashMap<Int, PageViewHolder>()

    class PageViewHolder(val binding: LayoutListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = LayoutListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.recyclerView.layoutManager = GridLayoutManager(parent.context, 2)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Each scroll of a page's grid reports that grid, so the owner can ask how far this
            // page is scrolled.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onPageScrolled(recyclerView)
        })
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = getItem(position)
        // A recycled holder may still be registered under the previous page's id. Removing it by
        // value first stops two ids from pointing at one holder.
        pageHolders.values.remove(holder)
        pageHolders[page.id] = holder
        // A fresh TemplateAdapter on every bind makes the grid start from this page's templates,
        // instead of diffing against the page the holder showed before.
        holder.binding.recyclerView.adapter = TemplateAdapter(onTemplateClick, onTemplateLongClick).apply {
            submitList(page.templates)
        }
    }
}
