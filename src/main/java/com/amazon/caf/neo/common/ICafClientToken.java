package com.amazon.caf.neo.common;

import android.os.IInterface;

/**
 * Token returned when a CAF client registers. Used to authorize future CAF actions.
 */
public interface ICafClientToken extends IInterface {
    /**
     * Binder interface name; the remote implementation must use this exact string.
     */
    public static final String DESCRIPTOR = "com.amazon.caf.neo.common.ICafClientToken";
}
