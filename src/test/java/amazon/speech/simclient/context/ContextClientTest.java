/*
 * Checks that a context value set through ContextClient before its service connects is kept and
 * delivered afterwards, while a call that returns a value throws until then. Also checks that a
 * one-way queryContext transaction unparcels the very callback object that was written into it.
 */
package amazon.speech.simclient.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.common.BaseClient;

import android.app.Application;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.amazon.audiohome.start.AmazonClientsStandIns;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextClientTest {
    @Test
    public void contextSetBeforeTheServiceConnectsReachesItAndIsListed() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        AmazonClientsStandIns.register(app);
        final ContextClient client = new ContextClient(app);

        client.getService().setContextValue("AudioPlayer", "PlaybackState", "{\"playerActivity\":\"PLAYING\"}", false);
        // A call with a result cannot wait for the connection; the value call above is kept.
        assertThrows(BaseClient.ReturnValueMethodInvocationException.class, () -> client.getService().getContextNames());
        // Running the main looper completes the bind and sends the kept setContextValue call.
        shadowOf(Looper.getMainLooper()).idle();

        // Names are listed as namespace and name joined by a dot.
        assertEquals(List.of("AudioPlayer.PlaybackState"), client.getService().getContextNames());
        assertEquals("{\"playerActivity\":\"PLAYING\"}",
                AmazonClientsStandIns.contextServer.getValue("AudioPlayer", "PlaybackState"));
    }

    @Test
    public void queryCallbackSentWithAQueryReachesTheService() throws Exception {
        final IDeviceContextQueryCallback[] received = new IDeviceContextQueryCallback[1];
        final DeviceContextServerStandIn server = new DeviceContextServerStandIn() {
            @Override
            public void queryContext(final DeviceContextQueryType queryType, final IDeviceContextQueryCallback callback) {
                received[0] = callback;
            }
        };
        final DeviceContextQueryCallback callback = new DeviceContextQueryCallback() {
            @Override
            public void onQueryResult(final String value) {
            }
        };
        // Builds the request as an AIDL proxy does: the interface token, 1 to mark that a non-null
        // query type follows, the parcelled type, then the callback binder.
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken("amazon.speech.simclient.context.IDeviceContextContract");
        data.writeInt(1);
        DeviceContextQueryType.NAVIGATION_GO_BACK.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        // Rewinds the parcel so the server reads it from the start.
        data.setDataPosition(0);

        // The assert below shows that transaction code 5 is dispatched to queryContext; it is
        // one-way, so no reply parcel is passed.
        server.transact(5, data, null, IBinder.FLAG_ONEWAY);

        // Within one process the binder read back is the same local object, so the server receives
        // the callback instance itself.
        assertSame(callback, received[0]);
        // Returns the parcel to the pool once it has been read.
        data.recycle();
    }
}
