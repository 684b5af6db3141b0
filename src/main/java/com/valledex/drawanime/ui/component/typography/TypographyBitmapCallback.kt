/*
 * Saves the rendered text-art bitmap as a PNG in the cache and opens it in select mode. Then it
 * closes the typing screen; any kind but 1 does nothing.
 */
package com.valledex.drawanime.ui.component.typography

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.valledex.drawanime.ui.component.selectmode.SelectModeActivity
import java.io.File

/** Kind 1: the text-art bitmap is written to the cache and opened in select mode as a text drawing. */
class TypographyBitmapCallback(private val activity: TypographyActivity, private val kind: Int) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        when (kind) {
            1 -> {
                // The millisecond timestamp gives each render its own file name.
                val file = File(activity.cacheDir, "text_art_${System.currentTimeMillis()}.png")
                // use closes the stream even if compress throws; PNG ignores the quality value.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                val intent = Intent(activity, SelectModeActivity::class.java)
                intent.putExtra("image_url", Uri.fromFile(file).toString())
                intent.putExtra("is_server_image", false)
                intent.putExtra("from_text", true)
                activity.startActivity(intent)
                // Finishing drops the typing screen, so going back from select mode skips it.
                activity.finish()
            }
        }
    }
}
