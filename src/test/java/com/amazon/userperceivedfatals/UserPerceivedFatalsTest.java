/*
 * Exercises the fatal-entry binder interface three ways. A BaseClient subclass binds through
 * UserPerceivedFatalsConnection and submits an entry. A metric entry makes a round trip through a
 * Parcel. A raw transaction is sent to the server object with a callback binder that has no local
 * interface. Every entry is built by fatal(), so the string form of an entry read back can be
 * compared with that of a freshly built one. Each string covers the type, interaction, component,
 * description, timestamp and component version.
 */
package com.amazon.userperceivedfatals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.amazon.audiohome.start.ComClientsStandIns;
import com.amazon.userperceivedfatals.api.IEntryProcessedCallback;
import com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EntryProcessedCallbackStub;
import unnamed.Interaction;
import unnamed.UserPerceivedFatalsConnection;
import unnamed.UserPerceivedFatalsMetricEntry;

@RunWith(RobolectricTestRunner.class)
public class UserPerceivedFatalsTest {
    /** Plays the part of the app's UPF client: binds the UPF service through its connection. */
    private static final class Client extends BaseClient<IUserPerceivedFatalsServer> {
        Client(Context context) {
            super(IUserPerceivedFatalsServer.class, context, new Intent("com.amazon.userperceivedfatals.BIND"),
                    "com.amazon.userperceivedfatals.EMIT_UPF_ENTRIES", new AsyncServiceConnectionManager());
        }

        @Override
        protected BaseClientServiceConnection createServiceConnection() {
            // BaseClient asks for its connection here; supplying the UPF connection is what lets
            // getService return the IUserPerceivedFatalsServer named in the type parameter.
            return new UserPerceivedFatalsConnection(this);
        }
    }

    /**
     * All test entries share the first argument 1, interaction 2 with id int-1 in Music, component
     * AudioHome and a timestamp of 1000 ms; only the description varies.
     */
    private static UserPerceivedFatalsMetricEntry fatal(String description) {
        return new UserPerceivedFatalsMetricEntry(1, new Interaction(2, "int-1", "Music"), "AudioHome",
                description, new Date(1000L));
    }

    @Test
    public void aFatalEntryReachesTheUpfService() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        ComClientsStandIns.register(app);
        final Client client = new Client(app);

        // getService is used straight after construction, without idling first; the stub is the
        // processed callback, and the leading 1 is passed as given.
        client.getService().submitEntry(1, new EntryProcessedCallbackStub(), fatal("PlaybackFailed: [7] null"));
        shadowOf(Looper.getMainLooper()).idle();

        // The idle lets the submission reach the server's entry list; exactly one entry is
        // expected.
        assertEquals(1, ComClientsStandIns.upfServer.entries.size());
        // The expected text embeds new Date(1000L) as Date.toString prints it, which depends on
        // the default time zone, so it is built the same way instead of being spelled out.
        assertEquals("Entry [Type: FATAL, Interaction: Interaction [Type: 2, Id: int-1, DomainName: Music], "
                        + "Component: AudioHome, Description: PlaybackFailed: [7] null, Timestamp: " + new Date(1000L)
                        + ", componentVersion: null]",
                ComClientsStandIns.upfServer.entries.get(0).toString());
    }

    @Test
    public void anEntryKeepsItsTypesThroughAParcelAndAnOverlongDescriptionIsRefused() {
        final Parcel parcel = Parcel.obtain();
        // The entry is written and read back through the same parcel; setDataPosition(0) rewinds
        // it between the two.
        fatal("UnexpectedStop").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        final UserPerceivedFatalsMetricEntry read = UserPerceivedFatalsMetricEntry.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Comparing the string forms checks that every field, including the interaction and the
        // timestamp, kept its type and value.
        assertEquals(fatal("UnexpectedStop").toString(), read.toString());

        // A description of 101 x characters, made by replacing the NUL characters of a 101-char
        // array, must make the constructor throw, so the refusal happens when the entry is built.
        assertThrows(RuntimeException.class, () -> fatal(new String(new char[101]).replace('\0', 'x')));
    }

    @Test
    public void aCallbackFromAnotherProcessIsToldTheEntryWasProcessed() throws Exception {
        // A callback binder with no local interface, as one from another process arrives.
        final AtomicReference<UserPerceivedFatalsMetricEntry> processed = new AtomicReference<>();
        // onTransact reads the call the way it arrives: it checks the interface token, skips two
        // ints, then reads a flag and takes an entry only when the flag is non-zero. Returning
        // true marks the call as handled; the reply parcel is not used.
        final IBinder callback = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(IEntryProcessedCallback.DESCRIPTOR);
                data.readInt();
                data.readInt();
                processed.set(data.readInt() != 0 ? UserPerceivedFatalsMetricEntry.CREATOR.createFromParcel(data) : null);
                return true;
            }
        };
        // The request the server reads: its interface token, an int 1, the callback binder, then a
        // non-zero flag followed by the entry, the same flag-then-entry layout the callback reads.
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(IUserPerceivedFatalsServer.DESCRIPTOR);
        data.writeInt(1);
        data.writeStrongBinder(callback);
        data.writeInt(1);
        fatal("UnexpectedStop").writeToParcel(data, 0);
        data.setDataPosition(0);
        // Code 2 is sent one-way with no reply parcel; the asserts right after expect the callback
        // to have run inside transact, with no looper idle.
        new UserPerceivedFatalsServerStandIn().transact(2, data, null, IBinder.FLAG_ONEWAY);
        data.recycle();

        assertNotNull(processed.get());
        assertEquals(fatal("UnexpectedStop").toString(), processed.get().toString());
    }
}
