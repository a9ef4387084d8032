package unnamed;

/**
 * The Now Playing skeleton shown while a launch loads, as the core's np_skeleton_kind gives it (in
 * its wire order). VIDEO draws the video skeleton, the others the audio one.
 */
public enum SkeletonKind {
    MUSIC, PODCAST, BOOK, STATION, VIDEO;
}
