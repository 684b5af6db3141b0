// Stand-in for Google datatransport's SynchronizationGuard: a runs the section under the guard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T a(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
