/*
 * Immutable value made of a row's section key and the flags onScreen and scrolled, with equality,
 * hashing and text form over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DrawnRow {
    public final String sectionKey;
    public final boolean onScreen;
    public final boolean scrolled;

    public DrawnRow(boolean onScreen, boolean scrolled, String sectionKey) {
        // A null sectionKey throws NullPointerException from getClass before any field is set.
        sectionKey.getClass();
        this.sectionKey = sectionKey;
        this.onScreen = onScreen;
        this.scrolled = scrolled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrawnRow)) {
            return false;
        }
        DrawnRow other = (DrawnRow) o;
        // Keys are compared by content, so two rows built from equal strings are equal when both
        // flags also match.
        if (!Intrinsics.areEqual(this.sectionKey, other.sectionKey)) {
            return false;
        }
        if (this.onScreen != other.onScreen) {
            return false;
        }
        return this.scrolled == other.scrolled;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the key times 31, folds in onScreen through CommonUtils.hashBoolean
        // with multiplier 31, then adds the hash of scrolled.
        int hash = this.sectionKey.hashCode() * 31;
        hash = CommonUtils.hashBoolean(hash, 31, this.onScreen);
        return Boolean.hashCode(this.scrolled) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawnRow(sectionKey=");
        sb.append(this.sectionKey);
        sb.append(", onScreen=");
        sb.append(this.onScreen);
        sb.append(", scrolled=");
        return CommonUtils.appendBooleanAndString(sb, this.scrolled, ")");
    }
}
