// Stand-in for androidx.webkit's NavigationImpl: wraps a Chromium navigation object set into mImpl (ValueCallable 8).
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

public class NavigationImpl {
    public WebViewNavigationBoundaryInterface mImpl;
}
