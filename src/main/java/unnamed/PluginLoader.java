/*
 * Interface for getting window metrics from a context and a density provider. The throws clause
 * lets implementations pass on failures from missing classes, fields or methods, from
 * instantiation and access, and from invoked targets.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public interface PluginLoader {
    WindowMetricsInfo getWindowMetrics(Context context, DensityProvider densityProvider) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
