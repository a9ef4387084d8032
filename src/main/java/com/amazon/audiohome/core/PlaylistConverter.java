/*
 * Converts a VideoSkeleton in the fixed order grid, bars, spinner, art, track, circles. The grid
 * goes through LayoutConverter, the two rect lists through RectListConverter2, and the three
 * single rects as four floats each. write and read must keep that order exactly.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.Rect2;
import unnamed.VideoGrid;
import unnamed.VideoSkeleton;

public final class PlaylistConverter implements FfiConverterChecked {
  public static final PlaylistConverter INSTANCE = new PlaylistConverter();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final long allocationSize(Object value) {
    VideoSkeleton skeleton = (VideoSkeleton) value;
    // The total is the grid size, plus both rect list sizes, plus 48 fixed bytes for the three
    // single rects.
    long gridSize = LayoutConverter.calculateSize(skeleton.grid);
    ArrayList bars = skeleton.bars;
    RectListConverter2 rects = RectListConverter2.INSTANCE;
    // Three rects of four floats each.
    long size = rects.sizeOfRects(bars) + gridSize + 48L;
    return rects.sizeOfRects(skeleton.circles) + size;
  }

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    VideoSkeleton skeleton = (VideoSkeleton) value;
    LayoutConverter.writeTo(skeleton.grid, buf);
    ArrayList bars = skeleton.bars;
    RectListConverter2 rects = RectListConverter2.INSTANCE;
    rects.writeRects(bars, buf);
    Rect2 spinner = skeleton.spinner;
    RectConverter2 rect = RectConverter2.INSTANCE;
    // Spinner, art and track are written in this order. read expects them in this order as three
    // groups of four floats.
    rect.writeRect(spinner, buf);
    rect.writeRect(skeleton.art, buf);
    rect.writeRect(skeleton.track, buf);
    rects.writeRects(skeleton.circles, buf);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    VideoGrid grid = LayoutConverter.readFrom(buf);
    RectListConverter2 rects = RectListConverter2.INSTANCE;
    List bars = rects.read(buf);
    // read decodes each single rect as four consecutive floats directly, instead of going through
    // RectConverter2.
    float spinnerA = buf.getFloat();
    float spinnerB = buf.getFloat();
    float spinnerC = buf.getFloat();
    float spinnerD = buf.getFloat();
    Rect2 spinner = new Rect2(spinnerA, spinnerB, spinnerC, spinnerD);
    float artA = buf.getFloat();
    float artB = buf.getFloat();
    float artC = buf.getFloat();
    float artD = buf.getFloat();
    Rect2 art = new Rect2(artA, artB, artC, artD);
    float trackA = buf.getFloat();
    float trackB = buf.getFloat();
    float trackC = buf.getFloat();
    float trackD = buf.getFloat();
    Rect2 track = new Rect2(trackA, trackB, trackC, trackD);
    List circles = rects.read(buf);
    VideoSkeleton skeleton = new VideoSkeleton();
    skeleton.grid = grid;
    // These casts need RectListConverter2.read to return ArrayList instances; any other List type
    // would throw ClassCastException.
    skeleton.bars = (ArrayList) bars;
    skeleton.spinner = spinner;
    skeleton.art = art;
    skeleton.track = track;
    skeleton.circles = (ArrayList) circles;
    return skeleton;
  }
}
