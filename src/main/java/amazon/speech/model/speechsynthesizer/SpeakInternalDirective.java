package amazon.speech.model.speechsynthesizer;

/**
 * Play speech audio from the platform with predetermined content
 * that exactly matches internal app functionality.
 * 
 * 
 * 
 * 
 * 
 * 
 * Play speech audio from the platform with predetermined content
 * that exactly matches internal app functionality.
 */
public class SpeakInternalDirective extends SpeechSynthesizerDirective {

    /**
     * How the speech is played relative to other queued speech.
     */
    public enum PlayBehavior {
        /**
         * Declaration order fixes each constant's ordinal; reorder only if nothing depends on
         * ordinal().
         */
        REPLACE_ALL,
        ENQUEUE,
        REPLACE_ENQUEUED
    }

    /**
     * A caption associated with the speech.
     */
    public class Caption {
    }
}
