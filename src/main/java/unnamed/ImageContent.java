package unnamed;

/**
 * What an image load yields: the decoded bitmap (BitmapHolder) or one of the empty or failed
 * outcomes the loader returns in its place.
 */
public interface ImageContent {
}
