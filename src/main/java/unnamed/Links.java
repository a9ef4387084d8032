package unnamed;

/**
 * An element's neighbours in an OrderedSet; Sentinels.END where there is none.
 */
public final class Links {
    public final Object previous;
    public final Object next;

    public Links(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
