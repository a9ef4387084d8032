package unnamed;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Hosts a muted background video player that renders into a centered {@link SurfaceView}.
 */
public final class BackgroundVideoView
        extends FrameLayout {
    /**
     * The only child view. onMeasure sizes it and onLayout centers it, so it can be larger than
     * this view and be cropped equally on both sides.
     */
    public final SurfaceView surfaceView;

    /**
     * prepare() and release() read and set these flags. While prepared or blocked is set, a
     * further prepare() does nothing.
     */
    public final PlayerLifecycleState playbackState = new PlayerLifecycleState();

    // Resume position and media id are persisted here on release.
    public final ObservableState videoState;

    public final ViewCallback listenerA;
    public final DispatchTask6 renderer;
    public final ViewCallback listenerB;

    // Width-to-height ratio of the surface; a value <= 0 leaves the surface at the measured size.
    public float aspectRatio;

    public final String mediaUrl;
    public final Function0 sourceSupplier;
    public boolean playWhenReady;
    public VideoPlayer player;

    /**
     * loadable and videoState must be non-null. The player is built at once, so mediaUrl and
     * videoState.label must already be non-null, or prepare() throws.
     */
    public BackgroundVideoView(Context context, String mediaUrl, Function0 loadable, ObservableState videoState, ViewCallback listenerA, DispatchTask6 dispatchTask6, ViewCallback playVideo) {
        super(context);
        this.mediaUrl = mediaUrl;
        sourceSupplier = Objects.requireNonNull(loadable);
        this.videoState = Objects.requireNonNull(videoState);
        this.listenerA = listenerA;
        renderer = dispatchTask6;
        listenerB = playVideo;
        this.surfaceView = new SurfaceView(context);

        // Neither this view nor the surface takes focus.
        setFocusable(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        prepare();
    }

    /**
     * Builds, configures and starts a player for mediaUrl. It returns false and changes nothing
     * when already prepared or blocked. release() clears prepared so this can run again.
     */
    public final boolean prepare() {
        if (playbackState.prepared || playbackState.blocked) {
            return false;
        }

        playbackState.prepared = true;
        playbackState.failed = false;

        VideoPlayerBuilder builder = new VideoPlayerBuilder(getContext());
        // A null factory from the supplier falls back to DefaultDataSourceFactory.
        DataSourceFactory dataSourceFactory = (DataSourceFactory) sourceSupplier.invoke();
        MediaSourceFactory mediaSourceFactory = new MediaSourceFactory(dataSourceFactory == null ? new DefaultDataSourceFactory() : dataSourceFactory);
        // Every builder setting is guarded by !built. built is set only after both suppliers are
        // stored.
        Preconditions.checkState(!builder.built);
        builder.mediaSourceFactorySupplier = new ValueSupplier(2, mediaSourceFactory);

        // Short buffers: 3 s minimum and maximum, 1 s before playback starts or resumes.
        BufferLoadControl.checkNotLess(1000, 0, "bufferForPlaybackMs", "0");
        BufferLoadControl.checkNotLess(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferLoadControl.checkNotLess(3000, 1000, "minBufferMs", "bufferForPlaybackMs");
        BufferLoadControl.checkNotLess(3000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferLoadControl.checkNotLess(3000, 3000, "maxBufferMs", "minBufferMs");
        BufferAllocator allocator = new BufferAllocator(1);
        int bufferMs = 3 * 1000;
        // The arguments are min 3000 and max 3000, then the two 1000 ms start thresholds. They
        // must keep satisfying the checks above.
        BufferLoadControl loadControl = new BufferLoadControl(allocator, bufferMs, bufferMs, 1000, 1000);
        Preconditions.checkState(!builder.built);
        builder.loadControlSupplier = new ValueSupplier(1, loadControl);
        Preconditions.checkState(!builder.built);
        builder.built = true;

        VideoPlayer newPlayer = new VideoPlayer(builder);

        // Muted player.
        newPlayer.verifyThread();
        float volume = MathUtil.clamp(0.0f, 0.0f, 1.0f);
        ListenerSet listeners = newPlayer.listeners;
        // The renderer message and volume event are sent only on a change. The renderer receives
        // the volume times the audio focus multiplier, so 0 stays 0.
        if (newPlayer.volume != volume) {
            newPlayer.volume = volume;
            newPlayer.sendRendererMessage(1, newPlayer.audioFocusManager.volumeMultiplier * volume, 2);
            listeners.sendEvent(22, new VolumeChangedEvent(volume));
        }

        newPlayer.verifyThread();
        // Skipped when already in repeat mode 1, so no duplicate message or listener events go
        // out.
        if (newPlayer.repeatMode != 1) {
            newPlayer.repeatMode = 1;
            HandlerWrapper handler = newPlayer.internalPlayer.handler;
            handler.getClass();
            PendingMessage message = HandlerWrapper.obtainPendingMessage();
            message.message = handler.handler.obtainMessage(11, 1, 0);
            message.sendToTarget();
            listeners.queueEvent(8, new ListenerEvent(6));
            newPlayer.updateAvailableCommands();
            listeners.flushEvents();
        }

        // Disable track types 1 and 3.
        newPlayer.verifyThread();
        TrackSelectionSettings currentSettings = newPlayer.trackSelector.getParameters();
        currentSettings.getClass();
        TrackSelectionSettingsBuilder settingsBuilder = new TrackSelectionSettingsBuilder(currentSettings);
        settingsBuilder.setTrackTypeDisabled(1, true);
        settingsBuilder.setTrackTypeDisabled(3, true);
        newPlayer.setTrackSelectionParameters(new TrackSelectionSettings(settingsBuilder));
        newPlayer.setVideoSurfaceView(surfaceView);
        listeners.add(new BackgroundVideoListener(this));

        ClippingSettingsBuilder assetInfo_ = new ClippingSettingsBuilder();
        StateHolder4 drmInfo_ = new StateHolder4();
        List emptyList_ = Collections.emptyList();
        ListCursor emptyPair_ = ImmutableItemList.EMPTY_CURSOR;
        ArrayItemList emptyRanges_ = ArrayItemList.EMPTY;
        LiveSettingsBuilder itemSettings = new LiveSettingsBuilder();
        RequestMetadata launchItemOptions_ = RequestMetadata.EMPTY;
        Uri uri = mediaUrl == null ? null : Uri.parse(mediaUrl);
        // A DRM uri is only allowed together with a scheme UUID.
        Preconditions.checkState((Uri) drmInfo_.uri == null || (UUID) drmInfo_.value != null);
        Request mediaItem = new Request("", new ClippingSettings(assetInfo_),
                uri == null ? null : new SourceInfo(uri, null,
                        (UUID) drmInfo_.value == null ? null : new DrmConfiguration(drmInfo_),
                        emptyList_, emptyRanges_, -9223372036854775807L),
                new PlaybackParams(itemSettings), MediaMetadata.EMPTY, launchItemOptions_);

        String label = videoState.label;
        long timestamp = videoState.timestamp;
        // These calls throw NullPointerException on a null URL or stored label before the native
        // call.
        mediaUrl.getClass();
        label.getClass();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        StringConverter2 converter = StringConverter2.INSTANCE;
        // The core library returns the start position for this URL, using what release() last
        // stored. checkCallStatus throws on a failed status before the value is used.
        long resumePositionMs = lib.uniffi_music_and_more_core_fn_func_np_background_video_resume_ms(converter.lower(mediaUrl),
                converter.lower(label), timestamp, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);

        ArrayItemList items = ImmutableItemList.of(mediaItem);
        newPlayer.verifyThread();
        ArrayList sources = new ArrayList<>();
        // One media source per item.
        for (int i = 0; i < items.size; i++) {
            Request item = (Request) items.get(i);
            sources.add(newPlayer.mediaSourceFactory.createMediaSource(item));
        }
        // playWhenReady is still false when the constructor calls this, so a newly built view
        // starts paused at resumePositionMs.
        newPlayer.setMediaSources(resumePositionMs, sources);
        newPlayer.setPlayWhenReady(playWhenReady);
        newPlayer.prepare();

        player = newPlayer;
        Log.i("NpBgVideo",
                "background video: loading (NPS-BGV-01)");
        return true;
    }

    /**
     * Releases the player, storing the media id and current position in `videoState` first.
     */
    public final void release() {
        // Does nothing when there is no player.
        VideoPlayer done = player;
        if (done == null) {
            return;
        }

        // player is cleared first, so later calls return early. The position is read before
        // done.release(), while the player is still live.
        player = null;
        videoState.label = mediaUrl;
        videoState.timestamp = done.getCurrentPosition();
        // Clearing prepared lets the next prepare() build a player that resumes from the state
        // saved above.
        playbackState.prepared = false;
        done.release();
        Log.i("NpBgVideo",
                "background video: released (NPS-BGV-01)");
    }

    // Centers the surface, which may be larger than this view.
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the leftover space per axis. It is negative when the surface is larger. Example:
        // view 1000 wide and surface 1200 gives left -100 and right 1100.
        int width = r - l - surfaceView.getMeasuredWidth();
        int height = b - t - surfaceView.getMeasuredHeight();
        surfaceView.layout(width / 2, height / 2, (width / 2) + surfaceView.getMeasuredWidth(), (height / 2) + surfaceView.getMeasuredHeight());
    }

    // Sizes the surface to cover this view at the configured aspect ratio.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Without a ratio, the surface keeps the MATCH_PARENT measure from super.
        if (this.aspectRatio <= 0.0f) {
            return;
        }
        int max = getMeasuredWidth();
        int w = getMeasuredHeight();
        float aspectRatio = this.aspectRatio;

        Pair pair;
        if (max > 0 && w > 0 && !(aspectRatio <= 0.0f)) {
            // Full width is tried first. If the resulting height covers the view it is kept;
            // otherwise height is filled and width grows. Example: 1000x500 at 16/9 gives
            // 1000x563, and 400x500 gives 889x500.
            int i = (int) (float) Math.ceil(max / aspectRatio);
            pair = i >= w ? new Pair(max, i) : new Pair((int) (float) Math.ceil(w * aspectRatio), w);
        } else {
            // A zero dimension leaves the surface at the measured size.
            pair = new Pair(max, w);
        }

        int intValue = ((Number) pair.getFirst()).intValue();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        // EXACTLY forces the surface to this size even when it exceeds this view.
        surfaceView.measure(
                MeasureSpec.makeMeasureSpec(intValue, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(intValue2, MeasureSpec.EXACTLY)
        );
    }
}
