/*
 * Bundles many small callbacks into one Function0 whose behavior is picked by an integer case id.
 * Each instance holds a receiver and an argument from construction, and invoke() casts both to the
 * types its case expects before running that case. Most cases build an Intent and either start an
 * activity or hand the Intent to a launcher stored on the screen. A few post work to the UI
 * thread, one sizes a dialog, and two compare reflected method signatures. A receiver or argument
 * of the wrong type for the chosen case throws ClassCastException, and any id outside 0 to 28
 * falls to the default branch.
 */
package androidx.window.area

import app.dispatch.DispatchRunnable
import app.dispatch.ValueRunnable

import ads_mobile_sdk.TargetCallback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.media3.extractor.text.webvtt.MethodChecks

import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.BannerHome
import com.valledex.drawanime.data.model.MyAlbumItem
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.data.model.lesson.LessonItem
import com.valledex.drawanime.databinding.ActivityAiImageGenneratorBinding
import com.valledex.drawanime.databinding.ActivityLanguageBinding
import com.valledex.drawanime.databinding.ActivityLanguageBlueBinding
import com.valledex.drawanime.databinding.ActivitySketchBinding
import com.valledex.drawanime.databinding.ActivityTrackBinding
import com.valledex.drawanime.ui.component.camera.CameraActivity
import com.valledex.drawanime.ui.component.draw.DrawActivity
import com.valledex.drawanime.ui.component.drawing.DrawingActivity
import com.valledex.drawanime.ui.component.explore.ExploreBrowserActivity
import com.valledex.drawanime.ui.component.generating.ImageActivity
import com.valledex.drawanime.ui.component.generating.ImageViewModel
import com.valledex.drawanime.ui.component.home.adapter.HomeBannerAdapter
import com.valledex.drawanime.ui.component.home.adapter.TemplateAdapter
import com.valledex.drawanime.ui.component.home.minetab.FavoriteFragment
import com.valledex.drawanime.ui.component.home.tab.HomeFragment
import com.valledex.drawanime.ui.component.home.tab.MineFragment
import com.valledex.drawanime.ui.component.imagegenerator.AIImageGeneratorActivity
import com.valledex.drawanime.ui.component.imagegenerator.GenerateActionHandler
import com.valledex.drawanime.ui.component.imagegenerator.ImageGeneratorCallback
import com.valledex.drawanime.ui.component.language.LanguageActivity
import com.valledex.drawanime.ui.component.language.ui_blue.LanguageBlueActivity
import com.valledex.drawanime.ui.component.lesson.LessonActivity
import com.valledex.drawanime.ui.component.myalbum.MyAlbumActivity
import com.valledex.drawanime.ui.component.preview.PreviewActivity
import com.valledex.drawanime.ui.component.previewalbum.PreviewAlbumItemActivity
import com.valledex.drawanime.ui.component.result.ResultActivity
import com.valledex.drawanime.ui.component.resultai.ResultAIActivity
import com.valledex.drawanime.ui.component.selectmode.RewardDialogEnum
import com.valledex.drawanime.ui.component.selectmode.SelectModeActivity
import com.valledex.drawanime.ui.component.sketch.SketchActivity
import com.valledex.drawanime.ui.component.sketch.SketchUiTask
import com.valledex.drawanime.ui.component.success.SuccessActivity
import com.valledex.drawanime.ui.component.successfully.SuccessfullyActivity
import com.valledex.drawanime.ui.component.takefinishpicture.TakeFinishPictureActivity
import com.valledex.drawanime.ui.component.takefinishpicture.TakeFinishPictureCallback
import com.valledex.drawanime.ui.component.takefinishpicture.TakeFinishPictureViewModel
import com.valledex.drawanime.ui.component.track.TrackActivity
import com.valledex.drawanime.utils.getCoinCost
import com.valledex.drawanime.utils.showRewardDialog
import com.zenlavo.ads.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Gp
import com.inmobi.media.Hp
import com.otaliastudios.cameraview.PictureResult

