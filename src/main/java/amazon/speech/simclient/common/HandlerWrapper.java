package amazon.speech.simclient.common;

import unnamed.Assert;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Class that holds a {@link Handler}.
 */
public class HandlerWrapper {

    // Pool size used by getAffinityThreadFromPool when none is given
    private static final int DEFAULT_AFFINITY_POOL_SIZE = 4;
    /**
     * Niceness runs from -20 to 19, so 19 is the lowest scheduling priority. Pooled and named
     * threads get it unless another priority is given.
     */
    public static final int DEFAULT_THREAD_PRIORITY = 19;

    private final Handler mHandler;

    // Pooled wrappers keyed by thread name, so the same affinity always maps to the same thread
    private static final ConcurrentHashMap<String, HandlerWrapper> sAffinityPoolCache = new ConcurrentHashMap<String, HandlerWrapper>();
    private static final Object sLock = new Object();
    /**
     * Constructs a HandlerWrapper with the default priority.
     * @param name Thread name.
     */
    public HandlerWrapper(final String name) {
        this(name, DEFAULT_THREAD_PRIORITY);
    }

    /**
     * Constructs a HandlerWrapper as specified by the parameters.
     * @param name Thread name.
     * @param priority Sets the priority that a HandlerThread is created with.
     */
    public HandlerWrapper(final String name, final int priority) {
        // The Handler is bound to this thread's looper, so every post from this wrapper runs on
        // that thread.
        final HandlerThread thread = HandlerThreadManager.getThreadNamed(name, priority, this);
        mHandler = new Handler(thread.getLooper());
    }

    /**
     * Retrieves a pooled HandlerWrapper that will always get delivered to the same thread given the same affinity.
     * @param affinity Can be any Object. Its hash code will be used to determine which thread is returned based on the pool size.
     * @param name Prefix of the thread that will be associated with this object.
     * @param affinityPoolSize the amount of potential HandlerWrapper that can be returned with this thread prefix name
     * @return A HandlerWrapper shared by all callers with the same name and thread selection.
     */
    public static HandlerWrapper getAffinityThreadFromPool(final Object affinity, final String name, final int affinityPoolSize) {
        //We want a thread that's definitely divisible into the amount of threads.
        int threadSelection = Math.abs(affinity.hashCode()) % affinityPoolSize;
        // Example: hashCode 10 with pool size 4 gives 10 % 4 = 2, so name "io" becomes "io2". A
        // null affinity throws NullPointerException, and a pool size of 0 throws
        // ArithmeticException. The cache is keyed by name only, so the same prefix with sizes 4
        // and 8 shares "io0" to "io3".
        String poolThreadName = name + threadSelection;

        // The lock makes get-then-create atomic, so two callers never start two threads for one
        // name. ConcurrentHashMap alone would not prevent that.
        synchronized (sLock) {
            HandlerWrapper target = sAffinityPoolCache.get(poolThreadName);
            if (target == null) {
                // Pooled wrappers always use the default priority. No code here removes them from
                // the cache.
                target = new HandlerWrapper(poolThreadName);

                sAffinityPoolCache.put(poolThreadName, target);
            }

            return target;
        }
    }

    /**
     * Retrieves a pooled HandlerWrapper that will always get delivered to the same thread given the same affinity.
     * @param affinity Can be any Object. Its hash code will be used to determine which thread is returned based on the pool size.
     * @param name Prefix of the thread that will be associated with this object.
     * @return A HandlerWrapper shared by all callers with the same name and thread selection.
     */
    public static HandlerWrapper getAffinityThreadFromPool(final Object affinity, final String name) {
        return getAffinityThreadFromPool(affinity, name, DEFAULT_AFFINITY_POOL_SIZE);
    }

    /**
     * Constructs a HandlerWrapper that references the main thread looper.
     */
    @Deprecated
    public HandlerWrapper() {
        this(new Handler(Looper.getMainLooper()));
    }

    /**
     * Gets a HandlerWrapper associated with the main thread looper.
     * @return HandlerWrapper associated with the main thread looper.
     */
    public static HandlerWrapper getMainThreadWrapper()
    {
        // Returns a new wrapper on each call. All of them share the main looper but have separate
        // Handlers.
        return new HandlerWrapper(new Handler(Looper.getMainLooper()));
    }

    @Deprecated
    public HandlerWrapper(final Handler handler) {
        mHandler = handler;
    }
    /**
     * Creates and starts a new HandlerThread.
     * @param name to be used for thread construction.
     * @param priority Sets the priority that a HandlerThread is created with. -20 to 19 where 19 is most nice.
     * @return The started HandlerThread, or null if the name is null or empty.
     */
    @Deprecated
    public static HandlerThread createHandlerThread(final String name, final int priority) {
        // Returns null instead of throwing, so callers must check the result.
        if (name == null || name.isEmpty()) {
            Assert.report("thread name can not be empty");
            return null;
        } else {
            HandlerThread handlerThread = new HandlerThread(name, priority);
            handlerThread.start();
            return handlerThread;
        }
    }

    /**
     * Creates and starts a new HandlerThread with the default priority.
     * @param name to be used for thread construction.
     * @return The started HandlerThread, or null if the name is null or empty.
     */
    @Deprecated
    public static HandlerThread createHandlerThread(final String name) {
        return createHandlerThread(name, DEFAULT_THREAD_PRIORITY);
    }

    /**
     * Retrieves Handler associated with this object.
     * @return Handler associated with this object.
     * @deprecated Use {@link #post(Runnable)} and {@link #postDelayed(Runnable, long)}.
     */
    @Deprecated
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Retrieves Looper associated with this object.
     * @return Looper associated with this object.
     */
    public Looper getLooper() {
        return mHandler.getLooper();
    }

    /**
     * Posts a runnable to the handler's queue.
     * @param r Runnable to be added to the queue.
     * @return Whether the post was successful
     */
    public boolean post(final Runnable r) {
        return mHandler.post(r);
    }

    /**
     * Posts a runnable to the handler's queue with the specified delay.
     * @param r Runnable to be added to the queue.
     * @param delayMs Amount paused before processing the runnable.
     * @return Whether the post was successful
     */
    public boolean postDelayed(final Runnable r, final long delayMs) {
        return mHandler.postDelayed(r, delayMs);
    }

    /**
     * Removes callbacks and messages from handler queue.
     * @deprecated Use {@link #removeCallbacksAndMessages()}.
     */
    @Deprecated
    public void removeAllCallbacks() {
        removeCallbacksAndMessages();
    }

    /**
     * Removes callbacks and messages from handler queue.
     */
    public void removeCallbacksAndMessages() {
        // A null token removes every callback and message posted through this Handler. A pooled
        // wrapper is shared, so this also clears work posted by other callers.
        removeCallbacksAndMessages(null);
    }

    /**
     * Removes a specific runnable.
     * @param r Represents the callback to be removed.
     */
    public void removeCallbacks(final Runnable r) {
        mHandler.removeCallbacks(r);
    }

    /**
     * Specifies to remove all messages with a specified object.
     * Note, removeCallbacksAndMessages(null) == removeCallbacksAndMessages().
     * @param token Only callbacks or messages associated with this object will be removed from the handler.
     */
    public void removeCallbacksAndMessages(final Object token) {
        // This only affects this wrapper's Handler. Work posted to the same thread through other
        // Handlers stays queued.
        mHandler.removeCallbacksAndMessages(token);
    }
}
