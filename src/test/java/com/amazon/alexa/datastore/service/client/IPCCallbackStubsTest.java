/*
 * Calls transact directly on the generated Binder stubs with a parcel laid out the way a remote
 * caller writes it: interface token, then arguments, then a rewind. The assertions show
 * transaction code 1 reaching onSuccess for the string callback and onNotification for the
 * listener.
 */
package com.amazon.alexa.datastore.service.client;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IPCCallbackStubsTest {
    @Test
    public void stringLookupReplyReachesOnSuccess() throws Exception {
        // A one-element array lets the anonymous callback store what it receives.
        final String[] received = new String[1];
        IPCGetStringCallback.Stub callback = new IPCGetStringCallback.Stub() {
            @Override
            public void onError(IPCDataStoreError error) {
            }

            @Override
            public void onSuccess(String value) {
                received[0] = value;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.amazon.alexa.datastore.service.client.IPCGetStringCallback");
        data.writeString("stored value");
        // Rewinds so the stub reads the token and arguments from the start; without the rewind,
        // reads would begin after the written data.
        data.setDataPosition(0);

        callback.transact(1, data, reply, 0);

        assertEquals("stored value", received[0]);
        data.recycle();
        reply.recycle();
    }

    @Test
    public void dataNotificationReachesOnNotification() throws Exception {
        final IPCDataNotification[] received = new IPCDataNotification[1];
        IPCDataNotificationListener.Stub listener = new IPCDataNotificationListener.Stub() {
            @Override
            public void onError(IPCDataStoreError error) {
            }

            @Override
            public void onNotification(IPCDataNotification notification) {
                received[0] = notification;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.amazon.alexa.datastore.service.client.IPCDataNotificationListener");
        // A nonzero int before a parcelable marks it as present, as AIDL-generated code expects;
        // the stub then builds the notification from the fields that follow.
        data.writeInt(1);
        new IPCDataNotification("datastore://player/volume").writeToParcel(data, 0);
        data.setDataPosition(0);

        listener.transact(1, data, reply, 0);

        assertEquals("datastore://player/volume", received[0].getUri());
        // Both parcels go back to the pool once the test is done with them.
        data.recycle();
        reply.recycle();
    }
}
