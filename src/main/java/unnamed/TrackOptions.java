/*
 * Holds one options record from the native core in two parallel sets of public fields. The
 * constructor writes each of its first twelve arguments into a positional field (str, read,
 * playMode and so on) and also into a named twin. The last two arguments go only into level and
 * collapsed. equals and hashCode then cover all twenty-six fields, so two records match only when
 * both sets agree.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TrackOptions {
    public String label;
    public PlayMode mode;
    public IntText text;
    public DisplayMode kind;
    public boolean active;
    public boolean muted;
    public int count;
    public boolean visible;
    public boolean pinned;
    public boolean locked;
    public boolean hidden;
    public boolean ready;
    public int level;
    public boolean collapsed;
    public String str;
    public boolean read;
    public PlayMode playMode;
    public boolean read2;
    public int i2;
    public IntText intText;
    public boolean read3;
    public DisplayMode displayMode;
    public boolean read4;
    public boolean read5;
    public boolean read6;
    public boolean read7;

    /**
     * Argument order matters: the nth argument lands in the nth positional field and in its named
     * twin, e.g. the fifth argument, an int, fills both i2 and count.
     */
    public TrackOptions(String str, boolean read, PlayMode playMode, boolean read2, int i2, IntText intText, boolean read3, DisplayMode displayMode, boolean read4, boolean read5, boolean read6, boolean read7, int p12, boolean p13) {
        this.str = str;
        this.read = read;
        this.playMode = playMode;
        this.read2 = read2;
        this.i2 = i2;
        this.intText = intText;
        this.read3 = read3;
        this.displayMode = displayMode;
        this.read4 = read4;
        this.read5 = read5;
        this.read6 = read6;
        this.read7 = read7;
        // The names OptionsConverter writes the same values back from, in its order.
        this.label = str;
        this.active = read;
        this.mode = playMode;
        this.muted = read2;
        this.count = i2;
        this.text = intText;
        this.visible = read3;
        this.kind = displayMode;
        this.pinned = read4;
        this.locked = read5;
        this.hidden = read6;
        this.ready = read7;
        this.level = p12;
        this.collapsed = p13;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackOptions)) {
            return false;
        }
        TrackOptions that = (TrackOptions) other;
        // The twins are tied together only in the constructor. A later write to label alone leaves
        // str unchanged, so two records built from the same arguments stop being equal once one
        // gets a new label. Objects.equals boxes the boolean and int fields and compares their
        // values.
        return Objects.equals(label, that.label)
                && Objects.equals(mode, that.mode)
                && Objects.equals(text, that.text)
                && Objects.equals(kind, that.kind)
                && Objects.equals(active, that.active)
                && Objects.equals(muted, that.muted)
                && Objects.equals(count, that.count)
                && Objects.equals(visible, that.visible)
                && Objects.equals(pinned, that.pinned)
                && Objects.equals(locked, that.locked)
                && Objects.equals(hidden, that.hidden)
                && Objects.equals(ready, that.ready)
                && Objects.equals(level, that.level)
                && Objects.equals(collapsed, that.collapsed)
                && Objects.equals(str, that.str)
                && Objects.equals(read, that.read)
                && Objects.equals(playMode, that.playMode)
                && Objects.equals(read2, that.read2)
                && Objects.equals(i2, that.i2)
                && Objects.equals(intText, that.intText)
                && Objects.equals(read3, that.read3)
                && Objects.equals(displayMode, that.displayMode)
                && Objects.equals(read4, that.read4)
                && Objects.equals(read5, that.read5)
                && Objects.equals(read6, that.read6)
                && Objects.equals(read7, that.read7);
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty-six fields that equals compares, so equal records always share a
        // hash.
        return Objects.hash(label, mode, text, kind, active, muted, count, visible, pinned, locked, hidden, ready, level, collapsed, str, read, playMode, read2, i2, intText, read3, displayMode, read4, read5, read6, read7);
    }
}
