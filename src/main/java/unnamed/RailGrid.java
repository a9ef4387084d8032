/*
 * Holds a PixelRect and two lists, with equality and string form over all three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class RailGrid {
    public final PixelRect block;
    public final ArrayList circles;
    public final ArrayList targets;

    public RailGrid(PixelRect block, ArrayList circles, ArrayList targets) {
        this.block = block;
        this.circles = circles;
        this.targets = targets;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal without comparing any fields.
        if (this != obj) {
            if (!(obj instanceof RailGrid)) {
                return false;
            }
            RailGrid railGrid = (RailGrid) obj;
            if (!this.block.equals(railGrid.block) || !this.circles.equals(railGrid.circles) || !this.targets.equals(railGrid.targets)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the block's hash by 31, folds in the circles through CommonUtils.hashList,
        // then adds the targets' hash.
        return this.targets.hashCode() + CommonUtils.hashList(this.circles, this.block.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "RailGrid(block=" + this.block + ", circles=" + this.circles + ", targets=" + this.targets + ")";
    }
}
