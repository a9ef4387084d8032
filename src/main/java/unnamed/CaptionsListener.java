package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Follows the player's caption tracks and cues (SurfaceController.itemsState) into the captions
 * state: a new track list renders the captions again, new cues only the cue text.
 */
public final class CaptionsListener implements FlowCollector {
    public final ListState state;

    public CaptionsListener(ListState state) {
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        CaptionState captions = (CaptionState) value;
        boolean newTracks = !captions.tracks.equals(this.state.tracks);
        this.state.tracks = captions.tracks;
        this.state.cueList = captions.cues;
        if (newTracks) {
            this.state.refresh();
        } else {
            this.state.updateCueText();
        }
        return Unit.INSTANCE;
    }
}
