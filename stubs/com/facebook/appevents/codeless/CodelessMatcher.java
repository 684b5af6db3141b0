// Stand-in for Facebook SDK's CodelessMatcher. No event bindings are fetched, so a matching pass finds nothing.
package com.facebook.appevents.codeless;

public final class CodelessMatcher {
    public int passes;

    public void matchViews() {
        passes++;
    }
}
