/*
 * Handles a binder transaction by reading a leading int: zero means a binder object follows and is
 * dereferenced, otherwise a string is read. Either path then throws NullPointerException through
 * throw null.
 */
package com.amazon.neo.service.api;

import android.os.Binder;
import android.os.Parcel;

class BinderUtilsSecondBinder extends Binder {
    @Override
    public final boolean onTransact (int code, final Parcel parcel, Parcel reply, int flags)
    {
        if (parcel.readInt() == 0) {
            // null check on the received binder
            parcel.readStrongBinder().getClass();
            throw null;
        }
        parcel.readString();
        throw null;
    }
}
