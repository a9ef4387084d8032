package unnamed;

/**
 * Returns the same sk1 given at construction on every call.
 */
public final class StateHolder2 implements al1 {
    public final sk1 state;

    public StateHolder2(sk1 lifecycle) {
        this.state = lifecycle;
    }

    @Override
    public final sk1 f() {
        return state;
    }
}
