package unnamed;

/**
 * A period of a Source's timeline that the source created and takes back (Source.releasePeriod).
 */
public interface MediaPeriod {
}
