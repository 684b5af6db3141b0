/*
 * The main screen (home, text and mine tabs; a first-open coins gift; an exit dialog on back), its
 * view model, and the template catalogue: assets/templates.json stands in for the template server.
 */
package com.valledex.drawanime.ui.component.home

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.TargetFunction
import com.google.android.material.tabs.TabLayout
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.BannerHome
import com.valledex.drawanime.data.model.MyAlbumItem
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.data.model.TemplateCategory
import com.valledex.drawanime.databinding.ActivityHomeBinding
import com.valledex.drawanime.databinding.DialogExitAppBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.camera.CameraActivity
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.draw.DrawActivity
import com.valledex.drawanime.ui.component.drawing.DrawingActivity
import com.valledex.drawanime.ui.component.home.adapter.textart.FontItem
import com.valledex.drawanime.ui.component.home.dialog.FirstOpenCoinsDialog
import com.valledex.drawanime.ui.component.home.tab.HomeFragment
import com.valledex.drawanime.ui.component.home.tab.HomeFragmentCallback
import com.valledex.drawanime.ui.component.home.tab.MineFragment
import com.valledex.drawanime.ui.component.home.tab.TextFragment
import com.valledex.drawanime.ui.component.lesson.LessonActivity
import com.valledex.drawanime.ui.component.myalbum.loadAlbumPage
import com.valledex.drawanime.ui.component.searchexplore.SearchExploreActivity
import com.valledex.drawanime.ui.component.selectmode.SelectModeActivity
import com.valledex.drawanime.utils.TextArtUtils
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeItemAdsUtil
import com.zenlavo.ads.Utils
import com.zenlavo.ads.startActivityWithAd
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts the three tabs in one container and starts the other screens. The two launchers below are
 * property initializers because result launchers must be registered before the activity is
 * started.
 */
class HomeActivity : BaseActivity<ViewModel, ActivityHomeBinding>() {

    private val viewModel: HomeViewModel by viewModels()

    /** A drawing done on the drawing screen (RESULT_OK) may be saved to the album: the album reloads. */
    private val drawingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // An empty list restarts paging: loadItems reads from offset 0, so the album is replaced
        // by its first page instead of growing.
        if (it.resultCode == RESULT_OK) viewModel.loadItems(emptyList())
    }

    /** The picture to draw on: the drawing screen shows it (image_url); a cancelled pick opens nothing. */
    private val pickDrawing = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) drawingLauncher.launch(Intent(this, DrawingActivity::class.java).putExtra("image_url", uri.toString()))
    }

    override fun inflateBinding() = ActivityHomeBinding.inflate(layoutInflater)

    override fun bindListeners() {
        listOf(
            binding.btnSearch to SearchExploreActivity::class.java, binding.btnCamera to CameraActivity::class.java,
            binding.btnDraw to DrawActivity::class.java, binding.btnLesson to LessonActivity::class.java
        ).forEach { (button, screen) ->
            button.setOnClickListener { startActivityWithAd(this) { startActivity(Intent(this, screen)) } }
        }
        binding.btnDrawing.setOnClickListener {
            startActivityWithAd(this) { pickDrawing.launch("image/*") }
        }
        val tabs = binding.tabLayout
        // Tabs are added unselected so no fragment is placed while building them; onCreate makes
        // the first selection.
        listOf(R.string.tab_home, R.string.tab_text, R.string.tab_mine).forEach { tabs.addTab(tabs.newTab().setText(it), false) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The banner and category rows belong to the home tab and are hidden on the other
                // two.
                binding.rvBanner.isVisible = tab.position == 0
                binding.rvCategory.isVisible = tab.position == 0
                val page = when (tab.position) {
                    0 -> HomeFragment()
                    1 -> TextFragment()
                    else -> MineFragment()
                }
                // replace builds a new fragment on every selection, so a tab's fragment state is
                // not kept after switching away.
                supportFragmentManager.beginTransaction().replace(R.id.container, page).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            // Reselecting scrolls the home list back up; for the other tabs the cast gives null
            // and nothing happens.
            override fun onTabReselected(tab: TabLayout.Tab) {
                (supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment)?.scrollToTop()
            }
        })
        // This callback takes over back presses while the activity is active, so back opens the
        // exit dialog instead of finishing.
        onBackPressedDispatcher.addCallback(this) { showExitDialog() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start. After recreation the fragment manager restores the container's
        // fragment, and selecting again would replace it.
        if (savedInstanceState == null) binding.tabLayout.getTabAt(0)?.select()
        // The flag is written before the dialog shows, so the gift dialog appears at most once
        // even if the app is closed while it is open.
        if (!AppPreferences.getPref(false, "first_open_coins_shown")) {
            AppPreferences.putValue(true, "first_open_coins_shown")
            FirstOpenCoinsDialog(this).show()
        }
    }

    private fun showExitDialog() {
        val exitBinding = DialogExitAppBinding.inflate(layoutInflater)
        // Buttons get null listeners here and real ones after show(). getButton returns them only
        // once the dialog is shown, and a listener set on the button itself stops the dialog from
        // closing on its own.
        val dialog = AlertDialog.Builder(this).setTitle(R.string.exit_app_title).setView(exitBinding.root)
            .setPositiveButton(R.string.exit_app, null).setNegativeButton(android.R.string.cancel, null).show()
        TargetFunction(exitBinding, -1).invoke()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(CoinsClickListener(20, HomeDialogCallback(this, 0), dialog))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { TargetFunction(dialog, 28).invoke() }
    }
}

