package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

/**
 * Callers must handle each reflection exception listed.
 */
public interface PluginLoader {
    WindowMetrics getWindowMetrics(Context context, DensityProvider densityProvider) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
