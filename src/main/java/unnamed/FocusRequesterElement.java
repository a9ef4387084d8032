package unnamed;


/** Attaches a focus requester to the node, so the requester can move focus to it. */
public final class FocusRequesterElement implements Modifier {
    public final FocusRequester requester;

    public FocusRequesterElement(FocusRequester requester) {
        this.requester = requester;
    }

    /** modifier followed by requester's element (Modifier.focusRequester). */
    public static Modifier focusRequester(Modifier modifier, FocusRequester requester) {
        return modifier.then(new FocusRequesterElement(requester));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FocusRequesterElement && ((FocusRequesterElement) other).requester == requester;
    }

    @Override
    public int hashCode() {
        return requester.hashCode();
    }
}
