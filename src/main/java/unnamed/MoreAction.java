/*
 * Singleton UI state for the more action with id "more"; any MoreAction equals any other, so
 * equality and the fixed hash code never depend on identity.
 */
package unnamed;

public final class MoreAction extends UiState implements Identifiable {
    public static final MoreAction INSTANCE = new MoreAction();

    @Override
    public String getId() {
        return "more";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoreAction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 2069486233;
    }

    @Override
    public String toString() {
        return "More";
    }
}