import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Arrays

import kotlin.math.roundToInt

/**
 * caseId, receiver and argument are fixed for the object's lifetime, so every call to invoke
 * repeats the same side effect with the same objects, such as starting the same activity again.
 * Case 24 is the only case here that guards against running twice.
 */
class DispatchingFunction(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?
) : Function0<Any?> {
    /**
     * The result type depends on the case: Boolean for the two reflection checks, null from case
     * 26 when the dialog has no window, the delegate's result in case 1 and the default branch,
     * and Unit everywhere else.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            // Checks that getWindowAreaComponent is public and returns the WindowAreaComponent type
            val safeWindowAreaComponentProvider = argument as SafeWindowAreaComponentProvider
            // getMethod searches only public methods, including inherited ones, and throws
            // NoSuchMethodException when none has this name. The !! throws if receiver is null, so
            // neither failure turns into a false result.
            val method = receiver!!.javaClass.getMethod("getWindowAreaComponent")
            // Stays false unless the method is public, so the signature comparison runs only for a
            // public method.
            var isValid = false
            if (Modifier.isPublic(method.modifiers)) {
                // The interface is loaded by its fully qualified name. If loading fails, the
                // exception leaves invoke instead of producing false.
                val cls = safeWindowAreaComponentProvider.loader.loadClass("androidx.window.extensions.area.WindowAreaComponent")
                isValid = MethodChecks.hasReturnType(cls, method, cls)
            }
            isValid
        }

        1 -> InMobiBanner.a(receiver as InMobiBanner, argument as ByteArray)

        2 -> {
            // Checks that the class has a matching method with the same return type
            val cls = receiver as Class<*>
            val value = argument as Method
            val name = value.name
            val parameterTypes = value.parameterTypes
            // The parameter types are spread as varargs, so getMethod looks up the exact overload
            // on cls with the same name and parameter list as the given method.
            val args = Arrays.copyOf(parameterTypes, parameterTypes.size)
            var isValid = false
            // If cls has no such public overload, getMethod throws NoSuchMethodException rather
            // than leaving isValid false.
            val method = cls.getMethod(name, *args)
            if (MethodChecks.isPublic(method)) {
                val returnType = value.returnType
                isValid = MethodChecks.hasReturnType(returnType, method, returnType)
            }
            isValid
        }

        3 -> {
            val cameraActivity = receiver as CameraActivity
            val uri = argument as Uri
            // The intent action decides the outcome. With "action_take_photo" the photo URI goes
            // back to the caller as a result. Any other action opens SketchActivity with both the
            // gallery and camera flags set.
            if (cameraActivity.intent.getAction() == "action_take_photo") {
                val intent = Intent()
                intent.putExtra("image_url", uri.toString())
                // -1 is Activity.RESULT_OK, and image_url carries the URI as a string.
                cameraActivity.setResult(-1, intent)
            } else {
                val intent = Intent(cameraActivity, SketchActivity::class.java)
                intent.putExtra("image_url", uri.toString())
                intent.putExtra("key_is_gallery", true)
                intent.putExtra("key_is_camera", true)
                cameraActivity.startActivity(intent)
            }
            // Runs on both branches, so the camera screen always closes. In the result branch,
            // finishing is what delivers the result set above to the caller.
            cameraActivity.finish()
            Unit
        }

        4 -> {
            val drawActivity = receiver as DrawActivity
            val uri = argument as Uri
            // Launching through the activity's registered launcher, rather than startActivity,
            // sends the preview screen's result back to that launcher's callback.
            val launcher = drawActivity.previewAlbumLauncher
            val intent = Intent(drawActivity, PreviewAlbumItemActivity::class.java)
            intent.putExtra("item_uri", uri.toString())
            launcher.launch(intent)
            Unit
        }

        5 -> {
            val drawingActivity = receiver as DrawingActivity
            val file = argument as File
            val launcher = drawingActivity.successLauncher
            val intent = Intent(drawingActivity, SuccessActivity::class.java)
            // Only the absolute path travels in the Intent. is_server_image false marks the image
            // as produced locally.
            intent.putExtra("key_path_file_temp", file.getAbsolutePath())
            intent.putExtra("is_server_image", false)
            launcher.launch(intent)
            Unit
        }

        6 -> {
            val exploreBrowserActivity = receiver as ExploreBrowserActivity
            val imageUrl = argument as String
            val intent = Intent(exploreBrowserActivity, SelectModeActivity::class.java)
            intent.putExtra("image_url", imageUrl)
            intent.putExtra("from_explore", true)
            exploreBrowserActivity.startActivity(intent)
            // The browser finishes right after starting select mode, so going back does not return
            // to it.
            exploreBrowserActivity.finish()
            Unit
        }

        7 -> {
            val imageActivity = receiver as ImageActivity
            val imageViewModel = argument as ImageViewModel
            // Remote Config result_ai_case 2 shows the result with its edit-prompt sheet instead.
            val screen = if (FirebaseRemoteConfig.getInstance().getLong("result_ai_case") == 2L) ResultActivity::class.java
            else ResultAIActivity::class.java
            val intent = Intent(imageActivity, screen)
            // Both values are cast to String. A null or non-String value throws here, before any
            // activity starts.
            intent.putExtra("data_prompt_ai", imageActivity.prompt.value as String)
            intent.putExtra("data_size", imageActivity.imageSize.value as String)
            val imageUrl = imageViewModel.imageUrl
            // data_image_url is left out entirely when the view model has no URL, so
            // ResultAIActivity sees the extra as absent, not as an empty string.
            if (imageUrl != null) {
                intent.putExtra("data_image_url", imageUrl)
            }
            imageActivity.startActivity(intent)
            imageActivity.finish()
            Unit
        }

        8 -> {
            val homeBannerAdapter = receiver as HomeBannerAdapter
            val bannerHome = argument as BannerHome
            // The adapter cases only forward the clicked item to the callback the adapter holds,
            // so the adapter itself decides nothing about navigation.
            homeBannerAdapter.onItemClick.invoke(bannerHome)
            Unit
        }

        9 -> {
            val templateAdapter = receiver as TemplateAdapter
            val template = argument as Template
            templateAdapter.onItemClick.invoke(template)
            Unit
        }

        10 -> {
            val favoriteFragment = receiver as FavoriteFragment
            val template = argument as Template
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the click arrives.
            val intent = Intent(favoriteFragment.requireActivity(), PreviewActivity::class.java)
            intent.putExtra("image_url", template.url)
            favoriteFragment.startActivity(intent)
            Unit
        }

        11 -> {
            val homeFragment = receiver as HomeFragment
            val bannerHome = argument as BannerHome
            val intent = Intent(homeFragment.requireActivity(), PreviewActivity::class.java)
            // A home banner passes only its category name, while a favorite passes a template URL.
            // PreviewActivity therefore receives one of the two extras.
            intent.putExtra("category_name", bannerHome.category)
            homeFragment.startActivity(intent)
            Unit
        }

        12 -> {
            val mineFragment = receiver as MineFragment
            val myAlbumItem = argument as MyAlbumItem
            // The item's URI and the name of its file type go to the preview screen, and its
            // result returns through the fragment's launcher.
            val launcher = mineFragment.previewAlbumLauncher
            val intent = Intent(mineFragment.requireActivity(), PreviewAlbumItemActivity::class.java)
            intent.putExtra("item_uri", myAlbumItem.uri.toString())
            intent.putExtra("item_type", myAlbumItem.fileType.name)
            launcher.launch(intent)
            Unit
        }

        13 -> {
            val activityAiImageGenneratorBinding = receiver as ActivityAiImageGenneratorBinding
            // Validation and the choice between direct generation and a reward dialog happen in
            // handleGenerateClick.
            handleGenerateClick(activityAiImageGenneratorBinding, argument as AIImageGeneratorActivity)
            Unit
        }

        14 -> {
            val languageActivity = receiver as LanguageActivity
            val activityLanguageBinding = argument as ActivityLanguageBinding
            // Work is posted only while the activity is neither destroyed nor finishing, so a
            // screen that is going away gets no UI update for its binding.
            if (!languageActivity.isDestroyed() && !languageActivity.isFinishing()) {
                languageActivity.runOnUiThread(ValueRunnable(activityLanguageBinding, 17))
            }
            Unit
        }

        15 -> {
            val languageBlueActivity = receiver as LanguageBlueActivity
            val activityLanguageBlueBinding = argument as ActivityLanguageBlueBinding
            if (!languageBlueActivity.isDestroyed() && !languageBlueActivity.isFinishing()) {
                languageBlueActivity.runOnUiThread(ValueRunnable(activityLanguageBlueBinding, 18))
            }
            Unit
        }

        16 -> {
            val lessonActivity = receiver as LessonActivity
            val lessonItem = argument as LessonItem
            val intent = Intent(lessonActivity, SelectModeActivity::class.java)
            // Select mode starts with only the lesson id. This screen stays on the back stack
            // because it does not finish.
            intent.putExtra("lesson_id", lessonItem.id)
            lessonActivity.startActivity(intent)
            Unit
        }

        17 -> {
            val myAlbumActivity = receiver as MyAlbumActivity
            val myAlbumItem = argument as MyAlbumItem
            val launcher = myAlbumActivity.previewAlbumLauncher
            val intent = Intent(myAlbumActivity, PreviewAlbumItemActivity::class.java)
            intent.putExtra("item_uri", myAlbumItem.uri.toString())
            intent.putExtra("item_type", myAlbumItem.fileType.name)
            launcher.launch(intent)
            Unit
        }

        18 -> {
            val resultAIActivity = receiver as ResultAIActivity
            val imageUrl = argument as String
            val intent = Intent(resultAIActivity, SketchActivity::class.java)
            intent.putExtra("image_url", imageUrl)
            intent.putExtra("key_is_gallery", true)
            intent.putExtra("key_from_ai", true)
            // Along with the AI-origin flag, the result view model's directory goes to the sketch
            // screen under key_from_dir.
            intent.putExtra("key_from_dir", resultAIActivity.viewModel.directory)
            resultAIActivity.startActivity(intent)
            Unit
        }

        19 -> {
            val selectModeActivity = receiver as SelectModeActivity
            val intent = argument as Intent
            // The caller builds the whole Intent, and this case only starts it from the
            // select-mode screen.
            selectModeActivity.startActivity(intent)
            Unit
        }

        20 -> {
            val sketchActivity = receiver as SketchActivity
            val activitySketchBinding = argument as ActivitySketchBinding
            // Same lifecycle guard as the language screens. The sketch task gets both the binding
            // and the activity.
            if (!sketchActivity.isFinishing() && !sketchActivity.isDestroyed()) {
                sketchActivity.runOnUiThread(SketchUiTask(activitySketchBinding, sketchActivity, 1))
            }
            Unit
        }

        21 -> {
            val successActivity = receiver as SuccessActivity
            val template = argument as Template
            val intent = Intent(successActivity, SelectModeActivity::class.java)
            intent.putExtra("image_url", template.url)
            intent.putExtra(
                "is_server_image",
                successActivity.getIntent().getBooleanExtra("is_server_image", true)
            )
            // show_ads carries the template's reward value to select mode, next to the image URL
            // and the server-image flag.
            intent.putExtra("show_ads", template.reward)
            successActivity.startActivity(intent)
            Unit
        }

        22 -> {
            val successfullyActivity = receiver as SuccessfullyActivity
            val template = argument as Template
            val intent = Intent(successfullyActivity, SelectModeActivity::class.java)
            intent.putExtra("image_url", template.url)
            // Same hand-off to select mode as the previous case, started from
            // SuccessfullyActivity.
            intent.putExtra(
                "is_server_image",
                successfullyActivity.getIntent().getBooleanExtra("is_server_image", true)
            )
            intent.putExtra("show_ads", template.reward)
            successfullyActivity.startActivity(intent)
            Unit
        }

        23 -> {
            val takeFinishPictureActivity = receiver as TakeFinishPictureActivity
            val file = argument as File
            // When the activity is already finishing or destroyed, the captured file is not passed
            // on and nothing is launched.
            if (!takeFinishPictureActivity.isFinishing() && !takeFinishPictureActivity.isDestroyed()) {
                val launcher = takeFinishPictureActivity.successLauncher
                val intent = Intent(takeFinishPictureActivity, SuccessActivity::class.java)
                val sourceIntent = takeFinishPictureActivity.getIntent()
                // A missing source intent or extra becomes an empty string, so image_source_url is
                // always present in the launched Intent.
                intent.putExtra("image_source_url", sourceIntent?.getStringExtra("image_source_url") ?: "")
                intent.putExtra("key_path_file_temp", file.getAbsolutePath())
                // A fixed relative save directory goes with the temp file path, so the success
                // screen knows where to store the snapshot.
                intent.putExtra("key_directory_save", "DrawAnime/Snapshot")
                launcher.launch(intent)
            }
            Unit
        }

        24 -> {
            val takeFinishPictureActivity = receiver as TakeFinishPictureActivity
            val pictureResult = argument as PictureResult
            // Saves the captured picture once into a temporary cache folder
            if (!takeFinishPictureActivity.isPictureTaken) {
                // The flag is set before saving starts, so later capture callbacks for this
                // activity skip the save. Nothing in this file resets it.
                takeFinishPictureActivity.isPictureTaken = true
                val viewModel = takeFinishPictureActivity.viewModelLazy.value as TakeFinishPictureViewModel
                val callback = TakeFinishPictureCallback(takeFinishPictureActivity, 0)
                // A subfolder of the app cache directory holds the temp image. mkdirs also creates
                // any missing parent folders.
                val folder = File(takeFinishPictureActivity.getCacheDir(), "parent_image_temp")
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // The file name is the current time in milliseconds plus .png, for example
                // 123456789.png. Captures taken in different milliseconds get separate files, and
                // completion is reported through TargetCallback wrapping the activity's callback.
                pictureResult.toFile(File(folder, "${System.currentTimeMillis()}.png"), TargetCallback(callback, 17))
            }
            Unit
        }

        25 -> {
            val trackActivity = receiver as TrackActivity
            val activityTrackBinding = argument as ActivityTrackBinding
            if (!trackActivity.isFinishing() && !trackActivity.isDestroyed()) {
                // The lifecycle guard matches the other screens before the track binding and
                // activity are posted to the UI thread.
                trackActivity.runOnUiThread(DispatchRunnable(27, activityTrackBinding, trackActivity))
            }
            Unit
        }

        26 -> {
            // Fits the dialog width to the screen size
            val context = receiver as Activity
            val alertDialog = argument as AlertDialog
            val resources = context.getResources()
            val configuration = resources.getConfiguration()
            // Width is computed in dp. On a large screen it is 75% of the shorter side, capped at
            // 400: 800x1280 dp gives 600, which is cut to 400. Otherwise it is 85% of the width in
            // portrait and 70% in landscape: 360x780 gives 306, and 780x360 gives 546.
            val widthPercent = if (configuration.smallestScreenWidthDp >= 600) {
                Math.min(
                    Math.min(configuration.screenWidthDp, configuration.screenHeightDp) * 0.75f,
                    400.0f
                )
            } else {
                (if (configuration.screenWidthDp > configuration.screenHeightDp) 0.7f else 0.85f) * configuration.screenWidthDp
            }
            // dp are converted to pixels with the display density and rounded. For example, 306 dp
            // at density 2.75 is 841.5, which becomes 842 px.
            val width = (widthPercent * resources.getDisplayMetrics().density).roundToInt()
            val window = alertDialog.getWindow()
            if (window == null) {
                // Without a window there is nothing to resize, and this case returns null instead
                // of Unit.
                null
            } else {
                if (window.getAttributes().width != width) {
                    // setLayout runs only when the width actually changes, which avoids a
                    // redundant relayout. -2 is WRAP_CONTENT, so the height follows the content.
                    window.setLayout(width, -2)
                }
                Unit
            }
        }

        27 -> {
            val alertDialog = receiver as AlertDialog
            val function0 = argument as Function0<*>
            // The dialog is dismissed before the action runs, so the action never sees it on
            // screen. It stays dismissed even if the action throws.
            alertDialog.dismiss()
            function0.invoke()
            Unit
        }

        28 -> {
            val handler = receiver as Handler
            val runnable = argument as Runnable
            // Removes any pending posts of this exact runnable from the handler's queue. Nothing
            // happens if none is queued.
            handler.removeCallbacks(runnable)
            Unit
        }

        else -> Hp.a(receiver as View, argument as Gp)
    }

    /**
     * Checks the prompt, hides the guide and records that it was seen. Premium users generate
     * immediately. Everyone else gets a reward dialog whose kind depends on reward mode and whose
     * callbacks depend on whether an image is attached.
     */
    private fun handleGenerateClick(binding: ActivityAiImageGenneratorBinding, activity: AIImageGeneratorActivity) {
        val editText = binding.edtPrompt
        val frameLayout = binding.layoutGuide
        Log.d("TAG", "initListener: " + editText.text)
        val text = editText.text
        // Trimming first means a whitespace-only prompt counts as empty and leads to the toast
        // below.
        if (text != null && text.trim().isNotEmpty()) {
            // The guide is hidden only if it is currently showing.
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE)
            }
            activity.viewModel
            // The guide flag is written only when it is still false, so later clicks do not
            // rewrite the same value.
            val value = AppPreferences.get(false, "save_show_guide") as Boolean
            if (!value) {
                AppPreferences.put(true, "save_show_guide")
            }
            // Premium users skip every coin or reward check and generate at once.
            if (AppPreferences.isPremium()) {
                activity.generateImage()
            } else if (((activity.viewModel.imageUris.value as List<*>?) ?: emptyList<Any?>()).firstOrNull() != null) {
                val coinCost = getCoinCost()
                val rewardMode = AppPreferences.getRewardMode()
                // Reward modes 0 and 1 offer coins as the alternative to a reward, and any other
                // mode offers premium. The same coin cost goes to both the dialog and the action
                // handler, so both show and charge the same amount.
                if (rewardMode == 0 || rewardMode == 1) {
                    showRewardDialog(
                        activity, coinCost, RewardDialogEnum.Reward_and_Coins,
                        ImageGeneratorCallback(activity, 6),
                        GenerateActionHandler(activity, coinCost, 0)
                    )
                } else {
                    showRewardDialog(
                        activity, coinCost, RewardDialogEnum.Reward_and_Premium,
                        ImageGeneratorCallback(activity, 6),
                        GenerateActionHandler(activity, coinCost, 0)
                    )
                }
            } else {
                // This branch has the same mode split as above, with the variants used when no
                // image is attached.
                val coinCost = getCoinCost()
                val rewardMode = AppPreferences.getRewardMode()
                if (rewardMode == 0 || rewardMode == 1) {
                    showRewardDialog(
                        activity, coinCost, RewardDialogEnum.Reward_and_Coins,
                        ImageGeneratorCallback(activity, 7),
                        GenerateActionHandler(activity, coinCost, 1)
                    )
                } else {
                    showRewardDialog(
                        activity, coinCost, RewardDialogEnum.Reward_and_Premium,
                        ImageGeneratorCallback(activity, 7),
                        GenerateActionHandler(activity, coinCost, 1)
                    )
                }
            }
        } else {
            // Duration 0 is Toast.LENGTH_SHORT. The message appears when the prompt is null, empty
            // or only whitespace.
            Toast.makeText(activity, activity.getString(R.string.txt_enter_prompt), 0).show()
        }
    }
}
