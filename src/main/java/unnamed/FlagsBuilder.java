package unnamed;

import android.util.SparseBooleanArray;

/**
 * Gathers event flags; build hands them over as SparseBooleanKeys.
 */
public final class FlagsBuilder {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public final void mark(int flag) {
        this.flags.append(flag, true);
    }

    public final SparseBooleanKeys build() {
        return new SparseBooleanKeys(this.flags);
    }
}
