// Stand-in for Facebook SDK's SourceApplicationInfo: the app that opened this one.
package com.facebook.appevents.internal;

public class SourceApplicationInfo {
    public final String a;
    public final boolean b;

    public SourceApplicationInfo(String callingApplicationPackage, boolean openedByAppLink) {
        this.a = callingApplicationPackage;
        this.b = openedByAppLink;
    }
}
