package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

/**
 *  Provides the bounds of an activity.
 */
public interface ActivityRectProvider {

    /**
     * Interface fields are implicitly public static final, so every implementer shares this
     * helper.
     */
    public static final RectHelper helper = RectHelper.INSTANCE;

    /**
     * Get the activity bounds.
     *
     * @param activity A handle to the activity.
     *
     * @return Bounds of the activity.
     */
    public Rect getActivityRect(Activity activity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
