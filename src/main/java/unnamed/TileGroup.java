package unnamed;

import java.util.List;

/**
 * The tiles of one carousel row on Now Playing: its items, the row record they stand in, and the
 * rail the row belongs to.
 */
public final class TileGroup {
    public final List items;
    public final Row tile;
    public final String railId;

    public TileGroup(List items, Row tile, String railId) {
        this.items = items;
        this.tile = tile;
        this.railId = railId;
    }
}
