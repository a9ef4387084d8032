package unnamed;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.LongArrayQueue;
import androidx.media3.common.util.TimedValueQueue;
import androidx.media3.exoplayer.video.VideoFrameReleaseControl;

import java.util.Objects;

public final class TimelineTracker {
   public final MultiTypeHolder host;
   public final VideoFrameReleaseControl source;
   public final VideoFrameReleaseControl.FrameReleaseInfo samples;
   public final TimedValueQueue segments;
   public final TimedValueQueue timestamps;
   public final LongArrayQueue longSet;
   public long lastPosition;
   public VideoSize currentSegment;
   public VideoSize pendingSegment;
   public long pendingOffset;

   public TimelineTracker(MultiTypeHolder holder, VideoFrameReleaseControl source) {
      this.host = holder;
      this.source = source;
      this.samples = new VideoFrameReleaseControl.FrameReleaseInfo();
      this.segments = new TimedValueQueue();
      this.timestamps = new TimedValueQueue();
      // The queue starts with room for 16 frame times and grows by doubling.
      this.longSet = new LongArrayQueue(16);
      this.pendingSegment = VideoSize.UNKNOWN;
      // Starts at Long.MIN_VALUE + 1; reset restores this same value.
      this.lastPosition = -9223372036854775807L;
   }

   /**
    * Leaves timestamps holding the value of its final pollFirst(), added back at time 0. With no
    * currentSegment, the final pollFirst() on segments becomes currentSegment; otherwise segments
    * is cleared.
    */
   public final void reset() {
      LongArrayQueue longSet = this.longSet;
      // Empties the queue; its array is kept for reuse.
      longSet.clear();
      this.lastPosition = -9223372036854775807L;
      TimedValueQueue timestamps = this.timestamps;
      if (timestamps.size() > 0) {
         Assert.checkArgument(timestamps.size() > 0);
         while (timestamps.size() > 1) {
            timestamps.pollFirst();
         }
         Object last = timestamps.pollFirst();
         Objects.requireNonNull(last);
         timestamps.add(0L, (Long) last);
      }

      VideoSize current = this.currentSegment;
      TimedValueQueue segments = this.segments;
      if (current == null) {
         if (segments.size() > 0) {
            Assert.checkArgument(segments.size() > 0);
            while (segments.size() > 1) {
               segments.pollFirst();
            }
            Object last = segments.pollFirst();
            Objects.requireNonNull(last);
            this.currentSegment = (VideoSize) last;
         }
         return;
      }
      segments.clear();
   }
}
