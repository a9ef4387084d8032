/*
 * Builds the list of container extractors that a player probes, with the best guesses first.
 * createExtractors first adds the extractor for the type derived from the first Content-Type
 * header value. It then adds the one for the URI's type if that differs, then each code of
 * EXTRACTOR_ORDER that matches neither hint. addExtractor turns one type code into zero, one or
 * two new extractor instances. Most results are then wrapped in ExtractorWrapper with the shared
 * mediaOptions. Both public methods are synchronized, which also guards the lazy setting of
 * outputFactory.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultExtractorsFactory implements MediaExtractorFactory {
    /**
     * Fallback probing order of type codes. The loop in createExtractors reads exactly 21 entries,
     * so this array and that bound must change together. Code 13 appears neither here nor in
     * addExtractor.
     */
    public static final int[] EXTRACTOR_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
    /**
     * addExtractor null-checks the createInstance results of both factories. A null from the first
     * falls back to FlacExtractor, and a null from the second adds nothing.
     */
    public static final ConfigPayload FIRST_FACTORY = new ConfigPayload(new SwitchLambda(24));
    public static final ConfigPayload SECOND_FACTORY = new ConfigPayload(new SwitchLambda(25));
    /**
     * Passed to the Matroska, MP4, TS and AVI extractors and to every ExtractorWrapper built in
     * createExtractors.
     */
    public BinderRegistry mediaOptions = new BinderRegistry(29);
    /**
     * Null until the first TS extractor is built and kept after that, so a value set beforehand
     * reaches TsPayloadReaderFactory unchanged.
     */
    public ArraySeq outputFactory;
    public int flags = 0;

    /**
     * Appends new instances for one type code. Code 8 adds fragmented MP4 and then plain MP4.
     * Codes without a case, such as -1 or 13, add nothing.
     */
    public final void addExtractor(int fallback, ArrayList arrayList) {
        switch (fallback) {
            case 0:
                arrayList.add(new Ac3Extractor());
                return;
            case 1:
                arrayList.add(new SniffingExtractor());
                return;
            case 2:
                arrayList.add(new AdtsExtractor(0));
                return;
            case 3:
                arrayList.add(new AmrExtractor());
                return;
            case 4:
                Extractor create = FIRST_FACTORY.createInstance(new Object[]{0});
                if (create != null) {
                    arrayList.add(create);
                    return;
                } else {
                    arrayList.add(new FlacExtractor());
                    return;
                }
            case 5:
                arrayList.add(new FlvExtractor());
                return;
            case 6:
                Object matroskaFactory = MatroskaExtractor.FACTORY;
                arrayList.add(new MatroskaExtractor(this.mediaOptions, 0));
                return;
            case 7:
                arrayList.add(new Mp3Extractor(0));
                return;
            case 8:
                Object mp4Factory = FragmentedMp4Extractor.FACTORY;
                SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
                ArraySeq emptySeq = ArraySeq.EMPTY;
                arrayList.add(new FragmentedMp4Extractor(this.mediaOptions, 0, null, emptySeq, null));
                arrayList.add(new Mp4Extractor(this.mediaOptions, 0));
                return;
            case 9:
                arrayList.add(new OggExtractor());
                return;
            case 10:
                arrayList.add(new PsExtractor());
                return;
            case 11:
                if (this.outputFactory == null) {
                    SeqIterator emptyIterator2 = ImmutableSeq.EMPTY_ITERATOR;
                    this.outputFactory = ArraySeq.EMPTY;
                }
                // Each TS extractor gets its own TimestampAdjuster starting at 0, while
                // outputFactory is shared across calls.
                arrayList.add(new TsExtractor(1, 0, this.mediaOptions, new TimestampAdjuster(0L), new TsPayloadReaderFactory(0, this.outputFactory)));
                return;
            case 12:
                arrayList.add(new WavExtractor());
                return;
            case 14:
                arrayList.add(new ImageExtractor(this.flags));
                return;
            case 15:
                Extractor create2 = SECOND_FACTORY.createInstance();
                if (create2 != null) {
                    arrayList.add(create2);
                    return;
                }
                return;
            case 16:
                arrayList.add(new AviExtractor(0, this.mediaOptions));
                return;
            case 17:
                arrayList.add(new ImageExtractor(1, (byte) 0));
                return;
            case 18:
                arrayList.add(new SingleImageExtractor(2));
                return;
            case 19:
                arrayList.add(new ImageExtractor(0, (byte) 0));
                return;
            case 20:
                arrayList.add(new SingleImageExtractor(1));
                return;
            case 21:
                arrayList.add(new SingleImageExtractor(0));
                return;
            default:
                return;
        }
    }

    /**
     * Delegates with Uri.EMPTY and an empty header map, so there is no Content-Type hint.
     */
    @Override // unnamed.MediaExtractorFactory
    public synchronized Extractor[] createDefaultExtractors() {
        return createExtractors(Uri.EMPTY, new HashMap());
    }

    /**
     * Example: a MIME type giving 7 and a URI giving 8 yields Mp3, fragmented MP4 and MP4, then
     * the rest of EXTRACTOR_ORDER with 7 and 8 skipped. When both hints give the same code, that
     * extractor is added once.
     */
    @Override // unnamed.MediaExtractorFactory
    public synchronized Extractor[] createExtractors(Uri uri, Map map) {
        int[] iArr = EXTRACTOR_ORDER;
        ArrayList arrayList = new ArrayList(21);
        // Header values are lists, and only the first Content-Type entry counts. A missing or
        // empty list becomes null.
        List list = (List) map.get("Content-Type");
        int i = 0;
        Object contentType;
        if (list != null && !list.isEmpty()) {
            contentType = list.get(0);
        } else {
            contentType = null;
        }
        int mimeFileType = MathUtils.fileTypeFromMimeType((String) contentType);
        // -1 marks an unknown type, which adds nothing.
        if (mimeFileType != -1) {
            addExtractor(mimeFileType, arrayList);
        }
        int uriFileType = MathUtils.fileTypeFromUri(uri);
        if (uriFileType != -1 && uriFileType != mimeFileType) {
            addExtractor(uriFileType, arrayList);
        }
        for (int index = 0; index < 21; index++) {
            if (iArr[index] != mimeFileType && iArr[index] != uriFileType) {
                addExtractor(iArr[index], arrayList);
            }
        }
        // Sized from the list rather than fixed at 21, because code 8 adds two extractors and code
        // 15 may add none.
        Extractor[] extractorArr = new Extractor[arrayList.size()];
        for (; i < arrayList.size(); i++) {
            Extractor extractor = (Extractor) arrayList.get(i);
            // These five types already receive mediaOptions through their constructors and stay
            // unwrapped; every other extractor is wrapped.
            if (!(extractor.getSelf() instanceof FragmentedMp4Extractor) && !(extractor.getSelf() instanceof Mp4Extractor) && !(extractor.getSelf() instanceof TsExtractor) && !(extractor.getSelf() instanceof AviExtractor) && !(extractor.getSelf() instanceof MatroskaExtractor)) {
                extractor = new ExtractorWrapper(extractor, this.mediaOptions);
            }
            extractorArr[i] = extractor;
        }
        return extractorArr;
    }
}
