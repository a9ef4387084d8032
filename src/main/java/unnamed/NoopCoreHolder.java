/*
 * Single shared instance of FfiConverterCallbackInterface that adds no members of its own.
 */
package unnamed;

import com.amazon.audiohome.core.FfiConverterCallbackInterface;

public final class NoopCoreHolder extends FfiConverterCallbackInterface {
   public static final NoopCoreHolder INSTANCE = new NoopCoreHolder();
}
