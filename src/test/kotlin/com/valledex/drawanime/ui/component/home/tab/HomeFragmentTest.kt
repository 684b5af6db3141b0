/*
 * Drives the first tab of the home screen under Robolectric in a wide configuration, covering the
 * category order, favourites, the loading and error views, retry, the text-art font tab, template
 * and banner taps, and banner visibility while a page scrolls. Each test goes through start(). It
 * stores the favourites preference before the activity exists, so the view model reads it, and
 * then waits with idle() for the background list diffs. The helpers reach the HomeFragment in
 * R.id.container and, through its pager RecyclerView, the page that is fully shown. Tests that
 * change the repository's LiveData directly rely on the fragment observing it and updating its
 * views at once.
 */
package com.valledex.drawanime.ui.component.home.tab

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.data.model.TemplateCategory
import com.valledex.drawanime.ui.component.generator.AIGeneratorActivity
import com.valledex.drawanime.ui.component.home.HomeActivity
import com.valledex.drawanime.ui.component.home.HomeViewModel
import com.valledex.drawanime.ui.component.home.adapter.CategoryTemplatePagerAdapter
import com.valledex.drawanime.ui.component.imagegenerator.AIImageGeneratorActivity
import com.valledex.drawanime.ui.component.preview.PreviewActivity
import com.valledex.drawanime.ui.component.selectmode.SelectModeActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valledex.drawanime.ui.component.home.TemplateRepository
import com.valledex.drawanime.ui.component.home.adapter.textart.FontItem
import com.valledex.drawanime.ui.component.home.adapter.textart.TextArtFontAdapter
import com.valledex.drawanime.ui.component.typography.TypographyActivity
import com.valledex.drawanime.utils.TextArtUtils
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowLog
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h800dp")
class HomeFragmentTest {

    @Before
    fun setUp() {
        // Creates and registers the Firebase init provider under this authority, so Firebase is
        // set up before any activity reaches remote config.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
        // Set before any activity is built, so HomeActivity already sees the value when it starts.
        AppPreferences.putValue(true, "first_open_coins_shown")
    }

