package unnamed;

import java.util.ArrayList;

/**
 * The elapsed-realtime stamps of the recent times the UI was recreated after its recomposer
 * stopped; it outlives the activity, so a recreate loop is cut after two recent restarts.
 */
public final class RestartCounter {
    public final ArrayList timestamps = new ArrayList();
}
