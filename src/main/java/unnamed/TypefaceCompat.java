/*
 * Picks a typeface implementation once, during static init, by SDK level: the API 29, 28 or 26
 * variant, and below 26 the API 24 variant when its fontMethod was found, else the base one. The
 * whole choice runs inside a trace section.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class TypefaceCompat {
    public static CoroutineHelper impl;

    static {
        UiUtils.beginTrace("TypefaceCompat static init");
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            impl = new TypefaceImplApi29();
        } else if (i >= 28) {
            impl = new TypefaceImplApi28();
        } else if (i >= 26) {
            impl = new TypefaceImplApi26();
        } else {
            Method method = TypefaceImplApi24.fontMethod;
            // A missing reflective method is logged before the fallback to the base variant.
            if (method == null) {
                Log.w("TypefaceCompatApi24Impl", "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            impl = method != null ? new TypefaceImplApi24() : new TypefaceImplBase();
        }
        new TypefaceCache(1);
        Trace.endSection();
    }
}
