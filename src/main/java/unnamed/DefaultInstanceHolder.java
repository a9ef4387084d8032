/*
 * A shared singleton of the base converter, with no behaviour added.
 */
package unnamed;

public final class DefaultInstanceHolder extends com.amazon.audiohome.core.FfiConverterCallbackInterface {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
