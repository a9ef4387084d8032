/*
 * Converts a GridSpec layout record between Java objects and a flat byte layout that crosses a
 * foreign-function boundary in a RustBuffer. readRecord and writeRecord walk the same fixed field
 * sequence: four-byte floats and ints, a single byte for the npLabels flag, four-byte enum codes
 * stored as ordinal plus one, the nested dot and video specs inline, and the carousel record last
 * through LargeFloatRecordConverter. The Object-typed interface methods cast to GridSpec and
 * delegate to these two static methods, while allocationSize reports a fixed 1133 bytes after
 * null-checking the nested parts. Any change to field order or width has to be made identically in
 * both methods and reflected in that size constant; collapseHeight is derived on read and never
 * sent.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import java.util.Objects;

import unnamed.Align;
import unnamed.DotSpec;
import unnamed.GridSpec;
import unnamed.VideoSpec;

/**
 * Serves both converter interfaces for GridSpec; the Object-typed overrides below cast their
 * argument and hand off to the static readRecord and writeRecord, which hold the actual byte
 * layout.
 */
public final class FfiRecordConverter implements FfiConverterChecked, FfiConverter {
  /**
   * The class keeps no instance fields, so one shared instance can serve every caller and thread
   * without coordination.
   */
  public static final FfiRecordConverter INSTANCE = new FfiRecordConverter();

