/*
 * Abstract base exposing one shared DummyMediaDrm constant built with 8.
 */
package unnamed;

public abstract class SharedCarouselBase extends fy1 implements ResultProvider {
    public static final DummyMediaDrm SLOT_LIMIT = new DummyMediaDrm(8);
}
