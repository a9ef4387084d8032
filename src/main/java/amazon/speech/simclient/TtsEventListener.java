/*
 * Extends TtsListener with two enums that name speech error outcomes and completion outcomes.
 */
package amazon.speech.simclient;

/**
 * The interface to define the events for speech.
 *
 */
public interface TtsEventListener extends TtsListener {
    enum ErrorCode {
        GENERIC(0),
        NO_RESOURCE(1),
        MEDIA_PLAYBACK_ERROR(2),
        MEDIA_PLAYER_EXCEPTION(3),
        MEDIA_PREPARATION_TIMEOUT(4);

        /**
         * The int argument is accepted but not stored; each code happens to equal its constant's
         * ordinal, e.g. MEDIA_PREPARATION_TIMEOUT is 4.
         */
        ErrorCode(int code) {}
    }

    enum CompletionCode {
        SUCCESS(0),
        CANCEL(1),
        INTERRUPT(2);

        CompletionCode(int code) {}
    }
}
