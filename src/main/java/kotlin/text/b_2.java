/*
 * Outlined form of Kotlin's error(message): throws IllegalStateException with the message
 * (AdSdkInitListener).
 */
package kotlin.text;

public final class b_2 {
    private b_2() {
    }

    public static void s(String message) {
        throw new IllegalStateException(message);
    }
}
