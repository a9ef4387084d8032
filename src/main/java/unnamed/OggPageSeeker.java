/*
 * Seeks within an Ogg stream by granule position. The caller drives it through repeated
 * readPosition calls, and each call returns the next byte position to move to, or a negative
 * result when it is done. seekState orders the steps: 0 jumps near the end, 1 walks pages to the
 * last one to learn totalGranules, 2 bisects and interpolates between byte bounds toward the
 * target, 3 steps forward page by page, and 4 is idle. seekTo starts a new search at state 2, and
 * getSeekMap offers a map only once totalGranules is nonzero.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import java.io.EOFException;
import java.io.IOException;

public final class OggPageSeeker implements SeekableExtractor
{
    /**
     * Where the input stood on the first readPosition call; it is returned after the length scan
     * so reading resumes from there.
     */
    public long firstPagePosition;
    /**
     * Target granule of the current seek, clamped by seekTo to 0..totalGranules-1.
     */
    public long seekTimeUs;
    /**
     * Byte and granule bounds of the search window; seekTo resets them to the whole byte range and
     * to 0..totalGranules.
     */
    public long lowPosition;
    public long highPosition;
    public long lowGranule;
    public long highGranule;
    public final DataSource dataSource;
    public final long startPosition;
    public final long endPosition;
    /**
     * 0 = find end, 1 = scan to last page, 2 = bisect, 3 = linear step, 4 = idle; any other value
     * is treated as an illegal state.
     */
    public int seekState;
    /**
     * Granule of the last page; zero means unknown, and getSeekMap then returns null.
     */
    public long totalGranules;
    public final OggPageReader pageReader;
    
    public OggPageSeeker(final DataSource dataSource, final long startPosition, final long endPosition, final long streamLength, final long totalGranules, final boolean knownEnd) {
        Assertions.checkArgument(startPosition >= 0L && endPosition > startPosition);
        this.dataSource = dataSource;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // The scan to the end is skipped when the total is already known, either because the
        // stream length equals the byte range or because knownEnd is set; otherwise the first
        // readPosition call has to find it.
        if (streamLength != endPosition - startPosition && !knownEnd) {
            this.seekState = 0;
        }
        else {
            this.totalGranules = totalGranules;
            this.seekState = 4;
        }
        this.pageReader = new OggPageReader();
    }
    
    @Override
    public final Source getSeekMap() {
        // Without a known total there is nothing to map granules against, so no seek map is
        // offered.
        if (this.totalGranules != 0L) {
            return new ZeroSeekMap(this);
        }
        return null;
    }
    
    @Override
    public final long readPosition(final ExtractorInput oq) throws IOException {
        final int seekState = this.seekState;
        final long endPosition = this.endPosition;
        final OggPageReader oggPageReader = this.pageReader;
        if (seekState != 0) {
            if (seekState != 1) {
                if (seekState != 2) {
                    if (seekState != 3) {
                        if (seekState == 4) {
                            // Idle: -1 tells the caller that no repositioning is needed.
                            return -1L;
                        }
                        Assert.illegalState();
                        return 0L;
                    }
                }
                else {
                    long n2;
                    // The window has closed, so bisection ends and the linear step takes over.
                    if (this.lowPosition == this.highPosition) {
                        n2 = -1L;
                    }
                    else {
                        final long position = oq.getPosition();
                        // The page search is bounded by highPosition; if no page lies before it,
                        // the seek falls back to lowPosition, and it fails only when that is where
                        // the input already stands.
                        if (!oggPageReader.skipToNextPage(oq, this.highPosition)) {
                            n2 = this.lowPosition;
                            if (n2 == position) {
                                throw new IOException("No ogg page can be found.");
                            }
                        }
                        else {
                            oggPageReader.populate(oq, false);
                            // populate only peeks the header, so the peek position is rewound and
                            // getPosition below still gives the page start.
                            oq.resetPeekPosition();
                            final long granulePosition = oggPageReader.granulePosition;
                            final long n = this.seekTimeUs - granulePosition;
                            final int pageSize = oggPageReader.headerSize + oggPageReader.payloadSize;
                            // A page at or before the target by less than 72000 granules is close
                            // enough, and the linear step finishes from here.
                            if (0L <= n && n < 72000L) {
                                n2 = -1L;
                            }
                            else {
                                // A page past the target makes its start the new upper bound;
                                // otherwise the byte just after the page becomes the new lower
                                // bound.
                                if (n < 0L) {
                                    this.highPosition = position;
                                    this.highGranule = granulePosition;
                                }
                                else {
                                    this.lowPosition = oq.getPosition() + pageSize;
                                    this.lowGranule = oggPageReader.granulePosition;
                                }
                                final long highPosition = this.highPosition;
                                n2 = this.lowPosition;
                                if (highPosition - n2 < 100000L) {
                                    // Remaining range is small: continue linearly from the low bound.
                                    this.highPosition = n2;
                                }
                                else {
                                    // The guess is measured from the current page start, stepped
                                    // back one page size, or two when the page is at or past the
                                    // target. Example: a 1,000,000-byte window, a granule span of
                                    // 500,000 and n of 50,000 give 100,000 bytes past that point,
                                    // clamped into lowPosition..highPosition-1.
                                    final long n4 = pageSize * (n <= 0L ? 2L : 1L);
                                    final long n5 = oq.getPosition() - n4;
                                    final long highPosition2 = this.highPosition;
                                    final long lowPosition2 = this.lowPosition;
                                    n2 = RangeUtils.constrainValue((highPosition2 - lowPosition2) * n / (this.highGranule - this.lowGranule) + n5, lowPosition2, highPosition2 - 1L);
                                }
                            }
                        }
                    }
                    // A non-negative result is the next byte to read from; -1 moves on to the
                    // linear step within this same call.
                    if (n2 != -1L) {
                        return n2;
                    }
                    this.seekState = 3;
                }
                // Reads pages forward from the low bound until one passes the target, moving
                // lowPosition and lowGranule past each earlier page.
                while (true) {
                    oggPageReader.skipToNextPage(oq, -1L);
                    oggPageReader.populate(oq, false);
                    if (oggPageReader.granulePosition > this.seekTimeUs) {
                        oq.resetPeekPosition();
                        this.seekState = 4;
                        // Returns the last granule at or before the target, encoded as -(granule +
                        // 2) so that -1 stays free to mean nothing to do; a low granule of 0 gives
                        // -2.
                        return -(this.lowGranule + 2L);
                    }
                    oq.skipFully(oggPageReader.headerSize + oggPageReader.payloadSize);
                    this.lowPosition = oq.getPosition();
                    this.lowGranule = oggPageReader.granulePosition;
                }
            }
        }
        else {
            // Remembers where reading began and jumps to 65307 bytes before the end if that lies
            // ahead of the current position; otherwise the scan starts from here.
            final long position = this.firstPagePosition = oq.getPosition();
            this.seekState = 1;
            final long n6 = endPosition - 65307L;
            if (n6 > position) {
                return n6;
            }
        }
        // Clears the page reader's header fields so that values from an earlier page cannot carry
        // into the scan.
        oggPageReader.headerType = 0;
        oggPageReader.granulePosition = 0L;
        oggPageReader.pageSegmentCount = 0;
        oggPageReader.headerSize = 0;
        oggPageReader.payloadSize = 0;
        // Finding no page at all before the end of input ends the stream with an EOFException.
        if (!oggPageReader.skipToNextPage(oq, -1L)) {
            throw new EOFException();
        }
        oggPageReader.populate(oq, false);
        oq.skipFully(oggPageReader.headerSize + oggPageReader.payloadSize);
        // n7 keeps the granule of the last page read; the loop below also stops at the end
        // position or when no further page can be found or parsed.
        long n7 = oggPageReader.granulePosition;
        // Walk to the last page to find the total granule count.
        while ((oggPageReader.headerType & 0x4) != 0x4 && oggPageReader.skipToNextPage(oq, -1L) && oq.getPosition() < endPosition && oggPageReader.populate(oq, true)) {
            final int pageSize = oggPageReader.headerSize + oggPageReader.payloadSize;
            try {
                oq.skipFully(pageSize);
            }
            catch (EOFException ex) {
                // A page cut off by the end of input stops the scan, and the granule of the last
                // complete page is kept.
                break;
            }
            n7 = oggPageReader.granulePosition;
        }
        this.totalGranules = n7;
        this.seekState = 4;
        // Sends the caller back to where reading started, now that the total is known.
        return this.firstPagePosition;
    }
    
    @Override
    public final void seekTo(final long n) {
        // With totalGranules of 1000, a request of 5000 becomes 999 and a negative request becomes
        // 0.
        this.seekTimeUs = RangeUtils.constrainValue(n, 0L, this.totalGranules - 1L);
        this.seekState = 2;
        this.lowPosition = this.startPosition;
        this.highPosition = this.endPosition;
        this.lowGranule = 0L;
        this.highGranule = this.totalGranules;
    }
}
