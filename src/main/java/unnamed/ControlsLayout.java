package unnamed;

import java.util.ArrayList;

/** The core's placement of the player controls: one PlacedControl per control, in drawing order. */
public final class ControlsLayout {
    public final ArrayList items;

    public ControlsLayout(ArrayList items) {
        this.items = items;
    }
}
