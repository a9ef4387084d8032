package unnamed;

/**
 * One control of a placed controls layout: the control, the slot the core put it in, and whether
 * it is kept hidden in that slot.
 */
public final class PlacedControl {
    public final PlayerControl control;
    public final SlotId slot;
    public final boolean hidden;

    public PlacedControl(PlayerControl control, SlotId slot, boolean hidden) {
        this.control = control;
        this.slot = slot;
        this.hidden = hidden;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlacedControl)) {
            return false;
        }
        PlacedControl placed = (PlacedControl) other;
        return this.control == placed.control && this.slot == placed.slot && this.hidden == placed.hidden;
    }

    @Override
    public final int hashCode() {
        return (this.control.hashCode() * 31 + this.slot.hashCode()) * 31 + Boolean.hashCode(this.hidden);
    }

    @Override
    public final String toString() {
        return "PlacedControl(control=" + this.control + ", slot=" + this.slot + ", hidden=" + this.hidden + ")";
    }
}
