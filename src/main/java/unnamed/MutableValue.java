package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Observable state for composition: a read inside a restart group ties that group to this value, and
 * setting a different value recomposes the groups that read it.
 */
public class MutableValue implements IntStateRef {
    private Object value;
    final ArrayList<RestartScope> observers = new ArrayList<>();
    /** The hosts that read this value while measuring, placing or drawing, until it changes. */
    private final java.util.Set<ComposeHostBase> passReaders = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        Composer composer = Composer.current;
        if (composer != null) {
            composer.recordRead(this);
        } else if (ComposeHostBase.passHost != null) {
            synchronized (passReaders) {
                passReaders.add(ComposeHostBase.passHost);
            }
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        for (RestartScope scope : new ArrayList<>(observers)) {
            scope.invalidate();
        }
        ArrayList<ComposeHostBase> hosts;
        synchronized (passReaders) {
            hosts = new ArrayList<>(passReaders);
            passReaders.clear();
        }
        for (ComposeHostBase host : hosts) {
            host.post(() -> {
                host.requestLayout();
                host.invalidate();
            });
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
