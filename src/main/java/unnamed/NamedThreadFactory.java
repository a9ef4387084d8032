/*
 * Creates threads with a fixed name. When variant is 0, each thread also gets priority 10, the
 * Java maximum; any other variant keeps the priority the new thread inherits from its creator.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int variant;
    public final String threadName;

    public NamedThreadFactory(String threadName, int variant) {
        this.variant = variant;
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.variant;
        String str = this.threadName;
        if (i == 0) {
            Thread thread = new Thread(runnable, str);
            thread.setPriority(10);
            return thread;
        }
        return new Thread(runnable, str);
    }
}
