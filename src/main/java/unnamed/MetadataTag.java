/*
 * A tag with a code and a scheme string and two Object-typed fields, name and label. Instances
 * compare and hash field by field.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class MetadataTag {
    public Object name;
    public Object label;
    public String code;
    public String scheme;

    public MetadataTag() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataTag)) {
            return false;
        }
        MetadataTag that = (MetadataTag) other;
        // Because name and label are typed Object, their comparison rests on whatever equals their
        // runtime classes define.
        return Objects.equals(name, that.name)
                && Objects.equals(label, that.label)
                && Objects.equals(code, that.code)
                && Objects.equals(scheme, that.scheme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, label, code, scheme);
    }
}
