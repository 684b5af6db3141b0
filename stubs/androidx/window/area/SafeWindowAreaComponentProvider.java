// Stand-in for androidx.window's SafeWindowAreaComponentProvider: the class loader (a) its checks load through.
package androidx.window.area;

public class SafeWindowAreaComponentProvider {
    public final ClassLoader a;

    public SafeWindowAreaComponentProvider(ClassLoader loader) {
        this.a = loader;
    }
}
