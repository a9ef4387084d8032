/*
 * Serializes a TimedPosition as its state's phase, the state's time as a long, then its type, with
 * both enums written as 1-based int ordinals. The layout is fixed at 16 bytes, and read rebuilds
 * the nested SkeletonState before the outer record.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.SkeletonPhase;
import unnamed.SkeletonState;
import unnamed.TimedPosition;
import unnamed.TimedPositionType;

// complex record with no variants
public final class TimedPositionConverter implements FfiConverterChecked {
    public static final TimedPositionConverter INSTANCE = new TimedPositionConverter();

    
    @Override
    public Object liftChecked(RustBuffer.ByValue buf) {
        return (TimedPosition) FfiConverterChecked.super.liftChecked(buf);
    }
    
    // two enum indexes and a long
    @Override
    public long allocationSize(Object value) {
        TimedPosition it = (TimedPosition) value;
        // 4 for the phase index, 8 for the time and 4 for the type index; the value is not
        // inspected because no field varies in size.
        return 16L;
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (TimedPosition) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        TimedPosition it = (TimedPosition) value;
        SkeletonState state = it.state;
        SkeletonPhase phase = state.phase;
        // Phase comes first, time second and type last; read relies on this order.
        bb.putInt(phase.ordinal() + 1);
        bb.putLong(state.time);
        bb.putInt(it.type.ordinal() + 1);
    }
    
    @Override
    public Object read(ByteBuffer buf) {
        SkeletonPhase phase;
        try {
            phase = SkeletonPhase.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range phase index, including 0, stops decoding here and leaves the time
            // and type bytes unread.
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
        long time = buf.getLong();
        SkeletonState state = new SkeletonState(phase, time);
        TimedPositionType type;
        try {
            type = TimedPositionType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
        TimedPosition tmpDataVar = new TimedPosition();
        tmpDataVar.state = state;
        tmpDataVar.type = type;
        return tmpDataVar;
    }
}
