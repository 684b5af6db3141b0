/*
 * Outlined report for the hand-inflated bindings (TargetFunction, CaptureFunction, CoinsClickListener): a layout
 * without a required view is reported here, and the caller then returns null.
 */
package com.google.protobuf;

import android.util.Log;

public final class MissingViewReport {
    private MissingViewReport() {
    }

    public static void report(String message) {
        Log.e("ViewBinding", message);
    }
}
