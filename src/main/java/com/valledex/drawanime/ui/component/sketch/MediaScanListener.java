/*
 * Turns a media scanner completion into a ScanResultCallback call carrying a Uri fixed when the
 * listener was built.
 */
package com.valledex.drawanime.ui.component.sketch;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ScanResultCallback callback;
    public final Uri uri;

    public MediaScanListener(ScanResultCallback callback, Uri uri) {
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        ScanResultCallback callback = this.callback;
        Uri uri2 = this.uri;
        // The path and Uri supplied by the scanner are ignored; the callback always receives the
        // constructor's Uri.
        callback.invoke(uri2);
    }
}
