/*
 * Pair of nullable IntText values, creator and times, compared with null-safe equality; hashCode
 * uses only each one's value field, with 0 for null, combined as creator times 31 plus times.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScrimInks {
    public IntText creator;
    public IntText times;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrimInks)) {
            return false;
        }
        ScrimInks pageScrimInks = (ScrimInks) obj;
        if (!Intrinsics.areEqual(this.creator, pageScrimInks.creator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.times, pageScrimInks.times)) {
            return false;
        }
        return true;
    }

    /**
     * For example creator.value 2 and a null times give 2*31 + 0 = 62.
     */
    public int hashCode() {
        int i;
        IntText intText = this.creator;
        int i2 = 0;
        if (intText == null) {
            i = 0;
        } else {
            i = Integer.hashCode(intText.value);
        }
        IntText intText2 = this.times;
        if (intText2 != null) {
            i2 = Integer.hashCode(intText2.value);
        }
        return (i * 31) + i2;
    }

    public String toString() {
        return "PageScrimInks(creator=" + this.creator + ", times=" + this.times + ")";
    }
}
