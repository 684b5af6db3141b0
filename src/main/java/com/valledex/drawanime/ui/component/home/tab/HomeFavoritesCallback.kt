/*
 * Handles two HomeFragment callbacks, picked by kind. For kind 0 it rebuilds the category list so
 * a "Favorite" category holding the view model's current favourites sits last, then passes the
 * list to processCategories with HomeFragmentCallback kind 0. Any other kind takes an error
 * message and shows the error view only while no home data is loaded.
 */
package com.valledex.drawanime.ui.component.home.tab

import android.view.View
import com.valledex.drawanime.data.model.TemplateCategory
import com.valledex.drawanime.ui.component.home.HomeViewModel

class HomeFavoritesCallback(private val viewModel: HomeViewModel, private val fragment: HomeFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val categories = value as List<TemplateCategory>
                val favoriteItems = viewModel.favoriteTemplates.value.orEmpty()
                // Any incoming Favorite category is taken out and, when favourites exist, re-added
                // at the end with its other fields kept and only its templates replaced.
                val existingFavorite = categories.find { it.category.equals("Favorite", true) }
                val categoriesWithoutFavorite = categories.filterNot { it.category.equals("Favorite", true) }

                val mappedCategories =
                    if (favoriteItems.isEmpty()) {
                        // With no favourites, the Favorite category is dropped entirely.
                        categoriesWithoutFavorite
                    } else {
                        val favoriteCategory = existingFavorite?.copy(
                            templates = favoriteItems
                        ) ?: TemplateCategory(-2, "Favorite", 9999, null, favoriteItems)

                        categoriesWithoutFavorite + listOf(favoriteCategory)
                    }

                viewModel.processCategories(mappedCategories, HomeFragmentCallback(fragment,0))
            }
            else -> {
                // A null or empty message, or home data that has already loaded, leaves the screen
                // unchanged.
                val errorMessage = value as String?
                if (errorMessage != null && errorMessage.length > 0 && viewModel.homeData.value == null) {
                    val binding = fragment.binding
                    binding.loadingView.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                }
            }
        }
    }
}
