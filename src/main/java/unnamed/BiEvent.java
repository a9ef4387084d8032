/*
 * A mutable record of one BI event, made with the no-argument constructor and filled field by
 * field. Equality and the hash cover all twenty-four fields in declaration order, so two events
 * match only when every field matches.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class BiEvent {
    public String key;
    public InteractionType interactionType;
    public boolean active;
    public String label;
    public String detail;
    /**
     * A primitive long, so it is never null; count and score are boxed and may be null.
     */
    public long time;
    public String note;
    public String tag;
    public String category;
    public Long count;
    public String source;
    public String target;
    public String owner;
    public String group;
    public String region;
    public String locale;
    public String device;
    public String context;
    public String reference;
    public String origin;
    public Double score;
    public String comment;
    public String summary;
    public String description;

    public BiEvent() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiEvent)) {
            return false;
        }
        BiEvent that = (BiEvent) other;
        // Objects.equals boxes active and time and compares them by value; a null string, count or
        // score equals only another null.
        return Objects.equals(key, that.key)
                && Objects.equals(interactionType, that.interactionType)
                && Objects.equals(active, that.active)
                && Objects.equals(label, that.label)
                && Objects.equals(detail, that.detail)
                && Objects.equals(time, that.time)
                && Objects.equals(note, that.note)
                && Objects.equals(tag, that.tag)
                && Objects.equals(category, that.category)
                && Objects.equals(count, that.count)
                && Objects.equals(source, that.source)
                && Objects.equals(target, that.target)
                && Objects.equals(owner, that.owner)
                && Objects.equals(group, that.group)
                && Objects.equals(region, that.region)
                && Objects.equals(locale, that.locale)
                && Objects.equals(device, that.device)
                && Objects.equals(context, that.context)
                && Objects.equals(reference, that.reference)
                && Objects.equals(origin, that.origin)
                && Objects.equals(score, that.score)
                && Objects.equals(comment, that.comment)
                && Objects.equals(summary, that.summary)
                && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives and hashes the fields in the same order equals
        // compares them, so equal events hash alike. Because every field is mutable, changing one
        // after the event is used as a hash key changes its hash.
        return Objects.hash(key, interactionType, active, label, detail, time, note, tag, category, count, source, target, owner, group, region, locale, device, context, reference, origin, score, comment, summary, description);
    }
}
