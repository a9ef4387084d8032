/*
 * Encodes a NestedRecord as its ControlState ordinal, a counted list of FlaggedStringItem entries,
 * a flag byte, and then the NestedOptions pair of an optional IntText and an OptionKind ordinal.
 * write lays each list item out inline as two strings and two flag bytes. read hands the list to
 * FlaggedStringListConverter, and allocationSize asks that converter for the list size, so the
 * item layout there must match this one. Enums are stored as ordinal plus one, and an out-of-range
 * value is reported through Assert.fail.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import unnamed.ControlState;
import unnamed.FlaggedStringItem;
import unnamed.IntText;
import unnamed.NestedOptions;
import unnamed.NestedRecord;
import unnamed.OptionKind;
import unnamed.UniffiHelpers;

public final class NestedRecordConverter implements FfiConverterChecked {
   public static final NestedRecordConverter INSTANCE = new NestedRecordConverter();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      NestedRecord obj = (NestedRecord)value;
      obj.getClass();
      buf.putInt(obj.state.ordinal() + 1);
      ArrayList items = obj.items;
      // The count returned by UniffiHelpers.writeListSize bounds the item loop.
      int count = UniffiHelpers.writeListSize(items, buf);

      for(int i = 0; i < count; ++i) {
         FlaggedStringItem item = (FlaggedStringItem)items.get(i);
         item.getClass();
         StringConverter2 strings = StringConverter2.INSTANCE;
         strings.writeString(item.first, buf);
         strings.writeString(item.second, buf);
         byte flagByte;
         if (item.firstFlag) {
            flagByte = 1;
         } else {
            flagByte = 0;
         }

         buf.put(flagByte);
         if (item.secondFlag) {
            flagByte = 1;
         } else {
            flagByte = 0;
         }

         buf.put(flagByte);
      }

      byte flagByte;
      if (obj.flag) {
         flagByte = 1;
      } else {
         flagByte = 0;
      }

      buf.put(flagByte);
      NestedOptions options = obj.options;
      IntText intText = options.value;
      // The optional IntText is a tag byte, 0 for null, followed by its 4-byte int value when
      // present.
      if (intText == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         buf.putInt(intText.value);
      }

      buf.putInt(options.kind.ordinal() + 1);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      ControlState state;
      try {
         state = ControlState.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }

      // Fields are read in exactly the order write emits them: state, items, flag, option tag and
      // value, kind.
      List items = FlaggedStringListConverter.INSTANCE.read(buf);
      boolean flag;
      if (buf.get() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      IntText intText;
      if (buf.get() == 0) {
         intText = null;
      } else {
         intText = new IntText(buf.getInt());
      }

      OptionKind kind;
      try {
         kind = OptionKind.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Assert.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }

      kind.getClass();
      NestedOptions options = new NestedOptions();
      options.value = intText;
      options.kind = kind;
      state.getClass();
      NestedRecord record = new NestedRecord();
      record.state = state;
      record.items = (ArrayList)items;
      record.flag = flag;
      record.options = options;
      return record;
   }

   @Override
   public final long allocationSize(Object value) {
      NestedRecord obj = (NestedRecord)value;
      obj.getClass();
      // The 5 here is the 4-byte state ordinal plus the 1-byte flag.
      long size = FlaggedStringListConverter.INSTANCE.listAllocationSize(obj.items) + 5L;
      long optionSize;
      if (obj.options.value == null) {
         optionSize = 1L;
      } else {
         optionSize = 5L;
      }

      // The option adds 1 byte when empty or 5 with its int, and the kind ordinal adds 4, so with
      // an empty option the total is the list size plus 10.
      return optionSize + 4L + size;
   }
}
