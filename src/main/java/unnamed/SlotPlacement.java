package unnamed;

import java.util.HashMap;

/**
 * The controls the core placed for one slot frame, with the box each slot is drawn in once the
 * slots have been laid out (targets, keyed by SlotId).
 */
public final class SlotPlacement {
    public final SlotFrame slot;
    public final ControlsLayout layout;
    public final GridSpec gridSpec;
    public final HashMap targets = new HashMap();

    public SlotPlacement(SlotFrame slot, ControlsLayout layout, GridSpec gridSpec) {
        this.slot = slot;
        this.layout = layout;
        this.gridSpec = gridSpec;
    }
}
