package unnamed;

/**
 * The handles that the native side holds for this callback interface's objects.
 */
public final class NowPlayingObserverHolder extends com.amazon.audiohome.core.FfiConverterCallbackInterface {
    public static final NowPlayingObserverHolder INSTANCE = new NowPlayingObserverHolder();
}
