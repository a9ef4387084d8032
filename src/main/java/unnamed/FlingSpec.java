package unnamed;

/** How a list goes on after a drag is let go (the fling behaviour); the lists here stop where the drag leaves them. */
public final class FlingSpec {
    public static final FlingSpec STOP = new FlingSpec();

    /** The default fling behaviour of a list. */
    public static FlingSpec remember(Composer composer) {
        return STOP;
    }
}
