// Stand-in for androidx.webkit's WebViewRenderProcessImpl: wraps a Chromium renderer object set into mBoundaryInterface (ValueCallable 10).
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public class WebViewRenderProcessImpl {
    public WebViewRendererBoundaryInterface mBoundaryInterface;
}
