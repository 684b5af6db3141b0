/*
 * Gives one Function1 for several HomeFragment callbacks, and kind picks the behaviour: 0 receives
 * the category list, 1 a selected template, 2 a favourites list, and any other value a tapped
 * banner. The value is cast without a check, so passing the wrong type for a kind throws
 * ClassCastException. For kind 0 the same reordered list goes to the fragment's categories field,
 * the category adapter, the pager state and the page adapter, which keeps their indexes aligned.
 */
package com.valledex.drawanime.ui.component.home.tab

import android.view.View
import android.widget.Toast
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.BannerHome
import com.valledex.drawanime.data.model.HomeTemplatePage
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.data.model.TemplateCategory
import com.valledex.drawanime.ui.component.home.HomeTemplateUtils
import com.zenlavo.ads.startActivityWithAd

class HomeFragmentCallback(private val fragment: HomeFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val categories = value as List<TemplateCategory>
                val pagerState = fragment.pagerState
                if (categories.isNotEmpty()) {
                    val reordered = categories.toMutableList()
                    // A case-insensitive "Anime" category is moved to index 1, so [A, B, Anime]
                    // becomes [A, Anime, B]; if it is the only category, the clamp puts it back at
                    // 0.
                    val group = reordered.find { it.category.equals("Anime", true) }
                    if (group != null) {
                        reordered.remove(group)
                        reordered.add(1.coerceAtMost(reordered.size), group)
                    }
                    val binding = fragment.binding
                    binding.loadingView.visibility = View.GONE

                    fragment.categories = reordered
                    fragment.categoryAdapter.submitList(reordered)
                    // The position returned by the pager state is handed to CategoryPageCallback
                    // along with the reordered list and the binding.
                    val position = pagerState.updateCategories(reordered)

                    val favoriteTemplates = fragment.viewModel.favoriteTemplates.value.orEmpty()

                    // Each page gets its templates from HomeTemplateUtils, given the view model's
                    // current favourites, or an empty list when none are loaded.
                    val pages = reordered.map { category ->
                        HomeTemplatePage(
                            category.id, category.category, HomeTemplateUtils.getTemplates(category, favoriteTemplates)
                        )
                    }

                    fragment.categoryTemplatePagerAdapter.submitList(
                        pages, CategoryPageCallback(fragment, reordered, position, binding, 0)
                    )
                } else {
                    // An empty list clears every holder the same way, but the loading view's
                    // visibility is left unchanged.
                    fragment.categories = emptyList()
                    pagerState.updateCategories(emptyList())
                    fragment.categoryAdapter.submitList(emptyList())
                    fragment.categoryTemplatePagerAdapter.submitList(emptyList())
                }
            }
            1 -> {
                val template = value as Template
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                viewModel.onTemplateSelected(template, context)
            }
            2 -> {
                val favoriteTemplates = value as List<Template>
                fragment.viewModel.updateFavorites(favoriteTemplates)
            }
            else -> {
                val bannerHome = value as BannerHome
                val homeData = fragment.viewModel.homeData.value
                // A banner acts only after home data has loaded; before that, the tap just shows
                // the network error toast.
                if (homeData != null) {
                    // This match is exact and case-sensitive, unlike the case-insensitive
                    // category-name checks.
                    if(bannerHome.category == "ai") {
                        startActivityWithAd(fragment.requireActivity(), AiCallback(fragment,0))
                    } else {
                        startActivityWithAd(fragment.requireActivity(), androidx.window.area.DispatchingFunction(11, fragment, bannerHome))
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
