/*
 * The home screen's tabs (home: a page of templates per category, paged sideways; mine: the album
 * and the favourites) and their callbacks.
 */
package com.valledex.drawanime.ui.component.home.tab

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.TargetFunction
import androidx.window.area.DispatchingFunction
import app.dispatch.DispatchRunnable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.CategoryPageSelection
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.data.model.TemplateCategory
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.databinding.FragmentHomeBinding
import com.valledex.drawanime.ui.base.BaseFragment
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.generator.AIGeneratorActivity
import com.valledex.drawanime.ui.component.home.HomeActivity
import com.valledex.drawanime.ui.component.home.HomeViewModel
import com.valledex.drawanime.ui.component.home.adapter.CategoryAdapter
import com.valledex.drawanime.ui.component.home.adapter.CategoryTemplatePagerAdapter
import com.valledex.drawanime.ui.component.home.adapter.HomeBannerAdapter
import com.valledex.drawanime.ui.component.home.minetab.FavoriteFragment
import com.valledex.drawanime.ui.component.imagegenerator.AIImageGeneratorActivity
import com.valledex.drawanime.ui.component.myalbum.AlbumAdapter
import com.valledex.drawanime.ui.component.myalbum.MyAlbumActivity

/**
 * Home data flows from the shared view model into the banner adapter and, through showCategories,
 * into category and page updates. A category tap and a pager swipe settling both end in
 * selectPage, which moves the chip highlight, records the category in pagerState, and posts a
 * follow-up runnable.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    val viewModel: HomeViewModel by activityViewModels()
    /**
     * selectPage indexes into this list and ignores positions outside it, so nothing is selected
     * while it is empty.
     */
    var categories: List<TemplateCategory> = emptyList()
    val pagerState = PagerState()
    /**
     * A tap starts a smooth scroll and selects at once. The pager's idle listener then selects the
     * same page again when the scroll settles.
     */
    val categoryAdapter = CategoryAdapter {
        binding.recyclerView.smoothScrollToPosition(it)
        selectPage(it)
    }
    /**
     * A long press toggles the favourite. Each page scroll reports whether that page's grid can
     * still scroll up, which is true when the grid is scrolled down from its top.
     */
    val categoryTemplatePagerAdapter = CategoryTemplatePagerAdapter(HomeFragmentCallback(this, 1), ::toggleFavorite) {
        updateScrollState(0, it.canScrollVertically(-1))
    }
    private val bannerAdapter = HomeBannerAdapter(HomeFragmentCallback(this, 3))

    override fun inflateBinding(inflater: LayoutInflater) = FragmentHomeBinding.inflate(inflater)

    override fun initView() {
        // The category chips and banners live in HomeActivity's binding. Under any other activity
        // the safe calls skip them.
        header()?.rvCategory?.adapter = categoryAdapter
        header()?.rvBanner?.adapter = bannerAdapter
        val pager = binding.recyclerView
        pager.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        pager.adapter = categoryTemplatePagerAdapter
        // The snap helper settles every fling on a single page, so the first completely visible
        // item is the page shown.
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Mid-swipe this can be -1 (no position). Selection happens only when scrolling
                // goes idle, and selectPage rejects out-of-range positions.
                val shown = (pager.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) selectPage(shown)
            }
        })
        binding.layoutRetry.setOnClickListener(CoinsClickListener(3, this, binding))
        // Templates are fetched only when none are loaded yet, so recreating the view reuses data
        // already fetched.
        if (viewModel.homeData.value == null) viewModel.repository.fetchTemplateData()
    }

    override fun observeData() {
        viewModel.homeData.observe(viewLifecycleOwner) {
            // A null value leaves the error and loading views as they are.
            if (it != null) {
                binding.errorView.isVisible = false
                bannerAdapter.submitList(it.banners)
                showCategories()
            }
        }
        // A change in favourites rebuilds the categories from the home data already loaded.
        viewModel.favoriteTemplates.observe(viewLifecycleOwner) { showCategories() }
        viewModel.repository.error.observe(viewLifecycleOwner) {
            // On error the retry layout replaces the loading view before the error is passed on.
            binding.layoutRetry.isVisible = true
            binding.layoutLoading.isVisible = false
            HomeFavoritesCallback(viewModel, this, 1).invoke(it)
        }
    }

    private fun showCategories() {
        // Does nothing until home data has arrived.
        viewModel.homeData.value?.let { HomeFavoritesCallback(viewModel, this, 0).invoke(it.categories) }
    }

    private fun header() = (activity as? HomeActivity)?.binding

    fun selectPage(position: Int) {
        val category = categories.getOrNull(position) ?: return
        // Setting the position rebinds every chip; see CategoryAdapter.
        categoryAdapter.selectedPosition = position
        pagerState.select(category)
        // The selection is recorded in pagerState first, then the follow-up is posted to run after
        // the current frame.
        binding.root.post(DispatchRunnable(21, this, CategoryPageSelection(category)))
    }

    /** The banners give their room to a page whose list is scrolled down. */
    fun updateScrollState(dy: Int, scrolled: Boolean) {
        header()?.rvBanner?.isVisible = !scrolled
    }

    fun scrollToTop() = binding.root.post(DispatchRunnable(22, this, binding))

    private fun toggleFavorite(template: Template) {
        val favorites = viewModel.favoriteTemplates.value.orEmpty()
        // Toggling removes the template when it is already a favourite and appends it otherwise.
        // For example, [a, b] with b gives [a], and [a] with c gives [a, c].
        HomeFragmentCallback(this, 2).invoke(if (template in favorites) favorites - template else favorites + template)
    }

    /** Keeps the shown category across updates of the list. */
    class PagerState {
        /**
         * Null until a category is selected.
         */
        private var selectedId: Int? = null

        fun select(category: TemplateCategory) {
            selectedId = category.id
        }

        /**
         * Returns the index of the remembered category in the new list. If the category is gone,
         * or none was remembered, it falls back to 0 and adopts that entry's id. For example, id 7
         * at index 2 gives 2; if id 7 was removed, it gives 0 and the first category's id is
         * remembered. An empty list returns 0 and clears the id.
         */
        fun updateCategories(categories: List<TemplateCategory>): Int =
            categories.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
                .also { selectedId = categories.getOrNull(it)?.id }
    }
}

