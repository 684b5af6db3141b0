// Stand-in for Chromium's support-library boundary interface WebViewNavigationBoundaryInterface (WebView side object; a type here).
package org.chromium.support_lib_boundary;

public interface WebViewNavigationBoundaryInterface {
}
