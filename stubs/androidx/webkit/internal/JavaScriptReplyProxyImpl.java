// Stand-in for androidx.webkit's JavaScriptReplyProxyImpl: wraps a Chromium reply proxy (ValueCallable 7).
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class JavaScriptReplyProxyImpl {
    public final JsReplyProxyBoundaryInterface mBoundaryInterface;

    public JavaScriptReplyProxyImpl(JsReplyProxyBoundaryInterface boundaryInterface) {
        this.mBoundaryInterface = boundaryInterface;
    }
}
