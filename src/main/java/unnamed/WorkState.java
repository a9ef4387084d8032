/*
 * Three work states declared in the order WAIT, STARTED, FAILED, so their ordinals are 0, 1 and 2.
 */
package unnamed;

public enum WorkState {
    WAIT,
    STARTED,
    FAILED;

    WorkState() {
    }
}
