/*
 * Wraps a media3 image extractor and forwards sniff, seek, read and init to it, branching on a
 * type code. The two-argument constructor stores its int as the type and builds a PNG
 * single-sample extractor for 1 and a BMP one for any other value. The one-argument constructor
 * sets type 2 and picks either a JPEG single-sample extractor or media3's JpegExtractor. The
 * branches for 0 and 1 cast the delegate to SingleSampleExtractor and otherwise call the same
 * method as the default branch.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.jpeg.JpegExtractor;

import java.io.IOException;

public final class ImageExtractor implements Extractor {
    public final int type;
    public final Extractor delegate;

    /**
     * Only i decides the delegate: 1 gets PNG, and any other value, such as 0 or 5, gets BMP. A
     * value like 5 also sends every forwarding method to its default branch.
     */
    public ImageExtractor(int i, byte flag) {
        this.type = i;
        if (i != 1) {
            this.delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
        } else {
            this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
        }
    }

    private final void clearState() {
    }

    private final void resetState() {
    }

    @Override // androidx.media3.extractor.Extractor
    public final void release() {
        // Only types other than 0 and 1 pass release on to the delegate.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                this.delegate.release();
                return;
        }
    }

    @Override // androidx.media3.extractor.Extractor
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        switch (this.type) {
            case 0:
                // The cast holds because types 0 and 1 come only from the first constructor, which
                // always builds a SingleSampleExtractor.
                return ((SingleSampleExtractor) this.delegate).sniff(extractorInput);
            case 1:
                return ((SingleSampleExtractor) this.delegate).sniff(extractorInput);
            default:
                return this.delegate.sniff(extractorInput);
        }
    }

    @Override // androidx.media3.extractor.Extractor
    public final void seek(long j, long j2) {
        switch (this.type) {
            case 0:
                ((SingleSampleExtractor) this.delegate).seek(j, j2);
                return;
            case 1:
                ((SingleSampleExtractor) this.delegate).seek(j, j2);
                return;
            default:
                this.delegate.seek(j, j2);
                return;
        }
    }

    @Override // androidx.media3.extractor.Extractor
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        switch (this.type) {
            case 0:
                return ((SingleSampleExtractor) this.delegate).read(extractorInput, positionHolder);
            case 1:
                return ((SingleSampleExtractor) this.delegate).read(extractorInput, positionHolder);
            default:
                return this.delegate.read(extractorInput, positionHolder);
        }
    }

    @Override // androidx.media3.extractor.Extractor
    public final void init(ExtractorOutput provider2) {
        switch (this.type) {
            case 0:
                ((SingleSampleExtractor) this.delegate).init(provider2);
                return;
            case 1:
                ((SingleSampleExtractor) this.delegate).init(provider2);
                return;
            default:
                this.delegate.init(provider2);
                return;
        }
    }

    /**
     * With type fixed at 2, every forwarding method takes its default branch.
     */
    public ImageExtractor(int i) {
        this.type = 2;
        // Only bit 0 of i matters: 1 or 3 picks the single-sample JPEG path, and 0 or 2 picks
        // the project's JpegExtractor.
        if ((i & 1) != 0) {
            this.delegate = new SingleSampleExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new JpegExtractor();
        }
    }
}
