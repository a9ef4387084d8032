package unnamed;

import java.util.ArrayList;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * whether cue text shows, the chosen track, the menu's options and the captions button.
 */
public final class CaptionsView {
    public boolean showText;
    public CaptionSelection selection;
    public ArrayList options;
    public ControlState buttonState;

    public CaptionsView() {
    }
}
