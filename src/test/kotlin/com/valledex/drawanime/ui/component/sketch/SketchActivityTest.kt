/*
 * Runs the sketch screen end to end under Robolectric: opening it from the select-mode screen on a
 * real small PNG, the tool buttons, the camera permission flow, the finish dialog's result
 * screens, ad requests on results, and the guide video player. launch() builds the select-mode
 * screen, presses its sketch button and starts the sketch screen from the intent it produced. It
 * then waits until the picture is drawn. idleUntil() alternates main-looper idling with short
 * sleeps, because image loading and the camera deliver results from other threads.
 */
package com.valledex.drawanime.ui.component.sketch

import android.graphics.Rect
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.R
import com.valledex.drawanime.ui.component.selectmode.SelectModeActivity
import com.valledex.drawanime.ui.component.success.SuccessActivity
import com.valledex.drawanime.ui.component.successfully.SuccessfullyActivity
import com.valledex.drawanime.ui.component.takefinishpicture.TakeFinishPictureActivity
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SketchActivityTest {

    @Before
    fun startRemoteConfig() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
    }

    /** Glide and the camera answer from their own threads. */
    private fun idleUntil(tries: Int = 5, done: () -> Boolean = { false }) {
        // Each try idles the looper and then checks done. With the default done, which never
        // succeeds, all 5 tries run, about 250 ms. Running out of tries returns silently, so
        // callers assert the outcome themselves.
        for (i in 0 until tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private lateinit var picture: String

    /** Opens the sketch screen the way the select-mode screen does. */
    private fun launch(): SketchActivity {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picture.png")
        // A 20 by 10 ARGB bitmap saved at full quality gives the screen a real image file to
        // decode.
        file.outputStream().use { Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        picture = file.path
        // The seeded coin total is checked on the select-mode screen as the text "265".
        AppPreferences.putInt(265, "total_coins")
        val select = Robolectric.buildActivity(
            SelectModeActivity::class.java, Intent().putExtra("image_url", picture).putExtra("key_is_gallery", true)
        ).setup().get()
        assertEquals("265", select.binding.tvCount.text.toString())
        select.binding.btnSketch.performClick()
        // Building from the intent the select screen started passes the same extras a real
        // navigation would.
        val activity = Robolectric.buildActivity(SketchActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        // Up to 100 tries, about 5 seconds, for the picture to be decoded and set on the sketch
        // view.
        idleUntil(100) { activity.binding.sketchView.drawable != null }
        return activity
    }

    /**
     * Idles after every click so work posted by the handler has run before the caller asserts.
     */
    private fun SketchActivity.click(id: Int) = binding.root.findViewById<View>(id).performClick().also { idleUntil() }

    /**
     * Each call opens the finish dialog, presses the given button and returns the next intent
     * started for a result. Repeated calls read successive intents.
     */
    private fun SketchActivity.finishWith(button: Int): Intent {
        click(R.id.btn_finish)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idleUntil()
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    @Test
    fun sketchOpensOnItsPictureAndFinishes() {
        val activity = launch()
        assertNotNull(activity.binding.sketchView.drawable)
        assertEquals(View.GONE, activity.binding.cameraLoading.visibility)

        // The positive button opens the take-finish-picture screen, carrying the source picture
        // path.
        val takePicture = activity.finishWith(DialogInterface.BUTTON_POSITIVE)
        assertEquals(TakeFinishPictureActivity::class.java.name, takePicture.component?.className)
        assertEquals(picture, takePicture.getStringExtra("image_source_url"))

        // The negative button opens SuccessActivity, marked as a gallery picture and not a camera
        // one.
        val success = activity.finishWith(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(SuccessActivity::class.java.name, success.component?.className)
        assertEquals(picture, success.getStringExtra("image_url"))
        assertEquals(picture, success.getStringExtra("image_source_url"))
        assertTrue(success.getBooleanExtra("key_is_gallery", false))
        assertFalse(success.getBooleanExtra("key_is_camera", true))
        // success_case is written after the screen opened, yet the next finish goes to
        // SuccessfullyActivity. The value is read when finishing, not only at start.
        File(activity.filesDir, FirebaseRemoteConfig.ACTIVATE_FILE).writeText("""{"success_case": 2}""")
        val successfully = activity.finishWith(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(SuccessfullyActivity::class.java.name, successfully.component?.className)
        assertEquals(picture, successfully.getStringExtra("image_url"))
    }

    @Test
    fun toolButtonsChangeTheView() {
        val activity = launch()
        val b = activity.binding
        // The sketch mode sets a colour filter on the picture and requests a native ad. The
        // original mode clears the filter.
        activity.click(R.id.btn_sketch)
        assertNotNull(b.sketchView.colorFilter)
        assertTrue(activity.nativeAdRequested)
        // No ad fills, so the ad area leaves the layout.
        assertEquals(View.GONE, b.layoutNativeAd.root.visibility)
        activity.click(R.id.btn_original)
        assertNull(b.sketchView.colorFilter)

        // The more-tool button both turns on the view's extra tool mode and marks itself selected.
        activity.click(R.id.btn_more_tool)
        assertTrue(b.sketchView.moreToolActive)
        assertTrue(b.root.findViewById<View>(R.id.btn_more_tool).isSelected)
        // The tools button toggles the panel: the first press hides it and the second shows it
        // again.
        activity.click(R.id.btn_tools)
        assertEquals(View.GONE, b.toolsPanel.visibility)
        activity.click(R.id.btn_tools)
        assertEquals(View.VISIBLE, b.toolsPanel.visibility)
        activity.click(R.id.btn_mirror)
        // Mirroring flips the picture horizontally through a scaleX of -1.
        assertEquals(-1f, b.sketchView.scaleX)
    }

    @Test
    fun cameraStaysBehindThePermission() {
        val activity = launch()
        activity.click(R.id.btn_camera)
        val request = shadowOf(activity).lastRequestedPermission
        // Without the permission, the camera button asks for CAMERA and nothing else.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED, so a refusal must bring up the activity's own
        // permission dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idleUntil()
        assertSame(activity.permissionDialog, ShadowDialog.getLatestDialog())
        assertTrue(activity.permissionDialog!!.isShowing)

        // Granted, the camera starts; with no device camera its error hides the loading and is told.
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        // performClick without idling, so the loading view can be seen as visible before the
        // camera reports back.
        activity.binding.root.findViewById<View>(R.id.btn_camera).performClick()
        assertEquals(View.VISIBLE, activity.binding.cameraLoading.visibility)
        idleUntil(100) { activity.binding.cameraLoading.visibility == View.GONE }
        assertEquals(View.GONE, activity.binding.cameraLoading.visibility)
        // The toast carries the camera error's text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("CameraException"))
    }

    @Test
    fun resultsAskTheAdOnceOrClose() {
        val activity = launch()
        val opened = activity.finishWith(DialogInterface.BUTTON_POSITIVE)
        // Opening the result screen alone does not request an ad.
        assertFalse(activity.nativeAdRequested)
        // Result code 300 requests the ad and keeps the screen open. Result code 400 finishes it.
        shadowOf(activity).receiveResult(opened, 300, null)
        assertTrue(activity.nativeAdRequested)
        assertFalse(activity.isFinishing)
        shadowOf(activity).receiveResult(activity.finishWith(DialogInterface.BUTTON_POSITIVE), 400, null)
        assertTrue(activity.isFinishing)

        // A scan reports the Uri it was built with, not the scanner's.
        var scanned: Uri? = null
        // The scanner's own Uri is null here, so the listener must hand on the Uri given at
        // construction.
        MediaScanListener(ScanResultCallback { scanned = it }, Uri.parse("file:///saved.png")).onScanCompleted("x", null)
        assertEquals(Uri.parse("file:///saved.png"), scanned)
    }

    @Test
    fun guideVideoPlaysAndIsTornDown() {
        val activity = launch()
        activity.click(R.id.btn_guide)
        // Opening the guide creates a player that is attached to the dialog's player view.
        val player = activity.player
        assertNotNull(player)
        val view = activity.guideDialog!!.findViewById<PlayerView>(R.id.player_view)
        assertSame(player, view.player)
        // The close button dismisses the dialog, clears the activity's player and detaches it from
        // the view.
        activity.guideDialog!!.findViewById<View>(R.id.btn_close).performClick()
        idleUntil()
        assertFalse(activity.guideDialog!!.isShowing)
        assertNull(activity.player)
        assertNull(view.player)

        activity.click(R.id.btn_guide)
        assertNotNull(activity.player)
        // Dismissing the dialog directly also tears the player down, so release follows dismissal
        // and not only the close button.
        activity.guideDialog!!.dismiss()
        idleUntil()
        assertNull(activity.player)
    }

    @Test
    fun allSixToolsCanBeReached() {
        val activity = launch()
        // Each of the six tools is scrolled into view in turn. Its visible rectangle must then
        // cover its full width, so no tool stays clipped or out of reach.
        listOf(R.id.btn_more_tool, R.id.btn_original, R.id.btn_sketch, R.id.btn_camera, R.id.btn_capture, R.id.btn_mirror).forEach {
            val tool = activity.binding.toolsPanel.findViewById<View>(it)
            tool.requestRectangleOnScreen(Rect(0, 0, tool.width, tool.height), true)
            val shown = Rect()
            assertTrue(tool.getGlobalVisibleRect(shown) && shown.width() == tool.width)
        }
    }
}
