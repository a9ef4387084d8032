/*
 * Declares a single query that returns a float density for a given Context.
 */
package unnamed;

import android.content.Context;

public interface DensityProvider {

    float getDensity2(Context context);
}
