/*
 * Outlined report for the hand-inflated bindings (room.b_2, room.c, CoinsClickListener): a layout
 * without a required view is reported here, and the caller then returns null.
 */
package com.google.protobuf;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void o(String message) {
        Log.e("ViewBinding", message);
    }
}
