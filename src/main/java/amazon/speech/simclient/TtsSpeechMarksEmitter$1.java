/*
 * Implements TtsSpeechMarksEmitter's empty ICurrentTimeProvider interface through a
 * package-private no-argument constructor.
 */
package amazon.speech.simclient;

class TtsSpeechMarksEmitter$1 implements TtsSpeechMarksEmitter.ICurrentTimeProvider {
    TtsSpeechMarksEmitter$1() {
        throw null;
    }
}
