// Stand-in for androidx.window's core Version: major (a) and minor (b); TargetFunction case 5 packs them.
package androidx.window.core;

public class Version {
    public final int a;
    public final int b;

    public Version(int major, int minor) {
        this.a = major;
        this.b = minor;
    }
}
