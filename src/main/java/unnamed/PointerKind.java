package unnamed;

/** The kind of device a pointer event came from, as PointerInputEventData.type holds it. */
public final class PointerKind {
    public static final int UNKNOWN = 0;
    public static final int TOUCH = 1;
    public static final int MOUSE = 2;
    public static final int STYLUS = 3;
    public static final int ERASER = 4;

    /** The kind's name for printing, "Unknown" for a value no kind has. */
    public static String describe(int type) {
        switch (type) {
            case TOUCH:
                return "Touch";
            case MOUSE:
                return "Mouse";
            case STYLUS:
                return "Stylus";
            case ERASER:
                return "Eraser";
            default:
                return "Unknown";
        }
    }
}
