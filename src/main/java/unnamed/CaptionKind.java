package unnamed;

/**
 * Where a caption track comes from: carried inside the video stream, or a separate subtitle track.
 */
public enum CaptionKind {
    IN_BAND,
    SUBTITLES
}
