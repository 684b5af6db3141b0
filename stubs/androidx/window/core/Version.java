// Stand-in for androidx.window's core Version: major and minor; TargetFunction case 5 packs them.
package androidx.window.core;

public class Version {
    public final int major;
    public final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
