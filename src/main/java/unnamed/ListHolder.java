package unnamed;

import java.util.List;

/**
 * Holds the items a list shows.
 */
public final class ListHolder {
    public List items;
}
