package unnamed;

/** Moves what a drag gesture holds by the vertical distance a touch travelled. */
public interface Dragger {
    void drag(TouchSample touch, float delta);
}
