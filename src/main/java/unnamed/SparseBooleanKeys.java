/*
 * Wraps a SparseBooleanArray and compares and hashes it by its keys, with a manual path for
 * platform versions before API 24.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import android.util.SparseBooleanArray;

public final class SparseBooleanKeys {
    public final SparseBooleanArray keys;

    public SparseBooleanKeys(SparseBooleanArray sparseBooleanArray) {
        this.keys = sparseBooleanArray;
    }

    public final int keyAtIndex(int i) {
        SparseBooleanArray sparseBooleanArray = this.keys;
        // checkIndex throws for an index outside 0 to size minus 1.
        Assertions.checkIndex(i, 0, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseBooleanKeys)) {
            return false;
        }
        SparseBooleanKeys other = (SparseBooleanKeys) obj;
        SparseBooleanArray sparseBooleanArray = other.keys;
        SparseBooleanArray sparseBooleanArray2 = this.keys;
        int i = Util.SDK_INT;
        if (i >= 24) {
            return sparseBooleanArray2.equals(sparseBooleanArray);
        }
        // Below API 24, two instances are equal when they have the same size and the same keys in
        // index order. The stored boolean values are not compared.
        if (sparseBooleanArray2.size() != sparseBooleanArray.size()) {
            return false;
        }
        for (int i2 = 0; i2 < sparseBooleanArray2.size(); i2++) {
            if (keyAtIndex(i2) != other.keyAtIndex(i2)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = Util.SDK_INT;
        SparseBooleanArray sparseBooleanArray = this.keys;
        if (i >= 24) {
            return sparseBooleanArray.hashCode();
        }
        // The pre-24 hash starts from the size and folds in each key with 31. Example: keys 2 and
        // 5 give 2*31+2=64, then 64*31+5=1989.
        int size = sparseBooleanArray.size();
        for (int i2 = 0; i2 < sparseBooleanArray.size(); i2++) {
            size = (size * 31) + keyAtIndex(i2);
        }
        return size;
    }
}
