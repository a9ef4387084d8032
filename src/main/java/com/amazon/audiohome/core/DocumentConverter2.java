/*
 * Converts an InnerRecord to and from a ByteBuffer as a fixed sequence of fields: five strings,
 * the wordmark's provider, logo and optional key, a label, a tag list, an 8-byte duration, two
 * more strings, and a list of key/value pairs. entryAllocationSize gives a worst-case byte count
 * used to size the buffer, writeEntry emits the fields in order, and read consumes them in that
 * same order. Any field added, removed or reordered must change all three together, or every later
 * field is read from the wrong offset.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Objects;
import unnamed.CommonUtils;
import unnamed.InnerRecord;
import unnamed.IntText;
import unnamed.StringPair;
import unnamed.NamedIntText;
import unnamed.UniffiHelpers;
import unnamed.Wordmark;

public final class DocumentConverter2 implements FfiConverterChecked<InnerRecord> {
  public static final DocumentConverter2 INSTANCE = new DocumentConverter2();

  @Override
  public long allocationSize(InnerRecord value) {
    return entryAllocationSize(value);
  }

  /**
   * Estimates UTF-8 strings at 3 bytes per UTF-16 char plus a 4-byte length prefix, so this is an
   * upper bound, not the exact written size.
   */
  public long entryAllocationSize(InnerRecord value) {
    Objects.requireNonNull(value);
    StringConverter2 converter = StringConverter2.INSTANCE;
    long size = converter.sizeOf(value.title);
    size += converter.sizeOf(value.subtitle);
    size += converter.sizeOf(value.artist);
    size += converter.sizeOf(value.album);
    size += converter.sizeOf(value.genre);
    Wordmark wordmark = value.wordmark;
    // Example: a provider of "abc" is estimated at 3 * 3 + 4 = 13 bytes.
    long providerSize = wordmark.provider.length() * 3L + 4L;
    size += UniffiHelpers.linearCombine4(wordmark.logo.length(), 3L, 4L, providerSize);
    String key = wordmark.key;
    // optional string: one marker byte plus length prefix and encoded bytes when present
    size += key == null ? 1L : key.length() * 3L + 5L;
    size += converter.sizeOf(value.label);
    // The extra 8 bytes cover durationMillis, which writeEntry puts as a long right after the
    // tags.
    size += IgListConverter.INSTANCE.computeSize(value.tags) + 8L;
    size += converter.sizeOf(value.url);
    size += converter.sizeOf(value.imageUrl);
    return StringPairListConverter.INSTANCE.computeSize(value.pairs) + size;
  }

  @Override
  public void write(InnerRecord value, ByteBuffer buf) {
    writeEntry(value, buf);
  }

  /**
   * Field order here defines the wire layout that read parses; a null record fails fast before
   * anything is written.
   */
  public void writeEntry(InnerRecord value, ByteBuffer buf) {
    Objects.requireNonNull(value);
    StringConverter2 converter = StringConverter2.INSTANCE;
    converter.writeString(value.title, buf);
    converter.writeString(value.subtitle, buf);
    converter.writeString(value.artist, buf);
    converter.writeString(value.album, buf);
    converter.writeString(value.genre, buf);
    Wordmark wordmark = value.wordmark;
    converter.writeString(wordmark.provider, buf);
    converter.writeString(wordmark.logo, buf);
    String str = wordmark.key;
    // The optional key is a 0 byte when absent, or a 1 byte followed by its UTF-8 encoding; this
    // matches the 1 or 3n + 5 bytes counted in entryAllocationSize.
    if (str == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      // Passes CodingErrorAction.REPORT to the UTF-8 encoder, so invalid input is reported rather
      // than replaced with substitute characters.
      ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(),
          CodingErrorAction.REPORT,
          str
      );
      UniffiHelpers.writeBuffers(encoded, buf, encoded);
    }
    converter.writeString(value.label, buf);
    IgListConverter.INSTANCE.writeList(value.tags, buf);
    buf.putLong(value.durationMillis);
    converter.writeString(value.url, buf);
    converter.writeString(value.imageUrl, buf);
    ArrayList pairs = value.pairs;
    // The count returned by writeListSize bounds the loop; each pair must be non-null and writes
    // its key before its value, the order read expects.
    int pairCount = UniffiHelpers.writeListSize(pairs, buf);
    for (int i = 0; i < pairCount; i++) {
      Object item = pairs.get(i);
      StringPair it = (StringPair) item;
      Objects.requireNonNull(it);
      converter.writeString(it.key, buf);
      converter.writeString(it.value, buf);
    }
  }

  @Override
  public InnerRecord read(ByteBuffer buf) {
    StringConverter2 converter2 = StringConverter2.INSTANCE;
    String string = converter2.read(buf);
    String string2 = converter2.read(buf);
    String string3 = converter2.read(buf);
    String string4 = converter2.read(buf);
    String string5 = converter2.read(buf);
    // The next bytes are the wordmark's provider, logo and optional key, as writeEntry wrote them,
    // and they sit between genre and label.
    Wordmark wordmark = TripleStringRecordConverter.decode(buf);
    String string6 = converter2.read(buf);
    // Tags are parsed inline as text followed by a marker byte and an optional 4-byte int. This
    // parsing must stay in step with IgListConverter.writeList.
    int i = buf.getInt();
    ArrayList tags = new ArrayList(i);
    for (int j = 0; j < i; j++) {
      byte[] arr = new byte[buf.getInt()];
      buf.get(arr, 0, arr.length);
      String text = new String(arr, Charsets.UTF_8);
      IntText payload;
      // A 0 marker byte means the tag has no int value; any other byte means a 4-byte int follows.
      if (buf.get() == 0) {
        payload = null;
      } else {
        int raw = buf.getInt();
        payload = new IntText(raw);
      }
      NamedIntText taggedText = new NamedIntText();
      taggedText.text = text;
      taggedText.value = payload;
      tags.add(taggedText);
    }
    // The duration long sits between the tags and the url, matching the putLong position in
    // writeEntry.
    long longValue = buf.getLong();
    String string7 = converter2.read(buf);
    String string8 = converter2.read(buf);
    // The pair list starts with a 4-byte count; each pair is then two length-prefixed UTF-8
    // strings, key first.
    int k = buf.getInt();
    ArrayList pairs = new ArrayList(k);
    for (int l = 0; l < k; l++) {
      byte[] arr2 = new byte[buf.getInt()];
      buf.get(arr2, 0, arr2.length);
      String key = new String(arr2, Charsets.UTF_8);
      byte[] arr3 = new byte[buf.getInt()];
      String value = UniffiHelpers.readString(buf, arr3, arr3, Charsets.UTF_8);
      StringPair stringPair = new StringPair();
      stringPair.key = key;
      stringPair.value = value;
      pairs.add(stringPair);
    }
    InnerRecord innerRecord = new InnerRecord();
    innerRecord.title = string;
    innerRecord.subtitle = string2;
    innerRecord.artist = string3;
    innerRecord.album = string4;
    innerRecord.genre = string5;
    innerRecord.wordmark = wordmark;
    innerRecord.label = string6;
    innerRecord.tags = tags;
    innerRecord.durationMillis = longValue;
    innerRecord.url = string7;
    innerRecord.imageUrl = string8;
    innerRecord.pairs = pairs;
    return innerRecord;
  }
}
