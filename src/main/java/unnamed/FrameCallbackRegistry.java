package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame callbacks waiting for the next frame; MultiCaseCallback case 0 removes a cancelled one
 * under the lock.
 */
public final class FrameCallbackRegistry {
    public final Object lock = new Object();
    public final List callbacks = new ArrayList();
}
