/*
 * Lifts a native buffer into a BaseErrorException by delegating to ErrorConverter's checked lift.
 */
package com.amazon.audiohome.core;

import unnamed.BaseErrorException;

public final class LiftedValueConverter implements Lifter {
    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        byValue.getClass();
        return (BaseErrorException) ErrorConverter.INSTANCE.liftChecked(byValue);
    }
}
