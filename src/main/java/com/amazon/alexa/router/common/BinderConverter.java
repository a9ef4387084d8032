package com.amazon.alexa.router.common;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns the binder a bound service hands back into its AIDL interface, usually through the
 * interface's {@code Stub.asInterface}.
 */
public interface BinderConverter<T extends IInterface> {
    T convertBinderToService(IBinder binder);
}
