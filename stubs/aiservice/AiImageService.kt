// Stand-in for the AI image service the generating screen calls: it makes an image of the asked
// ratio for the prompt (a plain picture with the prompt written on it) and saves it as a PNG.
package aiservice

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.File

object AiImageService {

    /** Writes the image for prompt at ratio "w:h" (square when unreadable) into dir. */
    fun generate(prompt: String, ratio: String, dir: File): File {
        val parts = ratio.split(":").mapNotNull { it.toFloatOrNull() }.takeIf { it.size == 2 } ?: listOf(1f, 1f)
        val scale = 768 / maxOf(parts[0], parts[1])
        val bitmap = Bitmap.createBitmap((parts[0] * scale).toInt(), (parts[1] * scale).toInt(), Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(38, 50, 56); textSize = 32f; textAlign = Paint.Align.CENTER }
        Canvas(bitmap).apply {
            drawColor(Color.rgb(236, 239, 241))
            drawText(prompt, width / 2f, height / 2f, paint)
        }
        dir.mkdirs()
        return File(dir, "ai_${System.currentTimeMillis()}.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
