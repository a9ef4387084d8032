/*
 * Converts a MediaList to and from its buffer layout. The layout is a length-prefixed UTF-8 title,
 * then an int item count with each item handled by DetailedRecordConverter2, then a one-byte
 * presence tag with the optional save target, then one byte for the saved flag. allocationSize
 * sizes each string at three bytes per char plus a 4-byte prefix and sums the per-item sizes from
 * DetailedRecordConverter2. read consumes the fields in the same order write emits them.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import unnamed.CommonUtils;
import unnamed.MediaList;
import unnamed.UniffiHelpers;

public final class ItemRecordConverter implements FfiConverterChecked {
  public static final ItemRecordConverter INSTANCE = new ItemRecordConverter();

  @Override
  public Object liftChecked(RustBuffer.ByValue buf) {
    return (MediaList) FfiConverterChecked.super.liftChecked(buf);
  }

  @Override
  public long allocationSize(Object value) {
    long byteSize;
    MediaList mediaList = (MediaList) value;
    // Title size is the 4-byte length prefix plus up to 3 bytes per char; for example, "abc" gives
    // 3*3+4 = 13.
    long strlen = mediaList.title.length() * 3L + 4L;
    ArrayList items = mediaList.items;

      ArrayList result =
          new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (Object item : items) {
        byteSize = DetailedRecordConverter2.INSTANCE.computeSize((unnamed.Item) item);
        UniffiHelpers.addLongElement(byteSize, result);
      }
      long iterateSize = CollectionsKt.sumOfLong(result) + 4L;
      unnamed.SaveTarget saveTarget = mediaList.saveTarget;

      // A missing save target costs only its 1-byte tag. Otherwise the tag is added to the id and
      // label sizes and the two optional strings, each counted as 1 tag + 4 prefix + 3 per char,
      // or 1 when null.
      if (saveTarget == null) {
          byteSize = 1L;
      } else {
        long strlen2 = saveTarget.id.length() * 3L + 4L;
        long withLabel = UniffiHelpers.addScaledLength(saveTarget.label.length(), 3L, 4L, strlen2);
        String str = saveTarget.url;
        long strlen3 = withLabel + (str == null ? 1L : (str.length() * 3L) + 5L);
        String str2 = saveTarget.path;
        byteSize = strlen3 + (str2 == null ? 1L : (str2.length() * 3L) + 5L) + 1L;
      }
      // The trailing 1 is the saved byte; a title "abc" with no items and no save target totals 1
      // + 13 + 4 + 1 = 19.
      return byteSize + strlen + iterateSize + 1;
  }

  @Override
  public Object lift(RustBuffer.ByValue byValue) {
    return (MediaList) FfiConverterChecked.super.lift(byValue);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    MediaList mediaList = (MediaList) value;
    ByteBuffer byteBufferEncodeUTF8 = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, mediaList.title);
    UniffiHelpers.writeBuffers(byteBufferEncodeUTF8, buf, byteBufferEncodeUTF8);
    ArrayList items = mediaList.items;
    int size = UniffiHelpers.writeListSize(items, buf);
    int i = 0;
    while (i < size) {

      unnamed.Item item = (unnamed.Item) items.get(i);
      i++;
      DetailedRecordConverter2.INSTANCE.writeRecord(item, buf);

    }
    unnamed.SaveTarget saveTarget = mediaList.saveTarget;
    if (saveTarget == null) {
      buf.put((byte) 0);
    } else {
      // Tag 1 marks a present save target; read treats any nonzero tag as present.
      buf.put((byte) 1);
      StringConverter2.INSTANCE.writeString(saveTarget.id, buf);
      StringConverter2.INSTANCE.writeString(saveTarget.label, buf);
      StringConverter3.INSTANCE.writeString(saveTarget.url, buf);
      StringConverter3.INSTANCE.writeString(saveTarget.path, buf);
    }
    buf.put(mediaList.saved ? (byte) 1 : (byte) 0);
  }

  @Override
  public Object read(ByteBuffer buf) {
    MediaList mediaList = new MediaList();
    byte[] bArr = new byte[buf.getInt()];
    buf.get(bArr);
    String title = new String(bArr, Charsets.UTF_8);
    int itemCount = buf.getInt();
    ArrayList items = new ArrayList(itemCount);
    for (int i = 0; i < itemCount; i++) {
      items.add(DetailedRecordConverter2.INSTANCE.read(buf));
    }
    unnamed.SaveTarget saveTarget;
    Byte b = buf.get();
    if (b.byteValue() == 0) {
      saveTarget = null;
    } else {
        saveTarget = LabelPairConverter.INSTANCE.read(buf);
    }

    // Any nonzero byte reads as saved, which matches write's 0/1 encoding.
    boolean saved = buf.get() != 0;
    mediaList.title = title;
    mediaList.items = items;
    mediaList.saveTarget = saveTarget;
    mediaList.saved = saved;
    return mediaList;
  }
}
