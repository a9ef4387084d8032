/*
 * Supplies the state handling shared by audio processors, so a subclass only implements
 * onConfigure and writes its samples into buffers taken from replaceOutputBuffer. configure stores
 * the requested input format and the subclass's answer as pending formats. flush copies them into
 * inputFormat and outputFormat, so a new format takes effect only at the next flush. Output passes
 * through one slot: replaceOutputBuffer hands out a reusable direct buffer and marks it as the
 * output, and getOutput passes it on once. reset flushes, then drops the buffer and returns every
 * format to NOT_SET.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    /**
     * Set by queueEndOfStream and cleared again by flush.
     */
    public boolean inputEnded;
    /**
     * Backing storage kept between calls so replaceOutputBuffer can reuse it. It starts as, and
     * after reset returns to, the empty buffer of capacity 0.
     */
    public ByteBuffer buffer;
    /**
     * Output not yet collected; the empty buffer here means nothing is waiting.
     */
    public ByteBuffer outputBuffer;
    /**
     * The pending formats come from configure and are copied into inputFormat and outputFormat
     * only when flush runs.
     */
    public AudioProcessor.AudioFormat pendingInputFormat;
    public AudioProcessor.AudioFormat pendingOutputFormat;
    public AudioProcessor.AudioFormat inputFormat;
    public AudioProcessor.AudioFormat outputFormat;

    public BaseAudioProcessor() {
        ByteBuffer emptyBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = emptyBuffer;
        this.outputBuffer = emptyBuffer;
        AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
    }

    @Override
    public boolean isActive() {
        // Reads the pending output format, so the answer changes as soon as configure returns,
        // before any flush.
        return this.pendingOutputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = this.outputBuffer;
        // Clearing the slot means each buffer is returned once, and isEnded can turn true after
        // the last one is taken.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return output;
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        this.pendingInputFormat = inputAudioFormat;
        this.pendingOutputFormat = this.onConfigure(inputAudioFormat);
        // When onConfigure answers NOT_SET, isActive is false and the caller also gets NOT_SET,
        // marking the processor as inactive for that format.
        return this.isActive() ? this.pendingOutputFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        this.onQueueEndOfStream();
    }

    @Override
    public boolean isEnded() {
        // True only after end of stream has been queued and getOutput has taken the last buffer.
        return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        // The formats stored by the last configure become the active ones here.
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        this.onFlush();
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    /**
     * Reuses the buffer when it is large enough and otherwise allocates a direct buffer in native
     * byte order. For example, with capacity 4096 a request for 1024 clears and reuses the buffer,
     * whose limit is then 4096, while a request for 8192 allocates a new one. The caller fills the
     * result, which is already registered as the output.
     */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }

        ByteBuffer output = this.buffer;
        this.outputBuffer = output;
        return output;
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush is called before the formats are cleared and before
        // onReset.
        this.flush();
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.onReset();
    }

    /**
     * Returns the output format for the given input, or NOT_SET to leave the processor inactive.
     * Throws when the input cannot be handled.
     */
    public abstract AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException;
}
