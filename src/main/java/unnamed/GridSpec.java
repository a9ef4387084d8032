/*
 * Gives value semantics to a large set of public, writable layout values. The fields are mostly
 * floats, with some int counts, one boolean, two Align values and three nested spec objects.
 * equals, hashCode and toString each walk the fields in declaration order. equals returns false at
 * the first field that differs, hashCode folds the same fields into one int by multiplying by 31
 * before each addition, and toString writes name=value pairs inside GridSpec(...). The three
 * methods read only the fields and share no other state, so a field that is added or moved must go
 * into all three at the same position, or equal specs could hash or print differently.
 */
package unnamed;

// Layout measurements for the grid; equality, hashing and the text form cover every field.
public final class GridSpec
{
    /**
     * A field without an initializer starts at 0f, 0, false or null. Only the block from
     * collapseHeight to titleMaxSize has explicit defaults. Every field is public and writable,
     * and nothing here checks a written value. A spec held in a HashSet, or used as a HashMap key,
     * must not be changed while it is stored, because its hash would then no longer match the
     * bucket it was filed under.
     */
    public float margin;
    public float npMargin;
    public float safeX;
    public float safeY;
    public float header;
    public float target;
    public float touch;
    public float toggleTouch;
    public float toggleTouchMin;
    public float skipTouch;
    public float playTouch;
    public float controlsRise;
    public float controlsRiseFull;
    public float timesRowGapFull;
    public float control;
    public float headerControl;
    public float headerGap;
    public float headerFitGap;
    public float clockSlot;
    public float clockLine;
    public float speedW;
    public float speedTarget;
    public float chipPad;
    public float chipGlyph;
    public float chipGlyphGap;
    public float chipMinW;
    public float contentGap;
    public float columnMin;
    /** Height of the collapsed extension section (dp; read specs: the header row's bottom, safeY + header). */
    public float collapseHeight = 56f;
    /**
     * The defaults in this block take part in equality like any other value. Two specs made with
     * new GridSpec() compare equal because both carry 56f, 48f, 96f, 24f, 12f, 0f, 28f and 44f
     * here, 0 or 0f in every other number, and null in the object fields.
     */
    public float xrayFade = 48f;
    /** Search page (dp): the height a result's row takes (its card and the space below it; the core's row pitch), the space below the results list, and below the chips. */
    public float resultBottomInset = 96f;
    public float listBottomPadding = 24f;
    public float chipGap = 12f;
    /** Now Playing (dp): how far the queue panel pushes the page up, and the title's smallest and largest text size. */
    public float scrubOffset = 0f;
    /**
     * titleMinSize 28f and titleMaxSize 44f are two separate floats. equals compares them one at a
     * time with Float.compare, so a spec that swaps them is a different spec. No code in this
     * class relates one to the other.
     */
    public float titleMinSize = 28f;
    public float titleMaxSize = 44f;
    public float columnMax;
    public float recsPeek;
    public float artGiveWay;
    public float stackArtCut;
    public float stackArtShare;
    public float gutter;
    public float wordmarkH;
    public float wordmarkMaxW;
    public float wordmarkGap;
    public float metaBandEnd;
    /**
     * titleLine is the last float before the int titleMaxLines. For that reason toString ends its
     * helper chain with this field's label and appends the value by hand. Putting a new field
     * between the two means reworking that split as well as adding the field to equals and
     * hashCode.
     */
    public float titleLine;
    /**
     * Int fields such as this one are compared with != in equals and added to the hash as they
     * are. In toString they go through String.valueOf rather than the float pair helpers.
     */
    public int titleMaxLines;
    public float creatorLine;
    public float metaGap;
    public float track;
    public float trackGap;
    public float timeLine;
    public float thumb;
    public float thumbScrub;
    public float bubbleW;
    public float bubbleH;
    public float bubbleGap;
    public float livePad;
    public float liveDot;
    public float liveGap;
    public float liveTrackGap;
    public float toggle;
    public float rowControl;
    public float rowSegment;
    public float rowPlay;
    public float segment;
    public float play;
    public float groupGap;
    public float glyph;
    public float castInk;
    public float moreInkEnd;
    public float castInkTop;
    public float castInkBottom;
    public float moreInkTop;
    public float moreInkBottom;
    public float recTile;
    public float shelfTileGap;
    public float recGap;
    public float recTitleGap;
    public float recTitleLine;
    public float recHeadingLine;
    public float recHeadingAbove;
    public float recGridGap;
    public float recRowPitch;
    public float recGridTitleGap;
    public float recSubtitleLine;
    public float recEndPad;
    public float railX;
    public float railW;
    public float railInset;
    public float railCircleInset;
    public float railCell;
    public float railCellW;
    public int railDenseFrom;
    /**
     * headingGap sits between the ints railDenseFrom and shelfTitleLines. The toString helper
     * calls always take two values at a time, so this float is appended on its own.
     */
    public float headingGap;
    public int shelfTitleLines;
    /**
     * shelfGap is also appended singly, after the int shelfTitleLines. Then the pair calls start
     * again, beginning with cardW.
     */
    public float shelfGap;
    public float cardW;
    public float cardH;
    public float cardInset;
    public float cardArt;
    public float cardTextGap;
    public float cardTitleTop;
    public float cardLineGap;
    public float cardTextEnd;
    public float itemTitleH;
    public float itemSubtitleH;
    public float miniH;
    public float miniTitleShare;
    public float miniInset;
    public float miniArt;
    public float miniTextGap;
    public float miniTargetLead;
    public float miniLiveLead;
    public float miniRowsGap;
    public float miniLine;
    public float miniLineEnd;
    public float miniLineRise;
    public float fadeRise;
    public float fadeRamp;
    public float statusGlyph;
    public float statusTop;
    public float statusGap;
    /**
     * toString appends statusTitle singly because the int statusTitleLines comes right after it.
     * The pair chain resumes with statusBody.
     */
    public float statusTitle;
    public int statusTitleLines;
    public float statusBody;
    public float statusButtonGap;
    public float statusButtonH;
    public float statusButtonMin;
    public float statusButtonPad;
    public float searchTop;
    public float searchFieldH;
    public float searchRowInset;
    public float searchRowPitch;
    public float searchArt;
    public float searchArtInset;
    public float searchTextGap;
    public float searchTitleTop;
    public float searchTextEnd;
    public float searchEndPad;
    public float toastGap;
    public float sheetHeadingTop;
    public float sheetRowsTop;
    public float sheetInset;
    public float pillH;
    public float pillPad;
    public float skeletonBarH;
    public float skeletonCardsBarW;
    public float skeletonShelfBarW;
    public float skeletonPillW;
    public float popoverW;
    public float ccMenuW;
    public float popoverGap;
    public float popoverInset;
    /**
     * popoverVisibleRows is a float, so a value such as 4.5f is stored, compared and hashed by its
     * exact bits. popoverSelectedRow beside it is an int, and toString prints it through
     * String.valueOf after the pair call that carries this float.
     */
    public float popoverVisibleRows;
    public int popoverSelectedRow;
    public float menuRow;
    public float menuInset;
    public float menuW;
    public float menuGap;
    public float menuBottomGap;
    public float menuTopMin;
    public float menuRatingLabelRoom;
    public float tabGlyphGap;
    public float tabW;
    public float lyricLine;
    public float lyricPitch;
    public float lyricTop;
    public float lyricFadeTop;
    public float lyricFadeBottom;
    public float xrayArt;
    public float xrayArtGap;
    public float xrayEyebrowLine;
    /**
     * From xrayFactLine through xrayDots, toString uses only single appends, because two ints, two
     * floats and the nested xrayDots come in a run that the pair calls do not cover.
     */
    public float xrayFactLine;
    public int xrayFactLines;
    public int xrayFactLinesArt;
    public float xrayLineGap;
    public float xrayTop;
    /**
     * Three fields hold other spec objects: xrayDots, video and carousel. equals compares them
     * through Intrinsics.areEqual, but hashCode calls their own hashCode. Each of those types
     * must hash the same way for values that areEqual treats as equal, or equal GridSpecs could
     * hash differently.
     */
    public DotSpec xrayDots;
    public float errorLine;
    public float errorTrackGap;
    public float errorGap;
    public float errorTitleGap;
    public float errorGlyph;
    public float errorTextGap;
    public int errorMaxLines;
    /**
     * cueGap is appended singly after the int errorMaxLines, and cueMaxW then restarts the pair
     * chain in toString.
     */
    public float cueGap;
    public float cueMaxW;
    public float cueArtInset;
    public float art;
    public float artFull;
    public float artTop;
    public float rowPlayH;
    public float recGridGapMin;
    public float recHeadingBand;
    public float recHeadingGap;
    public float miniBottom;
    public float railBlockPad;
    public float railBlockMin;
    /**
     * npTransportMax and npExtraSeats are the only ints that toString hands to the pair helper,
     * each turned into a String with String.valueOf first. Every other int is appended by hand.
     */
    public int npTransportMax;
    public int npExtraSeats;
    public float pairPitch;
    public float playSide;
    public float secondary;
    public float trGap;
    /**
     * trPitch ends the helper part of toString. Its value is appended, the builder is turned into
     * a String, and the fields from npLabels on are written by one fluent chain of plain appends.
     */
    public float trPitch;
    /**
     * The only boolean field. equals compares it with !=, hashCode boxes it to Boolean, and
     * toString writes true or false.
     */
    public boolean npLabels;
    /**
     * The two Align fields are compared in equals with != on the reference, not through areEqual
     * or equals, so two distinct Align objects count as different even if their contents match.
     * hashCode calls hashCode on both, so both must be set before hashing. toString prints null
     * for an unset one.
     */
    public Align metaAlign;
    public Align xrayAlign;
    /**
     * The second nested spec. toString writes it with StringBuilder.append(Object), which uses the
     * nested type's own toString, or the text null when the field is unset.
     */
    public VideoSpec video;
    public float moreW;
    public float moreRow;
    public float recGridTile;
    public float upsellW;
    public float upsellH;
    public float upsellRing;
    public float marqueeSpeed;
    public float marqueeGap;
    public float marqueeFade;
    public float artOpacity;
    public float artScrim;
    public float artGradientBottom;
    public float imageScrim;
    public float ambientScrim;
    public float railCircle;
    public float upsellRowGap;
    public float upsellLift;
    public float px;
    public float queueTitleLine;
    public float queueSubtitleLine;
    public float queuePad;
    public float queueHeader;
    public float queuePanelW;
    public float pickerPanelW;
    /**
     * The last field in all three methods. equals returns its areEqual result directly, and
     * hashCode ends with hash * 31 plus carousel.hashCode(), so hashing needs it to be non-null.
     */
    public CarouselSpec carousel;

