// Stand-in for androidx.room's TransactionExecutor: runs queued tasks one at a time on an executor.
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class TransactionExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public TransactionExecutor(Executor executor) {
        this.executor = executor;
    }

    /** Queues task; it runs after those before it, and then the next one is scheduled. */
    @Override
    public synchronized void execute(Runnable task) {
        // DispatchRunnable 12 runs the task and then, even if it throws, calls scheduleNext().
        tasks.offer(new app.dispatch.DispatchRunnable(12, task, this));
        if (active == null) scheduleNext();
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
