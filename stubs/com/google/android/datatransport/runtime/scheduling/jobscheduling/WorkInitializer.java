// Stand-in for Google datatransport's WorkInitializer: a lock as its guard; its store has no contexts to schedule.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {
    public final SynchronizationGuard guard = new SynchronizationGuard() {
        @Override
        public synchronized <T> T runCriticalSection(CriticalSection<T> section) {
            return section.execute();
        }
    };

    /** The critical section's work: schedule each stored context; the stand-in's store holds none. */
    public Object scheduleActiveContexts() {
        return null;
    }
}
