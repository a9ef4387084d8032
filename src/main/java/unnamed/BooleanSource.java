package unnamed;

/**
 * A flag read out through SwitchAdapter case 19 into the caller's one-element array.
 */
public class BooleanSource {
    public boolean value;

    public BooleanSource(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }
}
