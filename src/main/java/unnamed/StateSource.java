package unnamed;

import androidx.compose.runtime.State;

/**
 * A source read through its compose state: state holds the value, currentValue() reads it now.
 */
public class StateSource {
    public final State state;

    public StateSource(State state) {
        this.state = state;
    }

    public Object currentValue() {
        return state.getValue();
    }
}
