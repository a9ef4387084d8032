package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Records the first row item the home screen hid; it stays set until the holder clears it.
 */
public final class RowTracker {
    public final AtomicReference state = new AtomicReference();
}