    /**
     * Returns true only when other is a GridSpec whose floats match under Float.compare, whose
     * ints, boolean and Align references match under !=, and whose three nested specs match under
     * Intrinsics.areEqual. The checks run in declaration order, the order hashCode folds in, and
     * stop at the first mismatch. Specs that differ in margin cost one comparison, while equal
     * specs cost all of them.
     */
    @Override
    public boolean equals(Object other)
    {
        // The same reference returns at once and skips the long walk below.
        if (this == other)
        {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. The class is final, so
        // no subclass can pass this test and make the check one-sided between a GridSpec and a
        // subtype.
        if (!(other instanceof GridSpec))
        {
            return false;
        }
        // The cast cannot fail after the instanceof test. obj is only read, never written.
        final GridSpec obj = (GridSpec) other;
        // Floats go through Float.compare rather than ==. NaN counts as equal to NaN, and 0.0f
        // differs from -0.0f, since Float.compare(0.0f, -0.0f) returns 1. Float.hashCode tells
        // apart the same bit patterns, which keeps equals and hashCode consistent.
        if (Float.compare(margin, obj.margin) != 0)
        {
            return false;
        }
        // With ==, a NaN field would make a spec unequal to an exact copy of itself. With ==, 0.0f
        // would also equal -0.0f, while Float.hashCode gives 0 and -2147483648 for those two
        // values, so two equal specs could hash apart.
        if (Float.compare(npMargin, obj.npMargin) != 0)
        {
            return false;
        }
        if (Float.compare(safeX, obj.safeX) != 0)
        {
            return false;
        }
        if (Float.compare(safeY, obj.safeY) != 0)
        {
            return false;
        }
        if (Float.compare(header, obj.header) != 0)
        {
            return false;
        }
        if (Float.compare(target, obj.target) != 0)
        {
            return false;
        }
        if (Float.compare(touch, obj.touch) != 0)
        {
            return false;
        }
        if (Float.compare(toggleTouch, obj.toggleTouch) != 0)
        {
            return false;
        }
        if (Float.compare(toggleTouchMin, obj.toggleTouchMin) != 0)
        {
            return false;
        }
        if (Float.compare(skipTouch, obj.skipTouch) != 0)
        {
            return false;
        }
        if (Float.compare(playTouch, obj.playTouch) != 0)
        {
            return false;
        }
        if (Float.compare(controlsRise, obj.controlsRise) != 0)
        {
            return false;
        }
        if (Float.compare(controlsRiseFull, obj.controlsRiseFull) != 0)
        {
            return false;
        }
        if (Float.compare(timesRowGapFull, obj.timesRowGapFull) != 0)
        {
            return false;
        }
        if (Float.compare(control, obj.control) != 0)
        {
            return false;
        }
        if (Float.compare(headerControl, obj.headerControl) != 0)
        {
            return false;
        }
        if (Float.compare(headerGap, obj.headerGap) != 0)
        {
            return false;
        }
        if (Float.compare(headerFitGap, obj.headerFitGap) != 0)
        {
            return false;
        }
        if (Float.compare(clockSlot, obj.clockSlot) != 0)
        {
            return false;
        }
        if (Float.compare(clockLine, obj.clockLine) != 0)
        {
            return false;
        }
        if (Float.compare(speedW, obj.speedW) != 0)
        {
            return false;
        }
        if (Float.compare(speedTarget, obj.speedTarget) != 0)
        {
            return false;
        }
        if (Float.compare(chipPad, obj.chipPad) != 0)
        {
            return false;
        }
        if (Float.compare(chipGlyph, obj.chipGlyph) != 0)
        {
            return false;
        }
        if (Float.compare(chipGlyphGap, obj.chipGlyphGap) != 0)
        {
            return false;
        }
        if (Float.compare(chipMinW, obj.chipMinW) != 0)
        {
            return false;
        }
        if (Float.compare(contentGap, obj.contentGap) != 0)
        {
            return false;
        }
        if (Float.compare(columnMin, obj.columnMin) != 0)
        {
            return false;
        }
        // collapseHeight is the first of the initialized fields, and it is compared like any other
        // float. Its default only means that two specs which never set it both hold 56f and pass
        // this check.
        if (Float.compare(collapseHeight, obj.collapseHeight) != 0)
        {
            return false;
        }
        if (Float.compare(xrayFade, obj.xrayFade) != 0)
        {
            return false;
        }
        if (Float.compare(resultBottomInset, obj.resultBottomInset) != 0)
        {
            return false;
        }
        if (Float.compare(listBottomPadding, obj.listBottomPadding) != 0)
        {
            return false;
        }
        if (Float.compare(chipGap, obj.chipGap) != 0)
        {
            return false;
        }
        if (Float.compare(scrubOffset, obj.scrubOffset) != 0)
        {
            return false;
        }
        if (Float.compare(titleMinSize, obj.titleMinSize) != 0)
        {
            return false;
        }
        if (Float.compare(titleMaxSize, obj.titleMaxSize) != 0)
        {
            return false;
        }
        if (Float.compare(columnMax, obj.columnMax) != 0)
        {
            return false;
        }
        if (Float.compare(recsPeek, obj.recsPeek) != 0)
        {
            return false;
        }
        if (Float.compare(artGiveWay, obj.artGiveWay) != 0)
        {
            return false;
        }
        if (Float.compare(stackArtCut, obj.stackArtCut) != 0)
        {
            return false;
        }
        if (Float.compare(stackArtShare, obj.stackArtShare) != 0)
        {
            return false;
        }
        if (Float.compare(gutter, obj.gutter) != 0)
        {
            return false;
        }
        if (Float.compare(wordmarkH, obj.wordmarkH) != 0)
        {
            return false;
        }
        if (Float.compare(wordmarkMaxW, obj.wordmarkMaxW) != 0)
        {
            return false;
        }
        if (Float.compare(wordmarkGap, obj.wordmarkGap) != 0)
        {
            return false;
        }
        if (Float.compare(metaBandEnd, obj.metaBandEnd) != 0)
        {
            return false;
        }
        if (Float.compare(titleLine, obj.titleLine) != 0)
        {
            return false;
        }
        // An int has no NaN and no signed zero, so != is enough here. The value also goes into the
        // hash unchanged, which keeps the two methods in step for ints.
        if (titleMaxLines != obj.titleMaxLines)
        {
            return false;
        }
        if (Float.compare(creatorLine, obj.creatorLine) != 0)
        {
            return false;
        }
        if (Float.compare(metaGap, obj.metaGap) != 0)
        {
            return false;
        }
        if (Float.compare(track, obj.track) != 0)
        {
            return false;
        }
        if (Float.compare(trackGap, obj.trackGap) != 0)
        {
            return false;
        }
        if (Float.compare(timeLine, obj.timeLine) != 0)
        {
            return false;
        }
        if (Float.compare(thumb, obj.thumb) != 0)
        {
            return false;
        }
        if (Float.compare(thumbScrub, obj.thumbScrub) != 0)
        {
            return false;
        }
        if (Float.compare(bubbleW, obj.bubbleW) != 0)
        {
            return false;
        }
        if (Float.compare(bubbleH, obj.bubbleH) != 0)
        {
            return false;
        }
        if (Float.compare(bubbleGap, obj.bubbleGap) != 0)
        {
            return false;
        }
        if (Float.compare(livePad, obj.livePad) != 0)
        {
            return false;
        }
        if (Float.compare(liveDot, obj.liveDot) != 0)
        {
            return false;
        }
        if (Float.compare(liveGap, obj.liveGap) != 0)
        {
            return false;
        }
        if (Float.compare(liveTrackGap, obj.liveTrackGap) != 0)
        {
            return false;
        }
        if (Float.compare(toggle, obj.toggle) != 0)
        {
            return false;
        }
        if (Float.compare(rowControl, obj.rowControl) != 0)
        {
            return false;
        }
        if (Float.compare(rowSegment, obj.rowSegment) != 0)
        {
            return false;
        }
        if (Float.compare(rowPlay, obj.rowPlay) != 0)
        {
            return false;
        }
        if (Float.compare(segment, obj.segment) != 0)
        {
            return false;
        }
        if (Float.compare(play, obj.play) != 0)
        {
            return false;
        }
        if (Float.compare(groupGap, obj.groupGap) != 0)
        {
            return false;
        }
        if (Float.compare(glyph, obj.glyph) != 0)
        {
            return false;
        }
        if (Float.compare(castInk, obj.castInk) != 0)
        {
            return false;
        }
        if (Float.compare(moreInkEnd, obj.moreInkEnd) != 0)
        {
            return false;
        }
        if (Float.compare(castInkTop, obj.castInkTop) != 0)
        {
            return false;
        }
        if (Float.compare(castInkBottom, obj.castInkBottom) != 0)
        {
            return false;
        }
        if (Float.compare(moreInkTop, obj.moreInkTop) != 0)
        {
            return false;
        }
        if (Float.compare(moreInkBottom, obj.moreInkBottom) != 0)
        {
            return false;
        }
        if (Float.compare(recTile, obj.recTile) != 0)
        {
            return false;
        }
        if (Float.compare(shelfTileGap, obj.shelfTileGap) != 0)
        {
            return false;
        }
        if (Float.compare(recGap, obj.recGap) != 0)
        {
            return false;
        }
        if (Float.compare(recTitleGap, obj.recTitleGap) != 0)
        {
            return false;
        }
        if (Float.compare(recTitleLine, obj.recTitleLine) != 0)
        {
            return false;
        }
        if (Float.compare(recHeadingLine, obj.recHeadingLine) != 0)
        {
            return false;
        }
        if (Float.compare(recHeadingAbove, obj.recHeadingAbove) != 0)
        {
            return false;
        }
        if (Float.compare(recGridGap, obj.recGridGap) != 0)
        {
            return false;
        }
        if (Float.compare(recRowPitch, obj.recRowPitch) != 0)
        {
            return false;
        }
        if (Float.compare(recGridTitleGap, obj.recGridTitleGap) != 0)
        {
            return false;
        }
        if (Float.compare(recSubtitleLine, obj.recSubtitleLine) != 0)
        {
            return false;
        }
        if (Float.compare(recEndPad, obj.recEndPad) != 0)
        {
            return false;
        }
        if (Float.compare(railX, obj.railX) != 0)
        {
            return false;
        }
        if (Float.compare(railW, obj.railW) != 0)
        {
            return false;
        }
        if (Float.compare(railInset, obj.railInset) != 0)
        {
            return false;
        }
        if (Float.compare(railCircleInset, obj.railCircleInset) != 0)
        {
            return false;
        }
        if (Float.compare(railCell, obj.railCell) != 0)
        {
            return false;
        }
        if (Float.compare(railCellW, obj.railCellW) != 0)
        {
            return false;
        }
        if (railDenseFrom != obj.railDenseFrom)
        {
            return false;
        }
        if (Float.compare(headingGap, obj.headingGap) != 0)
        {
            return false;
        }
        if (shelfTitleLines != obj.shelfTitleLines)
        {
            return false;
        }
        if (Float.compare(shelfGap, obj.shelfGap) != 0)
        {
            return false;
        }
        // cardW follows shelfGap here, as it does in hashCode and toString. Keeping the three
        // lists in one order makes it easy to see where a new field belongs in each.
        if (Float.compare(cardW, obj.cardW) != 0)
        {
            return false;
        }
        if (Float.compare(cardH, obj.cardH) != 0)
        {
            return false;
        }
        if (Float.compare(cardInset, obj.cardInset) != 0)
        {
            return false;
        }
        if (Float.compare(cardArt, obj.cardArt) != 0)
        {
            return false;
        }
        if (Float.compare(cardTextGap, obj.cardTextGap) != 0)
        {
            return false;
        }
        if (Float.compare(cardTitleTop, obj.cardTitleTop) != 0)
        {
            return false;
        }
        if (Float.compare(cardLineGap, obj.cardLineGap) != 0)
        {
            return false;
        }
        if (Float.compare(cardTextEnd, obj.cardTextEnd) != 0)
        {
            return false;
        }
        if (Float.compare(itemTitleH, obj.itemTitleH) != 0)
        {
            return false;
        }
        if (Float.compare(itemSubtitleH, obj.itemSubtitleH) != 0)
        {
            return false;
        }
        if (Float.compare(miniH, obj.miniH) != 0)
        {
            return false;
        }
        if (Float.compare(miniTitleShare, obj.miniTitleShare) != 0)
        {
            return false;
        }
        if (Float.compare(miniInset, obj.miniInset) != 0)
        {
            return false;
        }
        if (Float.compare(miniArt, obj.miniArt) != 0)
        {
            return false;
        }
        if (Float.compare(miniTextGap, obj.miniTextGap) != 0)
        {
            return false;
        }
        if (Float.compare(miniTargetLead, obj.miniTargetLead) != 0)
        {
            return false;
        }
        if (Float.compare(miniLiveLead, obj.miniLiveLead) != 0)
        {
            return false;
        }
        if (Float.compare(miniRowsGap, obj.miniRowsGap) != 0)
        {
            return false;
        }
        if (Float.compare(miniLine, obj.miniLine) != 0)
        {
            return false;
        }
        if (Float.compare(miniLineEnd, obj.miniLineEnd) != 0)
        {
            return false;
        }
        if (Float.compare(miniLineRise, obj.miniLineRise) != 0)
        {
            return false;
        }
        if (Float.compare(fadeRise, obj.fadeRise) != 0)
        {
            return false;
        }
        if (Float.compare(fadeRamp, obj.fadeRamp) != 0)
        {
            return false;
        }
        if (Float.compare(statusGlyph, obj.statusGlyph) != 0)
        {
            return false;
        }
        if (Float.compare(statusTop, obj.statusTop) != 0)
        {
            return false;
        }
        if (Float.compare(statusGap, obj.statusGap) != 0)
        {
            return false;
        }
        if (Float.compare(statusTitle, obj.statusTitle) != 0)
        {
            return false;
        }
        if (statusTitleLines != obj.statusTitleLines)
        {
            return false;
        }
        if (Float.compare(statusBody, obj.statusBody) != 0)
        {
            return false;
        }
        if (Float.compare(statusButtonGap, obj.statusButtonGap) != 0)
        {
            return false;
        }
        if (Float.compare(statusButtonH, obj.statusButtonH) != 0)
        {
            return false;
        }
        if (Float.compare(statusButtonMin, obj.statusButtonMin) != 0)
        {
            return false;
        }
        if (Float.compare(statusButtonPad, obj.statusButtonPad) != 0)
        {
            return false;
        }
        if (Float.compare(searchTop, obj.searchTop) != 0)
        {
            return false;
        }
        if (Float.compare(searchFieldH, obj.searchFieldH) != 0)
        {
            return false;
        }
        if (Float.compare(searchRowInset, obj.searchRowInset) != 0)
        {
            return false;
        }
        if (Float.compare(searchRowPitch, obj.searchRowPitch) != 0)
        {
            return false;
        }
        if (Float.compare(searchArt, obj.searchArt) != 0)
        {
            return false;
        }
        if (Float.compare(searchArtInset, obj.searchArtInset) != 0)
        {
            return false;
        }
        if (Float.compare(searchTextGap, obj.searchTextGap) != 0)
        {
            return false;
        }
        if (Float.compare(searchTitleTop, obj.searchTitleTop) != 0)
        {
            return false;
        }
        if (Float.compare(searchTextEnd, obj.searchTextEnd) != 0)
        {
            return false;
        }
        if (Float.compare(searchEndPad, obj.searchEndPad) != 0)
        {
            return false;
        }
        if (Float.compare(toastGap, obj.toastGap) != 0)
        {
            return false;
        }
        if (Float.compare(sheetHeadingTop, obj.sheetHeadingTop) != 0)
        {
            return false;
        }
        if (Float.compare(sheetRowsTop, obj.sheetRowsTop) != 0)
        {
            return false;
        }
        if (Float.compare(sheetInset, obj.sheetInset) != 0)
        {
            return false;
        }
        if (Float.compare(pillH, obj.pillH) != 0)
        {
            return false;
        }
        if (Float.compare(pillPad, obj.pillPad) != 0)
        {
            return false;
        }
        if (Float.compare(skeletonBarH, obj.skeletonBarH) != 0)
        {
            return false;
        }
        if (Float.compare(skeletonCardsBarW, obj.skeletonCardsBarW) != 0)
        {
            return false;
        }
        if (Float.compare(skeletonShelfBarW, obj.skeletonShelfBarW) != 0)
        {
            return false;
        }
        if (Float.compare(skeletonPillW, obj.skeletonPillW) != 0)
        {
            return false;
        }
        if (Float.compare(popoverW, obj.popoverW) != 0)
        {
            return false;
        }
        if (Float.compare(ccMenuW, obj.ccMenuW) != 0)
        {
            return false;
        }
        if (Float.compare(popoverGap, obj.popoverGap) != 0)
        {
            return false;
        }
        if (Float.compare(popoverInset, obj.popoverInset) != 0)
        {
            return false;
        }
        // No tolerance is applied to any float. 4.5f against 4.5f passes, but 4.5f against
        // 4.500001f fails, so values computed by different arithmetic paths can leave specs
        // unequal.
        if (Float.compare(popoverVisibleRows, obj.popoverVisibleRows) != 0)
        {
            return false;
        }
        if (popoverSelectedRow != obj.popoverSelectedRow)
        {
            return false;
        }
        if (Float.compare(menuRow, obj.menuRow) != 0)
        {
            return false;
        }
        if (Float.compare(menuInset, obj.menuInset) != 0)
        {
            return false;
        }
        if (Float.compare(menuW, obj.menuW) != 0)
        {
            return false;
        }
        if (Float.compare(menuGap, obj.menuGap) != 0)
        {
            return false;
        }
        if (Float.compare(menuBottomGap, obj.menuBottomGap) != 0)
        {
            return false;
        }
        if (Float.compare(menuTopMin, obj.menuTopMin) != 0)
        {
            return false;
        }
        if (Float.compare(menuRatingLabelRoom, obj.menuRatingLabelRoom) != 0)
        {
            return false;
        }
        if (Float.compare(tabGlyphGap, obj.tabGlyphGap) != 0)
        {
            return false;
        }
        if (Float.compare(tabW, obj.tabW) != 0)
        {
            return false;
        }
        if (Float.compare(lyricLine, obj.lyricLine) != 0)
        {
            return false;
        }
        if (Float.compare(lyricPitch, obj.lyricPitch) != 0)
        {
            return false;
        }
        if (Float.compare(lyricTop, obj.lyricTop) != 0)
        {
            return false;
        }
        if (Float.compare(lyricFadeTop, obj.lyricFadeTop) != 0)
        {
            return false;
        }
        if (Float.compare(lyricFadeBottom, obj.lyricFadeBottom) != 0)
        {
            return false;
        }
        if (Float.compare(xrayArt, obj.xrayArt) != 0)
        {
            return false;
        }
        if (Float.compare(xrayArtGap, obj.xrayArtGap) != 0)
        {
            return false;
        }
        if (Float.compare(xrayEyebrowLine, obj.xrayEyebrowLine) != 0)
        {
            return false;
        }
        if (Float.compare(xrayFactLine, obj.xrayFactLine) != 0)
        {
            return false;
        }
        if (xrayFactLines != obj.xrayFactLines)
        {
            return false;
        }
        if (xrayFactLinesArt != obj.xrayFactLinesArt)
        {
            return false;
        }
        if (Float.compare(xrayLineGap, obj.xrayLineGap) != 0)
        {
            return false;
        }
        if (Float.compare(xrayTop, obj.xrayTop) != 0)
        {
            return false;
        }
        // areEqual returns true when both sides are null, and otherwise calls
        // xrayDots.equals(obj.xrayDots). A null on only one side is therefore a mismatch, not a
        // NullPointerException.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(xrayDots, obj.xrayDots))
        {
            return false;
        }
        if (Float.compare(errorLine, obj.errorLine) != 0)
        {
            return false;
        }
        if (Float.compare(errorTrackGap, obj.errorTrackGap) != 0)
        {
            return false;
        }
        if (Float.compare(errorGap, obj.errorGap) != 0)
        {
            return false;
        }
        if (Float.compare(errorTitleGap, obj.errorTitleGap) != 0)
        {
            return false;
        }
        if (Float.compare(errorGlyph, obj.errorGlyph) != 0)
        {
            return false;
        }
        if (Float.compare(errorTextGap, obj.errorTextGap) != 0)
        {
            return false;
        }
        if (errorMaxLines != obj.errorMaxLines)
        {
            return false;
        }
        if (Float.compare(cueGap, obj.cueGap) != 0)
        {
            return false;
        }
        if (Float.compare(cueMaxW, obj.cueMaxW) != 0)
        {
            return false;
        }
        if (Float.compare(cueArtInset, obj.cueArtInset) != 0)
        {
            return false;
        }
        if (Float.compare(art, obj.art) != 0)
        {
            return false;
        }
        if (Float.compare(artFull, obj.artFull) != 0)
        {
            return false;
        }
        if (Float.compare(artTop, obj.artTop) != 0)
        {
            return false;
        }
        if (Float.compare(rowPlayH, obj.rowPlayH) != 0)
        {
            return false;
        }
        if (Float.compare(recGridGapMin, obj.recGridGapMin) != 0)
        {
            return false;
        }
        if (Float.compare(recHeadingBand, obj.recHeadingBand) != 0)
        {
            return false;
        }
        if (Float.compare(recHeadingGap, obj.recHeadingGap) != 0)
        {
            return false;
        }
        if (Float.compare(miniBottom, obj.miniBottom) != 0)
        {
            return false;
        }
        if (Float.compare(railBlockPad, obj.railBlockPad) != 0)
        {
            return false;
        }
        if (Float.compare(railBlockMin, obj.railBlockMin) != 0)
        {
            return false;
        }
        if (npTransportMax != obj.npTransportMax)
        {
            return false;
        }
        if (npExtraSeats != obj.npExtraSeats)
        {
            return false;
        }
        if (Float.compare(pairPitch, obj.pairPitch) != 0)
        {
            return false;
        }
        if (Float.compare(playSide, obj.playSide) != 0)
        {
            return false;
        }
        if (Float.compare(secondary, obj.secondary) != 0)
        {
            return false;
        }
        if (Float.compare(trGap, obj.trGap) != 0)
        {
            return false;
        }
        if (Float.compare(trPitch, obj.trPitch) != 0)
        {
            return false;
        }
        // A plain boolean test. The hash side turns the same flag into 1231 or 1237.
        if (npLabels != obj.npLabels)
        {
            return false;
        }
        // Reference comparison for the Align fields. No equals method is called, and null on both
        // sides counts as a match.
        if (metaAlign != obj.metaAlign)
        {
            return false;
        }
        if (xrayAlign != obj.xrayAlign)
        {
            return false;
        }
        // The same null-tolerant areEqual rule as xrayDots, applied to the nested video spec.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(video, obj.video))
        {
            return false;
        }
        if (Float.compare(moreW, obj.moreW) != 0)
        {
            return false;
        }
        if (Float.compare(moreRow, obj.moreRow) != 0)
        {
            return false;
        }
        if (Float.compare(recGridTile, obj.recGridTile) != 0)
        {
            return false;
        }
        if (Float.compare(upsellW, obj.upsellW) != 0)
        {
            return false;
        }
        if (Float.compare(upsellH, obj.upsellH) != 0)
        {
            return false;
        }
        if (Float.compare(upsellRing, obj.upsellRing) != 0)
        {
            return false;
        }
        if (Float.compare(marqueeSpeed, obj.marqueeSpeed) != 0)
        {
            return false;
        }
        if (Float.compare(marqueeGap, obj.marqueeGap) != 0)
        {
            return false;
        }
        if (Float.compare(marqueeFade, obj.marqueeFade) != 0)
        {
            return false;
        }
        if (Float.compare(artOpacity, obj.artOpacity) != 0)
        {
            return false;
        }
        if (Float.compare(artScrim, obj.artScrim) != 0)
        {
            return false;
        }
        if (Float.compare(artGradientBottom, obj.artGradientBottom) != 0)
        {
            return false;
        }
        if (Float.compare(imageScrim, obj.imageScrim) != 0)
        {
            return false;
        }
        if (Float.compare(ambientScrim, obj.ambientScrim) != 0)
        {
            return false;
        }
        if (Float.compare(railCircle, obj.railCircle) != 0)
        {
            return false;
        }
        if (Float.compare(upsellRowGap, obj.upsellRowGap) != 0)
        {
            return false;
        }
        if (Float.compare(upsellLift, obj.upsellLift) != 0)
        {
            return false;
        }
        if (Float.compare(px, obj.px) != 0)
        {
            return false;
        }
        if (Float.compare(queueTitleLine, obj.queueTitleLine) != 0)
        {
            return false;
        }
        if (Float.compare(queueSubtitleLine, obj.queueSubtitleLine) != 0)
        {
            return false;
        }
        if (Float.compare(queuePad, obj.queuePad) != 0)
        {
            return false;
        }
        if (Float.compare(queueHeader, obj.queueHeader) != 0)
        {
            return false;
        }
        if (Float.compare(queuePanelW, obj.queuePanelW) != 0)
        {
            return false;
        }
        if (Float.compare(pickerPanelW, obj.pickerPanelW) != 0)
        {
            return false;
        }
        // The last comparison's result is returned directly. Reaching this line means every
        // earlier field matched, so carousel alone decides the answer.
        return kotlin.jvm.internal.Intrinsics.areEqual(carousel, obj.carousel);
    }

    // MARK: Hash
    @Override
    public int hashCode()
    {
        // Folds the fields in the order equals checks them. hash starts as margin's hash, and each
        // later field does hash = hash * 31 + its hash in int arithmetic, which wraps on overflow.
        // Worked example: margin 1.0f has bits 1065353216, and times 31 that is 33025949696, which
        // wraps to -1333788672. npMargin 0f adds 0, leaving -1333788672 before safeX is folded in.
        int hash = Float.hashCode(margin);
        // The multiply before each add makes position matter. Swapping the values of margin and
        // npMargin changes the hash even though the same two numbers are present, unless the two
        // values are equal.
        hash = hash * 31 + Float.hashCode(npMargin);
        // Float.hashCode returns the floatToIntBits pattern. That pattern maps every NaN to one
        // value and keeps 0.0f at 0 apart from -0.0f at -2147483648, the same cases Float.compare
        // separates in equals.
        hash = hash * 31 + Float.hashCode(safeX);
        hash = hash * 31 + Float.hashCode(safeY);
        hash = hash * 31 + Float.hashCode(header);
        hash = hash * 31 + Float.hashCode(target);
        hash = hash * 31 + Float.hashCode(touch);
        hash = hash * 31 + Float.hashCode(toggleTouch);
        hash = hash * 31 + Float.hashCode(toggleTouchMin);
        hash = hash * 31 + Float.hashCode(skipTouch);
        hash = hash * 31 + Float.hashCode(playTouch);
        hash = hash * 31 + Float.hashCode(controlsRise);
        hash = hash * 31 + Float.hashCode(controlsRiseFull);
        hash = hash * 31 + Float.hashCode(timesRowGapFull);
        hash = hash * 31 + Float.hashCode(control);
        hash = hash * 31 + Float.hashCode(headerControl);
        hash = hash * 31 + Float.hashCode(headerGap);
        hash = hash * 31 + Float.hashCode(headerFitGap);
        hash = hash * 31 + Float.hashCode(clockSlot);
        hash = hash * 31 + Float.hashCode(clockLine);
        hash = hash * 31 + Float.hashCode(speedW);
        hash = hash * 31 + Float.hashCode(speedTarget);
        hash = hash * 31 + Float.hashCode(chipPad);
        hash = hash * 31 + Float.hashCode(chipGlyph);
        hash = hash * 31 + Float.hashCode(chipGlyphGap);
        hash = hash * 31 + Float.hashCode(chipMinW);
        hash = hash * 31 + Float.hashCode(contentGap);
        hash = hash * 31 + Float.hashCode(columnMin);
        // With the default 56f, this step adds Float.hashCode(56f) = 1113587712 (bits 0x42600000),
        // so an untouched initialized field still moves the hash. A 0f field adds 0, and only the
        // multiply by 31 has any effect for it.
        hash = hash * 31 + Float.hashCode(collapseHeight);
        hash = hash * 31 + Float.hashCode(xrayFade);
        hash = hash * 31 + Float.hashCode(resultBottomInset);
        hash = hash * 31 + Float.hashCode(listBottomPadding);
        hash = hash * 31 + Float.hashCode(chipGap);
        hash = hash * 31 + Float.hashCode(scrubOffset);
        // Worked defaults: titleMinSize 28f adds 1105199104 (bits 0x41E00000), and on the next
        // line titleMaxSize 44f adds 1110441984 (bits 0x42300000), each after the running value is
        // multiplied by 31.
        hash = hash * 31 + Float.hashCode(titleMinSize);
        hash = hash * 31 + Float.hashCode(titleMaxSize);
        hash = hash * 31 + Float.hashCode(columnMax);
        hash = hash * 31 + Float.hashCode(recsPeek);
        hash = hash * 31 + Float.hashCode(artGiveWay);
        hash = hash * 31 + Float.hashCode(stackArtCut);
        hash = hash * 31 + Float.hashCode(stackArtShare);
        hash = hash * 31 + Float.hashCode(gutter);
        hash = hash * 31 + Float.hashCode(wordmarkH);
        hash = hash * 31 + Float.hashCode(wordmarkMaxW);
        hash = hash * 31 + Float.hashCode(wordmarkGap);
        hash = hash * 31 + Float.hashCode(metaBandEnd);
        hash = hash * 31 + Float.hashCode(titleLine);
        // Plain int addition. With titleMaxLines 2 this step adds 2, and with 3 it adds 3. The
        // difference of 1 is then multiplied by 31 once for each later field, which spreads it
        // through the final value.
        hash = hash * 31 + titleMaxLines;
        hash = hash * 31 + Float.hashCode(creatorLine);
        hash = hash * 31 + Float.hashCode(metaGap);
        hash = hash * 31 + Float.hashCode(track);
        hash = hash * 31 + Float.hashCode(trackGap);
        hash = hash * 31 + Float.hashCode(timeLine);
        hash = hash * 31 + Float.hashCode(thumb);
        hash = hash * 31 + Float.hashCode(thumbScrub);
        hash = hash * 31 + Float.hashCode(bubbleW);
        hash = hash * 31 + Float.hashCode(bubbleH);
        hash = hash * 31 + Float.hashCode(bubbleGap);
        hash = hash * 31 + Float.hashCode(livePad);
        hash = hash * 31 + Float.hashCode(liveDot);
        hash = hash * 31 + Float.hashCode(liveGap);
        hash = hash * 31 + Float.hashCode(liveTrackGap);
        hash = hash * 31 + Float.hashCode(toggle);
        hash = hash * 31 + Float.hashCode(rowControl);
        hash = hash * 31 + Float.hashCode(rowSegment);
        hash = hash * 31 + Float.hashCode(rowPlay);
        hash = hash * 31 + Float.hashCode(segment);
        hash = hash * 31 + Float.hashCode(play);
        hash = hash * 31 + Float.hashCode(groupGap);
        hash = hash * 31 + Float.hashCode(glyph);
        hash = hash * 31 + Float.hashCode(castInk);
        hash = hash * 31 + Float.hashCode(moreInkEnd);
        hash = hash * 31 + Float.hashCode(castInkTop);
        hash = hash * 31 + Float.hashCode(castInkBottom);
        hash = hash * 31 + Float.hashCode(moreInkTop);
        hash = hash * 31 + Float.hashCode(moreInkBottom);
        hash = hash * 31 + Float.hashCode(recTile);
        hash = hash * 31 + Float.hashCode(shelfTileGap);
        hash = hash * 31 + Float.hashCode(recGap);
        hash = hash * 31 + Float.hashCode(recTitleGap);
        hash = hash * 31 + Float.hashCode(recTitleLine);
        hash = hash * 31 + Float.hashCode(recHeadingLine);
        hash = hash * 31 + Float.hashCode(recHeadingAbove);
        hash = hash * 31 + Float.hashCode(recGridGap);
        hash = hash * 31 + Float.hashCode(recRowPitch);
        hash = hash * 31 + Float.hashCode(recGridTitleGap);
        hash = hash * 31 + Float.hashCode(recSubtitleLine);
        hash = hash * 31 + Float.hashCode(recEndPad);
        hash = hash * 31 + Float.hashCode(railX);
        hash = hash * 31 + Float.hashCode(railW);
        hash = hash * 31 + Float.hashCode(railInset);
        hash = hash * 31 + Float.hashCode(railCircleInset);
        hash = hash * 31 + Float.hashCode(railCell);
        hash = hash * 31 + Float.hashCode(railCellW);
        hash = hash * 31 + railDenseFrom;
        hash = hash * 31 + Float.hashCode(headingGap);
        hash = hash * 31 + shelfTitleLines;
        hash = hash * 31 + Float.hashCode(shelfGap);
        hash = hash * 31 + Float.hashCode(cardW);
        hash = hash * 31 + Float.hashCode(cardH);
        hash = hash * 31 + Float.hashCode(cardInset);
        hash = hash * 31 + Float.hashCode(cardArt);
        hash = hash * 31 + Float.hashCode(cardTextGap);
        hash = hash * 31 + Float.hashCode(cardTitleTop);
        hash = hash * 31 + Float.hashCode(cardLineGap);
        hash = hash * 31 + Float.hashCode(cardTextEnd);
        hash = hash * 31 + Float.hashCode(itemTitleH);
        hash = hash * 31 + Float.hashCode(itemSubtitleH);
        hash = hash * 31 + Float.hashCode(miniH);
        hash = hash * 31 + Float.hashCode(miniTitleShare);
        hash = hash * 31 + Float.hashCode(miniInset);
        hash = hash * 31 + Float.hashCode(miniArt);
        hash = hash * 31 + Float.hashCode(miniTextGap);
        hash = hash * 31 + Float.hashCode(miniTargetLead);
        hash = hash * 31 + Float.hashCode(miniLiveLead);
        hash = hash * 31 + Float.hashCode(miniRowsGap);
        hash = hash * 31 + Float.hashCode(miniLine);
        hash = hash * 31 + Float.hashCode(miniLineEnd);
        hash = hash * 31 + Float.hashCode(miniLineRise);
        hash = hash * 31 + Float.hashCode(fadeRise);
        hash = hash * 31 + Float.hashCode(fadeRamp);
        hash = hash * 31 + Float.hashCode(statusGlyph);
        hash = hash * 31 + Float.hashCode(statusTop);
        hash = hash * 31 + Float.hashCode(statusGap);
        hash = hash * 31 + Float.hashCode(statusTitle);
        hash = hash * 31 + statusTitleLines;
        hash = hash * 31 + Float.hashCode(statusBody);
        hash = hash * 31 + Float.hashCode(statusButtonGap);
        hash = hash * 31 + Float.hashCode(statusButtonH);
        hash = hash * 31 + Float.hashCode(statusButtonMin);
        hash = hash * 31 + Float.hashCode(statusButtonPad);
        hash = hash * 31 + Float.hashCode(searchTop);
        hash = hash * 31 + Float.hashCode(searchFieldH);
        hash = hash * 31 + Float.hashCode(searchRowInset);
        hash = hash * 31 + Float.hashCode(searchRowPitch);
        hash = hash * 31 + Float.hashCode(searchArt);
        hash = hash * 31 + Float.hashCode(searchArtInset);
        hash = hash * 31 + Float.hashCode(searchTextGap);
        hash = hash * 31 + Float.hashCode(searchTitleTop);
        hash = hash * 31 + Float.hashCode(searchTextEnd);
        hash = hash * 31 + Float.hashCode(searchEndPad);
        hash = hash * 31 + Float.hashCode(toastGap);
        hash = hash * 31 + Float.hashCode(sheetHeadingTop);
        hash = hash * 31 + Float.hashCode(sheetRowsTop);
        hash = hash * 31 + Float.hashCode(sheetInset);
        hash = hash * 31 + Float.hashCode(pillH);
        hash = hash * 31 + Float.hashCode(pillPad);
        hash = hash * 31 + Float.hashCode(skeletonBarH);
        hash = hash * 31 + Float.hashCode(skeletonCardsBarW);
        hash = hash * 31 + Float.hashCode(skeletonShelfBarW);
        hash = hash * 31 + Float.hashCode(skeletonPillW);
        hash = hash * 31 + Float.hashCode(popoverW);
        hash = hash * 31 + Float.hashCode(ccMenuW);
        hash = hash * 31 + Float.hashCode(popoverGap);
        hash = hash * 31 + Float.hashCode(popoverInset);
        // popoverVisibleRows is hashed as a float even though the int popoverSelectedRow follows
        // it, so 4.0f and the int 4 would contribute different terms.
        hash = hash * 31 + Float.hashCode(popoverVisibleRows);
        hash = hash * 31 + popoverSelectedRow;
        hash = hash * 31 + Float.hashCode(menuRow);
        hash = hash * 31 + Float.hashCode(menuInset);
        hash = hash * 31 + Float.hashCode(menuW);
        hash = hash * 31 + Float.hashCode(menuGap);
        hash = hash * 31 + Float.hashCode(menuBottomGap);
        hash = hash * 31 + Float.hashCode(menuTopMin);
        hash = hash * 31 + Float.hashCode(menuRatingLabelRoom);
        hash = hash * 31 + Float.hashCode(tabGlyphGap);
        hash = hash * 31 + Float.hashCode(tabW);
        hash = hash * 31 + Float.hashCode(lyricLine);
        hash = hash * 31 + Float.hashCode(lyricPitch);
        hash = hash * 31 + Float.hashCode(lyricTop);
        hash = hash * 31 + Float.hashCode(lyricFadeTop);
        hash = hash * 31 + Float.hashCode(lyricFadeBottom);
        hash = hash * 31 + Float.hashCode(xrayArt);
        hash = hash * 31 + Float.hashCode(xrayArtGap);
        hash = hash * 31 + Float.hashCode(xrayEyebrowLine);
        hash = hash * 31 + Float.hashCode(xrayFactLine);
        hash = hash * 31 + xrayFactLines;
        hash = hash * 31 + xrayFactLinesArt;
        hash = hash * 31 + Float.hashCode(xrayLineGap);
        hash = hash * 31 + Float.hashCode(xrayTop);
        // xrayDots is dereferenced with no null check, so it must be set before the spec is hashed
        // or stored in a hash-based collection. Two fresh specs are equal under equals, yet
        // hashing either one needs this field first.
        hash = hash * 31 + xrayDots.hashCode();
        hash = hash * 31 + Float.hashCode(errorLine);
        hash = hash * 31 + Float.hashCode(errorTrackGap);
        hash = hash * 31 + Float.hashCode(errorGap);
        hash = hash * 31 + Float.hashCode(errorTitleGap);
        hash = hash * 31 + Float.hashCode(errorGlyph);
        hash = hash * 31 + Float.hashCode(errorTextGap);
        hash = hash * 31 + errorMaxLines;
        hash = hash * 31 + Float.hashCode(cueGap);
        hash = hash * 31 + Float.hashCode(cueMaxW);
        hash = hash * 31 + Float.hashCode(cueArtInset);
        hash = hash * 31 + Float.hashCode(art);
        hash = hash * 31 + Float.hashCode(artFull);
        hash = hash * 31 + Float.hashCode(artTop);
        hash = hash * 31 + Float.hashCode(rowPlayH);
        hash = hash * 31 + Float.hashCode(recGridGapMin);
        hash = hash * 31 + Float.hashCode(recHeadingBand);
        hash = hash * 31 + Float.hashCode(recHeadingGap);
        hash = hash * 31 + Float.hashCode(miniBottom);
        hash = hash * 31 + Float.hashCode(railBlockPad);
        hash = hash * 31 + Float.hashCode(railBlockMin);
        hash = hash * 31 + npTransportMax;
        hash = hash * 31 + npExtraSeats;
        hash = hash * 31 + Float.hashCode(pairPitch);
        hash = hash * 31 + Float.hashCode(playSide);
        hash = hash * 31 + Float.hashCode(secondary);
        hash = hash * 31 + Float.hashCode(trGap);
        hash = hash * 31 + Float.hashCode(trPitch);
        // Boxing npLabels to Boolean gives 1231 for true and 1237 for false, so a false flag adds
        // a nonzero term as well.
        hash = hash * 31 + ((Boolean) npLabels).hashCode();
        // metaAlign here and xrayAlign on the next line are dereferenced for their hash, so both
        // must be non-null. equals, by contrast, accepts null for them through !=.
        hash = hash * 31 + metaAlign.hashCode();
        hash = hash * 31 + xrayAlign.hashCode();
        // The same precondition as xrayDots: video must be set, while equals would have compared a
        // null through areEqual.
        hash = hash * 31 + video.hashCode();
        hash = hash * 31 + Float.hashCode(moreW);
        hash = hash * 31 + Float.hashCode(moreRow);
        hash = hash * 31 + Float.hashCode(recGridTile);
        hash = hash * 31 + Float.hashCode(upsellW);
        hash = hash * 31 + Float.hashCode(upsellH);
        hash = hash * 31 + Float.hashCode(upsellRing);
        hash = hash * 31 + Float.hashCode(marqueeSpeed);
        hash = hash * 31 + Float.hashCode(marqueeGap);
        hash = hash * 31 + Float.hashCode(marqueeFade);
        hash = hash * 31 + Float.hashCode(artOpacity);
        hash = hash * 31 + Float.hashCode(artScrim);
        hash = hash * 31 + Float.hashCode(artGradientBottom);
        hash = hash * 31 + Float.hashCode(imageScrim);
        hash = hash * 31 + Float.hashCode(ambientScrim);
        hash = hash * 31 + Float.hashCode(railCircle);
        hash = hash * 31 + Float.hashCode(upsellRowGap);
        hash = hash * 31 + Float.hashCode(upsellLift);
        hash = hash * 31 + Float.hashCode(px);
        hash = hash * 31 + Float.hashCode(queueTitleLine);
        hash = hash * 31 + Float.hashCode(queueSubtitleLine);
        hash = hash * 31 + Float.hashCode(queuePad);
        hash = hash * 31 + Float.hashCode(queueHeader);
        hash = hash * 31 + Float.hashCode(queuePanelW);
        hash = hash * 31 + Float.hashCode(pickerPanelW);
        // The final multiply and add return directly. carousel must be non-null, like the other
        // nested specs.
        return hash * 31 + carousel.hashCode();
    }

    /**
     * Writes GridSpec(margin=..., ..., carousel=...) with the fields in declaration order. The
     * part up to trPitch is built on one StringBuilder through UniffiHelpers calls, with single
     * appends wherever ints or lone floats fall. The rest is copied into a new StringBuilder and
     * finished with a fluent chain.
     */
    @Override
    public String toString()
    {
        // startBuilder receives the opening text with margin's label, margin, npMargin's label,
        // npMargin, and then safeX's label with no value. Each call leaves the next field's label
        // pending, so a label is always passed in the call before the one that supplies its value.
        StringBuilder builder = UniffiHelpers.startBuilder("GridSpec(margin=", margin, ", npMargin=", npMargin, ", safeX=");
        // Each appendPairValues call receives the builder, the value for the pending label, the
        // next label, that field's value, and the label after it. Here that is safeX, safeY and a
        // pending header label.
        UniffiHelpers.appendPairValues(builder, safeX, ", safeY=", safeY, ", header=");
        UniffiHelpers.appendPairValues(builder, header, ", target=", target, ", touch=");
        UniffiHelpers.appendPairValues(builder, touch, ", toggleTouch=", toggleTouch, ", toggleTouchMin=");
        UniffiHelpers.appendPairValues(builder, toggleTouchMin, ", skipTouch=", skipTouch, ", playTouch=");
        UniffiHelpers.appendPairValues(builder, playTouch, ", controlsRise=", controlsRise, ", controlsRiseFull=");
        UniffiHelpers.appendPairValues(builder, controlsRiseFull, ", timesRowGapFull=", timesRowGapFull, ", control=");
        UniffiHelpers.appendPairValues(builder, control, ", headerControl=", headerControl, ", headerGap=");
        UniffiHelpers.appendPairValues(builder, headerGap, ", headerFitGap=", headerFitGap, ", clockSlot=");
        UniffiHelpers.appendPairValues(builder, clockSlot, ", clockLine=", clockLine, ", speedW=");
        UniffiHelpers.appendPairValues(builder, speedW, ", speedTarget=", speedTarget, ", chipPad=");
        UniffiHelpers.appendPairValues(builder, chipPad, ", chipGlyph=", chipGlyph, ", chipGlyphGap=");
        UniffiHelpers.appendPairValues(builder, chipGlyphGap, ", chipMinW=", chipMinW, ", contentGap=");
        // columnMin is supplied here, and collapseHeight's label is left pending. The next call
        // then carries the defaults 56f and 48f unless a caller changed them.
        UniffiHelpers.appendPairValues(builder, contentGap, ", columnMin=", columnMin, ", collapseHeight=");
        UniffiHelpers.appendPairValues(builder, collapseHeight, ", xrayFade=", xrayFade, ", resultBottomInset=");
        UniffiHelpers.appendPairValues(builder, resultBottomInset, ", listBottomPadding=", listBottomPadding, ", chipGap=");
        UniffiHelpers.appendPairValues(builder, chipGap, ", scrubOffset=", scrubOffset, ", titleMinSize=");
        UniffiHelpers.appendPairValues(builder, titleMinSize, ", titleMaxSize=", titleMaxSize, ", columnMax=");
        UniffiHelpers.appendPairValues(builder, columnMax, ", recsPeek=", recsPeek, ", artGiveWay=");
        UniffiHelpers.appendPairValues(builder, artGiveWay, ", stackArtCut=", stackArtCut, ", stackArtShare=");
        UniffiHelpers.appendPairValues(builder, stackArtShare, ", gutter=", gutter, ", wordmarkH=");
        UniffiHelpers.appendPairValues(builder, wordmarkH, ", wordmarkMaxW=", wordmarkMaxW, ", wordmarkGap=");
        UniffiHelpers.appendPairValues(builder, wordmarkGap, ", metaBandEnd=", metaBandEnd, ", titleLine=");
        // The call before this one left the titleLine label pending, so the value is appended by
        // hand here. Breaking the chain lets the int titleMaxLines be written separately.
        builder.append(titleLine);
        builder.append(", titleMaxLines=");
        // Int counts are written through String.valueOf rather than StringBuilder.append(int).
        builder.append(String.valueOf(titleMaxLines));
        // Appending creatorLine's label lets the pair calls resume with creatorLine as their first
        // value.
        builder.append(", creatorLine=");
        UniffiHelpers.appendPairValues(builder, creatorLine, ", metaGap=", metaGap, ", track=");
        UniffiHelpers.appendPairValues(builder, track, ", trackGap=", trackGap, ", timeLine=");
        UniffiHelpers.appendPairValues(builder, timeLine, ", thumb=", thumb, ", thumbScrub=");
        UniffiHelpers.appendPairValues(builder, thumbScrub, ", bubbleW=", bubbleW, ", bubbleH=");
        UniffiHelpers.appendPairValues(builder, bubbleH, ", bubbleGap=", bubbleGap, ", livePad=");
        UniffiHelpers.appendPairValues(builder, livePad, ", liveDot=", liveDot, ", liveGap=");
        UniffiHelpers.appendPairValues(builder, liveGap, ", liveTrackGap=", liveTrackGap, ", toggle=");
        UniffiHelpers.appendPairValues(builder, toggle, ", rowControl=", rowControl, ", rowSegment=");
        UniffiHelpers.appendPairValues(builder, rowSegment, ", rowPlay=", rowPlay, ", segment=");
        UniffiHelpers.appendPairValues(builder, segment, ", play=", play, ", groupGap=");
        UniffiHelpers.appendPairValues(builder, groupGap, ", glyph=", glyph, ", castInk=");
        UniffiHelpers.appendPairValues(builder, castInk, ", moreInkEnd=", moreInkEnd, ", castInkTop=");
        UniffiHelpers.appendPairValues(builder, castInkTop, ", castInkBottom=", castInkBottom, ", moreInkTop=");
        UniffiHelpers.appendPairValues(builder, moreInkTop, ", moreInkBottom=", moreInkBottom, ", recTile=");
        UniffiHelpers.appendPairValues(builder, recTile, ", shelfTileGap=", shelfTileGap, ", recGap=");
        UniffiHelpers.appendPairValues(builder, recGap, ", recTitleGap=", recTitleGap, ", recTitleLine=");
        UniffiHelpers.appendPairValues(builder, recTitleLine, ", recHeadingLine=", recHeadingLine, ", recHeadingAbove=");
        UniffiHelpers.appendPairValues(builder, recHeadingAbove, ", recGridGap=", recGridGap, ", recRowPitch=");
        UniffiHelpers.appendPairValues(builder, recRowPitch, ", recGridTitleGap=", recGridTitleGap, ", recSubtitleLine=");
        UniffiHelpers.appendPairValues(builder, recSubtitleLine, ", recEndPad=", recEndPad, ", railX=");
        UniffiHelpers.appendPairValues(builder, railX, ", railW=", railW, ", railInset=");
        UniffiHelpers.appendPairValues(builder, railInset, ", railCircleInset=", railCircleInset, ", railCell=");
        UniffiHelpers.appendPairValues(builder, railCell, ", railCellW=", railCellW, ", railDenseFrom=");
        // railDenseFrom's label was left pending by the rail pair call. The int is written by
        // hand, followed by the single appends for headingGap, shelfTitleLines and shelfGap.
        builder.append(String.valueOf(railDenseFrom));
        builder.append(", headingGap=");
        // headingGap is a float between two ints, so it is appended singly, and
        // StringBuilder.append(float) prints it through Float.toString, so 0f shows as 0.0.
        builder.append(headingGap);
        builder.append(", shelfTitleLines=");
        builder.append(String.valueOf(shelfTitleLines));
        builder.append(", shelfGap=");
        builder.append(shelfGap);
        builder.append(", cardW=");
        // The cardW label was written by hand just above, so this call supplies cardW and cardH
        // and restarts the pair chain.
        UniffiHelpers.appendPairValues(builder, cardW, ", cardH=", cardH, ", cardInset=");
        UniffiHelpers.appendPairValues(builder, cardInset, ", cardArt=", cardArt, ", cardTextGap=");
        UniffiHelpers.appendPairValues(builder, cardTextGap, ", cardTitleTop=", cardTitleTop, ", cardLineGap=");
        UniffiHelpers.appendPairValues(builder, cardLineGap, ", cardTextEnd=", cardTextEnd, ", itemTitleH=");
        UniffiHelpers.appendPairValues(builder, itemTitleH, ", itemSubtitleH=", itemSubtitleH, ", miniH=");
        UniffiHelpers.appendPairValues(builder, miniH, ", miniTitleShare=", miniTitleShare, ", miniInset=");
        UniffiHelpers.appendPairValues(builder, miniInset, ", miniArt=", miniArt, ", miniTextGap=");
        UniffiHelpers.appendPairValues(builder, miniTextGap, ", miniTargetLead=", miniTargetLead, ", miniLiveLead=");
        UniffiHelpers.appendPairValues(builder, miniLiveLead, ", miniRowsGap=", miniRowsGap, ", miniLine=");
        UniffiHelpers.appendPairValues(builder, miniLine, ", miniLineEnd=", miniLineEnd, ", miniLineRise=");
        UniffiHelpers.appendPairValues(builder, miniLineRise, ", fadeRise=", fadeRise, ", fadeRamp=");
        UniffiHelpers.appendPairValues(builder, fadeRamp, ", statusGlyph=", statusGlyph, ", statusTop=");
        UniffiHelpers.appendPairValues(builder, statusTop, ", statusGap=", statusGap, ", statusTitle=");
        // statusTitle is appended singly because the int statusTitleLines follows it.
        builder.append(statusTitle);
        builder.append(", statusTitleLines=");
        builder.append(String.valueOf(statusTitleLines));
        builder.append(", statusBody=");
        UniffiHelpers.appendPairValues(builder, statusBody, ", statusButtonGap=", statusButtonGap, ", statusButtonH=");
        UniffiHelpers.appendPairValues(builder, statusButtonH, ", statusButtonMin=", statusButtonMin, ", statusButtonPad=");
        UniffiHelpers.appendPairValues(builder, statusButtonPad, ", searchTop=", searchTop, ", searchFieldH=");
        UniffiHelpers.appendPairValues(builder, searchFieldH, ", searchRowInset=", searchRowInset, ", searchRowPitch=");
        UniffiHelpers.appendPairValues(builder, searchRowPitch, ", searchArt=", searchArt, ", searchArtInset=");
        UniffiHelpers.appendPairValues(builder, searchArtInset, ", searchTextGap=", searchTextGap, ", searchTitleTop=");
        UniffiHelpers.appendPairValues(builder, searchTitleTop, ", searchTextEnd=", searchTextEnd, ", searchEndPad=");
        UniffiHelpers.appendPairValues(builder, searchEndPad, ", toastGap=", toastGap, ", sheetHeadingTop=");
        UniffiHelpers.appendPairValues(builder, sheetHeadingTop, ", sheetRowsTop=", sheetRowsTop, ", sheetInset=");
        UniffiHelpers.appendPairValues(builder, sheetInset, ", pillH=", pillH, ", pillPad=");
        UniffiHelpers.appendPairValues(builder, pillPad, ", skeletonBarH=", skeletonBarH, ", skeletonCardsBarW=");
        UniffiHelpers.appendPairValues(builder, skeletonCardsBarW, ", skeletonShelfBarW=", skeletonShelfBarW, ", skeletonPillW=");
        UniffiHelpers.appendPairValues(builder, skeletonPillW, ", popoverW=", popoverW, ", ccMenuW=");
        UniffiHelpers.appendPairValues(builder, ccMenuW, ", popoverGap=", popoverGap, ", popoverInset=");
        // The pair helper writes the float popoverVisibleRows, and the int popoverSelectedRow then
        // goes through String.valueOf by hand.
        UniffiHelpers.appendPairValues(builder, popoverInset, ", popoverVisibleRows=", popoverVisibleRows, ", popoverSelectedRow=");
        builder.append(String.valueOf(popoverSelectedRow));
        builder.append(", menuRow=");
        // menuRow is appended singly before menuInset restarts the pair chain.
        builder.append(menuRow);
        builder.append(", menuInset=");
        UniffiHelpers.appendPairValues(builder, menuInset, ", menuW=", menuW, ", menuGap=");
        UniffiHelpers.appendPairValues(builder, menuGap, ", menuBottomGap=", menuBottomGap, ", menuTopMin=");
        UniffiHelpers.appendPairValues(builder, menuTopMin, ", menuRatingLabelRoom=", menuRatingLabelRoom, ", tabGlyphGap=");
        UniffiHelpers.appendPairValues(builder, tabGlyphGap, ", tabW=", tabW, ", lyricLine=");
        UniffiHelpers.appendPairValues(builder, lyricLine, ", lyricPitch=", lyricPitch, ", lyricTop=");
        UniffiHelpers.appendPairValues(builder, lyricTop, ", lyricFadeTop=", lyricFadeTop, ", lyricFadeBottom=");
        UniffiHelpers.appendPairValues(builder, lyricFadeBottom, ", xrayArt=", xrayArt, ", xrayArtGap=");
        UniffiHelpers.appendPairValues(builder, xrayArtGap, ", xrayEyebrowLine=", xrayEyebrowLine, ", xrayFactLine=");
        // From xrayFactLine through xrayDots, every value is appended on its own line.
        // xrayFactLines and xrayFactLinesArt go through String.valueOf, and the floats go through
        // append(float).
        builder.append(xrayFactLine);
        builder.append(", xrayFactLines=");
        builder.append(String.valueOf(xrayFactLines));
        builder.append(", xrayFactLinesArt=");
        builder.append(String.valueOf(xrayFactLinesArt));
        builder.append(", xrayLineGap=");
        builder.append(xrayLineGap);
        builder.append(", xrayTop=");
        builder.append(xrayTop);
        builder.append(", xrayDots=");
        // StringBuilder.append(Object) prints the nested spec's own toString, or null when the
        // field is unset. Unlike hashCode, toString does not dereference xrayDots directly.
        builder.append(xrayDots);
        builder.append(", errorLine=");
        UniffiHelpers.appendPairValues(builder, errorLine, ", errorTrackGap=", errorTrackGap, ", errorGap=");
        UniffiHelpers.appendPairValues(builder, errorGap, ", errorTitleGap=", errorTitleGap, ", errorGlyph=");
        UniffiHelpers.appendPairValues(builder, errorGlyph, ", errorTextGap=", errorTextGap, ", errorMaxLines=");
        // errorMaxLines' label was left pending by the pair call just before, so the int is
        // written through String.valueOf.
        builder.append(String.valueOf(errorMaxLines));
        builder.append(", cueGap=");
        // cueGap is appended singly, and the cueMaxW label is then written so that the next call
        // can supply cueMaxW.
        builder.append(cueGap);
        builder.append(", cueMaxW=");
        UniffiHelpers.appendPairValues(builder, cueMaxW, ", cueArtInset=", cueArtInset, ", art=");
        UniffiHelpers.appendPairValues(builder, art, ", artFull=", artFull, ", artTop=");
        UniffiHelpers.appendPairValues(builder, artTop, ", rowPlayH=", rowPlayH, ", recGridGapMin=");
        UniffiHelpers.appendPairValues(builder, recGridGapMin, ", recHeadingBand=", recHeadingBand, ", recHeadingGap=");
        UniffiHelpers.appendPairValues(builder, recHeadingGap, ", miniBottom=", miniBottom, ", railBlockPad=");
        UniffiHelpers.appendPairValues(builder, railBlockPad, ", railBlockMin=", railBlockMin, ", npTransportMax=");
        // Unlike every other int, npTransportMax and npExtraSeats are turned into Strings and
        // passed to the pair helper, leaving pairPitch's label pending.
        UniffiHelpers.appendPairValues(builder, String.valueOf(npTransportMax), ", npExtraSeats=", String.valueOf(npExtraSeats), ", pairPitch=");
        UniffiHelpers.appendPairValues(builder, pairPitch, ", playSide=", playSide, ", secondary=");
        UniffiHelpers.appendPairValues(builder, secondary, ", trGap=", trGap, ", trPitch=");
        // Appending trPitch completes the helper part, and toString() freezes it as head. The copy
        // into a new StringBuilder on the next line carries the same text, so the fluent chain
        // continues exactly where the helpers stopped.
        String head = builder.append(trPitch).toString();
        // Plain appends finish the text. Floats print through Float.toString, and npLabels prints
        // true or false. Align, video and carousel print their own toString, or null when unset. A
        // spec holding only defaults would end with pickerPanelW=0.0, carousel=null).
        return new StringBuilder(head).append(", npLabels=").append(npLabels).append(", metaAlign=").append(metaAlign)
                .append(", xrayAlign=").append(xrayAlign).append(", video=").append(video).append(", moreW=").append(moreW)
                .append(", moreRow=").append(moreRow).append(", recGridTile=").append(recGridTile).append(", upsellW=").append(upsellW)
                .append(", upsellH=").append(upsellH).append(", upsellRing=").append(upsellRing).append(", marqueeSpeed=")
                .append(marqueeSpeed).append(", marqueeGap=").append(marqueeGap).append(", marqueeFade=").append(marqueeFade)
                .append(", artOpacity=").append(artOpacity).append(", artScrim=").append(artScrim).append(", artGradientBottom=")
                .append(artGradientBottom).append(", imageScrim=").append(imageScrim).append(", ambientScrim=").append(ambientScrim)
                .append(", railCircle=").append(railCircle).append(", upsellRowGap=").append(upsellRowGap).append(", upsellLift=")
                .append(upsellLift).append(", px=").append(px).append(", queueTitleLine=").append(queueTitleLine)
                .append(", queueSubtitleLine=").append(queueSubtitleLine).append(", queuePad=").append(queuePad).append(", queueHeader=")
                .append(queueHeader).append(", queuePanelW=").append(queuePanelW).append(", pickerPanelW=").append(pickerPanelW)
                .append(", carousel=").append(carousel).append(")").toString();
    }
}
