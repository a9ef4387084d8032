package unnamed;

public abstract class ArtDefaults {
    public static final q21 theme;

    static {
        // read for class initialization only
        ec0 ignored = xf0.a;
        // Assigned only after xf0 has been initialized by the read above.
        theme = np1.a;
    }
}