    /** Lets the lists' background diffs land and runs what they post. */
    private fun idle() = repeat(4) {
        // The short real sleep gives the diff running off the main thread time to finish. idleFor
        // then moves the paused main looper on by a second, so posted and delayed callbacks run.
        // Repeating the pair four times lets work that one round posts run in the next round.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun start(favorites: List<String> = emptyList()): HomeActivity {
        // Favourites are stored one per line as "false <url>". For example, listOf("a", "b") is
        // stored as "false a\nfalse b".
        AppPreferences.put(favorites.joinToString("\n") { "false $it" }, "favorite_templates")
        // setup() takes the activity through create, start, resume and visible. idle() then lets
        // the catalogue lists settle before the test reads them.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The cast fails if a tab other than home fills R.id.container.
     */
    private val HomeActivity.home get() = supportFragmentManager.findFragmentById(R.id.container) as HomeFragment

    private fun HomeActivity.tapCategory(position: Int) {
        // The !! fails the test if the category row at that position has not been laid out. idle()
        // then lets the pager scroll and the strip reselect.
        binding.rvCategory.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun HomeFragment.shownPosition() =
        (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

    private fun HomeFragment.shownList() =
        (binding.recyclerView.findViewHolderForAdapterPosition(shownPosition()) as CategoryTemplatePagerAdapter.PageViewHolder)
            .binding.recyclerView

    private fun names(list: List<TemplateCategory>) = list.map { it.category }

    @Test
    fun catalogueShowsWithAnimeSecondAndFavoritesLast() {
        // One stored favourite adds a Favorite category after the four catalogue categories.
        val home = start(listOf("file:///mine.png")).home
        val expected = listOf("Animal", "Anime", "Chibi", "Flower", "Favorite")
        // The fragment's list, the category strip and the pager must all carry the same order.
        assertEquals(expected, names(home.categories))
        assertEquals(expected, names(home.categoryAdapter.currentList))
        assertEquals(expected, home.categoryTemplatePagerAdapter.currentList.map { it.category })
        // The Favorite category holds exactly the stored template, built from its URL.
        assertEquals(listOf(Template("file:///mine.png")), home.categories.last().templates)
        assertEquals(View.GONE, home.binding.loadingView.visibility)
        assertFalse(home.binding.errorView.isShown || home.binding.layoutRetry.isShown)
    }

    @Test
    fun categoryRulesAndPagerStateKeepTheShownCategory() {
        val activity = start()
        val home = activity.home
        // With no favourites there is no Favorite category.
        assertEquals(listOf("Animal", "Anime", "Chibi", "Flower"), names(home.categories))
        // Tapping the Chibi row at index 2 moves the pager to page 2.
        activity.tapCategory(2)
        assertEquals(2, home.shownPosition())
        // A new favourite adds the last category; the shown one (Chibi) stays shown.
        home.viewModel.updateFavorites(listOf(Template("file:///a.png")))
        idle()
        assertEquals("Favorite", home.categories.last().category)
        assertEquals(2, home.shownPosition())
        // The category strip's selection stays on index 2 after the list grows.
        assertEquals(2, home.categoryAdapter.selectedPosition)
        // A catalogue Favorite keeps its fields but holds the current favourites; a lone "anime" stays first.
        val callback = HomeFavoritesCallback(home.viewModel, home, 0)
        callback.invoke(listOf(TemplateCategory(7, "favorite", 3, "i", emptyList()), TemplateCategory(8, "x", 1, null, emptyList())))
        // The lower-case "favorite" category is matched, moved to the end, and keeps its id 7,
        // count 3 and "i". Its empty template list is replaced by the one current favourite.
        assertEquals(listOf(TemplateCategory(8, "x", 1, null, emptyList()), TemplateCategory(7, "favorite", 3, "i", listOf(Template("file:///a.png")))), home.categories)
        // Clears the favourites so that the next invoke sees none.
        home.viewModel.favoriteTemplates.value = emptyList()
        callback.invoke(listOf(TemplateCategory(7, "Favorite", 3, null, emptyList()), TemplateCategory(9, "aNiMe", 1, null, emptyList())))
        // With no favourites, the catalogue's Favorite category is dropped entirely.
        assertEquals(listOf("aNiMe"), names(home.categories))
        callback.invoke(emptyList<TemplateCategory>())
        idle()
        // An empty catalogue empties the fragment's list, the category strip and the pager alike.
        assertTrue(home.categories.isEmpty() && home.categoryAdapter.currentList.isEmpty())
        assertEquals(0, home.categoryTemplatePagerAdapter.itemCount)
    }

    @Test
    fun loadFailureShowsErrorAndRetryFetchesAgain() {
        val home = start().home
        val repository = home.viewModel.repository
        // homeData is cleared first because loaded data keeps the error view hidden, as
        // errorViewRules shows.
        repository.homeData.value = null
        repository.error.value = "timeout"
        assertTrue(home.binding.errorView.isShown && home.binding.layoutRetry.isShown)
        assertFalse(home.binding.loadingView.isShown || home.binding.layoutLoading.isShown)
        home.binding.layoutRetry.performClick()
        // Retry swaps the retry button for the loading indicator at once, before any fetch
        // returns.
        assertEquals(View.GONE, home.binding.layoutRetry.visibility)
        assertEquals(View.VISIBLE, home.binding.layoutLoading.visibility)
        // Lets the repeated fetch complete; its data hides the error view and refills the four
        // categories.
        idle()
        assertNotNull(repository.homeData.value)
        assertFalse(home.binding.errorView.isShown)
        assertEquals(4, home.categories.size)
    }

    @Test
    fun retryThatFailsAgainBringsRetryBack() {
        // Only create() runs here, so the view model's repository can be replaced before the
        // fragment starts observing it.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        val viewModel = ViewModelProvider(controller.get())[HomeViewModel::class.java]
        // The repository field is not reachable from the test, so reflection swaps in a repository
        // built on "missing.json". The assertions that follow expect every load from it to fail.
        HomeViewModel::class.java.getDeclaredField("repository").apply { isAccessible = true }
            .set(viewModel, TemplateRepository(controller.get(), "missing.json"))
        // Finishes the lifecycle that create() left unfinished, then reaches the home fragment.
        val home = controller.start().resume().visible().get().also { idle() }.home
        assertTrue(home.binding.errorView.isShown && home.binding.layoutRetry.isShown)
        home.binding.layoutRetry.performClick()
        assertTrue(home.binding.layoutLoading.isShown && !home.binding.layoutRetry.isShown)
        idle()
        // The second failure brings retry back and hides loading.
        assertTrue(home.binding.layoutRetry.isShown && !home.binding.layoutLoading.isShown)
    }

    @Test
    fun textTabStoresTheTappedFontAndTypographyDrawsInIt() {
        val activity = start()
        // Selecting the second tab swaps in the fragment that holds the rv_fonts list.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        val fonts = activity.findViewById<RecyclerView>(R.id.rv_fonts)
        val adapter = fonts.adapter as TextArtFontAdapter
        // The adapter mixes kinds of item, so the first FontItem.Font is looked up. Its tap stores
        // 0 whatever its adapter position is.
        val position = adapter.items.indexOfFirst { it is FontItem.Font }
        fonts.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(0, AppPreferences.getPref<Int>(-1, "text_art_font_pos"))
        // The tap also logs to the AppEvents tag, and the message numbers fonts from 1, so font
        // position 0 logs use_font_1_click.
        assertEquals("com.valledex.drawanime: use_font_1_click", ShadowLog.getLogsForTag("AppEvents").last().msg)
        // The intent the font tap started is used to build the typography screen.
        val typography = Robolectric.buildActivity(TypographyActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // assertSame expects the very same Typeface instance, not just an equal one.
        assertSame(ResourcesCompat.getFont(activity, TextArtUtils.fonts[0]), typography.binding.edtText.typeface)
    }

    @Test
    fun errorViewRules() {
        val home = start().home
        val repository = home.viewModel.repository
        // Loaded data keeps the error view hidden.
        repository.error.value = "timeout"
        assertFalse(home.binding.errorView.isShown)
        // Without data, an empty message changes nothing; a failed retry brings the retry button back.
        repository.homeData.value = null
        repository.error.value = ""
        assertFalse(home.binding.errorView.isShown)
        // The error is shown first so that layoutRetry is visible to click.
        repository.error.value = "timeout"
        home.binding.layoutRetry.performClick()
        // homeData is cleared again after the click so the no-data state holds when the second
        // error arrives.
        repository.homeData.value = null
        repository.error.value = "timeout again"
        assertTrue(home.binding.errorView.isShown && home.binding.layoutRetry.isShown && !home.binding.layoutLoading.isShown)
    }

    @Test
    fun templateFavoriteAndBannerTapsReachTheirScreens() {
        val activity = start()
        val home = activity.home
        // Children 0 and 1 of the shown page are the first two template cells, green then orange.
        val page = home.shownList()
        page.getChildAt(1).performClick()
        val template = shadowOf(activity).nextStartedActivity
        assertEquals(SelectModeActivity::class.java.name, template.component?.className)
        assertEquals("file:///android_asset/templates/orange.png", template.getStringExtra("image_url"))
        // getBooleanExtra defaults to false here, so the check fails if show_ads is missing.
        assertTrue(template.getBooleanExtra("show_ads", false))
        page.getChildAt(0).performLongClick()
        idle()
        val green = Template("file:///android_asset/templates/green.png")
        // A new HomeViewModel that reads storage sees the long-pressed template, so the favourite
        // was saved and not only held in memory.
        assertEquals(listOf(green), HomeViewModel(activity.application).favoriteTemplates.value)
        assertEquals(listOf(green), home.categories.last().templates)
        // With no remote setting, the first banner opens AIGeneratorActivity.
        activity.binding.rvBanner.getChildAt(0).performClick()
        assertEquals(AIGeneratorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // After ai_generator_case 2 is written into Remote Config's activated-values file, the
        // same tap opens AIImageGeneratorActivity instead.
        File(activity.filesDir, FirebaseRemoteConfig.ACTIVATE_FILE).writeText("""{"ai_generator_case": 2}""")
        activity.binding.rvBanner.getChildAt(0).performClick()
        assertEquals(AIImageGeneratorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.binding.rvBanner.getChildAt(1).performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component?.className)
        // The second banner opens the preview of the Anime category.
        assertEquals("Anime", preview.getStringExtra("category_name"))
        // Before home data has loaded a banner only tells of the network.
        home.viewModel.repository.homeData.value = null
        activity.binding.rvBanner.getChildAt(0).performClick()
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        // No screen was started by the tap.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun bannersFollowTheShownPageListAndReselectScrollsToTop() {
        // Forty favourites make the Favorite page, at index 4, long enough to scroll.
        val activity = start(List(40) { "file:///fav$it.png" })
        val home = activity.home
        val banners = activity.binding.rvBanner
        activity.tapCategory(4)
        assertEquals(4, home.shownPosition())
        // Scrolling the shown list 400 px down hides the banner strip.
        home.shownList().scrollBy(0, 400)
        idle()
        assertFalse(banners.isVisible())
        // The Flower page is still at its top, so the banners return. Going back to page 4 hides
        // them again, so that page keeps its scroll.
        activity.tapCategory(3)
        assertTrue(banners.isVisible())
        activity.tapCategory(4)
        assertFalse(banners.isVisible())
        // Selecting the home tab again while it is shown brings the pager back to its first page.
        activity.binding.tabLayout.getTabAt(0)!!.select()
        idle()
        assertEquals(0, home.shownPosition())
    }

    private fun View.isVisible() = visibility == View.VISIBLE
}
