/*
 * Immutable lookup key made of two ints and two strings; equals and hashCode use the same four
 * fields, so equal keys hash equally.
 */
package unnamed;

import java.util.Objects;

public final class ResourceKey {

    public final int typeId;
    public final int entryId;
    public final String groupName;
    public final String localName;

    /**
     * The parameters put localName before groupName, unlike the field order, so callers must pass
     * them in this order.
     */
    public ResourceKey(int typeId, int entryId, String localName, String groupName) {
        this.localName = localName;
        this.groupName = groupName;
        this.typeId = typeId;
        this.entryId = entryId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceKey)) {
            return false;
        }
        ResourceKey that = (ResourceKey) o;
        // Strings compare through Objects.equals, so null names are allowed and two nulls match.
        return (typeId == that.typeId)
                && (entryId == that.entryId)
                && Objects.equals(localName, that.localName)
                && Objects.equals(groupName, that.groupName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(localName, groupName, typeId, entryId);
    }
}
