package unnamed;

import java.util.Objects;

import kotlinx.collections.immutable.ImmutableList;

/**
 * The device picker's state: the item being moved (title, subtitle, artwork), the device rows once
 * loaded (null before), whether loading them failed, whether a move is under way, and the two
 * hints (string resources) shown over the device and group rows.
 */
public final class PickerViewModel {
    public final String title;
    public final String subtitle;
    public final String artwork;
    public final ImmutableList items;
    public final boolean loadFailed;
    public final boolean busy;
    public final int hint;
    public final int groupHint;

    public PickerViewModel(String title, String subtitle, String artwork, ImmutableList items, boolean loadFailed,
            boolean busy, int hint, int groupHint) {
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.items = items;
        this.loadFailed = loadFailed;
        this.busy = busy;
        this.hint = hint;
        this.groupHint = groupHint;
    }

    /**
     * A copy with items, the flag, hint and groupHint replaced where their bit in defaults is
     * clear (bit 3 items, bit 4 loadFailed, bit 5 busy, bit 6 hint, bit 7 groupHint; the flag is
     * loadFailed's or busy's value, whichever bit is clear); title, subtitle and artwork stay.
     */
    public static PickerViewModel copy(PickerViewModel state, ImmutableList items, boolean flag, int hint, int groupHint,
            int defaults) {
        return new PickerViewModel(state.title, state.subtitle, state.artwork,
                (defaults & 8) != 0 ? state.items : items,
                (defaults & 0x10) != 0 ? state.loadFailed : flag,
                (defaults & 0x20) != 0 ? state.busy : flag,
                (defaults & 0x40) != 0 ? state.hint : hint,
                (defaults & 0x80) != 0 ? state.groupHint : groupHint);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PickerViewModel)) {
            return false;
        }
        PickerViewModel that = (PickerViewModel) other;
        return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(artwork, that.artwork) && Objects.equals(items, that.items) && loadFailed == that.loadFailed
                && busy == that.busy && hint == that.hint && groupHint == that.groupHint;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title, subtitle, artwork, items, loadFailed, busy, hint, groupHint);
    }
}
