package unnamed;

/** Something that holds values and can drop them all. */
public interface ClearableStore {
    void clear();
}
