package unnamed;

/**
 * Walks the media chunks a track selection may load next: next moves to the following chunk and
 * says whether there is one; the times are those of the current chunk.
 */
public interface DrmSessionProvider {
    boolean next();

    long getStartTime();

    long getEndTime();
}
