/*
 * Extends FfiConverterCallbackInterface and exposes one shared instance, built once when the class
 * loads.
 */
package unnamed;

import com.amazon.audiohome.core.FfiConverterCallbackInterface;

public final class EmptyState extends FfiConverterCallbackInterface {
    public static final EmptyState INSTANCE;
    
    static {
        INSTANCE = new EmptyState();
    }
}
