package unnamed;

/** The slot value that holds a composition context reference for a group keyed ComposeKeys.referenceKey. */
public final class Ref2 {
    public final Object value;

    public Ref2(Object value) {
        this.value = value;
    }
}
