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

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        Composer composer = Composer.current;
        if (composer != null) {
            composer.recordRead(this);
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
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
