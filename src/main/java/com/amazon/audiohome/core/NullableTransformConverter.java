/*
 * Encodes an optional NpQueuePanel as a one-byte presence tag: 0 for null, or 1 followed by
 * TransformConverter's encoding of the panel. read reverses this, and allocationSize reserves 1
 * byte for null and a fixed amount otherwise.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.NpQueuePanel;

public final class NullableTransformConverter implements FfiConverterChecked {
    public static final NullableTransformConverter INSTANCE = new NullableTransformConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue value) {
        return (NpQueuePanel) FfiConverterChecked.super.liftChecked(value);
    }

    @Override
    public final long allocationSize(Object value) {
        NpQueuePanel v = (NpQueuePanel) value;
        if (v == null) {
            return 1L;
        }
        // A present panel is counted at a fixed 90 bytes, tag included. This must cover
        // everything writeTransform emits.
        return 90L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (NpQueuePanel) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        NpQueuePanel v = (NpQueuePanel) value;
        if (v == null) {
            // Null writes only the tag, matching the 1 byte that allocationSize reserves for it.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        TransformConverter.INSTANCE.writeTransform(v, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Any nonzero tag is read as present, and the rest of the buffer is handed to
        // TransformConverter.
        if (buf.get() == 0) {
            return null;
        }
        return TransformConverter.INSTANCE.read(buf);
    }
}
