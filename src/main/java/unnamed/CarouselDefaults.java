/*
 * Holds one shared default SpecHolder, built from LayoutNodeProps.DEFAULT, as a static constant.
 */
package unnamed;

public final class CarouselDefaults {
    public static final SpecHolder defaultSpec = new SpecHolder(LayoutNodeProps.DEFAULT);
}
