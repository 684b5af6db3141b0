/*
 * Releases an ExoPlayer when run; SketchDismissListener posts it as the deferred last step after
 * stopping a player and clearing its surface.
 */
package com.valledex.drawanime.ui.component.sketch;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerReleaseRunnable implements Runnable {
    public final int variant;
    public final ExoPlayer player;

    public PlayerReleaseRunnable(ExoPlayer exoPlayer, int i) {
        this.variant = i;
        this.player = exoPlayer;
    }

    @Override
    public final void run() {
        // Every branch calls release, so the variant changes nothing; SketchDismissListener passes
        // 0 and 3.
        switch (this.variant) {
            case 0:
                this.player.release();
                break;
            case 1:
                this.player.release();
                break;
            case 2:
                this.player.release();
                break;
            default:
                this.player.release();
                break;
        }
    }
}
