/*
 * Converts a Listing that is one of four variants, each introduced by a 4-byte tag: 1 for Empty, 2
 * for Folder, 3 for Leaf and 4 for Singleton. Only Folder carries data: a UTF-8 name and a counted
 * list of Item records handled by DetailedRecordConverter2. The other variants have no fields, and
 * read returns their shared INSTANCE objects. allocationSize, write and read must keep the same
 * tag numbers and field order.
 */
package com.amazon.audiohome.core;

import unnamed.CommonUtils;
import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import unnamed.Empty;
import unnamed.Folder;
import unnamed.Item;
import unnamed.Leaf;
import unnamed.Listing;
import unnamed.Singleton;
import unnamed.UniffiHelpers;

public final class VariantConverter4 implements FfiConverterChecked {
   public static final VariantConverter4 INSTANCE = new VariantConverter4();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (Listing) FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object o) {
      Listing value = (Listing) o;
      // Variants without fields need only the 4-byte tag.
      if (value instanceof Empty) {
         return 4L;
      } else if (value instanceof Leaf) {
         return 4L;
      } else if (value instanceof Singleton) {
         return 4L;
      } else if (value instanceof Folder) {
         Folder folder = (Folder) value;
         // 4-byte variant tag plus 4-byte name length
         long nameSize = folder.name.length() * 3L + 8L;
         ArrayList items = folder.items;
         // Items are sized with DetailedRecordConverter2, and 4 more bytes cover the item count;
         // for example, a folder named "Mix" with no items needs 3 * 3 + 8 + 4 = 21 bytes.
         ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
         int size = items.size();
         int i = 0;
         while (i < size) {
            Object element = items.get(i);
            i++;
            Item item = (Item) element;
            UniffiHelpers.addLongElement(DetailedRecordConverter2.INSTANCE.computeSize(item), sizes);
         }
         return CollectionsKt.sumOfLong(sizes) + 4L + nameSize;
      } else {
         Assert.noWhenBranchMatched();
         return 0L;
      }
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (Listing) FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object o, ByteBuffer buf) {
      Listing value = (Listing) o;
      if (value instanceof Empty) {
         buf.putInt(1);
      } else if (value instanceof Folder) {
         buf.putInt(2);
         Folder folder = (Folder) value;
         String name = folder.name;
         // The name is encoded with REPORT, so malformed or unmappable text is flagged rather than
         // replaced.
         ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, name);
         UniffiHelpers.writeEncoded(encoded, buf, encoded);
         ArrayList items = folder.items;
         // The int returned by writeSize bounds the loop; read expects a 4-byte item count here,
         // before the items.
         int size = UniffiHelpers.writeSize(items, buf);
         int i = 0;
         while (i < size) {
            Object element = items.get(i);
            i++;
            Item item = (Item) element;
            DetailedRecordConverter2.INSTANCE.writeRecord(item, buf);
         }
      } else if (value instanceof Leaf) {
         buf.putInt(3);
      } else if (value instanceof Singleton) {
         buf.putInt(4);
      } else {
         // An unrecognized subtype writes nothing, not even a tag.
         Assert.noWhenBranchMatched();
      }
   }

   @Override
   public final Object read(ByteBuffer buf) {
      switch (buf.getInt()) {
         case 1:
            return Empty.INSTANCE;
         case 2:
            byte[] nameBytes = new byte[buf.getInt()];
            buf.get(nameBytes);
            Charset charset = Charsets.UTF_8;
            String name = new String(nameBytes, charset);
            // The item count follows the name, and each DetailedRecordConverter2.read call
            // consumes one item.
            int len = buf.getInt();
            ArrayList items = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
               items.add(DetailedRecordConverter2.INSTANCE.read(buf));
            }
            return new Folder(name, items);
         case 3:
            return Leaf.INSTANCE;
         case 4:
            return Singleton.INSTANCE;
         // Tags outside 1 to 4 raise a RuntimeException instead of returning a value.
         default:
            throw new RuntimeException("invalid enum value, something is very wrong!!");
      }
   }
}
