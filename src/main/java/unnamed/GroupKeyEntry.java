package unnamed;

/**
 * A group waiting to be matched by key: its int key and, when it has one, its object key.
 */
public final class GroupKeyEntry {
    public final int key;
    public final Object objectKey;

    public GroupKeyEntry(int key, Object objectKey) {
        this.key = key;
        this.objectKey = objectKey;
    }
}
