package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/** The player controls an item offers on Now Playing (PlayerControl), in the core's order. */
public final class ControlSet {
    public final ArrayList controls;

    public ControlSet(ArrayList controls) {
        this.controls = controls;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ControlSet && Intrinsics.areEqual(this.controls, ((ControlSet) obj).controls);
    }

    @Override
    public final int hashCode() {
        return this.controls.hashCode();
    }

    @Override
    public final String toString() {
        return "ControlSet(controls=" + this.controls + ")";
    }
}
