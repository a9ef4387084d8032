package amazon.speech.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A value set once by one thread and waited for by another.
 *
 * @param <T> the value type
 */
public class FutureValue<T> {
    private final CountDownLatch mSet = new CountDownLatch(1);
    private volatile T mValue;

    public void set(final T value) {
        mValue = value;
        mSet.countDown();
    }

    /** Waits until the value is set. */
    public T get() throws InterruptedException {
        mSet.await();
        return mValue;
    }

    /** Waits until the value is set, at most the given time. */
    public T get(final long timeout, final TimeUnit unit) throws InterruptedException, TimeoutException {
        if (!mSet.await(timeout, unit)) {
            throw new TimeoutException("No value after " + timeout + " " + unit);
        }
        return mValue;
    }
}