/**
 * Shows the album grid, loading more near its end, and hosts FavoriteFragment in its container.
 * The see-all button opens the full album.
 */
class MineFragment : BaseFragment<HomeViewModel, ActivityScreenBinding>() {

    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Tapping an album item runs a dispatch that carries this fragment and the tapped item.
     */
    private val adapter = AlbumAdapter { DispatchingFunction(12, this, it).invoke() }

    /** A changed album item (deleted in its preview) reloads the album. */
    val previewAlbumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK reloads the album; any other result leaves the grid as it is.
        if (it.resultCode == Activity.RESULT_OK) viewModel.loadItems(emptyList())
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityScreenBinding.inflate(inflater)

    override fun initView() {
        binding.tvTitle.setText(R.string.my_album)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This fires on every scroll event at the bottom, and the isLoading check keeps
                // one load from starting while another is running.
                if (!recyclerView.canScrollVertically(1) && !viewModel.isLoading) TargetFunction(viewModel, 16).invoke()
            }
        })
        binding.container.isVisible = true
        // Each initView replaces whatever fragment is in the container with a new
        // FavoriteFragment.
        childFragmentManager.beginTransaction().replace(R.id.container, FavoriteFragment()).commit()
        binding.btnAction.setText(R.string.see_all)
        binding.btnAction.setOnClickListener { startActivity(Intent(requireContext(), MyAlbumActivity::class.java)) }
        // The first page loads at once, not only when the user scrolls to the end.
        viewModel.loadItems(emptyList())
    }

    override fun observeData() {
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}

/** Opens the AI generator picked by Remote Config ai_generator_case: 2 the image generator, else the first one. */
class AiCallback(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // An unset key reads as 0, so the first generator opens.
        val screen = if (FirebaseRemoteConfig.getInstance().getLong("ai_generator_case") == 2L) AIImageGeneratorActivity::class.java
        else AIGeneratorActivity::class.java
        fragment.startActivity(Intent(fragment.requireActivity(), screen))
    }
}

/** Shows the page at position once the new pages are committed (kind 0). */
class CategoryPageCallback(
    private val fragment: HomeFragment,
    private val categories: List<TemplateCategory>,
    private val position: Int,
    private val binding: FragmentHomeBinding,
    private val kind: Int
) : Runnable {
    override fun run() {
        // The runnable may run after the view is gone, or with a position that is not valid for
        // the captured list; in either case nothing happens.
        if (position !in categories.indices || fragment.view == null) return
        // The pager jumps to the page without animation, and the page is then selected directly.
        binding.recyclerView.scrollToPosition(position)
        fragment.selectPage(position)
    }
}

/** Text tab: kind 0 redraws the grid on a new font list, kind 1 opens typography for a chosen font. */
class TextFragmentCallback(private val fragment: TextFragment, private val kind: Int) : Observer<Any?>, (Int) -> Unit {

    override fun onChanged(value: Any?) {
        // Each instance serves one role: onChanged acts only for kind 0, and invoke acts only for
        // kind 1.
        if (kind == 0) fragment.refreshFontList()
    }

    override fun invoke(fontIndex: Int) {
        if (kind == 1) TargetFunction(fragment, 17).invoke()
    }
}
