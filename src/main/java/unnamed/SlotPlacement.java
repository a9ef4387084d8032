package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.ControlsLayoutConverter;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.NullableGroupConverter;
import com.amazon.audiohome.core.PlayerControlConverter;
import com.amazon.audiohome.core.RectPairConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.HashMap;

/**
 * The controls the core placed for one slot frame, with the box each slot is drawn in (targets,
 * keyed by SlotId): the core lays each placed control's slot out in the frame (np_controls_slot_box);
 * a slot it gives no box stays without one.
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
        for (Object item : layout.items) {
            PlacedControl placed = (PlacedControl) item;
            if (this.targets.containsKey(placed.slot)) {
                continue;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            SlotBox box = NullableGroupConverter.INSTANCE.lift(UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_controls_slot_box(
                    FfiRecordConverter.INSTANCE.lower(gridSpec), RectPairConverter.INSTANCE.lower(slot),
                    ControlsLayoutConverter.INSTANCE.lower(layout), PlayerControlConverter.INSTANCE.lower(placed.control), status));
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            if (box != null) {
                this.targets.put(placed.slot, box);
            }
        }
    }
}
