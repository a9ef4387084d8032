package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Handle of an apply observer added to Snapshots.applyObservers; dispose takes it out again (the
 * list is replaced under Snapshots.lock, never changed in place).
 */
public final class ObserverRegistration {
    public final int kind;
    public final Object observer;

    public ObserverRegistration(int kind, Object observer) {
        this.kind = kind;
        this.observer = observer;
    }

    public void dispose() {
        synchronized (Snapshots.lock) {
            List<Object> remaining = new ArrayList<>(Snapshots.applyObservers);
            remaining.remove(observer);
            Snapshots.applyObservers = remaining;
        }
    }
}
