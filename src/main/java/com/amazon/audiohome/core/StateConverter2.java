/*
 * Converts a SkipResult, either a TrackState or an InfoState, at the native boundary as a
 * four-byte tag 1 or 2 and a payload. TrackState's TrackInfo is handled whole by
 * TrackInfoConverter2. InfoState sends only its TrackInfo's id and request, the request going
 * through MetadataConverter. read switches on the tag to rebuild the variant, so the tag numbers
 * and the id-then-request order must match write.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.HttpRequest;
import unnamed.InfoState;
import unnamed.SkipResult;
import unnamed.TrackInfo;
import unnamed.TrackState;

public final class StateConverter2 implements FfiConverterChecked {
   public static final StateConverter2 INSTANCE = new StateConverter2();

   @Override
   public final Object liftChecked(RustBuffer.ByValue value) {
      return (SkipResult) FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public final long allocationSize(Object v) {
      SkipResult state = (SkipResult) v;
      state.getClass();
      if (state instanceof TrackState) {
         TrackInfo track = ((TrackState) state).track;
         // The TrackInfo's own size plus 4 for the tag.
         return TrackInfoConverter2.INSTANCE.computeSize(track) + 4L;
      }
      if (state instanceof InfoState) {
         TrackInfo info = ((InfoState) state).info;
         // four-byte tag plus the eight-byte use case id
         return MetadataConverter.INSTANCE.metadataSize(info.request) + 12L;
      }
      Assert.noWhenBranchMatched();
      return 0L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return (SkipResult) FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object v, ByteBuffer buf) {
      SkipResult state = (SkipResult) v;
      // getClass throws NullPointerException for a null state before any tag is written.
      state.getClass();
      if (state instanceof TrackState) {
         buf.putInt(1);
         TrackInfo track = ((TrackState) state).track;
         TrackInfoConverter2.INSTANCE.write(track, buf);
      } else if (state instanceof InfoState) {
         buf.putInt(2);
         TrackInfo info = ((InfoState) state).info;
         // The fetch's id goes before the request because read calls getLong first; read puts it
         // back in id.
         buf.putLong(info.id);
         MetadataConverter.INSTANCE.writeMetadata(info.request, buf);
      } else {
         Assert.noWhenBranchMatched();
      }
   }

   @Override
   public final Object read(ByteBuffer buf) {
      SkipResult result;
      // Any tag other than 1 or 2, such as 0 from a misaligned buffer, ends in the
      // RuntimeException below.
      switch (buf.getInt()) {
         case 1:
            TrackInfo track = TrackInfoConverter2.INSTANCE.read(buf);
            result = new TrackState(track);
            break;
         case 2:
            long useCaseId = buf.getLong();
            HttpRequest request = MetadataConverter.INSTANCE.read(buf);
            // Only id and request are set on the new TrackInfo, since they are all this variant
            // carries on the wire.
            TrackInfo info = new TrackInfo();
            // The fetch's id is what TrackQueueRepository.playTrack hands back with the answer.
            info.id = useCaseId;
            info.request = request;
            result = new InfoState(info);
            break;
         default:
            throw new RuntimeException("invalid enum value, something is very wrong!!");
      }

      return result;
   }
}
