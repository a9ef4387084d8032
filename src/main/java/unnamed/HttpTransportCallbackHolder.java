package unnamed;

/**
 * The handles that the native side holds for this callback interface's objects.
 */
public final class HttpTransportCallbackHolder extends com.amazon.audiohome.core.FfiConverterCallbackInterface {
    public static final HttpTransportCallbackHolder INSTANCE = new HttpTransportCallbackHolder();
}