/** The exit dialog's confirm (kind 0): closes the app. */
class HomeDialogCallback(private val activity: HomeActivity, private val kind: Int) : () -> Unit {
    /**
     * finishAffinity closes this activity and those beneath it in the task that share its
     * affinity.
     */
    override fun invoke() = activity.finishAffinity()
}

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * loadItems sets this back to false once a page is appended; nothing in this class sets it to
     * true.
     */
    @JvmField
    var isLoading = false

    val repository = TemplateRepository(application)
    /**
     * The repository's own LiveData, so values posted by fetchTemplateData reach observers of this
     * property.
     */
    val homeData = repository.homeData
    @JvmField
    val items = MutableLiveData<List<MyAlbumItem>>()
    val favoriteTemplates = MutableLiveData(readFavorites())
    val fontList = MutableLiveData<List<FontItem>>()

    fun loadItems(current: List<MyAlbumItem>) {
        // Appends the next page at offset current.size. With 30 items shown it asks for up to 30
        // more from offset 30, giving up to 60.
        items.value = current + loadAlbumPage(getApplication(), current.size, PAGE_SIZE)
        isLoading = false
    }

    /** With one native ad entry for users without premium; starts the draw-text native load. */
    fun loadFonts(activity: FragmentActivity) {
        NativeItemAdsUtil.getInstance().loadItemNative(activity, "screen_draw_text") { _, _ -> }
        val fonts = TextArtUtils.fonts.map<Int, FontItem> { FontItem.Font(it) }
        // Without premium the ad entry sits at index 0, so every font moves down one position in
        // the list.
        fontList.value = if (Utils.isPremium()) fonts else listOf(FontItem.NativeAds) + fonts
    }

    fun processCategories(categories: List<TemplateCategory>, callback: HomeFragmentCallback) {
        callback.invoke(categories)
    }

    fun onTemplateSelected(template: Template, context: Context) {
        context.startActivity(Intent(context, SelectModeActivity::class.java).putExtra("image_url", template.url).putExtra("show_ads", template.reward))
    }

    /** Kept one a line, as "reward url". */
    fun updateFavorites(templates: List<Template>) {
        // Each entry becomes one line, so a template with reward true and url a.png is saved as
        // true a.png.
        AppPreferences.put(templates.joinToString("\n") { "${it.reward} ${it.url}" }, KEY_FAVORITES)
        favoriteTemplates.value = templates
    }

    /**
     * Blank lines are dropped. The url is everything after the first space, so later spaces
     * survive, and a line with no space is kept whole as the url.
     */
    private fun readFavorites() = AppPreferences.getPref("", KEY_FAVORITES).lines().filter { it.isNotEmpty() }
        .map { Template(it.substringAfter(' '), it.startsWith("true")) }

    private companion object {
        const val KEY_FAVORITES = "favorite_templates"
        const val PAGE_SIZE = 30
    }
}

data class HomeData(val banners: List<BannerHome>, val categories: List<TemplateCategory>)

class TemplateRepository(private val context: Context, private val fileName: String = "templates.json") {

    val homeData = MutableLiveData<HomeData?>()
    val error = MutableLiveData<String?>()

    /** Answers through homeData and error after the call returns, as a fetch does. */
    fun fetchTemplateData() {
        // postValue hands both results to the main thread later, so this may run on any thread;
        // observers see them after the call returns.
        try {
            val json = JSONObject(context.assets.open(fileName).bufferedReader().use { it.readText() })
            val banners = json.getJSONArray("banners")
            // order defaults to 0 and reward to false when absent, and a missing or empty icon
            // becomes null. A missing id, name, templates list or url throws and lands in the
            // catch.
            homeData.postValue(HomeData(
                List(banners.length()) { BannerHome(banners.getString(it)) },
                json.getJSONArray("categories").map { category ->
                    TemplateCategory(
                        category.getInt("id"), category.getString("category"), category.optInt("order"),
                        category.optString("icon").ifEmpty { null },
                        category.getJSONArray("templates").map { Template(it.getString("url"), it.optBoolean("reward")) }
                    )
                }
            ))
            error.postValue(null)
        } catch (e: Exception) {
            // On failure homeData keeps its previous value, and the error carries the message or,
            // when that is null, the exception's text.
            error.postValue(e.message ?: e.toString())
        }
    }

    /**
     * Turns an array of objects into a list; getJSONObject throws if an element is not an object.
     */
    private fun <T> JSONArray.map(transform: (JSONObject) -> T) = List(length()) { transform(getJSONObject(it)) }
}

object HomeTemplateUtils {

    /**
     * true sorts above false and the sort is stable, so favorites come first and each group keeps
     * its original order: templates A, B, C with favorite C give C, A, B.
     */
    fun getTemplates(category: TemplateCategory, favorites: List<Template>): List<Template> =
        category.templates.sortedByDescending { it in favorites }
}
