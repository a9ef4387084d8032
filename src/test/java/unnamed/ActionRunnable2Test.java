package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The device picker's row toggle: the selection is keyed by the row's endpoint id, as PickerContent reads it. */
public class ActionRunnable2Test {

    @Test
    public void togglesTheRowSelectionByEndpointId() {
        Map<String, Boolean> selection = new HashMap<>();
        StateOutput kitchen = new StateOutput("ep-kitchen", false, "Kitchen", false, "", null, null, null, true);

        new ActionRunnable2(0, selection, kitchen).invoke();
        assertEquals(Boolean.TRUE, selection.get("ep-kitchen"));

        new ActionRunnable2(0, selection, kitchen).invoke();
        assertEquals(Boolean.FALSE, selection.get("ep-kitchen"));
        assertEquals(1, selection.size());
    }
}
