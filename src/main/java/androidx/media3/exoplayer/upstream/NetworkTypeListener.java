/*
 * The bandwidth meter's network-type listener (registered with NetworkTypeObserver, reached
 * through DispatchRunnable 6): it keeps the network type it was last told.
 */
package androidx.media3.exoplayer.upstream;

import androidx.media3.common.util.NetworkTypeObserver;

public final class NetworkTypeListener implements NetworkTypeObserver.Listener {
    public int networkType;

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        this.networkType = networkType;
    }
}
