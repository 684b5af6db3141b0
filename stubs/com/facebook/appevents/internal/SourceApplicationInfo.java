// Stand-in for Facebook SDK's SourceApplicationInfo: the app that opened this one.
package com.facebook.appevents.internal;

public class SourceApplicationInfo {
    public final String callingApplicationPackage;
    public final boolean isOpenedByAppLink;

    public SourceApplicationInfo(String callingApplicationPackage, boolean openedByAppLink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.isOpenedByAppLink = openedByAppLink;
    }
}
