/*
 * A Runnable whose run method ends at once by throwing a NullPointerException.
 */
package amazon.speech.audio;

class AudioStreamWriter$1 implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
