package com.amazon.audiohome.core;

public interface FfiConverterChecked<T> extends FfiConverter<T> {
    /**
     * A null buffer throws NullPointerException. Otherwise this behaves exactly like lift().
     */
    default T liftChecked(RustBuffer.ByValue rbuf) {
        rbuf.getClass();
        return lift(rbuf);
    }

    // The RustBuffer forms of lift and lower: same layout rules, read or written over the whole buffer.
    default T liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.lift(rbuf);
    }

    default RustBuffer.ByValue lowerIntoRustBuffer(T value) {
        return FfiConverter.super.lower(value);
    }
}
