/*
 * An immutable value of four pixel sizes plus row sizes. It has field-by-field equality, hashing
 * and string form, like a data class.
 */
package unnamed;

public final class UpNextGrid {
    public final int rowPx;
    public final int pillPx;
    public final int pillTargetPx;
    public final int pillPadPx;
    public final UpNextRowSizes rows;

    public UpNextGrid(int rowPx, int pillPx, int pillTargetPx, int pillPadPx, UpNextRowSizes rows) {
        this.rowPx = rowPx;
        this.pillPx = pillPx;
        this.pillTargetPx = pillTargetPx;
        this.pillPadPx = pillPadPx;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpNextGrid) {
                UpNextGrid upNextGrid = (UpNextGrid) obj;
                // The four sizes compare by value and rows compares with equals; all five must
                // match.
                if (this.rowPx == upNextGrid.rowPx && this.pillPx == upNextGrid.pillPx && this.pillTargetPx == upNextGrid.pillTargetPx && this.pillPadPx == upNextGrid.pillPadPx && this.rows.equals(upNextGrid.rows)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes every field that equals compares, so equal grids always hash alike.
        return this.rows.hashCode() + CommonUtils.hashInt(this.pillPadPx, CommonUtils.hashInt(this.pillTargetPx, CommonUtils.hashInt(this.pillPx, Integer.hashCode(this.rowPx) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Produces UpNextGrid(rowPx=…, pillPx=…, pillTargetPx=…, pillPadPx=…, rows=…) with the
        // fields in declaration order.
        StringBuilder builder = CommonUtils.buildIntPair("UpNextGrid(rowPx=", this.rowPx, ", pillPx=", this.pillPx, ", pillTargetPx=");
        CommonUtils.appendMixed(builder, this.pillTargetPx, ", pillPadPx=", this.pillPadPx, ", rows=");
        return builder.append(this.rows).append(")").toString();
    }
}
