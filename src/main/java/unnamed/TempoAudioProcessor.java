/*
 * Audio processor that changes the speed, pitch and sample rate of interleaved 16-bit samples
 * through a TimeStretcher. configure records pending formats, flush applies them and builds or
 * resets the stretcher, queueInput feeds whole frames into it, getOutput drains its output into a
 * reusable direct buffer, and queueEndOfStream pads the tail with silence. queueInput needs a
 * stretcher, so flush must have run while the processor was active.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class TempoAudioProcessor implements AudioProcessor {
    public float speed = 1.0f;
    public float pitch = 1.0f;
    /**
     * Formats from configure wait here until flush copies them to inputFormat and outputFormat.
     */
    public AudioFormat pendingInputFormat = AudioFormat.NOT_SET;
    public AudioFormat pendingOutputFormat = AudioFormat.NOT_SET;
    public AudioFormat inputFormat = AudioFormat.NOT_SET;
    public AudioFormat outputFormat = AudioFormat.NOT_SET;
    /**
     * Output waiting to be returned by getOutput, which swaps it for EMPTY_BUFFER so each chunk
     * goes out once.
     */
    public ByteBuffer buffer = AudioProcessor.EMPTY_BUFFER;
    public ShortBuffer shortBuffer = AudioProcessor.EMPTY_BUFFER.asShortBuffer();
    public ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    public long inputBytes;
    public long outputBytes;
    public boolean inputEnded;
    /**
     * -1 keeps the output at the input sample rate.
     */
    public int outputSampleRate = -1;
    /**
     * Set by configure so the next active flush builds a new stretcher instead of resetting the
     * old one.
     */
    public boolean needsNewStretcher;
    public TimeStretcher stretcher;

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledFormatException {
        // Any encoding other than 2 is rejected with UnhandledFormatException. Example: 48000 Hz
        // stereo input with outputSampleRate -1 yields a 48000 Hz, two-channel output format with
        // encoding 2.
        if (inputAudioFormat.encoding != 2) {
            throw new UnhandledFormatException(inputAudioFormat);
        }
        int i = this.outputSampleRate;
        if (i == -1) {
            i = inputAudioFormat.sampleRate;
        }
        this.pendingInputFormat = inputAudioFormat;
        AudioFormat audioFormat = new AudioFormat(i, inputAudioFormat.channelCount, 2);
        this.pendingOutputFormat = audioFormat;
        this.needsNewStretcher = true;
        return audioFormat;
    }

    @Override
    public final boolean isActive() {
        // Active when a format is configured and speed or pitch is at least 0.0001 away from 1, or
        // the rates differ; speed 1.00005 with equal rates counts as inactive.
        return this.pendingOutputFormat.sampleRate != -1 && (Math.abs(this.speed - 1.0f) >= 0.0001f || Math.abs(this.pitch - 1.0f) >= 0.0001f || this.pendingOutputFormat.sampleRate != this.pendingInputFormat.sampleRate);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int byteCount = byteBuffer.remaining();
        if (byteCount <= 0) {
            return;
        }
        ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
        TimeStretcher timeStretcher = this.stretcher;
        this.inputBytes += byteCount;
        int shortCount = asShortBuffer.remaining();
        int channels = timeStretcher.channels;
        // Example: 4096 bytes of stereo give 2048 shorts and 1024 frames.
        int frameCount = shortCount / channels;
        timeStretcher.inputBuffer = timeStretcher.ensureCapacity(timeStretcher.inputBuffer, timeStretcher.pending, frameCount);
        // (frameCount * channels * 2) / 2 is frameCount * channels shorts, appended after the
        // frames already pending.
        asShortBuffer.get(timeStretcher.inputBuffer, timeStretcher.pending * channels, (frameCount * channels * 2) / 2);
        timeStretcher.pending += frameCount;
        timeStretcher.process();
        byteBuffer.position(byteBuffer.position() + byteCount);
    }

    @Override
    public final void queueEndOfStream() {
        TimeStretcher timeStretcher = this.stretcher;
        if (timeStretcher != null) {
            int pending = timeStretcher.pending;
            float inputRate = timeStretcher.inputRate;
            float outputRate = timeStretcher.outputRate;
            float outputScale = timeStretcher.rateScale * outputRate;
            // Estimates how many output frames the real input should yield, rounded to nearest.
            // Example: outPos 0, pending 100, inputRate and outputRate 1, stageFill 0 and
            // rateScale 2 give (100 / 1 + 0) / 2 + 0.5, so 50.
            int expectedOutPos = timeStretcher.outPos + ((int) (((pending / (inputRate / outputRate)) + timeStretcher.stageFill) / outputScale + 0.5f));
            short[] sArr = timeStretcher.inputBuffer;
            int paddingFrames = timeStretcher.bufferLength * 2;
            int paddedFrames = pending + paddingFrames;
            timeStretcher.inputBuffer = timeStretcher.ensureCapacity(sArr, pending, paddedFrames);
            // Pad the pending input with silence so the remaining samples get processed.
            for (int sample = 0; sample < paddingFrames * timeStretcher.channels; sample++) {
                timeStretcher.inputBuffer[(timeStretcher.channels * pending) + sample] = 0;
            }
            timeStretcher.pending = paddingFrames + timeStretcher.pending;
            timeStretcher.process();
            // Output produced from the padding beyond the estimate is cut off by capping outPos.
            if (timeStretcher.outPos > expectedOutPos) {
                timeStretcher.outPos = expectedOutPos;
            }
            // Leftover input and stage state are cleared so nothing from the padding carries into
            // later calls.
            timeStretcher.pending = 0;
            timeStretcher.skipRemaining = 0;
            timeStretcher.stageFill = 0;
        }
        this.inputEnded = true;
    }

    @Override
    public final ByteBuffer getOutput() {
        TimeStretcher timeStretcher = this.stretcher;
        if (timeStretcher != null) {
            // Byte size of all ready output, frames times channels times 2; 512 stereo frames need
            // 2048 bytes.
            int i = timeStretcher.outPos * timeStretcher.channels * 2;
            if (i > 0) {
                // The direct buffer is reallocated in native byte order only when too small;
                // otherwise it and its short view are cleared for reuse.
                if (this.outputBuffer.capacity() < i) {
                    ByteBuffer order = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
                    this.outputBuffer = order;
                    this.shortBuffer = order.asShortBuffer();
                } else {
                    this.outputBuffer.clear();
                    this.shortBuffer.clear();
                }
                TimeStretcher timeStretcher2 = this.stretcher;
                ShortBuffer shortBuffer = this.shortBuffer;
                int remaining = shortBuffer.remaining();
                int i2 = timeStretcher2.channels;
                // Because the buffer holds at least that many bytes, all outPos frames fit, and
                // any frames left over are moved to the front of the stretcher's output array.
                int min = Math.min(remaining / i2, timeStretcher2.outPos);
                shortBuffer.put(timeStretcher2.outputBuffer, 0, i2 * min);
                int i3 = timeStretcher2.outPos - min;
                timeStretcher2.outPos = i3;
                short[] sArr = timeStretcher2.outputBuffer;
                System.arraycopy(sArr, i2 * min, sArr, 0, i3 * i2);
                long j = i;
                this.outputBytes += j;
                this.outputBuffer.limit(i);
                this.buffer = this.outputBuffer;
            }
        }
        // Returns the pending buffer and leaves EMPTY_BUFFER in its place, so a second call with
        // no new output returns an empty buffer.
        ByteBuffer byteBuffer = this.buffer;
        ByteBuffer byteBuffer2 = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer2;
        return byteBuffer;
    }

    @Override
    public final boolean isEnded() {
        // Ended only after queueEndOfStream once no output frames remain, or at once if there is
        // no stretcher.
        if (this.inputEnded) {
            TimeStretcher timeStretcher = this.stretcher;
            if (timeStretcher == null || (timeStretcher.outPos * timeStretcher.channels) * 2 == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void flush() {
        // Pending formats take effect only while active; the counters and end-of-stream flag are
        // cleared either way.
        if (isActive()) {
            this.inputFormat = this.pendingInputFormat;
            this.outputFormat = this.pendingOutputFormat;
            if (this.needsNewStretcher) {
                this.stretcher = new TimeStretcher(this.inputFormat.sampleRate, this.inputFormat.channelCount, this.speed, this.pitch, this.outputFormat.sampleRate);
            } else {
                // Without a format change the existing stretcher is kept and its positions and
                // ratio state are zeroed.
                TimeStretcher timeStretcher = this.stretcher;
                if (timeStretcher != null) {
                    timeStretcher.pending = 0;
                    timeStretcher.outPos = 0;
                    timeStretcher.stageFill = 0;
                    timeStretcher.phase = 0;
                    timeStretcher.cycle = 0;
                    timeStretcher.skipRemaining = 0;
                    timeStretcher.lastPeriod = 0;
                    timeStretcher.prevPrimaryRatio = 0;
                    timeStretcher.primaryRatio = 0;
                    timeStretcher.secondaryRatio = 0;
                }
            }
        }
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }

    @Override
    public final void reset() {
        // Returns to the field defaults and drops the stretcher, so configure and flush must run
        // again before more input.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.shortBuffer = byteBuffer.asShortBuffer();
        this.outputBuffer = byteBuffer;
        this.outputSampleRate = -1;
        this.needsNewStretcher = false;
        this.stretcher = null;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }
}
