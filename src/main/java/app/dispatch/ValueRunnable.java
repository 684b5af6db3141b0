/*
 * A Runnable that performs one of thirty fixed actions, picked by an int code, on a target object
 * given at construction. run() casts target to the type that code expects, so code and target must
 * be paired correctly or a ClassCastException follows. Most codes make a single call on the
 * target. The larger branches update screen bindings, show the soft keyboard, start native ad
 * loads, or guard calls with lifecycle or crash-shield checks. Any code above 28, or below 0,
 * takes the default branch.
 */
package app.dispatch;

import ads_mobile_sdk.fh2;
import ads_mobile_sdk.h02;
import ads_mobile_sdk.jt1;
import ads_mobile_sdk.ls0;
import ads_mobile_sdk.sh3;
import ads_mobile_sdk.TargetCallback;
import ads_mobile_sdk.vj3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.room.AdResultFunction;

import com.valledex.drawanime.R;
import com.valledex.drawanime.databinding.ActivityIntroBinding;
import com.valledex.drawanime.databinding.ActivityIntroCase5Binding;
import com.valledex.drawanime.databinding.ActivityLanguageBinding;
import com.valledex.drawanime.databinding.ActivityLessonBinding;
import com.valledex.drawanime.databinding.ActivitySelectModeBinding;
import com.valledex.drawanime.databinding.ActivityTypographyBinding;
import com.valledex.drawanime.databinding.DialogOferSale31Binding;
import com.valledex.drawanime.utils.RateUsRatingListener;
import com.zenlavo.ads.NativeAdsUtil;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.inmobi.ads.InMobiAudio;
import com.vungle.ads.internal.ui.view.g;
import com.vungle.ads.internal.ui.x;

public final class ValueRunnable implements Runnable {
    public final Object target;
    /**
     * Selects the branch in run(): codes 0 to 28 are explicit and every other value reaches the
     * default.
     */
    public final int kind;

