/*
 * Encodes the five kinds of ResumeActionBase at the native boundary as a four-byte tag followed by
 * that kind's payload. Started, Paused and Finished carry nothing, KeyedEntry carries an Item and
 * an optional string, and StringTriple carries three strings. write picks the tag by instanceof
 * and read switches on it to rebuild the variant, so tag numbers and payload order must agree
 * between them. allocationSize budgets the same layout, with the Item sized by
 * DetailedRecordConverter2.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.Finished;
import unnamed.Item;
import unnamed.KeyedEntry;
import unnamed.Paused;
import unnamed.ResumeActionBase;
import unnamed.Started;
import unnamed.StringTriple;
import unnamed.UniffiHelpers;

public final class EventConverter implements FfiConverterChecked {
   public static final EventConverter INSTANCE = new EventConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue value) {
      return (ResumeActionBase) FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public final long allocationSize(Object v) {
      ResumeActionBase action = (ResumeActionBase) v;
      action.getClass();
      // Payload-free variants need only the tag, hence 4 bytes; the other branches include those 4
      // bytes too.
      if (!(action instanceof Started) && !(action instanceof Paused) && !(action instanceof Finished)) {
         if (action instanceof KeyedEntry) {
            KeyedEntry entry = (KeyedEntry) action;
            Item key = entry.key;
            // Item size plus 4 for the tag; the optional value is added next, e.g. "abc" gives 3 ×
            // 3 + 5 = 14 bytes and null gives 1.
            long size = DetailedRecordConverter2.INSTANCE.computeSize(key) + 4L;
            String value = entry.value;
            // optional string: a presence byte, plus length prefix and up to three bytes per char
            return size + (value == null ? 1L : value.length() * 3L + 5L);
         } else if (action instanceof StringTriple) {
            StringTriple triple = (StringTriple) action;
            // 8 covers the tag and the group's length prefix; name and variant each add three per
            // char plus four, so group "a", name "bc", variant "" budget 11 + 10 + 4 = 25 bytes.
            long size = 8L + triple.group.length() * 3L;
            size = UniffiHelpers.linearCombine4(triple.name.length(), 3L, 4L, size);
            return UniffiHelpers.linearCombine4(triple.variant.length(), 3L, 4L, size);
         } else {
            Assert.noWhenBranchMatched();
            return 0L;
         }
      } else {
         return 4L;
      }
   }

   @Override
   public final RustBuffer.ByValue lower(Object v) {
      return FfiConverterChecked.super.lower((ResumeActionBase) v);
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return (ResumeActionBase) FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object v, ByteBuffer buf) {
      ResumeActionBase action = (ResumeActionBase) v;
      // getClass throws NullPointerException for a null action before any tag is written.
      action.getClass();
      if (action instanceof Started) {
         buf.putInt(1);
      } else if (action instanceof KeyedEntry) {
         buf.putInt(2);
         KeyedEntry entry = (KeyedEntry) action;
         Item key = entry.key;
         DetailedRecordConverter2.INSTANCE.writeRecord(key, buf);
         String value = entry.value;
         if (value == null) {
            // A zero presence byte stands for null; read treats any nonzero byte as present and
            // then expects a length-prefixed UTF-8 string.
            buf.put((byte) 0);
         } else {
            buf.put((byte) 1);
            // The encoder is set to REPORT, so malformed input such as an unpaired surrogate is
            // reported rather than replaced with a substitute.
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, value);
            UniffiHelpers.writeBuffers(encoded, buf, encoded);
         }
      } else if (action instanceof StringTriple) {
         buf.putInt(3);
         StringTriple triple = (StringTriple) action;
         String group = triple.group;
         StringConverter2 strings = StringConverter2.INSTANCE;
         strings.writeString(group, buf);
         strings.writeString(triple.name, buf);
         strings.writeString(triple.variant, buf);
      } else if (action instanceof Paused) {
         buf.putInt(4);
      } else if (action instanceof Finished) {
         buf.putInt(5);
      } else {
         Assert.noWhenBranchMatched();
      }
   }

   @Override
   public final Object read(ByteBuffer buf) {
      int tag = buf.getInt();
      ResumeActionBase result;
      // Tags 1, 4 and 5 return shared singletons; any tag outside 1 to 5, e.g. 0 from a misaligned
      // buffer, throws.
      switch (tag) {
         case 1:
            result = Started.INSTANCE;
            break;
         case 2:
            Item key = DetailedRecordConverter2.INSTANCE.read(buf);
            String value;
            if (buf.get() == 0) {
               value = null;
            } else {
               byte[] valueBytes = new byte[buf.getInt()];
               buf.get(valueBytes);
               value = new String(valueBytes, Charsets.UTF_8);
            }

            result = new KeyedEntry(key, value);
            break;
         case 3:
            // Strings come back in write's order, group, name, variant, each as a four-byte length
            // followed by that many UTF-8 bytes.
            byte[] groupBytes = new byte[buf.getInt()];
            buf.get(groupBytes);
            Charset charset = Charsets.UTF_8;
            String group = new String(groupBytes, charset);
            byte[] nameBytes = new byte[buf.getInt()];
            String name = UniffiHelpers.readString(buf, nameBytes, nameBytes, charset);
            byte[] variantBytes = new byte[buf.getInt()];
            String variant = UniffiHelpers.readString(buf, variantBytes, variantBytes, charset);
            result = new StringTriple(group, name, variant);
            break;
         case 4:
            result = Paused.INSTANCE;
            break;
         case 5:
            result = Finished.INSTANCE;
            break;
         default:
            throw new RuntimeException("invalid enum value, something is very wrong!!");
      }

      return result;
   }
}
