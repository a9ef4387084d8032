/*
 * Holds one caption track's fields as an immutable value. Two entries are equal only when all
 * seven fields match.
 */
package unnamed;

import java.util.Objects;

/**
 * One selectable caption track as the screens list it. id is the track's position in the list.
 */
public final class CaptionEntry {
    public final String id;
    public final String label;
    public final String language;
    public final CaptionKind kind;
    public final boolean isDefault;
    public final boolean isForced;
    public final boolean isClosedCaption;

    public CaptionEntry(String id, String label, String language, CaptionKind kind, boolean isDefault, boolean isForced,
            boolean isClosedCaption) {
        this.id = id;
        this.label = label;
        this.language = language;
        this.kind = kind;
        this.isDefault = isDefault;
        this.isForced = isForced;
        this.isClosedCaption = isClosedCaption;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptionEntry)) {
            return false;
        }
        CaptionEntry that = (CaptionEntry) other;
        // id, label and language must be non-null here, because their equals is called directly.
        // kind is an enum constant and compares by identity.
        return id.equals(that.id) && label.equals(that.label) && language.equals(that.language) && kind == that.kind
                && isDefault == that.isDefault && isForced == that.isForced && isClosedCaption == that.isClosedCaption;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, language, kind, isDefault, isForced, isClosedCaption);
    }

    @Override
    public String toString() {
        // Example: id "2", language "en", label "English" and kind SUBTITLES give 2:en "English"
        // SUBTITLES. An empty label drops the quoted part, giving 2:en SUBTITLES. The three flags
        // never appear in this text.
        return id + ":" + language + (label.isEmpty() ? "" : " \"" + label + "\"") + " " + kind;
    }
}
