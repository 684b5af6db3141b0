// Stand-in for media3's NetworkTypeObserver: holds the current network type; c() is getNetworkType.
package androidx.media3.common.util;

public final class NetworkTypeObserver {
    /** The current network type (0, C.NETWORK_TYPE_UNKNOWN, until told otherwise). */
    public int networkType;

    public int c() {
        return networkType;
    }

    /** Told the network type (a(int) is onNetworkTypeChanged). */
    public interface Listener {
        void a(int networkType);
    }
}
