/*
 * Dismisses a dialog while its activity is alive; once the activity is finishing or destroyed its
 * window is gone and the dialog goes with it. Every kind does the same.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.app.Dialog;

public final class DismissDialogTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public DismissDialogTask(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
