// Stand-in for androidx.window's SafeWindowAreaComponentProvider: the class loader its checks load through.
package androidx.window.area;

public class SafeWindowAreaComponentProvider {
    public final ClassLoader loader;

    public SafeWindowAreaComponentProvider(ClassLoader loader) {
        this.loader = loader;
    }
}
