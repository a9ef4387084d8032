package amazon.speech.simclient.directive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.common.InvocationStatus;
import amazon.speech.simclient.event.IEventCallback;

import android.app.Application;
import android.os.Looper;

import com.amazon.audiohome.start.AmazonClientsStandIns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectiveClientTest {
    @Test
    public void deferredAndSuccessRepliesReachTheDirectiveService() {
        final Application app = RuntimeEnvironment.getApplication();
        AmazonClientsStandIns.register(app);
        final List<String> outcomes = new ArrayList<>();
        final IEventCallback callback = new IEventCallback.Stub() {
            @Override
            public void onEventResultWithoutId(String eventResult, String serviceErrorCode) {
                outcomes.add(eventResult);
            }

            @Override
            public void onSuccess() {
                outcomes.add("SUCCESS");
            }

            @Override
            public void onEventResult(String eventResult, String serviceErrorCode, String eventId) {
                outcomes.add(eventResult);
            }
        };
        final Directive directive = new Directive("dir-1", "seq-1", "Alexa.Media.Playback", "Play",
                new DirectiveKeys(null), "{\"token\":\"t1\"}", null, null, null, null, null, null);
        final DirectiveClient client = new DirectiveClient(app);

        assertEquals(InvocationStatus.SUCCESS, client.sendDeferred(
                new DeferredRequest.Builder().directive(directive).deferralSeconds(5).build(), callback));
        assertEquals(InvocationStatus.SUCCESS, client.sendSuccess(new SuccessRequest(directive), callback));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Deferred dir-1 5", "Success dir-1"),
                AmazonClientsStandIns.directiveServer.getReplies());
        assertEquals(Arrays.asList("SUCCESS", "SUCCESS"), outcomes);
    }
}
