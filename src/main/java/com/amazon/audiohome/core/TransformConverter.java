package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.NpQueuePanel;
import unnamed.QueueRows;
import unnamed.Rect2;

public final class TransformConverter implements FfiConverterChecked {
  public static final TransformConverter INSTANCE = new TransformConverter();

  @Override
  public Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  /**
   * Fixed size: 3 rects x 16 bytes = 48, gapDp 4, eight row floats 32, scroll 1, rotation 4,
   * totalling 89. A null panel throws NullPointerException.
   */
  @Override
  public long allocationSize(Object value) {
    ((NpQueuePanel) value).getClass();
    // three rects, gapDp, eight row metrics, the scroll flag and rotation
    return 89L;
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    this.writeTransform((NpQueuePanel) value, buf);
  }

  @Override
  public NpQueuePanel read(ByteBuffer buf) {
    // Java evaluates arguments left to right, so each rect's four floats are taken in write order.
    Rect2 frame = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    Rect2 content = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    Rect2 clip = new Rect2(buf.getFloat(), buf.getFloat(), buf.getFloat(), buf.getFloat());
    float gapDp = buf.getFloat();
    QueueRows rows = new QueueRows();
    rows.rowH = buf.getFloat();
    rows.art = buf.getFloat();
    rows.pitch = buf.getFloat();
    rows.titleLine = buf.getFloat();
    rows.subtitleLine = buf.getFloat();
    rows.pad = buf.getFloat();
    rows.textGap = buf.getFloat();
    rows.icon = buf.getFloat();
    // scroll is a single byte between icon and rotation.
    boolean scroll = buf.get() != 0;
    float rotation = buf.getFloat();
    NpQueuePanel panel = new NpQueuePanel();
    panel.rect = frame;
    panel.content = content;
    panel.clip = clip;
    panel.gapDp = gapDp;
    panel.queueRows = rows;
    panel.scroll = scroll;
    panel.rotation = rotation;
    return panel;
  }

  /**
   * This writes exactly 89 bytes in the order read consumes them. A null panel or null rows
   * throws NullPointerException.
   */
  public void writeTransform(NpQueuePanel it, ByteBuffer buf) {
    it.getClass();
    RectConverter2.INSTANCE.writeRect(it.rect, buf);
    RectConverter2.INSTANCE.writeRect(it.content, buf);
    RectConverter2.INSTANCE.writeRect(it.clip, buf);
    buf.putFloat(it.gapDp);
    // Row metrics go out in the same order read assigns them.
    QueueRows rows = it.queueRows;
    buf.putFloat(rows.rowH);
    buf.putFloat(rows.art);
    buf.putFloat(rows.pitch);
    buf.putFloat(rows.titleLine);
    buf.putFloat(rows.subtitleLine);
    buf.putFloat(rows.pad);
    buf.putFloat(rows.textGap);
    buf.putFloat(rows.icon);
    buf.put(it.scroll ? (byte)1 : (byte)0);
    buf.putFloat(it.rotation);
  }
}
