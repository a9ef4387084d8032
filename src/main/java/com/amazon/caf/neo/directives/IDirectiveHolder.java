package com.amazon.caf.neo.directives;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import unnamed.Directive;

/**
 * Interface for getting Echo System directives from the Aether service.
 * <p>
 * IDirectiveHolder is delivered in a broadcast intent and allows the receiver to retrieve a
 * directive. The directive payload itself can then be streamed from the device (e.g. for large
 * prompt audio). The objects returned from this interface should always be checked for null before
 * use.
 * </p>
 */
public interface IDirectiveHolder extends IInterface {
    /**
     * Each getter is a separate binder call and can throw RemoteException, so fetch only what the
     * handler needs. The two null rules differ: a missing descriptor counts as DROPPED, but a
     * missing Directive means wait for another holder.
     */
    public static final String DESCRIPTOR = "com.amazon.caf.neo.directives.IDirectiveHolder";

    /**
     * The extra key added to the intent delivered to the handler's service.
     * <p>
     * The value will be a {@link IDirectiveHolder}.
     * </p>
     */
    public static final String HOLDER_INTENT_EXTRA_KEY = "aetherDirectiveHolder";

    /**
     * @return The ParcelFileDescriptor containing the recommended fields for the directive payload.
     *         Caller is responsible for closing returned ParcelFileDescriptor. If null, client
     *         should treat this directive as if it received a
     *         {@link com.amazon.caf.neo.directives.DirectiveDeliveryResults#DROPPED}
     */
    public ParcelFileDescriptor getPayloadFd() throws RemoteException;

    /**
     * @return The ParcelFileDescriptor containing JSON in plain-text for all fields that can be
     *         serialized, providing the entire directive and all of its fields. Caller is
     *         responsible for closing returned ParcelFileDescriptor. If null, client should treat
     *         this directive as if it received a
     *         {@link com.amazon.caf.neo.directives.DirectiveDeliveryResults#DROPPED}
     */
    public ParcelFileDescriptor getFullJsonFd() throws RemoteException;

    /**
     * @return Parcelable containing useful information about directive. Directives parsed to
     *         additional level of detail than {@link #getFullJsonFd()}. If null, client should
     *         ignore DirectiveHolder and wait for another.
     */
    public Directive getDirective() throws RemoteException;
}
