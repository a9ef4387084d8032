package amazon.speech.model.audioplayergui;

import amazon.speech.model.Event;

/**
 * Base of this namespace's events.
 */
public class AudioPlayerGuiEvent extends Event {
}
