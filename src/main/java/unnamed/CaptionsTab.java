/*
 * Singleton UI state for the captions tab, identified as "captions". Every CaptionsTab instance is
 * equal to every other one and all share one constant hash code, so equality holds even for
 * instances other than INSTANCE.
 */
package unnamed;

public final class CaptionsTab extends UiState implements Identifiable {
    public static final CaptionsTab INSTANCE = new CaptionsTab();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptionsTab)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.Identifiable
    public final String getId() {
        return "captions";
    }

    @Override
    public final int hashCode() {
        return 964755601;
    }

    @Override
    public final String toString() {
        return "Captions";
    }
}
