/*
 * Handles a nullable LabeledPath behind a one-byte presence tag: 0 stands for null and carries
 * nothing else, while 1 is followed by the path itself. Writing encodes the label as UTF-8 and
 * then the point list. Reading and sizing hand the body to PathConverter, so the two layouts must
 * agree.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.LabeledPath;
import unnamed.UniffiHelpers;

public final class NullableRecordConverter2 implements FfiConverterChecked {
   public static final NullableRecordConverter2 INSTANCE = new NullableRecordConverter2();

   @Override
   public final void write(Object value, ByteBuffer buf) {
      LabeledPath record = (LabeledPath)value;
      if (record == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         ByteBuffer[] encoded = new ByteBuffer[]{CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, record.label)};
         UniffiHelpers.writeBuffers(encoded[0], buf, encoded[0]);
         LabeledPointListConverter.INSTANCE.writeList(record.points, buf);
      }

   }

   @Override
   public final Object read(ByteBuffer buf) {
      Object record;
      if (buf.get() == 0) {
         record = null;
      } else {
         record = PathConverter.INSTANCE.read(buf);
      }

      return record;
   }

   @Override
   public final long allocationSize(Object value) {
      LabeledPath obj = (LabeledPath)value;
      if (obj == null) {
         // Only the tag byte is needed for null.
         return 1L;
      } else {
         long size = PathConverter.INSTANCE.sizeOfPaths(obj);
         // A present path adds the tag byte to PathConverter's size for the body.
         return 1L + size;
      }
   }
}
