/*
 * Converts a Result2 holding two string lists, placing the first list's encoding directly before
 * the second's, with FfiConverterStringList handling each list. allocationSize adds the two list
 * sizes, and write and read both handle first before second. Swapping either order would swap the
 * lists on the way back.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.Result2;

public final class TwoListsConverter implements FfiConverterChecked {
   public static final TwoListsConverter INSTANCE = new TwoListsConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (Result2) FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object o) {
      Result2 value = (Result2) o;
      ArrayList first = value.first;
      FfiConverterStringList converter = FfiConverterStringList.INSTANCE;
      long firstSize = converter.calculateSize(first);
      return converter.calculateSize(value.second) + firstSize;
   }

   @Override
   public final RustBuffer.ByValue lower(Object value) {
      return FfiConverterChecked.super.lower((Result2) value);
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (Result2) FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object o, ByteBuffer buf) {
      Result2 value = (Result2) o;
      ArrayList first = value.first;
      FfiConverterStringList converter = FfiConverterStringList.INSTANCE;
      converter.writeStrings(first, buf);
      converter.writeStrings(value.second, buf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      FfiConverterStringList converter = FfiConverterStringList.INSTANCE;
      // Each read consumes exactly one list, so the second read starts where the first ended.
      List first = converter.read(buf);
      List second = converter.read(buf);
      Result2 result = new Result2();
      result.first = (ArrayList) first;
      result.second = (ArrayList) second;
      return result;
   }
}
