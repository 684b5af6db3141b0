// Stand-in for media3's NetworkTypeObserver: holds the current network type.
package androidx.media3.common.util;

public final class NetworkTypeObserver {
    /** The current network type (0, C.NETWORK_TYPE_UNKNOWN, until told otherwise). */
    public int networkType;

    public int getNetworkType() {
        return networkType;
    }

    /** Told the network type. */
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }
}
