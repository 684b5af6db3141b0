/*
 * Stand-in for Firebase's ConfigStorageClient: names one config file (b) in the files dir of a
 * Context (a); ValueCallable's default case reads it.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public class ConfigStorageClient {
    public final Context a;
    public final String b;

    public ConfigStorageClient(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
