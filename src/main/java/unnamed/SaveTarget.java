/*
 * A mutable record of four nullable strings compared by value: equals and hashCode both use id,
 * label, url and path, so instances with the same fields are equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SaveTarget {
    public String id;
    public String label;
    public String url;
    public String path;

    public SaveTarget() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveTarget)) {
            return false;
        }
        SaveTarget that = (SaveTarget) other;
        // Objects.equals counts two null fields as equal.
        return Objects.equals(id, that.id)
                && Objects.equals(label, that.label)
                && Objects.equals(url, that.url)
                && Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, url, path);
    }
}
