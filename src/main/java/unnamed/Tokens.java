package unnamed;

import java.util.logging.Logger;

/**
 * The launch token helpers: the logger launch records share and redact, which keeps a token out of
 * log text.
 */
public abstract class Tokens {
    public static final Logger logger = Logger.getLogger("AudioHome");

    /** The token's length in its place, or "null" for no token. */
    public static String redact(String token) {
        return token == null ? "null" : "<redacted, " + token.length() + " chars>";
    }
}
