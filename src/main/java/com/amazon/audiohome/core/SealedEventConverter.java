/*
 * Converts the SealedEvent variants PlayCommand, PauseCommand and StopCommand to and from an int
 * tag, with PlayCommand followed by its TrackInfo through TrackInfoConverter2.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.PauseCommand;
import unnamed.PlayCommand;
import unnamed.SealedEvent;
import unnamed.StopCommand;
import unnamed.TrackInfo;

public final class SealedEventConverter implements FfiConverterChecked {
    public static final SealedEventConverter instance = new SealedEventConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (SealedEvent) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object obj) {
        SealedEvent value = (SealedEvent) obj;
        value.getClass();
        if (value instanceof PlayCommand) {
            PlayCommand play = (PlayCommand) value;
            TrackInfo track = play.track;
            // Only PlayCommand carries data, so its size is the 4-byte tag plus the track size;
            // the other two are just the tag.
            return 4 + TrackInfoConverter2.INSTANCE.computeSize(track);
        } else if (value instanceof PauseCommand || value instanceof StopCommand) {
            return 4;
        } else {
            // A SealedEvent of any other class reaches Assert.throwNoBranchMatched; the 0 after it
            // is returned only if that call returns.
            Assert.throwNoBranchMatched();
            return 0;
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue bufferValue) {
        return (SealedEvent) FfiConverterChecked.super.lift(bufferValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        SealedEvent value = (SealedEvent) obj;
        value.getClass();
        // The variant is written as a 1-based tag.
        if (value instanceof PlayCommand) {
            buf.putInt(1);
            PlayCommand play = (PlayCommand) value;
            TrackInfo track = play.track;
            TrackInfoConverter2.INSTANCE.writeTrackInfo(track, buf);
        } else if (value instanceof PauseCommand) {
            buf.putInt(2);
        } else if (value instanceof StopCommand) {
            buf.putInt(3);
        } else {
            Assert.throwNoBranchMatched();
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Tags 1, 2 and 3 map to PlayCommand, PauseCommand and StopCommand as in write; pause and
        // stop are read back as their shared INSTANCE objects.
        int index = buf.getInt();
        switch (index) {
            case 1:
                return new PlayCommand(TrackInfoConverter2.INSTANCE.read(buf));
            case 2:
                return PauseCommand.INSTANCE;
            case 3:
                return StopCommand.INSTANCE;
            default:
                // Any other tag, including 0, throws a RuntimeException instead of going through
                // Assert as the enum converters do.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }
}
