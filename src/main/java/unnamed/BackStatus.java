package unnamed;

/** The last outcome of a back gesture and the callback it belonged to. */
public final class BackStatus {
    public Object callback;
    public BackOutcome outcome;

    public final void update(Object callback, BackOutcome outcome) {
        this.callback = callback;
        this.outcome = outcome;
    }
}
