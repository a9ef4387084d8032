/*
 * Four rating values; ordinals follow declaration order, starting at zero.
 */
package unnamed;

public enum ThumbsRating {
    NOT_THUMBS,
    UNRATED,
    UP,
    DOWN
}
