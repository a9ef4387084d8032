package unnamed;

import java.util.Objects;

public final class TimelineTracker {
   public final j3 host;
   public final zo3 source;
   public final uj2 samples;
   public final ah segments;
   public final ah timestamps;
   public final hx longSet;
   public long lastPosition;
   public mp3 currentSegment;
   public mp3 pendingSegment;
   public long pendingOffset;

   public TimelineTracker(j3 holder, zo3 source) {
      this.host = holder;
      this.source = source;
      this.samples = new uj2();
      this.segments = new ah();
      this.timestamps = new ah();
      hx queue = new hx();
      // The capacity is a power of two so that capacity - 1 serves as the index mask.
      int capacity = 16;
      // bitCount(16) is 1, so capacity stays 16 and the mask is 15. The branch only rounds up a
      // size that is not a power of two.
      if (Integer.bitCount(16) != 1) {
         capacity = Integer.highestOneBit(15) << 1;
      }
      queue.a = 0;
      queue.b = 0;
      queue.d = new long[capacity];
      queue.c = capacity - 1;
      this.longSet = queue;
      this.pendingSegment = mp3.e;
      // Starts at Long.MIN_VALUE + 1; reset restores this same value.
      this.lastPosition = -9223372036854775807L;
   }

   /**
    * Leaves timestamps holding the value of its final d() call, passed back through a(0L, ...).
    * With no currentSegment, the value of the final d() on segments becomes currentSegment;
    * otherwise segments.b() is called.
    */
   public final void reset() {
      hx longSet = this.longSet;
      // Only a and b are zeroed; the long[] in d is kept for reuse.
      longSet.a = 0;
      longSet.b = 0;
      this.lastPosition = -9223372036854775807L;
      ah timestamps = this.timestamps;
      if (timestamps.g() > 0) {
         Assert.checkArgument(timestamps.g() > 0);
         while (timestamps.g() > 1) {
            timestamps.d();
         }
         Object last = timestamps.d();
         Objects.requireNonNull(last);
         timestamps.a(0L, (Long) last);
      }

      mp3 current = this.currentSegment;
      ah segments = this.segments;
      if (current == null) {
         if (segments.g() > 0) {
            Assert.checkArgument(segments.g() > 0);
            while (segments.g() > 1) {
               segments.d();
            }
            Object last = segments.d();
            Objects.requireNonNull(last);
            this.currentSegment = (mp3) last;
         }
         return;
      }
      segments.b();
   }
}
