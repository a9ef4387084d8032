package amazon.speech.sim.component;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * A {@link WorkScheduler} whose delays run on a timer thread; a due job goes to a thread pool, or
 * to the main thread.
 */
public class WorkSchedulerImpl implements WorkScheduler {
    private final ExecutorService mExecutor;
    private final Handler mTimerHandler;
    private final Handler mMainHandler;

    public WorkSchedulerImpl() {
        final HandlerThread timerThread = new HandlerThread("WorkSchedulerTimer");
        timerThread.start();
        mTimerHandler = new Handler(timerThread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
        mExecutor = Executors.newCachedThreadPool();
    }

    public Future scheduleJob(final Runnable job) {
        return mExecutor.submit(job);
    }

    public Future scheduleJob(final Callable callable) {
        return mExecutor.submit(callable);
    }

    @Override
    public Future scheduleJob(final Runnable job, final long delayMs) {
        if (delayMs <= 0) {
            return scheduleJob(job);
        }
        final WorkSchedulerFuture future = new WorkSchedulerFuture(this, mTimerHandler, job);
        // The future is its own token, so cancel can take it off the timer thread.
        mTimerHandler.postDelayed(future, future, delayMs);
        return future;
    }

    @Override
    public Future scheduleJobOnMain(final Runnable job, final long delayMs) {
        final FutureTask<Object> task = new FutureTask<>(job, null);
        mMainHandler.postDelayed(task, delayMs);
        return task;
    }
}
