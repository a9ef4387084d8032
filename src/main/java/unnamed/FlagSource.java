/*
 * Narrows TrackPositionMapper so that implementations report isReady as false unless they override
 * it.
 */
package unnamed;

public interface FlagSource extends TrackPositionMapper {
    @Override
    default boolean isReady() {
        return false;
    }
}
