package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The open sessions by id; CallbackRunnable case 1 removes one under the registry's lock.
 */
public final class SessionRegistry {
    public final Object lock = new Object();
    public final Map sessions = new HashMap();
}
