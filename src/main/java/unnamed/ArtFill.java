package unnamed;

/**
 * How a logo fills its 32 px art, as np_art_fill reports it for the art's kind: ArtCacheRepository
 * counts only COMPLETE as filled.
 */
public enum ArtFill {
    COMPLETE,
}
