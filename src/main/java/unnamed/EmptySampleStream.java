package unnamed;

public final class EmptySampleStream implements SampleStream {
    @Override // unnamed.SampleStream
    public final boolean isReady() {
        return true;
    }

    @Override // unnamed.SampleStream
    public final int skipData(long j) {
        return 0;
    }

    @Override // unnamed.SampleStream
    public final int readData(ConfigPayload configPayload, DecoderInputBuffer buffer, int readFlags) {
        // Every read sets flag 4 and returns -4 without writing data, and skipData never skips
        // anything.
        buffer.flags = 4;
        return -4;
    }

    @Override // unnamed.SampleStream
    public final void maybeThrowError() {
    }
}
