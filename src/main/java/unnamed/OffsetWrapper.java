/*
 * Decorates a position mapper factory so every mapper it creates is wrapped in an OffsetDelegate
 * carrying the same fixed offset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetWrapper implements PositionMapperFactory {
    public final PositionMapperFactory delegate;
    public final long offset;

    public OffsetWrapper(TrackMapperFactory factory, long offset) {
        this.delegate = factory;
        this.offset = offset;
    }

    @Override
    public final TrackPositionMapper create(PlaybackSession session) {
        TrackPositionMapper mapper = this.delegate.create(session);
        return new OffsetDelegate(mapper, this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetWrapper)) {
            return false;
        }
        OffsetWrapper offsetWrapper = (OffsetWrapper) obj;
        // Equal when offsets match and the delegates are equal; hashCode uses the same two fields,
        // as 31 * delegate hash plus Long.hashCode(offset).
        return offsetWrapper.offset == this.offset && Intrinsics.areEqual(offsetWrapper.delegate, this.delegate);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset) + (this.delegate.hashCode() * 31);
    }
}
