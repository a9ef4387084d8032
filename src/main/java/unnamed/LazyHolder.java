/*
 * A Lazy that computes its value once, on the first getValue. That call runs the initializer while
 * holding the holder's own monitor and stores the result in a volatile field. Later calls read
 * that field without locking.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import java.io.Serializable;

public final class LazyHolder implements Lazy, Serializable {

    /** Marks a value not yet loaded. */
    private static final Object UNSET = new Object();

    public volatile Object cachedValue;
    public Function0 initializer;
    public final Object lock;

    public LazyHolder(Function0 initializer) {
        this.initializer = initializer;
        this.cachedValue = UNSET;
        // The lock is the holder itself, so other code that synchronizes on this object waits on
        // the same monitor.
        this.lock = this;
    }

    @Override
    public final boolean isInitialized() {
        return cachedValue != UNSET;
    }

    // Double-checked initialization; the initializer is dropped once the value is stored.
    @Override
    public final Object getValue() {
        Object value;
        Object current = this.cachedValue;
        Object unsetMarker = UNSET;
        if (current != unsetMarker) {
            return current;
        }
        synchronized (this.lock) {
            value = this.cachedValue;
            if (value == unsetMarker) {
                Function0 coreLoadable = this.initializer;
                coreLoadable.getClass();
                value = coreLoadable.invoke();
                // A null result is cached too, because only UNSET counts as not loaded; the
                // initializer never runs twice.
                this.cachedValue = value;
                this.initializer = null;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // toString calls getValue only once the value is set, so printing never starts the
        // initializer.
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
