/*
 * Reacts to a dialog being dismissed in one of four ways chosen by variant, casting target to the
 * type that variant expects. Variants 0 and 1 shut down the video player held by SketchActivity or
 * TrackActivity. Variant 2 cancels an offer-sale countdown timer, and any other variant hands the
 * dismissal to w.a.
 */
package com.valledex.drawanime.ui.component.sketch;

import android.content.DialogInterface;

import com.valledex.drawanime.ui.component.track.TrackActivity;
import com.valledex.drawanime.utils.OfferSaleTimer;
import com.google.android.exoplayer2.ExoPlayer;
import com.vungle.ads.internal.presenter.w;

public final class SketchDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    /**
     * Typed as Object so one class serves every variant. A target of the wrong type for its
     * variant throws ClassCastException at dismissal.
     */
    public final Object target;

    public SketchDismissListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.variant) {
            case 0:
                SketchActivity sketchActivity = (SketchActivity) this.target;
                ExoPlayer exoPlayer = sketchActivity.player;
                // A null player is skipped, and the field is cleared below, so a second dismissal
                // does nothing.
                if (exoPlayer != null) {
                    // The field is cleared first so the activity no longer holds the player being
                    // torn down. stop and clearVideoSurface run immediately, while release is
                    // posted to the root view and runs on a later pass of its message queue.
                    sketchActivity.player = null;
                    exoPlayer.stop();
                    exoPlayer.clearVideoSurface();
                    sketchActivity.getBinding().rootView.post(new PlayerReleaseRunnable(exoPlayer, 0));
                    break;
                }
                break;
            case 1:
                TrackActivity trackActivity = (TrackActivity) this.target;
                ExoPlayer exoPlayer2 = trackActivity.player;
                // Same teardown sequence as variant 0 for TrackActivity; only the
                // PlayerReleaseRunnable variant differs.
                if (exoPlayer2 != null) {
                    trackActivity.player = null;
                    exoPlayer2.stop();
                    exoPlayer2.clearVideoSurface();
                    trackActivity.getBinding().rootView.post(new PlayerReleaseRunnable(exoPlayer2, 3));
                    break;
                }
                break;
            case 2:
                ((OfferSaleTimer) this.target).cancel();
                break;
            default:
                w.a((w) this.target, dialogInterface);
                break;
        }
    }
}
