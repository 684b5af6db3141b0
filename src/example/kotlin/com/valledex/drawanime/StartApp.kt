/*
 * The start (see README): launches LauncherActivity under Robolectric, lets the splash finish,
 * follows every screen it opens, prints each screen's class and writes a PNG of each screen to
 * target/screens/.
 */
package com.valledex.drawanime

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.valledex.drawanime.ui.component.launch.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val dir = File("target/screens").apply { mkdirs() }
        // A device starts the manifest's providers before any screen; under Robolectric the host does it here.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.valledex.drawanime.FacebookInitProvider")
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        for (step in 1..10) {
            shoot(activity, File(dir, "$step-${activity.javaClass.simpleName}.png"))
            println("screen $step: ${activity.javaClass.name}")
            // The splash waits for the ads initialiser and its timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
    }

    private fun shoot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
