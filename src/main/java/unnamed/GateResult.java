package unnamed;

/** What a KeyPressAccentGate's tracker answered for one key press: whether the press was blocked. */
public final class GateResult {
    public final boolean blocked;

    public GateResult(boolean blocked) {
        this.blocked = blocked;
    }
}
