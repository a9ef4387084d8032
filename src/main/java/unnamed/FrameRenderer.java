package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Takes queued frames against the playback position and tells every registered listener about size
 * changes and state changes through each listener's own executor.
 */
public final class FrameRenderer {
   public static final RenderState EMPTY_STATE = new RenderState(0);
   public Format outputFormat;
   public FrameDecoder decoder;
   public HandlerWrapper2 streamState;
   public Pair pendingRange;
   public int suppressionCount;
   public final RendererListener eventListener;
   public final ClockSource clock;
   public final FrameReleaseState state;
   public final TimelineTracker scheduler;
   public final PreviewGraphStarter config;
   public final CopyOnWriteArraySet listeners;
   public int frameCounter;

   /**
    * The holder's fields are used by slot: value is the Context, extra the clock, other the
    * release state, fallback the config. The release state is given the same clock as the
    * renderer, so both read one time source.
    */
   public FrameRenderer(StateHolder4 holder) {
      RendererListener listener = new RendererListener(this, (Context)holder.value);
      this.eventListener = listener;
      this.clock = (ClockSource)holder.extra;
      this.state = (FrameReleaseState)holder.other;
      this.state.k = this.clock;
      this.scheduler = new TimelineTracker(new MultiTypeHolder(13, this), state);
      PreviewGraphStarter config = (PreviewGraphStarter)holder.fallback;
      ObjectUtils.w(config);
      this.config = config;
      this.listeners = new CopyOnWriteArraySet();
      this.frameCounter = 0;
      // The renderer's own listener joins the set. A CopyOnWriteArraySet lets render loop over
      // listeners while others are added or removed.
      this.listeners.add(listener);
   }

   public final void render(long positionUs, long elapsedRealtimeUs) {
      // While suppressionCount is nonzero, render returns without touching the queue.
      if (this.suppressionCount == 0) {
         TimelineTracker segmentLookup = this.scheduler;
         FrameRenderer host = (FrameRenderer)segmentLookup.host.value;
         FrameReleaseState state = segmentLookup.source;
         ExecutionScope longSet = segmentLookup.longSet;
         int pendingCount = longSet.b;
         if (pendingCount != 0) {
            if (pendingCount != 0) {
               long frameTime = ((long[])longSet.d)[longSet.a];
               Long offset = (Long)segmentLookup.timestamps.e(frameTime);
               // Only an offset different from pendingOffset is stored and reported through c(2).
               // A repeated offset changes nothing, and the decision below always sees the latest
               // one.
               if (offset != null && offset.longValue() != segmentLookup.pendingOffset) {
                  segmentLookup.pendingOffset = offset;
                  state.c(2);
               }

               // The decision code picks the branch. 0 and 1 take the frame and may announce a new
               // size. 2 to 4 take the frame and send each listener a task with 0. 5 returns
               // without calling longSet.d(). Any other code throws IllegalStateException with the code as text.
               int decision = segmentLookup.source.a(frameTime, positionUs, elapsedRealtimeUs, segmentLookup.pendingOffset, false, segmentLookup.samples);
               if (decision == 0 || decision == 1) {
                  segmentLookup.lastPosition = frameTime;
                  long sizeTime = longSet.d();
                  VideoSize size = (VideoSize)segmentLookup.segments.e(sizeTime);
                  // VideoSize.UNKNOWN is never announced, and neither is a size equal to the last one
                  // announced. Listeners therefore hear each new size once, not once per frame.
                  if (size != null && !size.equals(VideoSize.UNKNOWN) && !size.equals(segmentLookup.pendingSegment)) {
                     segmentLookup.pendingSegment = size;
                     // The output format carries only the two size fields and the "video/raw" MIME
                     // type.
                     host.outputFormat = new Format.Builder().setWidth(size.width).setHeight(size.height)
                           .setSampleMimeType(MimeTypes.VIDEO_RAW).build();

                     // Each callback is handed to the listener's executor rather than run inline
                     // on the render path.
                     for (RendererListener listener : (CopyOnWriteArraySet<RendererListener>)host.listeners) {
                        VideoSinkCallback callback = listener.g;
                        listener.h.execute(new SizeChangeTask(listener, callback, size));
                     }
                  }

                  // firstFrame is 1 only when the state was not already 3. The event below fires
                  // once per entry into state 3, and only while pendingRange is set.
                  int firstFrame;
                  if (state.d != 3) {
                     firstFrame = 1;
                  } else {
                     firstFrame = 0;
                  }

                  state.d = 3;
                  ClockSource releaseClock = state.k;
                  releaseClock.getClass();
                  state.f = Util.msToUs(SystemClock.elapsedRealtime());
                  if (firstFrame != 0 && host.pendingRange != null) {
                     for (RendererListener listener : (CopyOnWriteArraySet<RendererListener>)host.listeners) {
                        VideoSinkCallback callback = listener.g;
                        listener.h.execute(new ListenerTask(listener, callback, 1));
                     }
                  }

                  if (host.decoder != null) {
                     if (host.outputFormat == null) {
                        new Format.Builder().build();
                     }

                     FrameDecoder frameDecoder = host.decoder;
                     ClockSource clock = host.clock;
                     clock.getClass();
                     System.nanoTime();
                     frameDecoder.d();
                  }

                  ObjectUtils.w(null);
                  throw null;
               }

               if (decision == 2 || decision == 3 || decision == 4) {
                  segmentLookup.lastPosition = frameTime;
                  longSet.d();

                  for (RendererListener listener : (CopyOnWriteArraySet<RendererListener>)host.listeners) {
                     VideoSinkCallback callback = listener.g;
                     listener.h.execute(new ListenerTask(listener, callback, 0));
                  }

                  ObjectUtils.w(null);
                  throw null;
               }

               if (decision != 5) {
                  Assert.illegalState(String.valueOf(decision));
                  return;
               }
            } else {
               Assert.illegalState();
            }
         }
      }
   }
}
