/*
 * A lambda group with one target object, chosen by kind. Kind 17 hands a saved camera file to the
 * wrapped callback, a Function1 taking the File (null when saving failed). Kind 23 is a datatransport
 * WorkInitializer's critical section: it runs the initializer's scheduling work under the guard.
 */
package ads_mobile_sdk;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.otaliastudios.cameraview.FileCallback;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class TargetCallback implements FileCallback, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final int kind;

    public TargetCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFileReady(File file) {
        // Only kind 17 is handed out as a FileCallback.
        ((Function1) this.target).invoke(file);
    }

    @Override
    public final Object execute() {
        // Only kind 23 is handed out as a CriticalSection.
        return ((WorkInitializer) this.target).scheduleActiveContexts();
    }
}