  /**
   * Reads fields strictly in the order writeRecord writes them, each get advancing the buffer
   * position, so inserting, dropping or reordering a read here without the same change in
   * writeRecord misaligns every later field. Returns null, after reporting through
   * Assert.reportFailure, when metaAlign or xrayAlign carries an invalid enum code, so callers
   * must handle a null result.
   */
  public static GridSpec readRecord(ByteBuffer buf) {
    var v = new GridSpec();
    // Offsets start at the buffer's current position: margin at 0, npMargin at 4, safeX at 8,
    // safeY at 12 and header at 16.
    v.margin = buf.getFloat();
    v.npMargin = buf.getFloat();
    v.safeX = buf.getFloat();
    v.safeY = buf.getFloat();
    v.header = buf.getFloat();
    // The extension panel's collapsed section holds the header row the core lays its back button
    // and tabs in, from safeY down (np_grid_extension_header_with).
    v.collapseHeight = v.safeY + v.header;
    // collapseHeight takes no bytes because it is computed rather than read, so target sits at
    // offset 20, straight after header; with safeY 24 and header 56, collapseHeight comes out as
    // 80.
    v.target = buf.getFloat();
    v.touch = buf.getFloat();
    v.toggleTouch = buf.getFloat();
    v.toggleTouchMin = buf.getFloat();
    v.skipTouch = buf.getFloat();
    v.playTouch = buf.getFloat();
    v.controlsRise = buf.getFloat();
    v.controlsRiseFull = buf.getFloat();
    v.timesRowGapFull = buf.getFloat();
    v.control = buf.getFloat();
    v.headerControl = buf.getFloat();
    v.headerGap = buf.getFloat();
    v.headerFitGap = buf.getFloat();
    v.clockSlot = buf.getFloat();
    v.clockLine = buf.getFloat();
    v.speedW = buf.getFloat();
    v.speedTarget = buf.getFloat();
    v.chipPad = buf.getFloat();
    v.chipGlyph = buf.getFloat();
    v.chipGlyphGap = buf.getFloat();
    v.chipMinW = buf.getFloat();
    v.contentGap = buf.getFloat();
    v.columnMin = buf.getFloat();
    v.columnMax = buf.getFloat();
    v.recsPeek = buf.getFloat();
    v.artGiveWay = buf.getFloat();
    v.stackArtCut = buf.getFloat();
    v.stackArtShare = buf.getFloat();
    v.gutter = buf.getFloat();
    v.wordmarkH = buf.getFloat();
    v.wordmarkMaxW = buf.getFloat();
    v.wordmarkGap = buf.getFloat();
    v.metaBandEnd = buf.getFloat();
    v.titleLine = buf.getFloat();
    // An int field takes the same four bytes as a float, so reading it with getFloat would not
    // shift later offsets but would turn this value's bits into a meaningless float; each getInt
    // here has to match a putInt in writeRecord.
    v.titleMaxLines = buf.getInt();
    v.creatorLine = buf.getFloat();
    v.metaGap = buf.getFloat();
    v.track = buf.getFloat();
    v.trackGap = buf.getFloat();
    v.timeLine = buf.getFloat();
    v.thumb = buf.getFloat();
    v.thumbScrub = buf.getFloat();
    v.bubbleW = buf.getFloat();
    v.bubbleH = buf.getFloat();
    v.bubbleGap = buf.getFloat();
    v.livePad = buf.getFloat();
    v.liveDot = buf.getFloat();
    v.liveGap = buf.getFloat();
    v.liveTrackGap = buf.getFloat();
    v.toggle = buf.getFloat();
    v.rowControl = buf.getFloat();
    v.rowSegment = buf.getFloat();
    v.rowPlay = buf.getFloat();
    v.segment = buf.getFloat();
    v.play = buf.getFloat();
    v.groupGap = buf.getFloat();
    v.glyph = buf.getFloat();
    v.castInk = buf.getFloat();
    v.moreInkEnd = buf.getFloat();
    v.castInkTop = buf.getFloat();
    v.castInkBottom = buf.getFloat();
    v.moreInkTop = buf.getFloat();
    v.moreInkBottom = buf.getFloat();
    v.recTile = buf.getFloat();
    v.shelfTileGap = buf.getFloat();
    v.recGap = buf.getFloat();
    v.recTitleGap = buf.getFloat();
    v.recTitleLine = buf.getFloat();
    v.recHeadingLine = buf.getFloat();
    v.recHeadingAbove = buf.getFloat();
    v.recGridGap = buf.getFloat();
    v.recRowPitch = buf.getFloat();
    v.recGridTitleGap = buf.getFloat();
    v.recSubtitleLine = buf.getFloat();
    v.recEndPad = buf.getFloat();
    v.railX = buf.getFloat();
    v.railW = buf.getFloat();
    v.railInset = buf.getFloat();
    v.railCircleInset = buf.getFloat();
    v.railCell = buf.getFloat();
    v.railCellW = buf.getFloat();
    v.railDenseFrom = buf.getInt();
    v.headingGap = buf.getFloat();
    v.shelfTitleLines = buf.getInt();
    v.shelfGap = buf.getFloat();
    v.cardW = buf.getFloat();
    v.cardH = buf.getFloat();
    v.cardInset = buf.getFloat();
    v.cardArt = buf.getFloat();
    v.cardTextGap = buf.getFloat();
    v.cardTitleTop = buf.getFloat();
    v.cardLineGap = buf.getFloat();
    v.cardTextEnd = buf.getFloat();
    v.itemTitleH = buf.getFloat();
    v.itemSubtitleH = buf.getFloat();
    v.miniH = buf.getFloat();
    v.miniTitleShare = buf.getFloat();
    v.miniInset = buf.getFloat();
    v.miniArt = buf.getFloat();
    v.miniTextGap = buf.getFloat();
    v.miniTargetLead = buf.getFloat();
    v.miniLiveLead = buf.getFloat();
    v.miniRowsGap = buf.getFloat();
    v.miniLine = buf.getFloat();
    v.miniLineEnd = buf.getFloat();
    v.miniLineRise = buf.getFloat();
    v.fadeRise = buf.getFloat();
    v.fadeRamp = buf.getFloat();
    v.statusGlyph = buf.getFloat();
    v.statusTop = buf.getFloat();
    v.statusGap = buf.getFloat();
    v.statusTitle = buf.getFloat();
    v.statusTitleLines = buf.getInt();
    v.statusBody = buf.getFloat();
    v.statusButtonGap = buf.getFloat();
    v.statusButtonH = buf.getFloat();
    v.statusButtonMin = buf.getFloat();
    v.statusButtonPad = buf.getFloat();
    v.searchTop = buf.getFloat();
    v.searchFieldH = buf.getFloat();
    v.searchRowInset = buf.getFloat();
    v.searchRowPitch = buf.getFloat();
    v.searchArt = buf.getFloat();
    v.searchArtInset = buf.getFloat();
    v.searchTextGap = buf.getFloat();
    v.searchTitleTop = buf.getFloat();
    v.searchTextEnd = buf.getFloat();
    v.searchEndPad = buf.getFloat();
    v.toastGap = buf.getFloat();
    v.sheetHeadingTop = buf.getFloat();
    v.sheetRowsTop = buf.getFloat();
    v.sheetInset = buf.getFloat();
    v.pillH = buf.getFloat();
    v.pillPad = buf.getFloat();
    v.skeletonBarH = buf.getFloat();
    v.skeletonCardsBarW = buf.getFloat();
    v.skeletonShelfBarW = buf.getFloat();
    v.skeletonPillW = buf.getFloat();
    v.popoverW = buf.getFloat();
    v.ccMenuW = buf.getFloat();
    v.popoverGap = buf.getFloat();
    v.popoverInset = buf.getFloat();
    v.popoverVisibleRows = buf.getFloat();
    v.popoverSelectedRow = buf.getInt();
    v.menuRow = buf.getFloat();
    v.menuInset = buf.getFloat();
    v.menuW = buf.getFloat();
    v.menuGap = buf.getFloat();
    v.menuBottomGap = buf.getFloat();
    v.menuTopMin = buf.getFloat();
    v.menuRatingLabelRoom = buf.getFloat();
    v.tabGlyphGap = buf.getFloat();
    v.tabW = buf.getFloat();
    v.lyricLine = buf.getFloat();
    v.lyricPitch = buf.getFloat();
    v.lyricTop = buf.getFloat();
    v.lyricFadeTop = buf.getFloat();
    v.lyricFadeBottom = buf.getFloat();
    v.xrayArt = buf.getFloat();
    v.xrayArtGap = buf.getFloat();
    v.xrayEyebrowLine = buf.getFloat();
    v.xrayFactLine = buf.getFloat();
    v.xrayFactLines = buf.getInt();
    v.xrayFactLinesArt = buf.getInt();
    v.xrayLineGap = buf.getFloat();
    v.xrayTop = buf.getFloat();
    // The dot spec has no length prefix or null marker; its four floats sit inline between xrayTop
    // and errorLine, and a fresh DotSpec is always created for them.
    v.xrayDots = new DotSpec();
    v.xrayDots.size = buf.getFloat();
    v.xrayDots.gap = buf.getFloat();
    v.xrayDots.activeSize = buf.getFloat();
    v.xrayDots.offset = buf.getFloat();
    v.errorLine = buf.getFloat();
    v.errorTrackGap = buf.getFloat();
    v.errorGap = buf.getFloat();
    v.errorTitleGap = buf.getFloat();
    v.errorGlyph = buf.getFloat();
    v.errorTextGap = buf.getFloat();
    v.errorMaxLines = buf.getInt();
    v.cueGap = buf.getFloat();
    v.cueMaxW = buf.getFloat();
    v.cueArtInset = buf.getFloat();
    v.art = buf.getFloat();
    v.artFull = buf.getFloat();
    v.artTop = buf.getFloat();
    v.rowPlayH = buf.getFloat();
    v.recGridGapMin = buf.getFloat();
    v.recHeadingBand = buf.getFloat();
    v.recHeadingGap = buf.getFloat();
    v.miniBottom = buf.getFloat();
    v.railBlockPad = buf.getFloat();
    v.railBlockMin = buf.getFloat();
    v.npTransportMax = buf.getInt();
    v.npExtraSeats = buf.getInt();
    v.pairPitch = buf.getFloat();
    v.playSide = buf.getFloat();
    v.secondary = buf.getFloat();
    v.trGap = buf.getFloat();
    v.trPitch = buf.getFloat();
    // Any nonzero byte counts as true, while writeRecord only ever emits 1 or 0; this single byte
    // is why later offsets are no longer multiples of four.
    v.npLabels = buf.get() != 0;
    // Enum codes are stored as ordinal plus one, so a code of 3 selects Align.values()[2]; a code
    // of 0 gives index -1 and a code past the constant count also overflows, and both are caught
    // here and make the whole record come back as null, with the buffer already advanced past the
    // bad int.
    try { v.metaAlign = Align.values()[buf.getInt() - 1]; } catch (IndexOutOfBoundsException e) { Assert.reportFailure("invalid enum value, something is very wrong!!", e); return null; }
    try { v.xrayAlign = Align.values()[buf.getInt() - 1]; } catch (IndexOutOfBoundsException e) { Assert.reportFailure("invalid enum value, something is very wrong!!", e); return null; }
    // The video spec is also inlined without a presence marker: twenty fixed-width values, then
    // its alignment code and aspect ratio.
    v.video = new VideoSpec();
    v.video.inset = buf.getFloat();
    v.video.cornerRadius = buf.getFloat();
    v.video.titleLine = buf.getFloat();
    v.video.subtitleLine = buf.getFloat();
    v.video.titleGap = buf.getFloat();
    v.video.controlSize = buf.getFloat();
    v.video.controlGap = buf.getFloat();
    v.video.playSize = buf.getFloat();
    v.video.scrubberHeight = buf.getFloat();
    v.video.thumbSize = buf.getFloat();
    v.video.timeLine = buf.getFloat();
    v.video.bottomPad = buf.getFloat();
    v.video.titleMaxLines = buf.getInt();
    v.video.topPad = buf.getFloat();
    v.video.sidePad = buf.getFloat();
    v.video.scrimTop = buf.getFloat();
    v.video.scrimBottom = buf.getFloat();
    v.video.fadeIn = buf.getFloat();
    v.video.fadeOut = buf.getFloat();
    v.video.hideDelay = buf.getFloat();
    try {
      // Unlike metaAlign and xrayAlign, a bad code here does not abandon the record; only v.video
      // is set to null and reading goes on with the fields after the video spec.
      v.video.titleAlign = Align.values()[buf.getInt() - 1];
      v.video.aspectRatio = buf.getFloat();
    } catch (IndexOutOfBoundsException e) {
      // An invalid alignment drops the whole video spec; its last field is then not read.
      Assert.reportFailure("invalid enum value, something is very wrong!!", e);
      v.video = null;
    }
    // These fields follow the video spec directly, so their offsets depend on the video block
    // having consumed all of its bytes.
    v.moreW = buf.getFloat();
    v.moreRow = buf.getFloat();
    v.recGridTile = buf.getFloat();
    v.upsellW = buf.getFloat();
    v.upsellH = buf.getFloat();
    v.upsellRing = buf.getFloat();
    v.marqueeSpeed = buf.getFloat();
    v.marqueeGap = buf.getFloat();
    v.marqueeFade = buf.getFloat();
    v.artOpacity = buf.getFloat();
    v.artScrim = buf.getFloat();
    v.artGradientBottom = buf.getFloat();
    v.imageScrim = buf.getFloat();
    v.ambientScrim = buf.getFloat();
    v.railCircle = buf.getFloat();
    v.upsellRowGap = buf.getFloat();
    v.upsellLift = buf.getFloat();
    v.px = buf.getFloat();
    v.queueTitleLine = buf.getFloat();
    v.queueSubtitleLine = buf.getFloat();
    v.queuePad = buf.getFloat();
    v.queueHeader = buf.getFloat();
    v.queuePanelW = buf.getFloat();
    v.pickerPanelW = buf.getFloat();
    // The carousel record is read last, matching writeRecord, and its bytes are consumed by
    // LargeFloatRecordConverter at the current buffer position.
    v.carousel = LargeFloatRecordConverter.readLargeRecord(buf);
    return v;
  }

