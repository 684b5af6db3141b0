/*
 * Dispatches the sketch screen's control buttons by variant, acting on the shared
 * ActivitySketchBinding and SketchActivity. Variants 0 and 1 toggle the sketch view's extra-tool
 * flag and report it to the activity. Variants 2 and 3 request the native ad if not yet requested,
 * then switch the image between ORIGINAL and SKETCH. Variants 4 and 5 act on the camera, and every
 * other variant either closes the camera or opens the finish-drawing dialog. The activity's
 * nativeAdRequested flag is shared with the activity-result listener, so whichever path runs first
 * makes the request.
 */
package com.valledex.drawanime.ui.component.sketch;

import android.os.Build;
import android.view.View;

import com.valledex.drawanime.databinding.ActivitySketchBinding;
import com.valledex.drawanime.ui.customview.sketchview.ImageType;
import com.valledex.drawanime.utils.DialogUtilsKt;
import com.valledex.drawanime.utils.PermissionHelper;
import com.zenlavo.ads.NativeAdsUtil;
import com.otaliastudios.cameraview.CameraView;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SketchControlClickListener implements View.OnClickListener {
    public final int variant;
    public final ActivitySketchBinding binding;
    public final SketchActivity activity;

    public SketchControlClickListener(ActivitySketchBinding activitySketchBinding, SketchActivity sketchActivity, int i) {
        this.variant = i;
        this.binding = activitySketchBinding;
        this.activity = sketchActivity;
    }

    /**
     * Same as the other constructor with the arguments in reverse order; both build an identical
     * listener.
     */
    public SketchControlClickListener(SketchActivity sketchActivity, ActivitySketchBinding activitySketchBinding, int i) {
        this.variant = i;
        this.activity = sketchActivity;
        this.binding = activitySketchBinding;
    }

    @Override
    public final void onClick(View view) {
        Object result;
        Object result2;
        Object result3;
        switch (this.variant) {
            case 0:
                // XOR with true flips the flag in place, and the assignment yields the new value.
                // The activity therefore receives the state after the click.
                boolean active = this.binding.sketchView.moreToolActive ^= true;
                this.activity.onMoreToolChanged(active);
                break;
            case 1:
                // Identical to variant 0, so two buttons share this behaviour.
                boolean active2 = this.binding.sketchView.moreToolActive ^= true;
                this.activity.onMoreToolChanged(active2);
                break;
            case 2:
                SketchActivity sketchActivity = this.activity;
                if (!sketchActivity.nativeAdRequested) {
                    sketchActivity.nativeAdRequested = true;
                    NativeAdsUtil.Companion.getInstance().showNativeAd(sketchActivity, sketchActivity.getBinding().layoutNativeAd.nativeAdContainer, sketchActivity.getBinding().nativeAdShimmer, "screen_sketch", new SketchAdCallback(sketchActivity, 5));
                }
                // The image type changes even when the ad was already requested; only the ad
                // request is guarded.
                this.binding.sketchView.setType(ImageType.ORIGINAL);
                // The same SketchUiAction variant 6 follows either type change and is posted to
                // the main thread.
                sketchActivity.runOnUiThread(new SketchUiAction(sketchActivity, 6));
                break;
            case 3:
                SketchActivity sketchActivity2 = this.activity;
                if (!sketchActivity2.nativeAdRequested) {
                    sketchActivity2.nativeAdRequested = true;
                    NativeAdsUtil.Companion.getInstance().showNativeAd(sketchActivity2, sketchActivity2.getBinding().layoutNativeAd.nativeAdContainer, sketchActivity2.getBinding().nativeAdShimmer, "screen_sketch", new SketchAdCallback(sketchActivity2, 3));
                }
                this.binding.sketchView.setType(ImageType.SKETCH);
                sketchActivity2.runOnUiThread(new SketchUiAction(sketchActivity2, 6));
                break;
            case 4:
                ActivitySketchBinding activitySketchBinding = this.binding;
                CameraView cameraView = activitySketchBinding.cameraView;
                SketchActivity sketchActivity3 = this.activity;
                PermissionHelper permissionHelper = sketchActivity3.permissionHelper;
                String[] strArr = sketchActivity3.permissions;
                // The camera is touched only when permissions are already held. Otherwise the
                // click only requests them and nothing retries, so a second tap is needed after
                // granting.
                if (permissionHelper.hasPermissions(strArr)) {
                    // When the camera is open, it is closed. Otherwise the loading indicator
                    // is made visible before startCamera is called.
                    if (cameraView.isOpened()) {
                        cameraView.close();
                    } else {
                        activitySketchBinding.cameraLoading.setVisibility(View.VISIBLE);
                        sketchActivity3.startCamera();
                    }
                    break;
                } else {
                    permissionHelper.requestPermissions("", strArr);
                    break;
                }
            case 5:
                ActivitySketchBinding activitySketchBinding2 = this.binding;
                CameraView cameraView2 = activitySketchBinding2.cameraView;
                SketchActivity sketchActivity4 = this.activity;
                PermissionHelper permissionHelper2 = sketchActivity4.permissionHelper;
                // Above API level 29 no permission check is made, and the click does nothing
                // unless the camera is open. At API 29 and below, the same action first
                // requires the activity's permissions.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (cameraView2.isOpened()) {
                        // Any Throwable from close() becomes a Result.Failure, and its exception is
                        // extracted. The error is only printed, so a failure never propagates out of the
                        // click handler.
                        try {
                            sketchActivity4.getBinding().cameraView.close();
                            result = Unit.INSTANCE;
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (error != null) {
                            error.printStackTrace();
                            break;
                        }
                    }
                } else {
                    String[] strArr2 = sketchActivity4.permissions;
                    if (permissionHelper2.hasPermissions(strArr2)) {
                        if (cameraView2.isOpened()) {
                            try {
                                sketchActivity4.getBinding().cameraView.close();
                                result2 = Unit.INSTANCE;
                            } catch (Throwable th2) {
                                result2 = ResultKt.createFailure(th2);
                            }
                            Throwable error2 = result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null;
                            if (error2 != null) {
                                error2.printStackTrace();
                                break;
                            }
                        }
                    } else {
                        permissionHelper2.requestPermissions("", strArr2);
                        break;
                    }
                }
                break;
            default:
                // Default variant: when the camera is open, it closes it and swallows any
                // error. Otherwise it opens the finish-drawing dialog.
                if (this.binding.cameraView.isOpened()) {
                    try {
                        ((ActivitySketchBinding) this.activity.getBinding()).cameraView.close();
                        result3 = Unit.INSTANCE;
                    } catch (Throwable th3) {
                        result3 = ResultKt.createFailure(th3);
                    }
                    Throwable error3 = result3 instanceof Result.Failure ? ((Result.Failure) result3).exception : null;
                    if (error3 != null) {
                        error3.printStackTrace();
                        break;
                    }
                } else {
                    SketchActivity sketchActivity5 = this.activity;
                    // The dialog gets SketchActions variant 4, which opens
                    // TakeFinishPictureActivity, and variant 5, which shows an interstitial before
                    // SuccessActivity.
                    DialogUtilsKt.showFinishDrawingDialog(sketchActivity5, new SketchActions(sketchActivity5, 4), new SketchActions(sketchActivity5, 5));
                    break;
                }
                break;
        }
    }
}
