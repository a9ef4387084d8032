/*
 * Guava Predicate whose null test is chosen by mode.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NonNullPredicate implements Predicate {
    public final int mode;

    public NonNullPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean apply(Object message) {
        // Mode 0 expects a Map.Entry and tests its key; any other mode expects a String and tests
        // the value itself.
        switch (mode) {
            case 0:
                return ((Map.Entry<?, ?>) message).getKey() != null;
            default:
                return ((String) message) != null;
        }
    }
}
