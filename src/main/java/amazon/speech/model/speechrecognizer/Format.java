package amazon.speech.model.speechrecognizer;

/**
 * The audio formats, described by their MIME types.
 */
public enum Format {
    /**
     * 16-bit linear PCM at 16000 Hz, one channel; toString returns this exact text.
     */
    L16("audio/L16; rate=16000; channels=1"),
    /**
     * Opus at a constant 32000 bit/s in 20 ms frames.
     */
    CBR_OPUS("audio/x-cbr-opus-with-preamble;preamble-size=0; bit-rate=32000; frame-size-milliseconds=20");

    private String mimeType;

    private Format(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * @return the MIME type of the format.
     */
    @Override
    public final String toString() {
        return mimeType;
    }
}
