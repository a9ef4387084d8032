package E2;

import java.util.Date;

/**
 * Stand-in for the UPF client library's metric entry (the library is not in the repo): one
 * user-perceived success or fatal, with its metadata, description and time.
 */
public final class MetricEntry {
    public enum Type {
        SUCCESS,
        FATAL
    }

    private final Type type;
    private final EntryMetadata metadata;
    private final String description;
    private final Date timestamp;

    public MetricEntry(Type type, EntryMetadata metadata, String description, Date timestamp) {
        this.type = type;
        this.metadata = metadata;
        this.description = description;
        this.timestamp = timestamp;
    }

    public Type getType() {
        return type;
    }

    public EntryMetadata getMetadata() {
        return metadata;
    }

    public String getDescription() {
        return description;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
