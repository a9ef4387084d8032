/*
 * Row identity for BI: id, name and type, all given to the constructor but left mutable. Two rows
 * are equal when all three fields match, and a null field matches only null.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class BiRow {
    public String rowId;
    public String rowName;
    public String rowType;

    public BiRow(String rowId, String rowName, String rowType) {
        this.rowId = rowId;
        this.rowName = rowName;
        this.rowType = rowType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiRow)) {
            return false;
        }
        BiRow that = (BiRow) other;
        return Objects.equals(rowId, that.rowId)
                && Objects.equals(rowName, that.rowName)
                && Objects.equals(rowType, that.rowType);
    }

    @Override
    public int hashCode() {
        // Hashes the three fields in the order equals compares them, so equal rows share a hash.
        return Objects.hash(rowId, rowName, rowType);
    }
}
