/*
 * Delegates c, h and a unchanged to a wrapped extractor, and d returns that extractor itself. m
 * instead hands the extractor a PlaybackStore that wraps the given output together with the
 * timestamp adjuster. f resets each track state in that store before forwarding.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;

public final class ExtractorWrapper
        implements nq0 {
    public final nq0 extractor;
    public final ItemStateResolver timestampAdjuster;
    public PlaybackStore output;

    public ExtractorWrapper(nq0 extractor, SharedDefault timestampAdjuster) {
        this.extractor = extractor;
        this.timestampAdjuster = timestampAdjuster;
    }

    @Override
    public final boolean c(oq0 input) {
        return extractor.c(input);
    }

    @Override
    public final void m(Provider2 output) {
        PlaybackStore store = new PlaybackStore(output, timestampAdjuster);
        // The store is kept so that f can reach its tracks later; until m runs, output is null and
        // f skips the reset.
        this.output = store;
        extractor.m(store);
    }

    @Override
    public final int h(
            oq0 input, gs0 holder) throws IOException {
        return extractor.h(input, holder);
    }

    @Override
    public final void f(long position, long timeUs) {
        PlaybackStore store = output;
        if (store != null) {
            SparseArray tracks = (SparseArray) store.tracks;
            for (int i = 0; i < tracks.size(); i++) {
                TrackEntry track = (TrackEntry) tracks.valueAt(i);
                TrackState state = track.state;
                // Tracks whose state is still null are left alone.
                if (state != null) {
                    state.reset();
                }
            }
        }
        extractor.f(position, timeUs);
    }

    @Override
    public final void a() {
        extractor.a();
    }

    @Override
    public final nq0 d() {
        return extractor;
    }
}
