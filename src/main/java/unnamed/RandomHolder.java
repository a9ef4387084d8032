package unnamed;

import java.security.SecureRandom;

/** The shared source of the random bytes the app's generated ids are made of. */
public abstract class RandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
