/*
 * Shows a grid of text-art fonts, possibly with one native ad item, using a HomeViewModel shared
 * at activity scope. When the view is created it asks the view model to load fonts, builds an
 * empty adapter and a GridLayoutManager whose column count depends on screen width and
 * orientation, then fills the grid. refreshFontList copies the view model's current font list,
 * moves the first native ad to the start of the second row, and diffs the result into the
 * adapter's own item list. A configuration change recomputes the column count and reorders again,
 * so the ad stays on a row boundary.
 */
package com.valledex.drawanime.ui.component.home.tab

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.drawanime.databinding.FragmentDrawTextBinding
import com.valledex.drawanime.ui.base.BaseFragment
import com.valledex.drawanime.ui.component.home.HomeViewModel
import com.valledex.drawanime.ui.component.home.adapter.textart.FontItem
import com.valledex.drawanime.ui.component.home.adapter.textart.FontItemDiff
import com.valledex.drawanime.ui.component.home.adapter.textart.TextArtFontAdapter
import com.valledex.drawanime.utils.TextArtUtils
import com.zenlavo.ads.AppPreferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TextFragment : BaseFragment<HomeViewModel, FragmentDrawTextBinding>() {

    @JvmField val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun inflateBinding(inflater: LayoutInflater): FragmentDrawTextBinding {
        return FragmentDrawTextBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity's ViewModelStore, so any other fragment of the same activity that
     * asks for HomeViewModel this way gets the same instance and the same fontList.
     */
    private val viewModel by ViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override fun initView() {
        binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root layout must have a LayoutTransition (animateLayoutChanges), otherwise this
        // dereference throws; with it, item changes animate without also animating parent views.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)
        viewModel.loadFonts(requireActivity())
        binding.rvFonts.let { recyclerView ->
            val fontList = ArrayList<FontItem>(emptyList())
            // Text colour comes from the saved index, falling back to 0 when that index is outside
            // textColors.
            val adapter = TextArtFontAdapter(
                fontList, requireActivity(),
                TextArtUtils.textColors.getOrElse(AppPreferences.getTextColorIndex()) { 0 },
                TextFragmentCallback(this, 1)
            )
            val spanCount = calculateSpanCount(recyclerView.resources.configuration)
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            // Native ad items take the whole row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter.getItemViewType(position)
                    return if (viewType == 1) {
                        // Read at lookup time so a span count changed in onConfigurationChanged is
                        // used without replacing this lookup.
                        layoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // Fills the grid from whatever list the view model already holds; it returns without
            // changes if none is loaded yet.
            refreshFontList()
        }
    }

    override fun observeData() {
        viewModel.fontList.observe(viewLifecycleOwner, TextFragmentCallback(this, 0))
    }

    fun refreshFontList() {
        val oldList = viewModel.fontList.value ?: return
        val newList = oldList.toMutableList()
        var nativeIndex = -1
        // Only the first native ad is moved; any later ad keeps its relative position.
        for (i in newList.indices) {
            if (newList[i] is FontItem.NativeAds) {
                nativeIndex = i
                break
            }
        }
        // Move the native ad to the start of the second row.
        if (nativeIndex >= 0) {
            val rv = binding.rvFonts
            // If the layout manager is not a grid, the method returns before the adapter is
            // updated at all.
            val layoutManager = rv.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount

            val nativeAd = newList.removeAt(nativeIndex)
            // With 3 columns and 10 fonts plus an ad, the ad goes to index 3 and fills row two;
            // with only 2 fonts the index is clamped to 2, so the ad goes last.
            val targetIndex = spanCount.coerceAtMost(newList.size)
            newList.add(targetIndex, nativeAd)
        }
        val adapter = binding.rvFonts.adapter as? TextArtFontAdapter
        adapter?.let {
            // The diff reads it.items, so it must be computed before that list is cleared and
            // refilled.
            val diffResult = DiffUtil.calculateDiff(FontItemDiff(newList, it.items))
            it.items.clear()
            it.items.addAll(newList)
            diffResult.dispatchUpdatesTo(it)
        }
    }

    /**
     * Runs only when the activity handles configuration changes itself rather than being
     * recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val spanCount = calculateSpanCount(newConfig)
        (binding.rvFonts.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            layoutManager.spanCount = spanCount
        }
        refreshFontList()
    }

    /**
     * For example, smallest width 720dp gives 4 columns in landscape and 3 in portrait, while
     * 360dp gives 2 in either orientation.
     */
    private fun calculateSpanCount(configuration: Configuration): Int {
        val smallestScreenWidthDp = configuration.smallestScreenWidthDp
        return if (smallestScreenWidthDp >= 600) {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 4 else 3
        } else {
            2
        }
    }

    companion object
}
