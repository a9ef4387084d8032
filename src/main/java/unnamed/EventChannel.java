package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the events sent to it; DispatchTask6 case 16 adds each event to the sink.
 */
public final class EventChannel {
    public final List sink = new ArrayList();
}
