/*
 * Shared singleton instance of a callback interface converter.
 */
package unnamed;

public final class ResetState extends com.amazon.audiohome.core.FfiConverterCallbackInterface {
    public static final ResetState INSTANCE = new ResetState();
}
