/*
 * The favourite templates on the mine tab.
 */
package com.valledex.drawanime.ui.component.home.minetab

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.drawanime.databinding.LayoutListBinding
import com.valledex.drawanime.ui.base.BaseFragment
import com.valledex.drawanime.ui.component.home.HomeViewModel
import com.valledex.drawanime.ui.component.home.adapter.mine.MineRecyclerViewAdapter
import com.zenlavo.ads.NativeItemAdsUtil

class FavoriteFragment : BaseFragment<HomeViewModel, LayoutListBinding>() {

    /**
     * The view model is scoped to the activity, so this fragment sees the same favourites list as
     * the home tab.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * The adapter is built once per fragment instance with this fragment in its listener, and it
     * outlives view recreation.
     */
    private val adapter = MineRecyclerViewAdapter().apply {
        itemClickListener = MineRecyclerViewAdapter.ItemClickListener(this@FavoriteFragment)
    }

    override fun inflateBinding(inflater: LayoutInflater) = LayoutListBinding.inflate(inflater, null, false)

    override fun initView() {
        // Favourites are laid out three to a row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        // The native item ad for this screen is loaded with a callback that ignores its result.
        NativeItemAdsUtil.getInstance().loadItemNative(requireActivity(), "screen_favorite") { _, _ -> }
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and
        // submitList diffs each new list by equality.
        viewModel.favoriteTemplates.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