  /**
   * Writes every field in the order readRecord expects, using the buffer's current position and
   * byte order, and leaves the position just past the carousel record. The buffer needs room for
   * the whole record; a null nested spec or alignment throws NullPointerException partway through,
   * after the earlier fields have already been put, so the buffer is left holding a partial
   * record.
   */
  public static void writeRecord(GridSpec value, ByteBuffer buf) {
    {
      // Fails fast before any byte is written when the record itself is missing.
      Objects.requireNonNull(value);
    }
    {
      buf.putFloat(value.margin);
    }
    {
      buf.putFloat(value.npMargin);
    }
    {
      buf.putFloat(value.safeX);
    }
    {
      buf.putFloat(value.safeY);
    }
    {
      buf.putFloat(value.header);
    }
    {
      buf.putFloat(value.target);
    }
    {
      buf.putFloat(value.touch);
    }
    {
      buf.putFloat(value.toggleTouch);
    }
    {
      buf.putFloat(value.toggleTouchMin);
    }
    {
      buf.putFloat(value.skipTouch);
    }
    {
      buf.putFloat(value.playTouch);
    }
    {
      buf.putFloat(value.controlsRise);
    }
    {
      buf.putFloat(value.controlsRiseFull);
    }
    {
      buf.putFloat(value.timesRowGapFull);
    }
    {
      buf.putFloat(value.control);
    }
    {
      buf.putFloat(value.headerControl);
    }
    {
      buf.putFloat(value.headerGap);
    }
    {
      buf.putFloat(value.headerFitGap);
    }
    {
      buf.putFloat(value.clockSlot);
    }
    {
      buf.putFloat(value.clockLine);
    }
    {
      buf.putFloat(value.speedW);
    }
    {
      buf.putFloat(value.speedTarget);
    }
    {
      buf.putFloat(value.chipPad);
    }
    {
      buf.putFloat(value.chipGlyph);
    }
    {
      buf.putFloat(value.chipGlyphGap);
    }
    {
      buf.putFloat(value.chipMinW);
    }
    {
      buf.putFloat(value.contentGap);
    }
    {
      buf.putFloat(value.columnMin);
    }
    {
      buf.putFloat(value.columnMax);
    }
    {
      buf.putFloat(value.recsPeek);
    }
    {
      buf.putFloat(value.artGiveWay);
    }
    {
      buf.putFloat(value.stackArtCut);
    }
    {
      buf.putFloat(value.stackArtShare);
    }
    {
      buf.putFloat(value.gutter);
    }
    {
      buf.putFloat(value.wordmarkH);
    }
    {
      buf.putFloat(value.wordmarkMaxW);
    }
    {
      buf.putFloat(value.wordmarkGap);
    }
    {
      buf.putFloat(value.metaBandEnd);
    }
    {
      buf.putFloat(value.titleLine);
    }
    {
      // Written with putInt to match the getInt in readRecord; the other int fields below follow
      // the same pairing.
      buf.putInt(value.titleMaxLines);
    }
    {
      buf.putFloat(value.creatorLine);
    }
    {
      buf.putFloat(value.metaGap);
    }
    {
      buf.putFloat(value.track);
    }
    {
      buf.putFloat(value.trackGap);
    }
    {
      buf.putFloat(value.timeLine);
    }
    {
      buf.putFloat(value.thumb);
    }
    {
      buf.putFloat(value.thumbScrub);
    }
    {
      buf.putFloat(value.bubbleW);
    }
    {
      buf.putFloat(value.bubbleH);
    }
    {
      buf.putFloat(value.bubbleGap);
    }
    {
      buf.putFloat(value.livePad);
    }
    {
      buf.putFloat(value.liveDot);
    }
    {
      buf.putFloat(value.liveGap);
    }
    {
      buf.putFloat(value.liveTrackGap);
    }
    {
      buf.putFloat(value.toggle);
    }
    {
      buf.putFloat(value.rowControl);
    }
    {
      buf.putFloat(value.rowSegment);
    }
    {
      buf.putFloat(value.rowPlay);
    }
    {
      buf.putFloat(value.segment);
    }
    {
      buf.putFloat(value.play);
    }
    {
      buf.putFloat(value.groupGap);
    }
    {
      buf.putFloat(value.glyph);
    }
    {
      buf.putFloat(value.castInk);
    }
    {
      buf.putFloat(value.moreInkEnd);
    }
    {
      buf.putFloat(value.castInkTop);
    }
    {
      buf.putFloat(value.castInkBottom);
    }
    {
      buf.putFloat(value.moreInkTop);
    }
    {
      buf.putFloat(value.moreInkBottom);
    }
    {
      buf.putFloat(value.recTile);
    }
    {
      buf.putFloat(value.shelfTileGap);
    }
    {
      buf.putFloat(value.recGap);
    }
    {
      buf.putFloat(value.recTitleGap);
    }
    {
      buf.putFloat(value.recTitleLine);
    }
    {
      buf.putFloat(value.recHeadingLine);
    }
    {
      buf.putFloat(value.recHeadingAbove);
    }
    {
      buf.putFloat(value.recGridGap);
    }
    {
      buf.putFloat(value.recRowPitch);
    }
    {
      buf.putFloat(value.recGridTitleGap);
    }
    {
      buf.putFloat(value.recSubtitleLine);
    }
    {
      buf.putFloat(value.recEndPad);
    }
    {
      buf.putFloat(value.railX);
    }
    {
      buf.putFloat(value.railW);
    }
    {
      buf.putFloat(value.railInset);
    }
    {
      buf.putFloat(value.railCircleInset);
    }
    {
      buf.putFloat(value.railCell);
    }
    {
      buf.putFloat(value.railCellW);
    }
    {
      buf.putInt(value.railDenseFrom);
    }
    {
      buf.putFloat(value.headingGap);
    }
    {
      buf.putInt(value.shelfTitleLines);
    }
    {
      buf.putFloat(value.shelfGap);
    }
    {
      buf.putFloat(value.cardW);
    }
    {
      buf.putFloat(value.cardH);
    }
    {
      buf.putFloat(value.cardInset);
    }
    {
      buf.putFloat(value.cardArt);
    }
    {
      buf.putFloat(value.cardTextGap);
    }
    {
      buf.putFloat(value.cardTitleTop);
    }
    {
      buf.putFloat(value.cardLineGap);
    }
    {
      buf.putFloat(value.cardTextEnd);
    }
    {
      buf.putFloat(value.itemTitleH);
    }
    {
      buf.putFloat(value.itemSubtitleH);
    }
    {
      buf.putFloat(value.miniH);
    }
    {
      buf.putFloat(value.miniTitleShare);
    }
    {
      buf.putFloat(value.miniInset);
    }
    {
      buf.putFloat(value.miniArt);
    }
    {
      buf.putFloat(value.miniTextGap);
    }
    {
      buf.putFloat(value.miniTargetLead);
    }
    {
      buf.putFloat(value.miniLiveLead);
    }
    {
      buf.putFloat(value.miniRowsGap);
    }
    {
      buf.putFloat(value.miniLine);
    }
    {
      buf.putFloat(value.miniLineEnd);
    }
    {
      buf.putFloat(value.miniLineRise);
    }
    {
      buf.putFloat(value.fadeRise);
    }
    {
      buf.putFloat(value.fadeRamp);
    }
    {
      buf.putFloat(value.statusGlyph);
    }
    {
      buf.putFloat(value.statusTop);
    }
    {
      buf.putFloat(value.statusGap);
    }
    {
      buf.putFloat(value.statusTitle);
    }
    {
      buf.putInt(value.statusTitleLines);
    }
    {
      buf.putFloat(value.statusBody);
    }
    {
      buf.putFloat(value.statusButtonGap);
    }
    {
      buf.putFloat(value.statusButtonH);
    }
    {
      buf.putFloat(value.statusButtonMin);
    }
    {
      buf.putFloat(value.statusButtonPad);
    }
    {
      buf.putFloat(value.searchTop);
    }
    {
      buf.putFloat(value.searchFieldH);
    }
    {
      buf.putFloat(value.searchRowInset);
    }
    {
      buf.putFloat(value.searchRowPitch);
    }
    {
      buf.putFloat(value.searchArt);
    }
    {
      buf.putFloat(value.searchArtInset);
    }
    {
      buf.putFloat(value.searchTextGap);
    }
    {
      buf.putFloat(value.searchTitleTop);
    }
    {
      buf.putFloat(value.searchTextEnd);
    }
    {
      buf.putFloat(value.searchEndPad);
    }
    {
      buf.putFloat(value.toastGap);
    }
    {
      buf.putFloat(value.sheetHeadingTop);
    }
    {
      buf.putFloat(value.sheetRowsTop);
    }
    {
      buf.putFloat(value.sheetInset);
    }
    {
      buf.putFloat(value.pillH);
    }
    {
      buf.putFloat(value.pillPad);
    }
    {
      buf.putFloat(value.skeletonBarH);
    }
    {
      buf.putFloat(value.skeletonCardsBarW);
    }
    {
      buf.putFloat(value.skeletonShelfBarW);
    }
    {
      buf.putFloat(value.skeletonPillW);
    }
    {
      buf.putFloat(value.popoverW);
    }
    {
      buf.putFloat(value.ccMenuW);
    }
    {
      buf.putFloat(value.popoverGap);
    }
    {
      buf.putFloat(value.popoverInset);
    }
    {
      buf.putFloat(value.popoverVisibleRows);
    }
    {
      buf.putInt(value.popoverSelectedRow);
    }
    {
      buf.putFloat(value.menuRow);
    }
    {
      buf.putFloat(value.menuInset);
    }
    {
      buf.putFloat(value.menuW);
    }
    {
      buf.putFloat(value.menuGap);
    }
    {
      buf.putFloat(value.menuBottomGap);
    }
    {
      buf.putFloat(value.menuTopMin);
    }
    {
      buf.putFloat(value.menuRatingLabelRoom);
    }
    {
      buf.putFloat(value.tabGlyphGap);
    }
    {
      buf.putFloat(value.tabW);
    }
    {
      buf.putFloat(value.lyricLine);
    }
    {
      buf.putFloat(value.lyricPitch);
    }
    {
      buf.putFloat(value.lyricTop);
    }
    {
      buf.putFloat(value.lyricFadeTop);
    }
    {
      buf.putFloat(value.lyricFadeBottom);
    }
    {
      buf.putFloat(value.xrayArt);
    }
    {
      buf.putFloat(value.xrayArtGap);
    }
    {
      buf.putFloat(value.xrayEyebrowLine);
    }
    {
      buf.putFloat(value.xrayFactLine);
    }
    {
      buf.putInt(value.xrayFactLines);
    }
    {
      buf.putInt(value.xrayFactLinesArt);
    }
    {
      buf.putFloat(value.xrayLineGap);
    }
    {
      buf.putFloat(value.xrayTop);
    }
    {
      // The dot spec must be non-null because the layout has no way to encode its absence; its
      // four floats are written inline in the same order readRecord reads them.
      var dotspec = value.xrayDots;
      {
        Objects.requireNonNull(dotspec);
      }
      {
        buf.putFloat(dotspec.size);
      }
      {
        buf.putFloat(dotspec.gap);
      }
      {
        buf.putFloat(dotspec.activeSize);
      }
      {
        buf.putFloat(dotspec.offset);
      }
    }
    {
      buf.putFloat(value.errorLine);
    }
    {
      buf.putFloat(value.errorTrackGap);
    }
    {
      buf.putFloat(value.errorGap);
    }
    {
      buf.putFloat(value.errorTitleGap);
    }
    {
      buf.putFloat(value.errorGlyph);
    }
    {
      buf.putFloat(value.errorTextGap);
    }
    {
      buf.putInt(value.errorMaxLines);
    }
    {
      buf.putFloat(value.cueGap);
    }
    {
      buf.putFloat(value.cueMaxW);
    }
    {
      buf.putFloat(value.cueArtInset);
    }
    {
      buf.putFloat(value.art);
    }
    {
      buf.putFloat(value.artFull);
    }
    {
      buf.putFloat(value.artTop);
    }
    {
      buf.putFloat(value.rowPlayH);
    }
    {
      buf.putFloat(value.recGridGapMin);
    }
    {
      buf.putFloat(value.recHeadingBand);
    }
    {
      buf.putFloat(value.recHeadingGap);
    }
    {
      buf.putFloat(value.miniBottom);
    }
    {
      buf.putFloat(value.railBlockPad);
    }
    {
      buf.putFloat(value.railBlockMin);
    }
    {
      buf.putInt(value.npTransportMax);
    }
    {
      buf.putInt(value.npExtraSeats);
    }
    {
      buf.putFloat(value.pairPitch);
    }
    {
      buf.putFloat(value.playSide);
    }
    {
      buf.putFloat(value.secondary);
    }
    {
      buf.putFloat(value.trGap);
    }
    {
      buf.putFloat(value.trPitch);
    }
    {
      // True becomes 1 and false becomes 0; this is the record's only one-byte value.
      buf.put(value.npLabels ? (byte) 1 : (byte) 0);
    }
    {
      Align align = value.metaAlign;
      {
        Objects.requireNonNull(align);
      }
      {
        // Adds one to the ordinal, so the first Align constant is sent as 1 and readRecord
        // subtracts one to recover index 0.
        buf.putInt(align.ordinal()  + 1);
      }
    }
    {
      Align align = value.xrayAlign;
      {
        Objects.requireNonNull(align);
      }
      {
        buf.putInt(align.ordinal()  + 1);
      }
    }
    {
      // The video spec is mandatory on write even though readRecord can leave v.video null, so a
      // record read with a bad video alignment cannot be written back unchanged.
      var videospec = value.video;
      {
        Objects.requireNonNull(videospec);
      }
      {
        buf.putFloat(videospec.inset);
      }
      {
        buf.putFloat(videospec.cornerRadius);
      }
      {
        buf.putFloat(videospec.titleLine);
      }
      {
        buf.putFloat(videospec.subtitleLine);
      }
      {
        buf.putFloat(videospec.titleGap);
      }
      {
        buf.putFloat(videospec.controlSize);
      }
      {
        buf.putFloat(videospec.controlGap);
      }
      {
        buf.putFloat(videospec.playSize);
      }
      {
        buf.putFloat(videospec.scrubberHeight);
      }
      {
        buf.putFloat(videospec.thumbSize);
      }
      {
        buf.putFloat(videospec.timeLine);
      }
      {
        buf.putFloat(videospec.bottomPad);
      }
      {
        buf.putInt(videospec.titleMaxLines);
      }
      {
        buf.putFloat(videospec.topPad);
      }
      {
        buf.putFloat(videospec.sidePad);
      }
      {
        buf.putFloat(videospec.scrimTop);
      }
      {
        buf.putFloat(videospec.scrimBottom);
      }
      {
        buf.putFloat(videospec.fadeIn);
      }
      {
        buf.putFloat(videospec.fadeOut);
      }
      {
        buf.putFloat(videospec.hideDelay);
      }
      {
        Align align = videospec.titleAlign;
        {
          Objects.requireNonNull(align);
        }
        {
          buf.putInt(align.ordinal()  + 1);
        }
      }
      {
        // aspectRatio closes the video block, after titleAlign, matching the order in readRecord's
        // try block.
        buf.putFloat(videospec.aspectRatio);
      }
    }
    {
      buf.putFloat(value.moreW);
    }
    {
      buf.putFloat(value.moreRow);
    }
    {
      buf.putFloat(value.recGridTile);
    }
    {
      buf.putFloat(value.upsellW);
    }
    {
      buf.putFloat(value.upsellH);
    }
    {
      buf.putFloat(value.upsellRing);
    }
    {
      buf.putFloat(value.marqueeSpeed);
    }
    {
      buf.putFloat(value.marqueeGap);
    }
    {
      buf.putFloat(value.marqueeFade);
    }
    {
      buf.putFloat(value.artOpacity);
    }
    {
      buf.putFloat(value.artScrim);
    }
    {
      buf.putFloat(value.artGradientBottom);
    }
    {
      buf.putFloat(value.imageScrim);
    }
    {
      buf.putFloat(value.ambientScrim);
    }
    {
      buf.putFloat(value.railCircle);
    }
    {
      buf.putFloat(value.upsellRowGap);
    }
    {
      buf.putFloat(value.upsellLift);
    }
    {
      buf.putFloat(value.px);
    }
    {
      buf.putFloat(value.queueTitleLine);
    }
    {
      buf.putFloat(value.queueSubtitleLine);
    }
    {
      buf.putFloat(value.queuePad);
    }
    {
      buf.putFloat(value.queueHeader);
    }
    {
      buf.putFloat(value.queuePanelW);
    }
    {
      buf.putFloat(value.pickerPanelW);
    }
    {
      // The carousel record goes last, and its null handling and size are left to
      // LargeFloatRecordConverter.
      LargeFloatRecordConverter.writeLargeRecord(value.carousel, buf);
    }
  }

