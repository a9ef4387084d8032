/*
 * Single method that maps a size and an available space, given a layout direction, to a long.
 */
package unnamed;

public interface TimeMapper {
    public long map(long size, long space, LayoutDirection layoutDirection);
}
