// Stand-in for androidx.window's SafeWindowExtensionsProvider: the class loader its checks load through.
package androidx.window;

public class SafeWindowExtensionsProvider {
    public final ClassLoader loader;

    public SafeWindowExtensionsProvider(ClassLoader loader) {
        this.loader = loader;
    }
}
