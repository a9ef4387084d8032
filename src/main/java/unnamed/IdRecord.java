package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class IdRecord {
    public HttpRequest request;
    public int id;

    public IdRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdRecord)) {
            return false;
        }
        IdRecord that = (IdRecord) other;
        return Objects.equals(request, that.request)
                && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(request, id);
    }
}
