// Stand-in for Chromium's support-library boundary interface JsReplyProxyBoundaryInterface (WebView side object; a type here).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
}
