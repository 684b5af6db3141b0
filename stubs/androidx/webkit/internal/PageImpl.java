// Stand-in for androidx.webkit's PageImpl: wraps a Chromium page object (ValueCallable 9).
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;

public class PageImpl {
    public final WebViewPageBoundaryInterface mPageBoundaryInterface;

    public PageImpl(WebViewPageBoundaryInterface boundaryInterface) {
        this.mPageBoundaryInterface = boundaryInterface;
    }
}
