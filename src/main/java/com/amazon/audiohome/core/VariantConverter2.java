/*
 * Encodes a closed set of variant objects as a 4-byte tag from 1 to 6: five singleton variants
 * carry nothing else, while ErrorMessage adds its messageLines int. read maps each tag back to the
 * shared INSTANCE or a new ErrorMessage, and rejects any other tag.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.ErrorMessage;
import unnamed.PrimaryVariant;
import unnamed.QuaternaryVariant;
import unnamed.SecondaryVariant;
import unnamed.SharedInstance;
import unnamed.TertiaryVariant;

public final class VariantConverter2 implements FfiConverterChecked {
    public static final VariantConverter2 INSTANCE = new VariantConverter2();

    @Override
    public final long allocationSize(Object value) {
        Object variant = value;
        variant.getClass();
        // Singleton variants need only the 4-byte tag.
        if (variant instanceof PrimaryVariant || (variant instanceof SecondaryVariant) || (variant instanceof SharedInstance) || (variant instanceof TertiaryVariant) || (variant instanceof QuaternaryVariant)) {
            return 4;
        }
        if (variant instanceof ErrorMessage) {
            // 4 bytes of tag plus the 4-byte messageLines value.
            return 8;
        }
        // Any other value reaches this call. The 0 is returned only if the call returns.
        Assert.noMatchingBranch();
        return 0;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower(obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        Object variant = value;
        variant.getClass();
        // Tags follow this check order, PrimaryVariant 1 through QuaternaryVariant 5 and
        // ErrorMessage 6, and must stay in step with read.
        if (variant instanceof PrimaryVariant) {
            buf.putInt(1);
            return;
        }
        if (variant instanceof SecondaryVariant) {
            buf.putInt(2);
            return;
        }
        if (variant instanceof SharedInstance) {
            buf.putInt(3);
            return;
        }
        if (variant instanceof TertiaryVariant) {
            buf.putInt(4);
            return;
        }
        if (variant instanceof QuaternaryVariant) {
            buf.putInt(5);
            return;
        }
        if (variant instanceof ErrorMessage) {
            buf.putInt(6);
            buf.putInt(((ErrorMessage) variant).messageLines);
        } else {
            // Any type outside the six goes to Assert.noMatchingBranch, and no tag is written
            // before it.
            Assert.noMatchingBranch();
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1:
                return PrimaryVariant.INSTANCE;
            case 2:
                return SecondaryVariant.INSTANCE;
            case 3:
                return SharedInstance.INSTANCE;
            case 4:
                return TertiaryVariant.INSTANCE;
            case 5:
                return QuaternaryVariant.INSTANCE;
            case 6:
                // The ErrorMessage payload int follows its tag directly.
                return new ErrorMessage(buf.getInt());
            default:
                // Tag 0, negative tags and tags above 6 end the read with a RuntimeException.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }
}
