/*
 * Outlined reflection checks of androidx.window (DispatchingFunction 0 and 2): whether a method
 * returns a given class, and whether it is public.
 */
package androidx.media3.extractor.text.webvtt;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class MethodChecks {
    private MethodChecks() {
    }

    /** True when method's declared return type is exactly returned; owner is only null-checked. */
    public static boolean hasReturnType(Class<?> owner, Method method, Class<?> returned) {
        owner.getClass();
        return method.getReturnType().equals(returned);
    }

    public static boolean isPublic(Method method) {
        return Modifier.isPublic(method.getModifiers());
    }
}
