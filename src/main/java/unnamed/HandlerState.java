/*
 * Mutable pair of an Android Handler and a HandlerStateHolder, both null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class HandlerState {
    public Handler handler;
    public HandlerStateHolder state;
}
