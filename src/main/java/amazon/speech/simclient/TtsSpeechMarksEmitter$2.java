/*
 * A Runnable whose run reads TtsSpeechMarksEmitter.defaultMark, which ensures that class's static
 * initializer has run.
 */
package amazon.speech.simclient;

class TtsSpeechMarksEmitter$2 implements Runnable {


    @Override
    public final void run() {
        int i = TtsSpeechMarksEmitter.defaultMark;
        throw null;
    }
}
