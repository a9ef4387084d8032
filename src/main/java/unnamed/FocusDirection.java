package unnamed;

/**
 * A direction focus moves in, as the key handler picks it from the key pressed: 3 right, 4 left,
 * 5 home or page up, 6 end or page down, 7 enter, 8 back.
 */
public final class FocusDirection {

    public final int value;

    public FocusDirection(int value) {
        this.value = value;
    }
}
