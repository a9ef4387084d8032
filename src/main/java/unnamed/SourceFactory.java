package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.base.Supplier;

/**
 * The player builder's default components for a context, made on get(): kind 0 the renderers
 * factory, 1 the track selector, 2 the media source factory, 3 the shared bandwidth meter.
 */
public final class SourceFactory implements Supplier {
    public final Context context;
    public final int kind;

    public SourceFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new DefaultRenderersFactory(this.context);
            case 1:
                return new DefaultTrackSelector(this.context);
            case 2:
                return new DefaultMediaSourceFactory(this.context);
            default:
                return DefaultBandwidthMeter.getSingletonInstance(this.context);
        }
    }
}
