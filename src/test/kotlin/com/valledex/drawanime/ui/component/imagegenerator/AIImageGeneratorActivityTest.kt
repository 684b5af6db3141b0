/*
 * Tests the AI image generator screen: prompt entry, the style and image lists, the reward dialog
 * shown before generating, and how the root layout takes its padding from window insets. launch
 * builds the activity and types a prompt. generate taps the button and returns the latest dialog,
 * if any, so each case can press a dialog button and then read the intent that was started.
 * Preferences such as total_coins, reward_mode and is_premium are changed between launches to
 * steer which branch appears.
 */
package com.valledex.drawanime.ui.component.imagegenerator

import org.junit.Assert.assertTrue
import android.graphics.Rect
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import com.valledex.drawanime.R
import com.valledex.drawanime.ui.component.coins.CoinsActivity
import com.valledex.drawanime.ui.component.generating.ImageActivity
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AIImageGeneratorActivityTest {

    @Before
    fun startRemoteConfig() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
    }

    /**
     * Runs only what is already due on the main looper, without moving time on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(prompt: String = "a fox") =
        Robolectric.buildActivity(AIImageGeneratorActivity::class.java).setup().get().also {
            idle()
            it.binding.edtPrompt.setText(prompt)
        }

    private fun RecyclerView.row(i: Int): View {
        // The style list diffs off the main thread before it rebinds.
        repeat(10) { Thread.sleep(20); idle() }
        // measure(0, 0) and a manual 3000 by 300 layout make the list create its child views,
        // since no window lays it out.
        measure(0, 0)
        layout(0, 0, 3000, 300)
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // is unscrolled.
        return getChildAt(i)
    }

    private fun generate(activity: AIImageGeneratorActivity): AlertDialog? {
        activity.binding.btnGenerate.performClick()
        idle()
        // getLatestDialog keeps returning a dialog shown earlier in the test, so a check for no
        // dialog needs ShadowDialog.reset() first.
        return ShadowDialog.getLatestDialog() as AlertDialog?
    }

    private fun started(activity: AIImageGeneratorActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun generateAfterTheRewardOpensTheGenerator() {
        val activity = launch()
        // Row 2 is the style that the started intent later appends as "Sketch".
        activity.binding.rvStyles.row(2).performClick()
        val dialog = generate(activity)!!
        assertEquals(View.GONE, activity.binding.layoutGuide.visibility)
        // Generating hides the guide and records save_show_guide as true.
        assertEquals(true, AppPreferences.get(false, "save_show_guide"))
        assertEquals("Use 10 coins", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())

        // After the positive button, ImageActivity gets the prompt and style joined by ", " and
        // the size "1:1".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val next = started(activity)
        assertEquals(ImageActivity::class.java.name, next.component?.className)
        assertEquals("a fox, Sketch", next.getStringExtra("data_prompt_ai"))
        assertEquals("1:1", next.getStringExtra("data_size"))
    }

    @Test
    fun blankPromptShowsTheToastAndKeepsTheGuide() {
        val activity = launch("   ")
        // A prompt of only spaces counts as blank, so no dialog appears.
        assertNull(generate(activity))
        assertEquals(activity.getString(R.string.txt_enter_prompt), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.binding.layoutGuide.visibility)
        assertEquals(false, AppPreferences.get(false, "save_show_guide"))
    }

    @Test
    fun rewardDialogBranches() {
        // An attached picture: stored coins that do not reach open the coins screen; enough are paid.
        val activity = launch()
        activity.viewModel.imageUris.value = listOf(Uri.parse("file:///picture.png"))
        // With no coins stored, the coins button opens CoinsActivity instead of generating.
        generate(activity)!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(CoinsActivity::class.java.name, started(activity).component?.className)
        AppPreferences.putInt(25, "total_coins")
        generate(activity)!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // 25 stored coins pay the price of 10 and leave 15. With no style selected, the prompt
        // goes out bare.
        assertEquals(15, AppPreferences.getPref<Int>(0, "total_coins"))
        assertEquals("a fox", started(activity).getStringExtra("data_prompt_ai"))

        // Reward mode 2 offers premium instead of coins.
        AppPreferences.put(2, "reward_mode")
        // The mode is set before a fresh launch, whose dialog shows the premium offer.
        val premiumOffer = generate(launch())!!.getButton(DialogInterface.BUTTON_NEGATIVE).text
        assertEquals(activity.getString(R.string.reward_go_premium), premiumOffer.toString())

        // A premium user generates at once.
        AppPreferences.put(true, "is_premium")
        val premium = launch()
        // Without the reset, generate would return the dialog from the earlier launch.
        ShadowDialog.reset()
        assertNull(generate(premium))
        assertEquals("a fox", started(premium).getStringExtra("data_prompt_ai"))
    }

    @Test
    fun styleTapTogglesAndImageTapReportsItsPosition() {
        val activity = launch()
        val vm = activity.viewModel
        activity.binding.rvStyles.row(1).performClick()
        assertEquals(R.string.style_chibi, vm.selectedStyle.value)
        activity.binding.rvStyles.row(1).performClick()
        // A second tap on the same row clears the selection, leaving all five styles unselected.
        assertNull(vm.selectedStyle.value)
        assertEquals(List(5) { false }, vm.styles.value!!.map { it.isSelected })

        vm.imageUris.value = listOf(Uri.parse("file:///a.png"), Uri.parse("file:///b.png"))
        idle()
        activity.binding.rvImages.row(0).performClick()
        // Tapping the first image row removes a.png.
        assertEquals(listOf(Uri.parse("file:///b.png")), vm.imageUris.value)
        activity.binding.rvImages.row(1).performClick()
        // Row 1, past the one remaining image, opens a content picker for a result.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun layoutInfoFollowsTheWindowInsets() {
        val activity = launch()
        // layoutInfo stays null until insets are dispatched.
        assertNull(activity.layoutInfo)
        // Empty insets are enough to fill layoutInfo, whose top and bottom then match the root
        // layout's padding.
        ViewCompat.dispatchApplyWindowInsets(activity.binding.rootLayout, WindowInsetsCompat.Builder().build())
        idle()
        val info = activity.layoutInfo
        assertNotNull(info)
        assertEquals(info!!.top, activity.binding.rootLayout.paddingTop)
        assertEquals(info.bottom, activity.binding.rootLayout.paddingBottom)
    }

    @Test
    fun generateShowsWhole() {
        val button = launch().binding.btnGenerate
        val shown = Rect()
        // getGlobalVisibleRect is true only if part of the button is on screen, and an equal
        // height means none of it is clipped vertically.
        assertTrue(button.getGlobalVisibleRect(shown) && shown.height() == button.height)
    }
}
