package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.LongArrayQueue;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;
import androidx.media3.exoplayer.video.VideoFrameReleaseControl;
import androidx.media3.exoplayer.video.VideoSink;
import android.content.Context;
import android.util.Pair;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * Takes queued frames against the playback position and tells every registered listener about size
 * changes and state changes through each listener's own executor.
 */
public final class FrameRenderer {
   /** The executor of a listener that hears nothing: it drops every task. */
   public static final Executor EMPTY_STATE = runnable -> {};
   public Format outputFormat;
   public VideoFrameMetadataListener decoder;
   public HandlerWrapper2 streamState;
   public Pair pendingRange;
   public int suppressionCount;
   public final RendererListener eventListener;
   public final Clock clock;
   public final VideoFrameReleaseControl state;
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
      this.clock = (Clock)holder.extra;
      this.state = (VideoFrameReleaseControl)holder.other;
      this.state.setClock(this.clock);
      this.scheduler = new TimelineTracker(new MultiTypeHolder(13, this), state);
      PreviewGraphStarter config = (PreviewGraphStarter)holder.fallback;
      Assertions.checkNotNull(config);
      this.config = config;
      this.listeners = new CopyOnWriteArraySet();
      this.frameCounter = 0;
      // The renderer's own listener joins the set. A CopyOnWriteArraySet lets render loop over
      // listeners while others are added or removed.
      this.listeners.add(listener);
   }

   public final void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
      // While suppressionCount is nonzero, render returns without touching the queue.
      if (this.suppressionCount == 0) {
         TimelineTracker segmentLookup = this.scheduler;
         FrameRenderer host = (FrameRenderer)segmentLookup.host.value;
         VideoFrameReleaseControl state = segmentLookup.source;
         LongArrayQueue longSet = segmentLookup.longSet;
         int pendingCount = longSet.size();
         // Every queued frame is taken in turn until the queue is empty or a frame must wait (5).
         while (longSet.size() != 0) {
            if (pendingCount != 0) {
               long frameTime = longSet.element();
               Long offset = (Long)segmentLookup.timestamps.pollFloor(frameTime);
               // Only an offset different from pendingOffset is stored and reported through c(2).
               // A repeated offset changes nothing, and the decision below always sees the latest
               // one.
               if (offset != null && offset.longValue() != segmentLookup.pendingOffset) {
                  segmentLookup.pendingOffset = offset;
                  state.onStreamChanged(2);
               }

               // The decision code picks the branch. 0 and 1 take the frame and may announce a new
               // size. 2 to 4 take the frame and send each listener a task with 0. 5 returns
               // without calling longSet.remove(). Any other code throws IllegalStateException with the code as text.
               int decision = segmentLookup.source.getFrameReleaseAction(frameTime, positionUs, elapsedRealtimeUs, segmentLookup.pendingOffset, false, false, segmentLookup.samples);
               if (decision == 0 || decision == 1) {
                  segmentLookup.lastPosition = frameTime;
                  long sizeTime = longSet.remove();
                  VideoSize size = (VideoSize)segmentLookup.segments.pollFloor(sizeTime);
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
                        VideoSink.Listener callback = listener.listener;
                        listener.executor.execute(() -> callback.onVideoSizeChanged(size));
                     }
                  }

                  // firstFrame is set only when the release control had not released a frame yet. The
                  // event below fires once per first frame, and only while pendingRange is set.
                  boolean firstFrame = state.onFrameReleasedIsFirstFrame();
                  if (firstFrame && host.pendingRange != null) {
                     for (RendererListener listener : (CopyOnWriteArraySet<RendererListener>)host.listeners) {
                        VideoSink.Listener callback = listener.listener;
                        listener.executor.execute(callback::onFirstFrameRendered);
                     }
                  }

                  if (host.decoder != null) {
                     Format format = host.outputFormat == null ? new Format.Builder().build() : host.outputFormat;

                     VideoFrameMetadataListener frameDecoder = host.decoder;
                     Clock clock = host.clock;
                     frameDecoder.onVideoFrameAboutToBeRendered(frameTime, clock.nanoTime(), format, null);
                  }

                  continue;
               }

               if (decision == 2 || decision == 3 || decision == 4) {
                  segmentLookup.lastPosition = frameTime;
                  longSet.remove();

                  for (RendererListener listener : (CopyOnWriteArraySet<RendererListener>)host.listeners) {
                     VideoSink.Listener callback = listener.listener;
                     listener.executor.execute(callback::onFrameDropped);
                  }

                  continue;
               }

               if (decision != 5) {
                  Assert.illegalState(String.valueOf(decision));
                  return;
               }
               return;
            } else {
               Assert.illegalState();
            }
         }
      }
   }
}
