/*
 * Runs one of several SketchActivity actions when invoked, with the variant choosing which, and
 * always returns Unit so it fits a Kotlin no-argument callback. The variants chain together. The
 * finish-drawing dialog receives variants 4 and 5, variant 5 shows an interstitial and hands over
 * a variant 6 instance, and the default branch builds the success screen's intent. Both navigating
 * variants launch through the activity's shared resultLauncher and then call onNavigatedAway.
 */
package com.valledex.drawanime.ui.component.sketch;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valledex.drawanime.data.model.lesson.LessonItem;
import com.valledex.drawanime.ui.component.success.SuccessActivity;
import com.valledex.drawanime.ui.component.successfully.SuccessfullyActivity;
import com.valledex.drawanime.ui.component.takefinishpicture.TakeFinishPictureActivity;
import com.zenlavo.ads.StartActivityEtxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SketchActions implements Function0 {
    public final int variant;
    public final SketchActivity activity;

    public SketchActions(SketchActivity sketchActivity, int i) {
        this.variant = i;
        this.activity = sketchActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SketchActivity activity = this.activity;
        // Variants 0 and 1 post SketchUiAction work to the main thread, so the UI work runs there
        // whichever thread invokes this.
        switch (this.variant) {
            case 0:
                activity.runOnUiThread(new SketchUiAction(activity, 3));
                break;
            case 1:
                activity.runOnUiThread(new SketchUiAction(activity, 5));
                break;
            case 2:
                activity.finish();
                break;
            case 3:
                activity.setProcessing(false);
                break;
            case 4:
                ActivityResultLauncher activityResultLauncher = activity.resultLauncher;
                Intent intent = new Intent(activity, TakeFinishPictureActivity.class);
                intent.putExtra("image_source_url", activity.getViewModel().imageSourceUrl);
                activityResultLauncher.launch(intent);
                // onNavigatedAway runs right after the launch call, before the launched screen
                // returns anything.
                activity.onNavigatedAway();
                break;
            case 5:
                // Opening the success screen is left to the ad helper, which receives a variant 6
                // instance as its continuation.
                StartActivityEtxKt.showInterstitialAd(activity, new SketchActions(activity, 6));
                break;
            default:
                // Nothing is launched once the activity is finishing or destroyed, because this
                // continuation is not tied to the activity's lifecycle.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ActivityResultLauncher activityResultLauncher2 = activity.resultLauncher;
                    // Remote Config success_case 2 opens the other success screen.
                    Intent intent2 = new Intent(activity, FirebaseRemoteConfig.getInstance().getLong("success_case") == 2L
                            ? SuccessfullyActivity.class : SuccessActivity.class);
                    SketchViewModel viewModel = activity.getViewModel();
                    // A missing lesson_id extra yields -1, which is passed to the lesson lookup
                    // unchanged.
                    int intExtra = activity.getIntent().getIntExtra("lesson_id", -1);
                    LessonItem lesson = viewModel.lessonRepository.getLesson$app_release(intExtra);
                    String str = activity.getViewModel().imageSourceUrl;
                    // A non-empty imageSourceUrl is sent even when a lesson is found. Only an
                    // empty value falls back to the lesson's sketch URL, and if the lookup returns
                    // null the extra is null.
                    intent2.putExtra("image_url", str.length() == 0 ? lesson != null ? lesson.getSketchUrl() : null : str);
                    Intent intent3 = activity.getIntent();
                    // getIntent() is null-checked only here; the other extras below read it
                    // directly.
                    intent2.putExtra("from_explore", intent3 != null ? intent3.getBooleanExtra("from_explore", false) : false);
                    intent2.putExtra("is_server_image", activity.getViewModel().isServerImage);
                    intent2.putExtra("key_is_gallery", activity.getIntent().getBooleanExtra("key_is_gallery", false));
                    intent2.putExtra("key_is_camera", activity.getIntent().getBooleanExtra("key_is_camera", false));
                    intent2.putExtra("key_from_dir", activity.getIntent().getBooleanExtra("key_from_dir", false));
                    intent2.putExtra("key_from_ai", activity.getIntent().getBooleanExtra("key_from_ai", false));
                    intent2.putExtra("image_source_url", activity.getViewModel().imageSourceUrl);
                    activityResultLauncher2.launch(intent2);
                    activity.onNavigatedAway();
                }
                break;
        }
        return unit;
    }
}
