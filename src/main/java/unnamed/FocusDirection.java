package unnamed;

/**
 * A direction focus moves in, as the key handler picks it from the key pressed: 1 next, 2 previous,
 * 3 left, 4 right, 5 up or page up, 6 down or page down, 7 enter, 8 back or escape.
 */
public final class FocusDirection {

    public final int value;

    public FocusDirection(int value) {
        this.value = value;
    }
}
