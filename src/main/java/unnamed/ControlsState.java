/*
 * Pairs the core's placed control set with a disabled flag; equality, hash and text form all come
 * from both fields, so equal states compare and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The transport controls on Now Playing: the control set the core placed, and whether the controls are disabled.
 */
public final class ControlsState {
    public final ControlSet controls;
    public final boolean disabled;

    public ControlsState(ControlSet controls, boolean disabled) {
        this.controls = controls;
        this.disabled = disabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlsState)) {
            return false;
        }
        ControlsState other = (ControlsState) obj;
        return Intrinsics.areEqual(this.controls, other.controls) && this.disabled == other.disabled;
    }

    @Override
    public final int hashCode() {
        // A null control set hashes as 0; the set's hash is multiplied by 31 before the flag's
        // hash is added.
        return (this.controls == null ? 0 : this.controls.hashCode()) * 31 + Boolean.hashCode(this.disabled);
    }

    @Override
    public final String toString() {
        return "ControlsState(controls=" + this.controls + ", disabled=" + this.disabled + ")";
    }
}
