/*
 * Exercises the home screen's third tab and the album screens against a fake media store.
 * AlbumProvider is registered under the MediaStore authority and answers every query with the same
 * 35 rows, so paging, previews and reloads work on known data. Each test opens HomeActivity
 * through startMine, selects the tab at index 2 and waits with idle() for the background diffs.
 * The HomeViewModel shared through the activity's ViewModelProvider holds the album items and the
 * isLoading flag that the tests set. Results of the screens that were started are fed back with
 * receiveResult, to check what the tab does after a preview, picker or drawing closes.
 */
package com.valledex.drawanime.ui.component.home.tab

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.window.area.DispatchingFunction
import com.google.firebase.provider.FirebaseInitProvider
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.ui.component.camera.CameraActivity
import com.valledex.drawanime.ui.component.draw.DrawActivity
import com.valledex.drawanime.ui.component.drawing.DrawingActivity
import com.valledex.drawanime.ui.component.home.HomeActivity
import com.valledex.drawanime.ui.component.home.HomeViewModel
import com.valledex.drawanime.ui.component.lesson.LessonActivity
import com.valledex.drawanime.ui.component.myalbum.MyAlbumActivity
import com.valledex.drawanime.ui.component.preview.PreviewActivity
import com.valledex.drawanime.ui.component.previewalbum.PreviewAlbumItemActivity
import com.valledex.drawanime.ui.component.searchexplore.SearchExploreActivity
import com.valledex.drawanime.ui.component.success.SuccessActivity
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The album as the media store lists it: 35 items, the first a video. */
class AlbumProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_id", "media_type")).apply { for (id in 1..35) addRow(arrayOf(id, if (id == 1) 3 else 1)) }
    override fun getType(uri: Uri): String? = null
    /**
     * The album code is only expected to read, so writes return nothing.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h800dp")
class MineFragmentTest {

    /**
     * The URI that the first row becomes: the external files collection plus id 1.
     */
    private val video = "content://media/external/file/1"

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
        // Registering under MediaStore.AUTHORITY sends the app's media store queries to
        // AlbumProvider.
        Robolectric.setupContentProvider(AlbumProvider::class.java, MediaStore.AUTHORITY)
        AppPreferences.putValue(true, "first_open_coins_shown")
        // One stored favourite, so the favourites list on the tab has a first item to tap.
        AppPreferences.put("true file:///fav.png", "favorite_templates")
    }

    /** Lets the lists' background diffs land and runs what they post. */
    private fun idle() = repeat(4) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun startMine(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Tab index 2 puts MineFragment in R.id.container, which the mine property casts to.
        activity.binding.tabLayout.getTabAt(2)!!.select()
        idle()
        return activity
    }

    private val HomeActivity.mine get() = supportFragmentManager.findFragmentById(R.id.container) as MineFragment
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * Uses the activity as the owner, so this returns the instance whose items the tab fills.
     */
    private fun HomeActivity.model() = ViewModelProvider(this)[HomeViewModel::class.java]

    @Test
    fun albumItemAndFavoriteOpenTheirPreviews() {
        val activity = startMine()
        activity.mine.binding.recyclerView.tap(0)
        val album = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewAlbumItemActivity::class.java.name, album.component?.className)
        assertEquals(video, album.getStringExtra("item_uri"))
        // Item 0 is the video row, so the preview gets its content URI and the type VIDEO.
        assertEquals("VIDEO", album.getStringExtra("item_type"))
        // The favourites list is the root view of a child fragment inside MineFragment's own
        // R.id.container.
        val favorites = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.findFragmentById(R.id.container)!!.requireView() as RecyclerView
        favorites.tap(0)
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component?.className)
        assertEquals("file:///fav.png", preview.getStringExtra("image_url"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOnceAndAChangedItemReloads() {
        val activity = startMine()
        val model = activity.model()
        val list = activity.mine.binding.recyclerView
        // The first load brings one page: 30 of the 35 rows.
        assertEquals(30, model.items.value!!.size)
        // While isLoading is set, reaching the end of the list must not request another page.
        model.isLoading = true
        list.scrollBy(0, 100_000)
        idle()
        assertEquals(30, model.items.value!!.size)
        model.isLoading = false
        // Scrolling back a little and then to the end again makes the list scroll once more, so
        // the end-of-list check runs again.
        list.scrollBy(0, -100)
        list.scrollBy(0, 100_000)
        idle()
        // The second page adds the last 5 rows and clears the flag.
        assertEquals(35, model.items.value!!.size)
        assertEquals(false, model.isLoading)
        // Deleting in the preview (RESULT_OK) reloads the album from its first page.
        list.scrollToPosition(0)
        idle()
        list.tap(0)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, null)
        // receiveResult delivers synchronously, so the reload is visible without idling.
        assertEquals(30, model.items.value!!.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeButtonsOpenTheirScreensAndADoneDrawingReloadsTheAlbum() {
        val activity = startMine()
        val home = activity.binding
        mapOf(home.btnSearch to SearchExploreActivity::class.java, home.btnCamera to CameraActivity::class.java,
            home.btnDraw to DrawActivity::class.java, home.btnLesson to LessonActivity::class.java).forEach { (button, screen) ->
            button.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
        // Emptying the items makes a reload visible: afterwards the count is 30 again, or still 0
        // if nothing reloaded.
        activity.model().items.value = emptyList()
        // New drawing asks for a picture first: a cancelled pick opens nothing.
        home.btnDrawing.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The only intent left in the queue is the picker itself, so nothing followed the
        // cancelled pick.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
        val picture = File(activity.cacheDir, "picked.png")
        // A solid red 20 by 10 PNG gives the drawing screen a picture with known pixels.
        picture.outputStream().use { Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        lateinit var drawing: Intent
        // The drawing is first cancelled, which leaves the items empty. It then returns OK, which
        // reloads the album's first page of 30.
        listOf(Activity.RESULT_CANCELED to 0, Activity.RESULT_OK to 30).forEach { (answer, items) ->
            home.btnDrawing.performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals("image/*", pick.type)
            // The picker always answers OK with the same file; only the drawing's answer changes
            // between rounds.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            drawing = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(DrawingActivity::class.java.name, drawing.component?.className)
            shadowOf(activity).receiveResult(drawing, answer, null)
            assertEquals(items, activity.model().items.value!!.size)
        }
        // The drawing screen shows the picked picture, and Done hands its pixels to the success screen.
        val screen = Robolectric.buildActivity(DrawingActivity::class.java, drawing).setup().get()
        // The picture loads asynchronously, so the test polls up to 100 idle rounds until the view
        // has a drawable.
        repeat(100) { if (screen.binding.drawingView.drawable == null) idle() }
        screen.binding.btnDone.performClick()
        var success: Intent? = null
        // Saving also finishes asynchronously, so the test polls until the drawing screen starts
        // another screen.
        repeat(100) { if (success == null) idle().also { success = shadowOf(screen).nextStartedActivity } }
        val saved = File(success!!.getStringExtra("key_path_file_temp")!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The centre pixel of the saved file must still be the picked red.
        assertEquals(Color.RED, saved.getPixel(saved.width / 2, saved.height / 2))
        // A template picked on the success screen keeps the drawing's local-image flag.
        val successScreen = Robolectric.buildActivity(SuccessActivity::class.java, success).setup().get()
        DispatchingFunction(21, successScreen, Template("file:///next.png")).invoke()
        // The default of true makes a missing extra fail the check, so is_server_image must be
        // present and false.
        assertFalse(shadowOf(successScreen).nextStartedActivity.getBooleanExtra("is_server_image", true))
    }

    @Test
    fun albumScreensOpenThePreviewThroughTheirLaunchers() {
        val album = Robolectric.buildActivity(MyAlbumActivity::class.java).setup().get()
        // MyAlbumActivity reads the same fake provider, so its row 1 is the image with id 2.
        idle()
        (album.binding as ActivityScreenBinding).recyclerView.tap(1)
        val fromAlbum = shadowOf(album).nextStartedActivity
        assertEquals("content://media/external/file/2", fromAlbum.getStringExtra("item_uri"))
        assertEquals("IMAGE", fromAlbum.getStringExtra("item_type"))
        val draw = Robolectric.buildActivity(DrawActivity::class.java).setup().get()
        // The draw screen's action starts a picker. Answering it with a content URI forwards that
        // URI to the album-item preview.
        draw.binding.btnAction.performClick()
        val picked = Intent().setData(Uri.parse("content://picked/9"))
        shadowOf(draw).receiveResult(shadowOf(draw).nextStartedActivity, Activity.RESULT_OK, picked)
        val fromDraw = shadowOf(draw).nextStartedActivity
        assertEquals(PreviewAlbumItemActivity::class.java.name, fromDraw.component?.className)
        assertEquals("content://picked/9", fromDraw.getStringExtra("item_uri"))
    }
}
