/*
 * Checks how ImageActivity picks the next screen from the Remote Config key result_ai_case. With
 * no activated file it starts ResultAIActivity. After the file sets the key to 2 it starts
 * ResultActivity, which shows the prompt as its title and then loads an image into its view.
 */
package com.valledex.drawanime.ui.component.generating

import android.content.Intent
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.ui.component.result.ResultActivity
import com.valledex.drawanime.ui.component.resultai.ResultAIActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageActivityTest {

    @Before
    fun startRemoteConfig() {
        // Set up before every test so Remote Config can be reached when ImageActivity starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
    }

    /**
     * Starts ImageActivity with a prompt and a 1:1 size and returns the intent it started next.
     */
    private fun generate(): Intent {
        val intent = Intent().putExtra("data_prompt_ai", "a cat").putExtra("data_size", "1:1")
        val activity = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun resultCaseTwoShowsTheImageOnTheEditPromptResult() {
        // No activated config exists yet, so the default result screen opens.
        assertEquals(ResultAIActivity::class.java.name, generate().component?.className)
        // The value is written to the activated file before the next launch, which reads it as
        // case 2.
        File(RuntimeEnvironment.getApplication().filesDir, FirebaseRemoteConfig.ACTIVATE_FILE).writeText("""{"result_ai_case": 2}""")
        val next = generate()
        assertEquals(ResultActivity::class.java.name, next.component?.className)
        val result = Robolectric.buildActivity(ResultActivity::class.java, next).setup().get()
        assertEquals("a cat", result.binding.tvTitle.text.toString())
        // The image arrives asynchronously, so this polls up to 100 times, 50 ms apart, until the
        // view has a drawable.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.binding.imageView.drawable != null) break
            Thread.sleep(50)
        }
        assertNotNull(result.binding.imageView.drawable)
    }
}
