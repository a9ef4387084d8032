/*
 * A Density that also reports layout direction and whether that direction is right-to-left.
 */
package unnamed;

public interface LayoutDirectionAware extends Density {
    LayoutDirection getLayoutDirection();

    boolean isRightToLeft();
}
