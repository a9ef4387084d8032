/*
 * Checks the row measure policy's summed minimum width and tallest maximum height over two
 * children with fixed intrinsics. It also checks that a weighted child that does not fill leaves
 * the row at that child's width. Each child here answers every intrinsic query with a constant,
 * whatever size it is asked about, and measures to its max intrinsics whatever constraints it
 * gets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** A row's intrinsics: widths add up along the row (with spacing), heights take the tallest child. */
public class RowMeasurePolicyTest {

    /**
     * Density and font scale are 1, so the spacing value below is used as given, laid out left to
     * right.
     */
    private static final LayoutDirectionAware SCOPE = new LayoutDirectionAware() {
        @Override
        public LayoutDirection getLayoutDirection() {
            return LayoutDirection.Ltr;
        }

        @Override
        public boolean isRightToLeft() {
            return false;
        }

        @Override
        public float getDensity() {
            return 1.0f;
        }

        @Override
        public float getFontScale() {
            return 1.0f;
        }
    };

    /** A child with fixed intrinsics and no weight. */
    private static Transform child(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // A null parent data means the row sees no weight on this child.
        return child(minWidth, maxWidth, minHeight, maxHeight, null);
    }

    /** A child with fixed intrinsics and that parent data, measured at its max intrinsic size. */
    private static Transform child(int minWidth, int maxWidth, int minHeight, int maxHeight, Object parentData) {
        return new Transform() {
            @Override
            public MeasuredPlaceable createEntry(long c) {
                MeasuredPlaceable p = new MeasuredPlaceable() {
                    @Override
                    public void placeAt(long j, float f, kotlin.jvm.functions.Function1 layerBlock) {
                    }
                };
                p.constraints = c;
                // Packs width into the high 32 bits and height into the low 32. For example, 40 ×
                // 10 becomes (40 << 32) | 10, whatever c allows.
                p.setMeasuredSize((long) maxWidth << 32 | maxHeight);
                return p;
            }

            @Override
            public int maxIntrinsicHeight(int i) {
                return maxHeight;
            }

            @Override
            public int maxIntrinsicWidth(int i) {
                return maxWidth;
            }

            @Override
            public int minIntrinsicHeight(int i) {
                return minHeight;
            }

            @Override
            public int minIntrinsicWidth(int i) {
                return minWidth;
            }

            @Override
            public Object snapshot() {
                // Handed to the row as the child's parent data, which is how the weight below
                // reaches it.
                return parentData;
            }
        };
    }

    /**
     * Min widths are 30 and 40, and max heights are 20 and 25.
     */
    private static final List<Transform> CHILDREN = Arrays.asList(child(30, 50, 10, 20), child(40, 60, 5, 25));

    @Test
    public void minIntrinsicWidthAddsChildrenMinWidthsAndSpacing() {
        RowMeasurePolicy row = new RowMeasurePolicy(Arrangements.spacedBy(8.0f), LayoutNodeProps.TOP);
        // One gap between two children: 30 + 8 + 40 = 78.
        assertEquals(30 + 8 + 40, row.minIntrinsicWidth(SCOPE, CHILDREN, Integer.MAX_VALUE));
    }

    @Test
    public void maxIntrinsicHeightIsTallestChildMaxHeight() {
        RowMeasurePolicy row = new RowMeasurePolicy(Arrangements.spacedBy(8.0f), LayoutNodeProps.TOP);
        // Heights do not add along a row: max(20, 25) = 25.
        assertEquals(25, row.maxIntrinsicHeight(SCOPE, CHILDREN, Integer.MAX_VALUE));
    }

    @Test
    public void weightedChildThatDoesNotFillKeepsItsOwnWidth() {
        // weight(1, fill = false) on a child 40 wide, in a row up to 300 wide.
        Transform child = child(40, 40, 10, 10, new WeightModifier(1.0f, false).transform(null, null));
        RowMeasurePolicy row = new RowMeasurePolicy(Arrangements.START, LayoutNodeProps.TOP);
        MeasureResult result = row.measure(new MeasureScope(1.0f, LayoutDirection.Ltr), Arrays.asList(child), Constraints.of(0, 300, 0, 100));
        // The child always measures 40 wide, so a result of 40 rather than 300 shows the row does
        // not take the spare width for it.
        assertEquals(40, result.width);
    }
}