    public ValueRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each branch returns right after its action, so at most one action runs per call.
        switch (this.kind) {
            case 0:
                // Hands the File target to b.b; ValueCallable code 0 passes a File to b.a in
                // the same way.
                com.vungle.ads.internal.session.b.b((java.io.File) this.target);
                return;
            case 1:
                ((fh2) this.target).c();
                return;
            case 2:
                ((h02) this.target).c();
                return;
            case 3:
                jt1.a((jt1) this.target);
                return;
            case 4:
                ((ls0) this.target).b();
                return;
            // Closes the HttpURLConnection target; if it was already disconnected, this is just
            // another disconnect call.
            case 5:
                ((java.net.HttpURLConnection) this.target).disconnect();
                return;
            case 6:
                ((sh3) this.target).a();
                return;
            case 7:
                ((vj3) this.target).d();
                return;
            case 8: {
                final androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector col = (androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector) this.target;
                // A single event time is taken first and shared by the event posted under id 1028
                // and the callback object built from it. After that event is posted, col.listeners.release()
                // runs.
                final androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime = col.generateCurrentPlayerMediaPeriodEventTime();
                col.sendEvent(eventTime, 1028, new androidx.media3.exoplayer.analytics.PlayerReleasedEvent(eventTime));
                col.listeners.release();
                return;
            }
            // Codes 9 to 11 pass the target to a static helper on its own class; code 10 also
            // passes true as the first argument.
            case 9:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
            case 10:
                x.a(true, (x) this.target);
                return;
            case 11:
                g.a((g) this.target);
                return;
            case 12: {
                final com.valledex.drawanime.databinding.ActivityAddTextBinding binding = (com.valledex.drawanime.databinding.ActivityAddTextBinding) this.target;
                final View addTextLayout = binding.addTextLayout;
                // The keyboard is requested only when the layout actually takes focus.
                if (addTextLayout.requestFocus()) {
                    final Context context = addTextLayout.getContext();
                    final Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Calling getClass acts as a null check on the input method service before the
                    // cast.
                    systemService.getClass();
                    ((InputMethodManager) systemService).showSoftInput(addTextLayout, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            case 13:
                ((com.valledex.drawanime.ui.component.home.dialog.FirstOpenCoinsDialog) this.target).runDelayedAction();
                return;
            case 14: {
                final com.valledex.drawanime.ui.component.imagegenerator.AIImageGeneratorActivity generatorActivity = (com.valledex.drawanime.ui.component.imagegenerator.AIImageGeneratorActivity) this.target;
                // Does nothing once the activity is finishing or destroyed, so no layout work
                // touches a closing screen.
                if (!generatorActivity.isFinishing() && !generatorActivity.isDestroyed()) {
                    // The layout info is computed from the root layout's window insets and stored
                    // in the field first; only then is applyLayoutInfo called.
                    generatorActivity.layoutInfo = com.valledex.drawanime.ui.component.imagegenerator.AIImageGeneratorActivity.computeLayoutInfo(androidx.core.view.ViewCompat.getRootWindowInsets(generatorActivity.getBinding().rootLayout));
                    generatorActivity.applyLayoutInfo();
                    return;
                }
                return;
            }
            case 15: {
                final com.valledex.drawanime.ui.component.intro.IntroActivity introActivity = (com.valledex.drawanime.ui.component.intro.IntroActivity) this.target;
                final ActivityIntroBinding binding = introActivity.getBinding();
                // The loading view leaves the layout; the next button is shown, enabled and
                // relabeled; then swiping in the pager is turned back on.
                binding.loadingView.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.nextButton.setEnabled(true);
                binding.nextButton.setText(introActivity.getString(R.string.text_next));
                binding.viewPager.setUserInputEnabled(true);
                return;
            }
            case 16: {
                final com.valledex.drawanime.ui.component.intro.case_5.IntroCase5Activity introCase5Activity = (com.valledex.drawanime.ui.component.intro.case_5.IntroCase5Activity) this.target;
                final ActivityIntroCase5Binding binding = introCase5Activity.getBinding();
                // Runs the same five steps as code 15, on the case-5 intro screen's binding.
                binding.loadingView.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.nextButton.setEnabled(true);
                binding.nextButton.setText(introCase5Activity.getString(R.string.text_next));
                binding.viewPager.setUserInputEnabled(true);
                return;
            }
            case 17: {
                final ActivityLanguageBinding binding = (ActivityLanguageBinding) this.target;
                // Hides the language screen's loading view; code 18 does the same for the blue
                // variant's binding.
                binding.loadingView.setVisibility(View.GONE);
                return;
            }
            case 18: {
                final com.valledex.drawanime.databinding.ActivityLanguageBlueBinding binding = (com.valledex.drawanime.databinding.ActivityLanguageBlueBinding) this.target;
                binding.loadingView.setVisibility(View.GONE);
                return;
            }
            case 19: {
                final com.valledex.drawanime.ui.component.lesson.LessonActivity lessonActivity = (com.valledex.drawanime.ui.component.lesson.LessonActivity) this.target;
                final NativeAdsUtil adsUtil = NativeAdsUtil.Companion.getInstance();
                final ActivityLessonBinding binding = lessonActivity.getBinding();
                // Starts a native ad load into the lesson binding's ad container, showing its
                // loading background, under the screen tag screen_lessons.
                adsUtil.loadNativeAd(lessonActivity, binding.nativeAdLayout.adContainer,
                        lessonActivity.getBinding().lessonLoadingBackground,
                        "screen_lessons", new AdResultFunction(24));
                return;
            }
            case 20: {
                final com.valledex.drawanime.ui.component.selectmode.SelectModeActivity selectModeActivity = (com.valledex.drawanime.ui.component.selectmode.SelectModeActivity) this.target;
                final Intent intent = selectModeActivity.getIntent();
                // A missing from_text extra counts as false.
                final boolean booleanExtra = intent.getBooleanExtra("from_text", false);
                final NativeAdsUtil adsUtil = NativeAdsUtil.Companion.getInstance();
                final ActivitySelectModeBinding binding = selectModeActivity.getBinding();
                String screenName;
                // The extra picks the screen tag: true gives screen_select_draw_text_mode, and
                // false or missing gives screen_select_mode.
                if (booleanExtra) {
                    screenName = "screen_select_draw_text_mode";
                } else {
                    screenName = "screen_select_mode";
                }
                adsUtil.loadBackgroundNativeAd(selectModeActivity, binding.loadingBackgroundNativeAd, screenName, new AdResultFunction(24));
                return;
            }
            case 21: {
                final com.valledex.drawanime.ui.component.takefinishpicture.TakeFinishPictureActivity takeFinishPictureActivity = (com.valledex.drawanime.ui.component.takefinishpicture.TakeFinishPictureActivity) this.target;
                // The capture button is enabled only if the activity is still alive and the camera
                // view reports open; otherwise it keeps its current state.
                if (!takeFinishPictureActivity.isFinishing() && !takeFinishPictureActivity.isDestroyed() && takeFinishPictureActivity.getBinding().cameraView.isOpened()) {
                    takeFinishPictureActivity.getBinding().captureButton.setEnabled(true);
                    return;
                }
                return;
            }
            case 22: {
                final ActivityTypographyBinding binding = (ActivityTypographyBinding) this.target;
                final View typographyLayout = binding.typographyLayout;
                // Uses the same focus-then-keyboard steps as code 12, on the typography layout.
                if (typographyLayout.requestFocus()) {
                    final Context context = typographyLayout.getContext();
                    final Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    systemService.getClass();
                    ((InputMethodManager) systemService).showSoftInput(typographyLayout, 1);
                }
                return;
            }
            case 23: {
                final com.valledex.drawanime.ui.customview.CustomRating customRating = (com.valledex.drawanime.ui.customview.CustomRating) this.target;
                final RateUsRatingListener listener = customRating.ratingListener;
                // The listener is optional. When it is set, it receives a 1-based rating, so a
                // selectedIndex of 2 reports 3.
                if (listener != null) {
                    listener.onRatingSelected(customRating.selectedIndex + 1);
                }
                // Touch state is cleared whether or not a listener ran, and invalidate schedules a
                // redraw that reflects it.
                customRating.isTouching = false;
                customRating.invalidate();
                return;
            }
            case 24: {
                final DialogOferSale31Binding binding = (DialogOferSale31Binding) this.target;
                final TextView tvPriceNew = binding.tvPriceNew;
                // The gradient runs vertically from y 0 to the text size, spanning one line of
                // glyphs. Null positions spread the three colors evenly, and CLAMP repeats the
                // edge colors beyond that range.
                final LinearGradient shader = new LinearGradient(0.0f, 0.0f, 0.0f, tvPriceNew.getTextSize(), new int[] { Color.parseColor("#EF9928"), Color.parseColor("#F5401F"), Color.parseColor("#A72C16") }, null, Shader.TileMode.CLAMP);
                tvPriceNew.getPaint().setShader(shader);
                return;
            }
            case 25: {
                final FlushReason flushReason = (FlushReason)this.target;
                // Classes listed in CrashShieldHandler.crashingObjects are skipped. Otherwise any throwable
                // from the flush is passed to CrashShieldHandler.handleThrowable instead of escaping run().
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        AppEventQueue.flushAndWait(flushReason);
                    }
                    catch (final Throwable t) {
                        CrashShieldHandler.handleThrowable(t, AppEventQueue.class);
                    }
                }
                return;
            }
            case 26: {
                final CodelessMatcher codelessMatcher = (CodelessMatcher)this.target;
                // Applies the same shield check and reporting as code 25, this time around
                // CodelessMatcher.matchViews().
                if (!CrashShieldHandler.isObjectCrashing(CodelessMatcher.class)) {
                    try {
                        codelessMatcher.matchViews();
                    }
                    catch (final Throwable t) {
                        CrashShieldHandler.handleThrowable(t, CodelessMatcher.class);
                    }
                }
                return;
            }
            case 27: {
                final WorkInitializer workInitializer = (WorkInitializer)this.target;
                // Only builds a TargetCallback from this initializer with code 23 and hands it to
                // workInitializer.guard.runCriticalSection; nothing else happens here.
                workInitializer.guard.runCriticalSection(new TargetCallback(workInitializer, 23));
                return;
            }
            case 28: {
                final com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector collector = (com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector)this.target;
                // Mirrors code 8 for the older collector: the collector reports the player
                // released to its listeners, then releases them.
                collector.release();
                return;
            }
            default: {
                final SsMediaSource ssMediaSource = (SsMediaSource)this.target;
                // Every unmatched code ends here with startLoadingManifest() on the SsMediaSource
                // target, so a wrong code with another target type fails at the cast above. The
                // library keeps that method private, so it is reached through reflection.
                try {
                    java.lang.reflect.Method startLoadingManifest = SsMediaSource.class.getDeclaredMethod("startLoadingManifest");
                    startLoadingManifest.setAccessible(true);
                    startLoadingManifest.invoke(ssMediaSource);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
