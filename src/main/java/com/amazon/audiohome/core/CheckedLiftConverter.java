package com.amazon.audiohome.core;

public interface CheckedLiftConverter extends FfiConverter {
    /**
     * A null buffer throws NullPointerException. Otherwise this behaves exactly like lift().
     */
    default Object liftChecked(RustBuffer.ByValue rbuf) {
        rbuf.getClass();
        return lift(rbuf);
    }
}
