/*
 * An immutable view-state row for Now Playing, with value equality over all eight fields so a
 * recomposition or state comparison sees an unchanged row as equal; the three texts may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The meta row of the Now Playing view state: title, subtitle and art of the merged metadata, whether it plays now, whether it is shown, whether the item can skip back and forward, and whether a duration is known.
 */
public final class MetaRow {
    public final String title;
    public final String subtitle;
    public final String art;
    public final boolean playing;
    public final boolean shown;
    public final boolean canSkipBack;
    public final boolean canSkipForward;
    public final boolean hasDuration;

    public MetaRow(String title, String subtitle, String art, boolean playing, boolean shown, boolean canSkipBack, boolean canSkipForward, boolean hasDuration) {
        this.title = title;
        this.subtitle = subtitle;
        this.art = art;
        this.playing = playing;
        this.shown = shown;
        this.canSkipBack = canSkipBack;
        this.canSkipForward = canSkipForward;
        this.hasDuration = hasDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetaRow)) {
            return false;
        }
        MetaRow other = (MetaRow) obj;
        // Intrinsics.areEqual is null-safe, so two null titles, subtitles or arts count as equal;
        // the five flags compare directly.
        return Intrinsics.areEqual(this.title, other.title)
                && Intrinsics.areEqual(this.subtitle, other.subtitle)
                && Intrinsics.areEqual(this.art, other.art)
                && this.playing == other.playing
                && this.shown == other.shown
                && this.canSkipBack == other.canSkipBack
                && this.canSkipForward == other.canSkipForward
                && this.hasDuration == other.hasDuration;
    }

    @Override
    public final int hashCode() {
        // Folds each field into result * 31 + fieldHash, in the order equals checks them, so equal
        // rows hash alike.
        int result = 0;
        // A null text adds 0, so with null title, subtitle and art the result is still 0 after
        // these three steps.
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        result = result * 31 + (this.art == null ? 0 : this.art.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false; from 0, playing=false makes the
        // result 1237, and the next flag multiplies that by 31 before adding its own.
        result = result * 31 + Boolean.hashCode(this.playing);
        result = result * 31 + Boolean.hashCode(this.shown);
        result = result * 31 + Boolean.hashCode(this.canSkipBack);
        result = result * 31 + Boolean.hashCode(this.canSkipForward);
        result = result * 31 + Boolean.hashCode(this.hasDuration);
        return result;
    }

    @Override
    public final String toString() {
        // Names every field with its value, printing null texts as "null", for logs and debugging.
        return "MetaRow(title=" + this.title + ", subtitle=" + this.subtitle + ", art=" + this.art + ", playing=" + this.playing + ", shown=" + this.shown + ", canSkipBack=" + this.canSkipBack + ", canSkipForward=" + this.canSkipForward + ", hasDuration=" + this.hasDuration + ")";
    }
}
