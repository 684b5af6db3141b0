/*
 * Tests AIGeneratorActivity. Prompt text decides whether the generate button is enabled, and the
 * selected style is appended to the prompt. A Remote Config limit, written to the activated file
 * before launch, decides whether generating starts ImageActivity or shows a dialog first. The test
 * also checks that each started generation raises the key_count_ai_generator count and saves the
 * prompt to notes.db. Ratio and keyword bottom sheets write their choice back into the screen,
 * action codes open other screens, the premium flag hides the banner, and history lists saved
 * prompts newest first.
 */
package com.valledex.drawanime.ui.component.generator

import kotlinx.coroutines.runBlocking
import com.valledex.drawanime.data.repository.DataRepository
import com.valledex.drawanime.data.model.NoteHistory
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.BottomSheetKeywordBinding
import com.valledex.drawanime.ui.component.coins.CoinsActivity
import com.valledex.drawanime.ui.component.generating.ImageActivity
import com.valledex.drawanime.ui.component.generator.keyword.KeywordBottomSheet
import com.valledex.drawanime.ui.component.history.PromptHistoryActivity
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AIGeneratorActivityTest {

    @Before
    fun startRemoteConfig() {
        // Set up before every test because the activity reads the free-generation limit from
        // Remote Config.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A given limit is written to the activated file before the activity is built; with null,
     * nothing is written and the limit is left to whatever Remote Config falls back on.
     */
    private fun launch(freeLimit: Int? = null): AIGeneratorActivity {
        val app = RuntimeEnvironment.getApplication()
        freeLimit?.let { File(app.filesDir, FirebaseRemoteConfig.ACTIVATE_FILE).writeText("""{"limit_click_free_generate_image": $it}""") }
        return Robolectric.buildActivity(AIGeneratorActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Measuring and laying out at 3000 by 300 makes the RecyclerView create its rows; i is a child
     * index, not an adapter position.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0)
        layout(0, 0, 3000, 300)
        return getChildAt(i)
    }

    /**
     * How many generations have been counted toward the free limit.
     */
    private fun count() = AppPreferences.preferences.getInt("key_count_ai_generator", 0)

    /**
     * Robolectric removes the intent it returns, so each call gives the next started activity or
     * null.
     */
    private fun started(activity: AIGeneratorActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun generateSavesTheNoteAndOpensTheGenerator() {
        val activity = launch(freeLimit = 2)
        val b = activity.binding
        b.promptInput.setText("cat")
        // Row 1 is the Chibi style, so the prompt sent on becomes "cat Chibi simple background".
        b.rvSampleStyle.row(1).performClick()
        b.generateButton.performClick()
        idle()

        val next = started(activity)
        assertEquals(ImageActivity::class.java.name, next.component?.className)
        assertEquals("cat Chibi simple background", next.getStringExtra("data_prompt_ai"))
        assertEquals("1:1", next.getStringExtra("data_size"))
        // One generation under the limit of 2 raises the count to 1, and the input is cleared.
        assertEquals(1, count())
        assertEquals("", b.promptInput.text.toString())
        // The note is written on the IO dispatcher.
        val notes = activity.getDatabasePath("notes.db")
        var saved: List<String> = emptyList()
        for (i in 0 until 50) {
            // Polls up to 50 times, 100 ms apart, and opens the database read-only only once the
            // file exists.
            if (notes.exists()) saved = SQLiteDatabase.openDatabase(notes.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT prompt FROM note_history", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
            }
            if (saved.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(listOf("cat Chibi simple background"), saved)
    }

    @Test
    fun generateFollowsTheTextAndAStyleTapSelectsOne() {
        val activity = launch(freeLimit = 2)
        val b = activity.binding
        // The first style is selected by default, and the button stays disabled while the prompt
        // is empty.
        assertEquals(listOf(true, false, false, false, false), activity.viewModel.styles.value!!.map { it.isSelected })
        assertFalse(b.generateButton.isEnabled)
        b.promptInput.setText("   ")
        // A prompt of spaces only still leaves the button disabled, though the erase button shows.
        assertFalse(b.generateButton.isEnabled)
        assertEquals(View.VISIBLE, b.imBtnErase.visibility)
        b.promptInput.setText("dog")
        assertTrue(b.generateButton.isEnabled)
        b.imBtnErase.performClick()
        assertEquals("", b.promptInput.text.toString())
        assertFalse(b.generateButton.isEnabled)
        // Clicking the disabled button starts nothing and counts nothing.
        b.generateButton.performClick()
        idle()
        assertNull(started(activity))
        assertEquals(0, count())

        // Tapping row 3 selects Watercolor and clears the first style.
        b.rvSampleStyle.row(3).performClick()
        assertEquals(listOf(false, false, false, true, false), activity.viewModel.styles.value!!.map { it.isSelected })
        assertEquals("Watercolor", activity.viewModel.selectedStyle.value)
    }

    @Test
    fun atTheFreeLimitTheDialogSubmitsWithoutAReadyAd() {
        // With no limit written, the first tap shows the limit dialog instead of starting the
        // generator.
        val activity = launch()
        activity.binding.promptInput.setText("fox")
        activity.binding.generateButton.performClick()
        idle()
        assertNull(started(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // Without a ready ad, the watch view closes the dialog and still starts the generator. The
        // prompt gets only " simple background", and the count stays 0.
        dialog.findViewById<View>(R.id.ll_watch_ad).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals("fox simple background", started(activity).getStringExtra("data_prompt_ai"))
        assertEquals(0, count())
    }

    @Test
    fun ratioAndKeywordSheetsReportBack() {
        val activity = launch()
        val b = activity.binding
        b.ratioSize.performClick()
        idle()
        val ratioSheet = activity.supportFragmentManager.findFragmentByTag("RatioBottomSheet") as DialogFragment
        (ratioSheet.requireView() as RecyclerView).row(4).performClick()
        idle()
        assertEquals("16:9", activity.viewModel.ratio.value)
        assertEquals("16:9", b.ratioSize.text.toString())
        // Picking a ratio dismisses the sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag("RatioBottomSheet"))

        b.promptInput.setText("cat")
        b.btnProKeywords.performClick()
        idle()
        val keywords = activity.supportFragmentManager.findFragmentByTag("KeywordBottomSheet") as KeywordBottomSheet
        val tabs = BottomSheetKeywordBinding.bind(keywords.requireView()).tabLayout
        // Selecting tab 1 gives its custom title view a paint shader.
        tabs.getTabAt(1)!!.select()
        idle()
        assertNotNull((tabs.getTabAt(1)!!.customView as TextView).paint.shader)
        val page = keywords.viewModel.pages.value!![0]
        // Three keywords are selected and the second is cleared again, so only the first and third
        // are appended, each after ", ".
        page.take(3).forEach { keywords.viewModel.setKeywordSelected(it, true) }
        keywords.viewModel.setKeywordSelected(page[1], false)
        keywords.dismiss()
        idle()
        assertEquals("cat, ${page[0].text}, ${page[2].text}", b.promptInput.text.toString())
    }

    @Test
    fun actionCodesOpenTheirScreens() {
        val activity = launch()
        activity.binding.btnHistory.performClick()
        assertEquals(PromptHistoryActivity::class.java.name, started(activity).component?.className)
        // Code 5 opens CoinsActivity, and code 7 shows the ratio sheet once the looper is idled.
        GeneratorActionHandler(activity, 5).invoke()
        assertEquals(CoinsActivity::class.java.name, started(activity).component?.className)
        GeneratorActionHandler(activity, 7).invoke()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("RatioBottomSheet"))
        // The back button finishes the activity.
        activity.binding.imBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyPremiumUsersSeeNoBanner() {
        assertEquals(View.VISIBLE, launch().binding.bdmBanner.visibility)
        // The flag is stored before the second launch, which reads it and hides both the banner
        // and the upgrade text.
        AppPreferences.put(true, "is_premium")
        val b = launch().binding
        assertEquals(View.GONE, b.bdmBanner.visibility)
        assertEquals(View.GONE, b.tvUpgrade.visibility)
    }

    @Test
    fun historyListsTheSavedPromptsNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        // Two notes are saved before launch, cat first, so history must list dog above cat.
        runBlocking { listOf("cat", "dog").forEach { DataRepository(app).saveNote(NoteHistory(0, it, "10:00 01/08/2026")) } }
        val generator = launch()
        generator.binding.btnHistory.performClick()
        val history = Robolectric.buildActivity(PromptHistoryActivity::class.java, started(generator)).setup().get()
        val list = history.binding.recyclerView
        // Waits up to 50 rounds for the list to lay out both rows.
        for (i in 0 until 50) if (list.childCount < 2) { Thread.sleep(20); idle() }
        assertEquals(listOf("dog\n10:00 01/08/2026", "cat\n10:00 01/08/2026"),
            List(list.childCount) { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
    }
}
