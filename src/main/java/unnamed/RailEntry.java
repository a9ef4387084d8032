package unnamed;

import java.util.List;

/**
 * One rail of a home tab as recentlyPlayed reads it (ActionDispatcher2 case 28): its items.
 */
public final class RailEntry {
    public final List items;

    public RailEntry(List items) {
        this.items = items;
    }
}
