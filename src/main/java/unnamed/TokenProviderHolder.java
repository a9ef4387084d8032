package unnamed;

/**
 * The handles that the native side holds for this callback interface's objects.
 */
public final class TokenProviderHolder extends com.amazon.audiohome.core.FfiConverterCallbackInterface {
    public static final TokenProviderHolder INSTANCE = new TokenProviderHolder();
}
