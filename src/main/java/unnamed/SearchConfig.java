package unnamed;

/**
 * The search field's configuration as its view reads it (SearchEditText's search state): whether
 * the field's state is enabled, the back key asking the core only then.
 */
public final class SearchConfig {
    public static final class State {
        public final boolean enabled;

        public State(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public final State state;

    public SearchConfig(State state) {
        this.state = state;
    }
}
