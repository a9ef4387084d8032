/*
 * Abstract broadcast receiver base whose constant NONE is zero.
 */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class ActionReceiver extends BroadcastReceiver {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
