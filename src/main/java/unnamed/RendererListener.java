package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.video.VideoSink;

import java.util.concurrent.Executor;

/**
 * A listener of a FrameRenderer's frames: the callbacks (size changes, first frame, dropped
 * frames) and the executor they run on. It starts hearing nothing until one is set.
 */
public final class RendererListener {
    public final FrameRenderer renderer;
    public final Context context;
    public VideoSink.Listener listener = VideoSink.Listener.NO_OP;
    public Executor executor = FrameRenderer.EMPTY_STATE;

    public RendererListener(FrameRenderer renderer, Context context) {
        this.renderer = renderer;
        this.context = context;
    }
}
