package unnamed;

/**
 * The value a slot holds before anything was remembered in it (Composer.Empty in the compiled code).
 */
public final class ComposerEmpty {
    public static final ComposerEmpty EMPTY = new ComposerEmpty();

    private ComposerEmpty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
