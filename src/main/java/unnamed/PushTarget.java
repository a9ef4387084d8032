package unnamed;

/**
 * What ActionRunner's case 1 pushes before it takes one off the holder's packed counter.
 */
public interface PushTarget {
    void push();
}
