/*
 * Value object for the captions control: its button state, the menu list, the selected entry
 * (which may be null) and whether captions are off, with value-style equality, hashing and text.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionsUi {
    public final ControlState button;
    public final ImmutableList menu;
    public final String selected;
    public final boolean off;

    public CaptionsUi(ControlState controlstate, ImmutableList mediaitemlist, String s, boolean flag) {
        this.button = controlstate;
        this.menu = mediaitemlist;
        this.selected = s;
        this.off = flag;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptionsUi)) {
            return false;
        }
        final CaptionsUi other = (CaptionsUi)o;
        // The button is compared by reference, while menu and selected go through null-safe
        // equality; these are the same four fields that hashCode combines.
        return this.button == other.button && Intrinsics.areEqual(this.menu, other.menu) && Intrinsics.areEqual(this.selected, other.selected) && this.off == other.off;
    }

    public final int hashCode() {
        final int hashCode = this.button.hashCode();
        final int hashCode2 = this.menu.hashCode();
        final String selected = this.selected;
        int hashCode3;
        if (selected == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = selected.hashCode();
        }
        // Folds the four hashes in field order with multiplier 31, with a null selected counting
        // as 0: ((button*31 + menu)*31 + selected)*31 + off.
        return Boolean.hashCode(this.off) + ((hashCode2 + hashCode * 31) * 31 + hashCode3) * 31;
    }

    public final String toString() {
        return "CaptionsUi(button=" + this.button + ", menu=" + this.menu + ", selected=" + this.selected + ", off=" + this.off + ")";
    }
}
