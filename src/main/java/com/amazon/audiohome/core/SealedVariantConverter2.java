/*
 * Converts the three SealedVariant subtypes to and from a tagged layout. On write the case is
 * chosen with instanceof, and on read it is chosen by the leading int. Sizing, writing and reading
 * each branch on the same three cases, so a new subtype must be added to all three or it falls
 * into the Assert.fail branches. read rejects unknown tags by throwing.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.DefaultState;
import unnamed.PositionedState;
import unnamed.SealedVariant;
import unnamed.StoppedState;

/**
 * Encodes SealedVariant as a 4-byte tag (1 PositionedState, 2 StoppedState, 3 DefaultState). Only
 * PositionedState carries a payload, an 8-byte long.
 */
public final class SealedVariantConverter2 implements FfiConverterChecked {
    public static final SealedVariantConverter2 INSTANCE = new SealedVariantConverter2();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (SealedVariant) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        SealedVariant sealedVariant = (SealedVariant) obj;
        sealedVariant.getClass();
        if (sealedVariant instanceof PositionedState) {
            // A 4-byte tag plus the 8-byte long value gives 4 + 8 = 12.
            return 12;
        }
        if ((sealedVariant instanceof StoppedState) || (sealedVariant instanceof DefaultState)) {
            // These variants are the tag only, with no payload.
            return 4;
        }
        Assert.fail();
        // Reached only after Assert.fail for an unrecognised subtype, and 0 is returned if that
        // call does not throw.
        return 0;
    }

    @Override
    public final RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return FfiConverterChecked.super.lowerIntoRustBuffer((SealedVariant) obj);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (SealedVariant) FfiConverterChecked.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        SealedVariant sealedVariant = (SealedVariant) obj;
        sealedVariant.getClass();
        if (sealedVariant instanceof PositionedState) {
            byteBuffer.putInt(1);
            byteBuffer.putLong(((PositionedState) sealedVariant).value);
        } else if (sealedVariant instanceof StoppedState) {
            byteBuffer.putInt(2);
        } else if (sealedVariant instanceof DefaultState) {
            byteBuffer.putInt(3);
        } else {
            Assert.fail();
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int i = byteBuffer.getInt();
        if (i == 1) {
            return new PositionedState(byteBuffer.getLong());
        }
        if (i == 2) {
            // StoppedState and DefaultState come back as their shared INSTANCE objects rather than
            // as new objects.
            return StoppedState.INSTANCE;
        }
        if (i == 3) {
            return DefaultState.INSTANCE;
        }
        // Any tag other than 1 to 3, such as 0 or 4, throws here instead of returning null.
        throw new RuntimeException("invalid enum value, something is very wrong!!");
    }
}
