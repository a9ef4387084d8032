package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers currently retained (held on to while their content is out of view), in the order
 * they were retained.
 */
public final class StateRegistry {
    public final List<StateObserver> retained = new ArrayList<>();

    public void add(StateObserver observer) {
        retained.add(observer);
    }

    public void remove(StateObserver observer) {
        retained.remove(observer);
    }
}
