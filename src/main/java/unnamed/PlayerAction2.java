/*
 * Ten player control actions, from shuffle and repeat through rating, captions and the queue.
 */
package unnamed;

public enum PlayerAction2 {
    SHUFFLE,
    REPEAT,
    PREVIOUS,
    NEXT,
    BACK,
    FORWARD,
    LIKE,
    DISLIKE,
    CAPTIONS,
    QUEUE
}
