/*
 * Value object pairing an Item key with an optional String value, with equality and hashing over
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedEntry extends ResumeActionBase {
    public final Item key;
    public final String value;

    public KeyedEntry(Item key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyedEntry)) {
            return false;
        }
        KeyedEntry that = (KeyedEntry) other;
        // key must be non-null because equals is called on it; value may be null on either side.
        return this.key.equals(that.key) && Intrinsics.areEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        // A null value adds 0, matching areEqual treating two nulls as equal, so equal entries get
        // equal hashes.
        return (this.key.hashCode() * 31) + (this.value == null ? 0 : this.value.hashCode());
    }
}
