package com.amazon.audiohome.core;

public interface FfiConverterChecked extends FfiConverter {
    /**
     * A null buffer throws NullPointerException. Otherwise this behaves exactly like lift().
     */
    default Object liftChecked(RustBuffer.ByValue rbuf) {
        rbuf.getClass();
        return lift(rbuf);
    }

    // The RustBuffer forms of lift and lower: same layout rules, read or written over the whole buffer.
    default Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.lift(rbuf);
    }

    default RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return FfiConverter.super.lower(value);
    }
}
