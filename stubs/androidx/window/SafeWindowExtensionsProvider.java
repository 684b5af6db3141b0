// Stand-in for androidx.window's SafeWindowExtensionsProvider: the class loader (a) its checks load through.
package androidx.window;

public class SafeWindowExtensionsProvider {
    public final ClassLoader a;

    public SafeWindowExtensionsProvider(ClassLoader loader) {
        this.a = loader;
    }
}
