package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TileType {
    public static final TileType TILE = new TileType();


    public TileType() {
    }
}
