package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers shared by the generated code: each call throws, so a caller's following return is
 * never reached.
 */
public final class Assert {
    private Assert() {
    }

    /** A when over an enum or sealed value met no branch. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
