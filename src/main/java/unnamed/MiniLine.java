/*
 * Immutable pair of an optional progress value and a known flag, with value equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MiniLine {
    public final Float progress;
    public final boolean known;

    public MiniLine(Float progress, boolean z) {
        this.progress = progress;
        this.known = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniLine)) {
            return false;
        }
        MiniLine miniLine = (MiniLine) obj;
        // Null-safe: two null progress values are equal, and Float.equals treats NaN as equal to
        // itself and 0.0f as different from -0.0f.
        if (!Intrinsics.areEqual(this.progress, miniLine.progress)) {
            return false;
        }
        return this.known == miniLine.known;
    }

    public final int hashCode() {
        Float f = this.progress;
        // A null progress hashes as 0.
        return Boolean.hashCode(this.known) + ((f == null ? 0 : f.hashCode()) * 31);
    }

    public final String toString() {
        return "MiniLine(progress=" + this.progress + ", known=" + this.known + ")";
    }
}