  @Override
  public final RustBuffer.ByValue lower(Object value) {
    // The cast narrows the untyped argument so a value of another type fails here with
    // ClassCastException; the default method in FfiConverterChecked then does the buffer handling.
    return FfiConverterChecked.super.lower((GridSpec) value);
  }

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    // Relies on the default lift in FfiConverterChecked to produce the record; the cast only
    // checks its type before it is returned as Object.
    return (GridSpec) FfiConverterChecked.super.lift(value);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // Delegates without a cast, so the result may be null when readRecord rejects an alignment
    // code.
    return readRecord(buf);
  }

  @Override
  public final long allocationSize(Object obj) {
    // The size never depends on field values, since every value written is fixed-width; the null
    // checks below cover the record, its dot spec, both top-level alignments, the video spec and
    // the carousel, so those missing parts throw here as they would in writeRecord.
    GridSpec value;
    value = (GridSpec)obj;
    {
      Objects.requireNonNull(value);
    }
    {
      {
        Objects.requireNonNull(value.xrayDots);
      }
      {
        Align align = value.metaAlign;
        {
          Objects.requireNonNull(align);
        }
      }
      {
        Align align = value.xrayAlign;
        {
          Objects.requireNonNull(align);
        }
      }
      {
        Objects.requireNonNull(value.video);
      }
    }
    {
      Objects.requireNonNull(value.carousel);
    }
    // Of these 1133 bytes, the values written directly by writeRecord take 1001, which is 250
    // four-byte floats, ints and enum codes plus the one-byte npLabels flag; the remaining 132 go
    // to the carousel record, so adding or removing a field means changing this constant by that
    // field's width.
    return 1133L;
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    // Writes the full record through writeRecord and relies on the caller to have provided a
    // buffer with at least allocationSize bytes remaining.
    writeRecord((GridSpec)value, buf);
  }
}
