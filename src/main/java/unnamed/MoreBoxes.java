/*
 * Mutable holder for a panel rectangle, a list of rows and a scroll flag, compared and hashed over
 * all three.
 */
package unnamed;

import java.util.ArrayList;

public final class MoreBoxes {
    public Rect2 panel;
    public ArrayList rows;
    public boolean scroll;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreBoxes)) {
            return false;
        }
        MoreBoxes moreBoxes = (MoreBoxes) obj;
        // panel and rows must be non-null; rows are compared by ArrayList equality, element by
        // element in order.
        if (this.panel.equals(moreBoxes.panel) && this.rows.equals(moreBoxes.rows) && this.scroll == moreBoxes.scroll) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the panel hash times 31, folds in the rows through CommonUtils.hashList,
        // then adds the scroll flag's hash.
        return Boolean.hashCode(this.scroll) + CommonUtils.hashList(this.rows, this.panel.hashCode() * 31, 31);
    }

    public final String toString() {
        Rect2 rect2 = this.panel;
        ArrayList arrayList = this.rows;
        boolean z = this.scroll;
        StringBuilder sb = new StringBuilder();
        sb.append("MoreBoxes(panel=");
        sb.append(rect2);
        sb.append(", rows=");
        sb.append(arrayList);
        sb.append(", scroll=");
        return CommonUtils.appendBooleanAndString(sb, z, ")");
    }
}
