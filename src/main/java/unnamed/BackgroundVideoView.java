/*
 * Plays a muted, looping, video-only stream inside this view, drawing into a child SurfaceView.
 * The constructor adds the surface and calls prepare(). prepare() builds an ExoPlayer with short
 * buffers, asks the native core for a start position from mediaUrl and the label and timestamp
 * kept in videoState, then starts loading. release() writes mediaUrl and the current position back
 * to videoState and frees the player, so a later prepare() can pick them up. onMeasure enlarges
 * the surface to cover the view at aspectRatio, and onLayout centers it so any overflow falls
 * outside the view's bounds.
 */
package unnamed;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Hosts a muted background video player that renders into a centered {@link SurfaceView}.
 */
public final class BackgroundVideoView
        extends FrameLayout {
    public final SurfaceView surfaceView;

    /**
     * prepare() sets prepared and clears failed; release() or a failed position lookup clears
     * prepared again; while blocked is set, prepare() does nothing.
     */
    public final BackgroundVideoState playbackState = new BackgroundVideoState();

    // Resume position and media id are persisted here on release.
    public final ObservableState videoState;

    public final Function0 readyListener;
    public final DispatchTask6 renderer;
    public final Function0 firstFrameListener;

    // Width-to-height ratio of the surface; a value <= 0 leaves the surface at the measured size.
    public float aspectRatio;

    /**
     * Parsed into the media item's URI, where null gives a null URI. release() also stores it as
     * videoState.label.
     */
    public final String mediaUrl;
    public final Function0 sourceSupplier;
    /**
     * prepare() hands its current value to the new player.
     */
    public boolean playWhenReady;
    /**
     * Set at the end of a successful prepare() and cleared by release().
     */
    public ExoPlayer player;

    public BackgroundVideoView(Context context, String mediaUrl, Function0 loadable, ObservableState videoState, Function0 listenerA, DispatchTask6 dispatchTask6, Function0 playVideo) {
        super(context);
        this.mediaUrl = mediaUrl;
        sourceSupplier = Objects.requireNonNull(loadable);
        this.videoState = Objects.requireNonNull(videoState);
        this.readyListener = listenerA;
        renderer = dispatchTask6;
        firstFrameListener = playVideo;
        this.surfaceView = new SurfaceView(context);

        setFocusable(false);
        // Neither the view nor its surface takes focus, so key navigation passes over the video.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // The constructor starts loading straight away and ignores the boolean result.
        prepare();
    }

    public final boolean prepare() {
        // Returning early here keeps a second player from being built while one already holds the
        // surface.
        if (playbackState.prepared || playbackState.blocked) {
            return false;
        }

        // Set before the native lookup; the catch block clears it again if the lookup fails.
        playbackState.prepared = true;
        playbackState.failed = false;

        // A null factory from the supplier falls back to the default data source factory.
        DataSource.Factory dataSourceFactory = (DataSource.Factory) sourceSupplier.invoke();
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(
                dataSourceFactory == null ? new DefaultDataSource.Factory(getContext()) : dataSourceFactory);
        // Short buffers: 3 s minimum and maximum, 1 s before playback starts or resumes.
        int bufferMs = 3 * 1000;
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                .setBufferDurationsMs(bufferMs, bufferMs, 1000, 1000)
                .build();
        ExoPlayer newPlayer = new ExoPlayer.Builder(getContext())
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl)
                .build();

        // Muted player, repeating its one item.
        newPlayer.setVolume(0.0f);
        newPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);

        // Disable audio and text tracks.
        newPlayer.setTrackSelectionParameters(newPlayer.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build());
        newPlayer.setVideoSurfaceView(surfaceView);
        newPlayer.addListener(new BackgroundVideoListener(this));

        Uri uri = mediaUrl == null ? null : Uri.parse(mediaUrl);
        MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(uri).build();

        // These are the values the last release() stored. They go to the native function with
        // mediaUrl, and the function returns the start position in milliseconds.
        String label = videoState.label;
        long timestamp = videoState.timestamp;
        long resumePositionMs;
        try {
            // A null mediaUrl or label throws NullPointerException inside the try, so the catch
            // still releases the new player.
            mediaUrl.getClass();
            label.getClass();
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.INSTANCE;
            StringConverter2 converter = StringConverter2.INSTANCE;
            resumePositionMs = lib.uniffi_music_and_more_core_fn_func_np_background_video_resume_ms(converter.lower(mediaUrl),
                    converter.lower(label), timestamp, status);
            // Throws if the native call reported an error; the catch block below handles that.
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        } catch (Throwable t) {
            // The new player is released and prepared cleared, so a later prepare() can run.
            newPlayer.release();
            playbackState.prepared = false;
            throw t;
        }

        // Starts at item index 0 at the looked-up position.
        newPlayer.setMediaItems(Collections.singletonList(mediaItem), 0, resumePositionMs);
        newPlayer.setPlayWhenReady(playWhenReady);
        newPlayer.prepare();

        // Assigned only after every step has succeeded, so a failure leaves the field as it was.
        player = newPlayer;
        Log.i("NpBgVideo",
                "background video: loading (NPS-BGV-01)");
        return true;
    }

    /**
     * Releases the player, storing the media id and current position in `videoState` first.
     */
    public final void release() {
        ExoPlayer done = player;
        if (done == null) {
            return;
        }

        // Clearing the field before releasing makes a second release() return at once.
        player = null;
        videoState.label = mediaUrl;
        // Read before done.release(), while the player still holds its position.
        videoState.timestamp = done.getCurrentPosition();
        playbackState.prepared = false;
        done.release();
        Log.i("NpBgVideo",
                "background video: released (NPS-BGV-01)");
    }

    // Centers the surface, which may be larger than this view.
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: a 1000x500 view with a 1000x563 surface gives width 0 and height -63. Java
        // division truncates, so -63 / 2 = -31, and the surface spans -31 to 532 vertically.
        int width = r - l - surfaceView.getMeasuredWidth();
        int height = b - t - surfaceView.getMeasuredHeight();
        surfaceView.layout(width / 2, height / 2, (width / 2) + surfaceView.getMeasuredWidth(), (height / 2) + surfaceView.getMeasuredHeight());
    }

    // Sizes the surface to cover this view at the configured aspect ratio.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (this.aspectRatio <= 0.0f) {
            return;
        }
        int max = getMeasuredWidth();
        int w = getMeasuredHeight();
        float aspectRatio = this.aspectRatio;

        Pair pair;
        // Example: a 1000x500 view at ratio 16/9 gives ceil(562.5) = 563, which is at least 500,
        // so the surface is 1000x563. A 500x1000 view gives 282, which is below 1000, so the
        // surface becomes ceil(1777.8) = 1778 by 1000. A zero dimension leaves the surface at the
        // view's own size.
        if (max > 0 && w > 0 && !(aspectRatio <= 0.0f)) {
            int i = (int) (float) Math.ceil(max / aspectRatio);
            pair = i >= w ? new Pair(max, i) : new Pair((int) (float) Math.ceil(w * aspectRatio), w);
        } else {
            pair = new Pair(max, w);
        }

        int intValue = ((Number) pair.getFirst()).intValue();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        // EXACTLY forces these sizes even when they are larger than this view.
        surfaceView.measure(
                MeasureSpec.makeMeasureSpec(intValue, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(intValue2, MeasureSpec.EXACTLY)
        );
    }
}
