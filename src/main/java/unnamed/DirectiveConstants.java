package unnamed;

/**
 * Constants of the Aether directive holder API.
 */
public final class DirectiveConstants {
    /** The version of the IDirectiveHolder API this client reads. */
    public static final int version = 1;

    private DirectiveConstants() {
    }
}
