// Stand-in for media3's ListenerSet: the listeners events go to.
package androidx.media3.common.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> {
    public final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    /** Releases the set: its listeners are dropped, so later events reach no one. */
    public void release() {
        listeners.clear();
    }

    /** One event, run against each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
