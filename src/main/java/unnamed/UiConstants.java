package unnamed;

/** Values the composables share. */
public final class UiConstants {
    /** Marks a remembered holder whose value is not set yet. */
    public static final Object unsetValue = new Object();

    private UiConstants() {
    }
}
