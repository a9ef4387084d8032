/*
 * Combines several sample sources, each paired with a list of track-type integers, into one
 * SampleSource. It reports ready when any source is ready, and its buffered time is the smallest
 * known buffered time among the sources. Each read keeps feeding the shared buffer from the
 * sources that lag furthest or sit behind the buffer's time, until a full round makes no progress.
 * Position prefers sources whose track types include 1, 2 or 4 and remembers their last minimum;
 * seeks go to every source.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import java.util.List;

public final class CompositeSequenceableLoader implements SampleSource {
    public long lastPositionUs;
    public final ObjectArrayList loaders;

    public CompositeSequenceableLoader(List<SampleSource> loaders, List<List<Integer>> trackTypes) {
        ImmutableListBuilder builder = ImmutableList.builder();
        // Sources and track-type lists are paired by index, so both lists must be the same length;
        // otherwise checkArgument throws.
        Assertions.checkArgument(loaders.size() == trackTypes.size());
        for (int i = 0; i < loaders.size(); i++) {
            SampleSource loader = loaders.get(i);
            List<Integer> trackType = trackTypes.get(i);
            builder.add(new SequenceableItem(loader, trackType));
        }
        this.loaders = builder.build();
        // Marks that no required position has been recorded yet; getPositionUs compares against
        // this exact value before falling back.
        this.lastPositionUs = -9223372036854775807L;
    }

    @Override // unnamed.SampleSource
    public final boolean isReady() {
        for (int i = 0; i < this.loaders.size; i++) {
            if (((SequenceableItem) this.loaders.get(i)).sampleSource.isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.SampleSource
    public final long getBufferedUs() {
        long bufferedUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size; i++) {
            long loaderBufferedUs = ((SequenceableItem) this.loaders.get(i)).sampleSource.getBufferedUs();
            // Long.MIN_VALUE from a source means it has nothing buffered, so it is skipped. For
            // example 5000, MIN_VALUE and 3000 give 3000, and when no source reports a value the
            // result is MIN_VALUE.
            if (loaderBufferedUs != Long.MIN_VALUE) {
                bufferedUs = Math.min(bufferedUs, loaderBufferedUs);
            }
        }
        return bufferedUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedUs;
    }

    @Override // unnamed.SampleSource
    public final boolean readSample(ReadBuffer buffer) {
        boolean progressedOverall = false;
        while (true) {
            // The minimum is taken once per round. The loop ends when nothing is buffered anywhere
            // or when a whole round reads nothing.
            long loaderTimeUs = getBufferedUs();
            if (loaderTimeUs == Long.MIN_VALUE) {
                return progressedOverall;
            }
            boolean progressedThisIteration = false;
            for (int i = 0; i < this.loaders.size; i++) {
                SequenceableItem sequenceableItem = (SequenceableItem) this.loaders.get(i);
                long bufferedUs = sequenceableItem.sampleSource.getBufferedUs();
                // A source is also read when its own buffered time is at or before the buffer's
                // timeUs, even if it isn't the minimum. With minimum 1000 and buffer at 4000, a
                // source at 3000 is read too.
                boolean isAtBufferedPosition = bufferedUs != Long.MIN_VALUE && bufferedUs <= buffer.timeUs;
                if (bufferedUs == loaderTimeUs || isAtBufferedPosition) {
                    progressedThisIteration |= sequenceableItem.sampleSource.readSample(buffer);
                }
            }
            progressedOverall |= progressedThisIteration;
            if (!progressedThisIteration) {
                return progressedOverall;
            }
        }
    }

    @Override // unnamed.SampleSource
    public final long getPositionUs() {
        long allPositionUs = Long.MAX_VALUE;
        long minRequiredPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size; i++) {
            SequenceableItem sequenceableItem = (SequenceableItem) this.loaders.get(i);
            long positionUs = sequenceableItem.sampleSource.getPositionUs();
            ImmutableList trackTypes = sequenceableItem.trackTypes;
            // Only sources listing track type 1, 2 or 4 with a known position count as required;
            // all other sources feed only the fallback minimum.
            boolean isRequired = (trackTypes.contains(1) || trackTypes.contains(2) || trackTypes.contains(4)) && positionUs != Long.MIN_VALUE;
            if (isRequired) {
                minRequiredPositionUs = Math.min(minRequiredPositionUs, positionUs);
            }
            if (positionUs != Long.MIN_VALUE) {
                allPositionUs = Math.min(allPositionUs, positionUs);
            }
        }
        if (minRequiredPositionUs != Long.MAX_VALUE) {
            this.lastPositionUs = minRequiredPositionUs;
            return minRequiredPositionUs;
        } else if (allPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        } else {
            long j = this.lastPositionUs;
            // With no required source, the last required minimum wins if one was recorded, else
            // the minimum over all. For example, required 2000 earlier and now only a non-required
            // source at 1500 gives 2000.
            return j != -9223372036854775807L ? j : allPositionUs;
        }
    }

    @Override // unnamed.SampleSource
    public final void seekUs(long seekUs) {
        for (int i = 0; i < this.loaders.size; i++) {
            ((SequenceableItem) this.loaders.get(i)).seekUs(seekUs);
        }
    }
}
