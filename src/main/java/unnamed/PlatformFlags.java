package unnamed;

/** The platform behaviour mode the UI code reads (0: the default). */
public final class PlatformFlags {
    public static int mode;

    private PlatformFlags() {
    }
}
