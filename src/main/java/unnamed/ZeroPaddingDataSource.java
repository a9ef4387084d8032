/*
 * Gives the caller only media bytes, and sends the interleaved metadata blocks to the loader as
 * samples. The remaining field counts media bytes left in the current block. When it reaches zero,
 * the next read() consumes a length byte and its metadata block first, then resets the count. Each
 * read is capped at the count, so a caller never receives a length byte or metadata.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import android.net.Uri;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Reads the upstream source in blocks of {@code blockSize} bytes. Before each
 * block a single length byte announces a metadata block of {@code length * 16}
 * bytes; that block is trimmed of trailing zero bytes and written to the
 * loader's metadata output.
 */
public final class ZeroPaddingDataSource implements DataSource {
    public final DataSource upstream;
    public final int blockSize;
    public final ProgressiveMediaLoader trackOutput;

    /**
     * A reusable one-byte buffer for reading each length byte.
     */
    public final byte[] singleByte = new byte[1];
    public int remaining;

    public ZeroPaddingDataSource(DataSource delegate, int blockSize, ProgressiveMediaLoader trackOutput) {
        // A blockSize of zero would make every read consume a length byte and return no media, so
        // only positive sizes are accepted.
        Assertions.checkArgument(blockSize > 0);
        this.upstream = delegate;
        this.blockSize = blockSize;
        this.trackOutput = trackOutput;
        // Starting at blockSize means the first block is read without a leading length byte.
        remaining = blockSize;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int readOffset, int readLength) throws InterruptedIOException,
            UnsupportedEncodingException, StreamAbortException, DataReadException, ParseFailureException {
        if (remaining == 0) {
            // End of stream at a length byte ends the read with -1.
            if (upstream.read(singleByte, 0, 1) == -1) {
                return -1;
            }

            // The 0xFF mask treats the byte as unsigned 0 to 255, and the shift multiplies by 16;
            // for example, a byte of 3 means 48 bytes, and at most 4080.
            var indexOfFirstZero = (singleByte[0] & 0xFF) << 4;
            // A length byte of zero means no metadata follows, but the block count is still reset
            // below.
            if (indexOfFirstZero != 0) {
                {
                    var blockData = new byte[indexOfFirstZero];
                    var remainingBlock = indexOfFirstZero;
                    var writeOffset = 0;

                    // The loop keeps reading until the whole metadata block has arrived, since
                    // upstream may return fewer bytes than requested.
                    while (remainingBlock > 0) {
                        var bytesRead = upstream.read(blockData, writeOffset, remainingBlock);

                        // A stream that ends inside a metadata block returns -1 and leaves
                        // remaining at zero.
                        if (bytesRead == -1) {
                            return -1;
                        }

                        writeOffset += bytesRead;
                        remainingBlock -= bytesRead;
                    }

                    // trim trailing zero bytes
                    while (indexOfFirstZero > 0 && blockData[indexOfFirstZero - 1] == 0) {
                        indexOfFirstZero--;
                    }

                    // A block that was all zeros writes no sample. For example, 48 bytes ending in
                    // 10 zeros write a 38-byte sample.
                    if (indexOfFirstZero > 0) {
                        var data = new ParsableByteArray(blockData, indexOfFirstZero);
                        var loader = trackOutput;
                        // Until a sample has been written, the loader's start time is used; after
                        // that, the larger of the queue's largest timestamp and the start time.
                        long timeUs = !loader.sampled ? loader.startTimeUs
                                : Math.max(loader.queue.getLargestTimestamp(true), loader.startTimeUs);
                        int size = data.bytesLeft();
                        SampleWriter output = loader.metadataOutput;
                        output.getClass();
                        output.writeData(data, size, 0);
                        output.writeSample(timeUs, 1, size, 0, null);
                        loader.sampled = true;
                    }
                }
            }

            // The next block's media count is reset only after its length byte and metadata have
            // been consumed.
            remaining = blockSize;
        }

        // The read is capped at the bytes left in the block, so it never crosses into the next
        // length byte.
        var numBytesRead = upstream.read(buffer, readOffset, Math.min(remaining, readLength));
        if (numBytesRead != -1) {
            // A -1 from upstream leaves the count unchanged.
            remaining -= numBytesRead;
        }
        return numBytesRead;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }
}
