// Stand-in for androidx.webkit's WebViewStartUpResult (the outcome handed to a start-up callback; a type here).
package androidx.webkit;

public interface WebViewStartUpResult {
}
