/*
 * Decodes on a dedicated thread, with fixed pools of input and output buffers, for audio (mode 0)
 * or subtitles (mode 1). The caller takes an input with dequeueInputBuffer, fills it, returns it
 * with queueInputBuffer and later collects results with dequeueOutputBuffer, handing each back
 * through releaseOutputBuffer. Each runDecodeLoop step waits on lock for a queued input and a free
 * output, decodes, then queues the output. The lock guards every shared field. A decode error is
 * stored and rethrown by the next dequeue or queue call.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class SimpleDecoder implements TextDecoder, Decoder {
    /**
     * The input buffer handed out by dequeueInputBuffer and not yet queued. At most one is out at
     * a time.
     */
    public DecoderInputBuffer inputBuffer;
    /**
     * A stack of free input buffers. Slots below availableInputBufferCount are free; buffers are
     * popped from the top and pushed back after decoding or flushing.
     */
    public final DecoderInputBuffer[] availableInputBuffers;
    public int availableInputBufferCount;
    /**
     * A stack of free output buffers, managed like the input stack, with
     * availableOutputBufferCount as its top.
     */
    public final DecoderOutputBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;
    public final DecodeThread decodeThread;
    /**
     * Set by flush. The next runDecodeLoop takes it as the reset flag, and a step that finishes
     * while it is set drops its output.
     */
    public boolean flushing;
    public final ArrayDeque<DecoderInputBuffer> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<DecoderOutputBuffer> queuedOutputBuffers = new ArrayDeque<>();
    public final Object lock = new Object();
    /**
     * The first decode error. Once it is set, every dequeue and queue call rethrows it.
     */
    public DecodeException pendingError;
    /**
     * Equal to media3's C.TIME_UNSET. While it holds, every decoded buffer is kept.
     */
    public long seekPositionUs = -9223372036854775807L;
    public boolean released;
    /**
     * An AudioDecoder in mode 0 or a SubtitleDecoder in mode 1, used by decode.
     */
    public Object decoder;
    public int decoderMode;

    public SimpleDecoder(DecoderInputBuffer[] inputBuffers, DecoderOutputBuffer[] outputBuffers) {
        this(inputBuffers, outputBuffers, 0);
    }

    // decoderMode 0 decodes through an AudioDecoder, 1 through a SubtitleDecoder
    private SimpleDecoder(DecoderInputBuffer[] inputBuffers, DecoderOutputBuffer[] outputBuffers, int decoderMode) {
        this.decoderMode = decoderMode;
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        // Fills every slot of the passed arrays with new buffers, so callers pass empty arrays of
        // the wanted size.
        for (int index = 0; index < this.availableInputBufferCount; index++) {
            switch (this.decoderMode) {
                case 0:
                    this.availableInputBuffers[index] = new DecoderInputBuffer(1);
                    break;
                default:
                    this.availableInputBuffers[index] = new SubtitleInputBuffer(1);
                    break;
            }
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int index = 0; index < this.availableOutputBufferCount; index++) {
            switch (this.decoderMode) {
                case 0:
                    this.availableOutputBuffers[index] = new AudioOutputBuffer(this);
                    break;
                default:
                    this.availableOutputBuffers[index] = new ShiftedTrackPeriod(this);
                    break;
            }
        }
        DecodeThread thread = new DecodeThread(this);
        this.decodeThread = thread;
        thread.start();
    }

    /**
     * Throws any Throwable without declaring it, through an unchecked cast to the type parameter.
     * The RuntimeException return type only lets callers write throw.
     */
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws E {
        throw (E) exception;
    }

    @Override // unnamed.Decoder
    public final void flush() {
        synchronized (lock) {
            // Makes the next decode step reset the decoder, and makes a step still in progress
            // discard its output.
            flushing = true;
            if (inputBuffer != null) {
                // The held input buffer and every queued input are cleared and returned to the
                // free stack. Queued outputs are released instead.
                inputBuffer.clear();
                DecoderInputBuffer[] decoderInputBufferArr = availableInputBuffers;
                int i = availableInputBufferCount;
                availableInputBufferCount = i + 1;
                decoderInputBufferArr[i] = inputBuffer;
                inputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                DecoderInputBuffer removeFirst = queuedInputBuffers.removeFirst();
                removeFirst.clear();
                DecoderInputBuffer[] decoderInputBufferArr2 = availableInputBuffers;
                int i2 = availableInputBufferCount;
                availableInputBufferCount = i2 + 1;
                decoderInputBufferArr2[i2] = removeFirst;
            }
            while (!queuedOutputBuffers.isEmpty()) {
                queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    @Override // unnamed.Decoder
    public final void release() {
        synchronized (lock) {
            // The notify wakes a waiting runDecodeLoop so it sees released and returns false. join
            // then waits for the thread to end, and an interrupt during join is restored on the
            // current thread.
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void queueSubtitleBuffer(SubtitleInputBuffer subtitleInputBuffer) {
        queueInputBuffer(subtitleInputBuffer);
    }

    @Override // unnamed.Decoder
    public final void setStartTimeUs(long playbackPositionUs) {
        synchronized (lock) {
            // Allowed only when every input buffer is free or a flush has just happened.
            Assertions.checkState(availableInputBufferCount == availableInputBuffers.length || flushing);
            seekPositionUs = playbackPositionUs;
        }
    }

    public SimpleDecoder(SubtitleDecoder subtitleDecoder) {
        // Two input and two output buffers, each input with capacity for at least 1024 bytes.
        this(new SubtitleInputBuffer[2], new ShiftedTrackPeriod[2], 1);
        Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        for (DecoderInputBuffer decoderInputBuffer : this.availableInputBuffers) {
            decoderInputBuffer.ensureCapacity(1024);
        }
        this.decoder = subtitleDecoder;
    }

    @Override
    public void setPositionUs(long positionUs) {
    }

    /**
     * One decode step. Returns false when released or after a decode error, and true otherwise.
     */
    public final boolean runDecodeLoop() throws InterruptedException {
        DecoderInputBuffer inputBuffer;
        DecoderOutputBuffer outputBuffer;
        boolean resetDecoder;
        synchronized (lock) {
            // Waits until released, or until an input is queued and an output is free.
            // queueInputBuffer, releaseOutputBuffer and release each notify lock.
            while (!released && !(!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0)) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            inputBuffer = queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
            // Reads and clears flushing under the same lock, so a flush made before this point
            // resets the decoder exactly once.
            resetDecoder = flushing;
            flushing = false;
        }
        // An end-of-stream input gives an end-of-stream output without decoding.
        if (inputBuffer.hasFlag(4)) {
            outputBuffer.addFlag(4);
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;
            if (inputBuffer.hasFlag(134217728)) {
                outputBuffer.addFlag(134217728);
            }
            long timeUs = inputBuffer.timeUs;
            boolean shouldBeKept;
            synchronized (lock) {
                long outputStreamOffsetUs = this.seekPositionUs;
                // Example: with a start time of 5,000,000 us, an input at 4,000,000 is decoded but
                // marked to be skipped, while one at 5,000,000 is kept.
                shouldBeKept = outputStreamOffsetUs == -9223372036854775807L || timeUs >= outputStreamOffsetUs;
            }
            if (!shouldBeKept) {
                outputBuffer.shouldBeSkipped = true;
            }
            DecodeException exception;
            try {
                // RuntimeException and OutOfMemoryError from decode are wrapped, so the caller
                // gets them through pendingError instead of from this thread.
                exception = decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException runtimeException) {
                exception = createUnexpectedDecodeException(runtimeException);
            } catch (OutOfMemoryError error) {
                exception = createUnexpectedDecodeException(error);
            }
            if (exception != null) {
                synchronized (lock) {
                    pendingError = exception;
                }
                return false;
            }
        }
        synchronized (lock) {
            // A flush during decoding makes this output stale, so it is released instead of
            // queued. A skipped output is released the same way.
            if (flushing) {
                outputBuffer.release();
            } else if (outputBuffer.shouldBeSkipped) {
                outputBuffer.release();
            } else {
                queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input is cleared and pushed back onto the free stack in every case that reaches
            // this point.
            inputBuffer.clear();
            availableInputBuffers[availableInputBufferCount] = inputBuffer;
            availableInputBufferCount++;
        }
        return true;
    }

    /**
     * Wraps the error in an exception type that matches the decoder mode.
     */
    public final DecodeException createUnexpectedDecodeException(Throwable e) {
        switch (decoderMode) {
            case 0:
                return new AudioDecoderException("Unexpected decode error", e);
            default:
                return new SubtitleDecoderException("Unexpected decode error", e);
        }
    }

    @Override // unnamed.Decoder
    public final DecoderOutputBuffer dequeueOutputBuffer() {
        try {
            synchronized (lock) {
                if (pendingError != null) {
                    throw pendingError;
                } else if (!queuedOutputBuffers.isEmpty()) {
                    // Returns null while no decoded output is waiting.
                    return queuedOutputBuffers.removeFirst();
                } else {
                    return null;
                }
            }
        } catch (Throwable exception) {
            throw rethrowUnchecked(exception);
        }
    }

    @Override // unnamed.Decoder
    public final Object dequeueInputBuffer() {
        try {
            synchronized (lock) {
                if (pendingError != null) {
                    throw pendingError;
                }
                // Only one input buffer may be out at a time. Returns null when the pool is empty.
                Assertions.checkState(inputBuffer == null);
                if (availableInputBufferCount == 0) {
                    return null;
                }
                DecoderInputBuffer bufferToReturn = availableInputBuffers[--availableInputBufferCount];
                inputBuffer = bufferToReturn;
                return bufferToReturn;
            }
        } catch (Throwable exception) {
            throw rethrowUnchecked(exception);
        }
    }

    public final void queueInputBuffer(DecoderInputBuffer inputBuffer) {
        try {
            synchronized (lock) {
                if (pendingError != null) {
                    throw pendingError;
                }
                // The queued buffer must be the one that dequeueInputBuffer last handed out.
                Assertions.checkArgument(inputBuffer == this.inputBuffer);
                queuedInputBuffers.addLast(inputBuffer);
                // Wakes the decode step only when it can proceed, which means an output buffer
                // must also be free.
                if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
                    lock.notify();
                }
                this.inputBuffer = null;
            }
        } catch (Throwable exception) {
            throw rethrowUnchecked(exception);
        }
    }

    /**
     * Returns the decode error instead of throwing it, so runDecodeLoop can store it.
     */
    public final DecodeException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset) {
        DecodeException exception = null;
        switch (decoderMode) {
            case 0: {
                AudioOutputBuffer audioOutputBuffer = (AudioOutputBuffer) outputBuffer;
                try {
                    ByteBuffer data = inputBuffer.data;
                    // The audio path reads the backing array directly, so the buffer must be
                    // array-backed with an array offset of 0.
                    Assertions.checkState(data.hasArray());
                    Assertions.checkArgument(data.arrayOffset() == 0);
                    byte[] bytes = data.array();
                    int remaining = data.remaining();
                    audioOutputBuffer.output = AudioDecoder.decode(bytes, remaining);
                    audioOutputBuffer.timeUs = inputBuffer.timeUs;
                } catch (AudioDecoderException e) {
                    exception = e;
                }
                return exception;
            }
            default: {
                SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
                ShiftedTrackPeriod subtitleOutputBuffer = (ShiftedTrackPeriod) outputBuffer;
                try {
                    if (false) {
                        throw (SubtitleDecoderException) null;
                    }
                    ByteBuffer data = subtitleInputBuffer.data;
                    byte[] bytes = data.array();
                    int limit = data.limit();
                    SubtitleDecoder subtitleDecoder = (SubtitleDecoder) decoder;
                    // reset carries the flushing flag, so the subtitle decoder is reset before the
                    // first buffer it decodes after a flush.
                    if (reset) {
                        subtitleDecoder.reset();
                    }
                    Subtitle subtitle = subtitleDecoder.decode(bytes, 0, limit);
                    long timeUs = subtitleInputBuffer.timeUs;
                    long subsampleOffsetUs = subtitleInputBuffer.subsampleOffsetUs;
                    subtitleOutputBuffer.timeUs = timeUs;
                    subtitleOutputBuffer.subtitle = subtitle;
                    // Long.MAX_VALUE marks a missing subsample offset, in which case the sample
                    // time is used instead.
                    subtitleOutputBuffer.subsampleOffsetUs = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
                    subtitleOutputBuffer.shouldBeSkipped = false;
                } catch (SubtitleDecoderException e) {
                    exception = e;
                }
                return exception;
            }
        }
    }

    public SimpleDecoder(AudioDecoder audioDecoder) {
        // Audio uses one input buffer and one output buffer, so only one buffer is in flight at a
        // time.
        this(new DecoderInputBuffer[1], new AudioOutputBuffer[1], 0);
        this.decoder = audioDecoder;
    }

    public final void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        synchronized (lock) {
            outputBuffer.clear();
            availableOutputBuffers[availableOutputBufferCount] = outputBuffer;
            availableOutputBufferCount++;
            // Freeing an output can unblock a decode step that was waiting for one.
            if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
                lock.notify();
            }
        }
    }
}
