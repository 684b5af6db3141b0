/*
 * A Runnable that performs one of several fixed actions, picked by an int code, on the two objects
 * given at construction. Only code 26 is used here: a pressed view (first) grows back from its
 * press shrink to full size and the pending action (second) runs.
 */
package com.facebook;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class PressReleaseRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PressReleaseRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Code 26 is the only one used, so every other code takes it too.
            case 26:
            default: {
                final View view = (View) this.first;
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(80L).start();
                ((Function0) this.second).invoke();
                return;
            }
        }
    }
}
