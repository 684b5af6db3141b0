/*
 * Routes two kinds of callbacks from SketchActivity through one class, and the variant given at
 * construction selects which. Variant 1 handles a permission result, and every other variant
 * handles an activity result. The same object also serves as a window-insets listener. A denied
 * permission shows the activity's permission dialog, result code 300 requests the screen's native
 * ad, and result code 400 closes the activity. Insets handling passes one inset value to the
 * toolbar container.
 */
package com.valledex.drawanime.ui.component.sketch;

import android.app.Dialog;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.valledex.drawanime.databinding.ActivitySketchBinding;
import com.valledex.drawanime.utils.FullScreenUtilsKt;
import com.zenlavo.ads.NativeAdsUtil;

public final class SketchInsetsResultListener implements OnApplyWindowInsetsListener, ActivityResultCallback {
    public final int variant;
    public final SketchActivity activity;

    public SketchInsetsResultListener(SketchActivity sketchActivity, int i) {
        this.variant = i;
        this.activity = sketchActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The casts below depend on the launcher registered with this variant delivering that
        // type. A Boolean reaching the default branch, or an ActivityResult reaching variant 1,
        // throws ClassCastException.
        switch (this.variant) {
            case 1:
                Boolean granted = (Boolean) obj;
                // Permission denied: show the explanation dialog if one exists
                if (!granted) {
                    Dialog permissionDialog = this.activity.permissionDialog;
                    if (permissionDialog != null) {
                        permissionDialog.show();
                    }
                }
                break;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.getResultCode();
                SketchActivity sketchActivity = this.activity;
                if (resultCode == 300) {
                    // nativeAdRequested is the same flag the control click listeners check and
                    // set. While it stays set, a later result code 300 does not request the ad
                    // again. Any other result code besides 300 and 400 is ignored.
                    if (!sketchActivity.nativeAdRequested) {
                        sketchActivity.nativeAdRequested = true;
                        NativeAdsUtil.Companion.getInstance().showNativeAd(sketchActivity, sketchActivity.getBinding().layoutNativeAd.nativeAdContainer, sketchActivity.getBinding().nativeAdShimmer, "screen_sketch", new SketchAdCallback(sketchActivity, 1));
                    }
                } else if (resultCode == 400) {
                    sketchActivity.finish();
                }
                break;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Only the top inset of the system bars is applied. The insets object is returned unchanged
        // rather than consumed.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        FullScreenUtilsKt.applyInset(((ActivitySketchBinding) this.activity.getBinding()).toolbarContainer, insets.top);
        return windowInsetsCompat;
    }
}
