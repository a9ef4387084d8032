package unnamed;

import java.util.ArrayList;

/**
 * Collects the entries handed to it, in arrival order.
 */
public final class ItemCollector {
    public final ArrayList items = new ArrayList();
}
