package unnamed;

import java.util.ArrayList;

/**
 * The groups pending a match, in order (GroupKeyEntry).
 */
public final class PendingKeys {
    public final ArrayList entries;

    public PendingKeys(ArrayList entries) {
        this.entries = entries;
    }
}
