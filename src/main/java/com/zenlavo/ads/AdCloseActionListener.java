/*
 * Turns an InterstitialUtil close event into running a stored action. Kinds 0, 1, 2 and any value
 * above 4 log the activity and invoke the action directly on the calling thread. Kinds 3 and 4
 * pass the action to StartActivityEtxKt.runOnActivity instead and do not log. Only the default
 * kind uses a different log tag.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class AdCloseActionListener implements InterstitialUtil.AdCloseListener {
    public final int kind;
    public final Activity activity;
    public final Function0 action;

    public AdCloseActionListener(Activity activity, Function0 action, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onAdClosed(boolean isShow) {
        String TAG = "";

        switch (this.kind) {
            case 0:
                TAG = "actionShowInter";
                Log.e(TAG, TAG + " DO ACTION: " + this.activity);
                this.action.invoke();
                break;

            case 1:
                TAG = "actionShowInter";
                Log.e(TAG, TAG + " DO ACTION: " + this.activity);
                this.action.invoke();
                break;

            case 2:
                TAG = "actionShowInter";
                Log.e(TAG, TAG + " DO ACTION: " + this.activity);
                this.action.invoke();
                break;

            case 3:
                StartActivityEtxKt.runOnActivity(this.activity, this.action);
                break;

            case 4:
                StartActivityEtxKt.runOnActivity(this.activity, this.action);
                break;

            default:
                TAG = "actionShowInterFromDrawToSuccess";
                Log.e(TAG, TAG + " DO ACTION: " + this.activity);
                this.action.invoke();
                break;
        }
    }
}
