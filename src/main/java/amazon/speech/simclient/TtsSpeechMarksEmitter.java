package amazon.speech.simclient;

import java.util.regex.Pattern;

class TtsSpeechMarksEmitter implements ITtsSpeechMarksEmitter {
    /**
     * The default mark.
     */
    public static final int defaultMark;

    static {
        // Set here, not at declaration, so it is not a compile-time constant and readers load it
        // at runtime.
        defaultMark = 0;
        Pattern.compile("[^\\d]");
    }

    TtsSpeechMarksEmitter() {
        throw null;
    }

    /**
     * Interface that provides the current time.
     */
    interface ICurrentTimeProvider {
    }
}
