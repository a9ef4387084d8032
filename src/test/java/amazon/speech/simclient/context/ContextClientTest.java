package amazon.speech.simclient.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.common.BaseClient;

import android.app.Application;
import android.os.Looper;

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
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("AudioPlayer.PlaybackState"), client.getService().getContextNames());
        assertEquals("{\"playerActivity\":\"PLAYING\"}",
                AmazonClientsStandIns.contextServer.getValue("AudioPlayer", "PlaybackState"));
    }
}
