/*
 * Interface for a layout element that makes a MeasuredPlaceable from a long value, reports minimum
 * and maximum intrinsic widths and heights for a given int, and returns a snapshot.
 */
package unnamed;

public interface Transform {
    MeasuredPlaceable createEntry(long j);

    int maxIntrinsicHeight(int i);

    int maxIntrinsicWidth(int i);

    int minIntrinsicHeight(int i);

    int minIntrinsicWidth(int i);

    Object snapshot();
}
