/*
 * Stand-in for Firebase's ConfigStorageClient: names one config file (fileName) in the files dir of a
 * Context (context); ValueCallable's default case reads it.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
