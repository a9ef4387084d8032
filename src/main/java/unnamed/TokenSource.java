package unnamed;

/**
 * Hands the native core the sign-in token, and says whether it was refreshed.
 */
public interface TokenSource {
    String token();

    boolean refreshed();
}
