package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The values one key saves while it is shown.
 */
public final class SaveableEntry {
    public final Map values;

    public SaveableEntry(Map restored) {
        this.values = restored != null ? new HashMap(restored) : new HashMap();
    }
}
