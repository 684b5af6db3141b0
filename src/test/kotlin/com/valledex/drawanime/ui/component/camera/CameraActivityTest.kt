/*
 * Tests CameraActivity without a device camera. takePhoto builds a PictureResult that holds a
 * three-byte photo by reflection and gives it to the CameraView's registered listeners. It then
 * idles the main looper until the activity finishes. With a plain intent the photo's file URI goes
 * on to SketchActivity; with action_take_photo it comes back as RESULT_OK data. A back press on
 * another instance finishes it.
 */
package com.valledex.drawanime.ui.component.camera

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.valledex.drawanime.ui.component.sketch.SketchActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    @Before
    fun startRemoteConfig() {
        // Set up before every test so the default Firebase app exists by the time the activity
        // starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
    }

    /**
     * The bytes that the saved file must hold once the activity has written it.
     */
    private val photo = byteArrayOf(1, 2, 3)

    /**
     * The device camera does not run here: the photo is handed to the screen's own camera listener,
     * as CameraView does once a picture is taken.
     */
    private fun takePhoto(intent: Intent): CameraActivity {
        // setup runs create through resume, so the CameraView has its listeners registered before
        // they are read below.
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        // The Stub constructor is not public, so it is opened with reflection, and its data field
        // takes the photo bytes.
        val stub = Class.forName("com.otaliastudios.cameraview.PictureResult\$Stub").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance()
        stub.javaClass.getField("data").set(stub, photo)
        val result = PictureResult::class.java.getDeclaredConstructor(stub.javaClass).apply { isAccessible = true }.newInstance(stub)
        // The listener list is a private field of CameraView, read by reflection from the bound
        // view.
        @Suppress("UNCHECKED_CAST")
        val listeners = CameraView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
            .get(activity.binding.cameraView) as List<CameraListener>
        listeners.forEach { it.onPictureTaken(result) }
        // The file is written on CameraView's own thread.
        for (i in 0 until 100) {
            // Polls up to 100 times, 50 ms apart, which gives about five seconds; it stops as soon
            // as the activity is finishing.
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }
        // The activity is returned even if it never finished, and each test then asserts
        // isFinishing itself.
        return activity
    }

    @Test
    fun aPhotoOpensTheSketchScreen() {
        val activity = takePhoto(Intent())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SketchActivity::class.java.name, next.component?.className)
        // The image_url extra is a file URI string, and the file it names must hold exactly the
        // photo bytes.
        assertArrayEquals(photo, File(URI(next.getStringExtra("image_url"))).readBytes())
        // Both flags are expected to be true on the intent for the sketch screen.
        assertTrue(next.getBooleanExtra("key_is_gallery", false))
        assertTrue(next.getBooleanExtra("key_is_camera", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun takePhotoActionReturnsTheUriAndBackCloses() {
        val activity = takePhoto(Intent("action_take_photo"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // With action_take_photo the URI comes back in the result intent rather than through a
        // started activity.
        assertArrayEquals(photo, File(URI(shadowOf(activity).resultIntent.getStringExtra("image_url"))).readBytes())
        // The safe calls let this pass when no activity was started at all.
        assertNotEquals(SketchActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)

        val other = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        other.onBackPressedDispatcher.onBackPressed()
        assertTrue(other.isFinishing)
    }
}
