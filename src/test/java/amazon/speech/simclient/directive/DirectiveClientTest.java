/*
 * Tests DirectiveClient replies. Deferred, success and error replies are accepted at once, reach
 * the directive service in call order after it connects, and each reports SUCCESS to the callback.
 * A reply sent with retry while no network is active goes out once the network returns.
 */
package amazon.speech.simclient.directive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.common.InvocationStatus;
import amazon.speech.simclient.event.IEventCallback;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.amazon.audiohome.start.AmazonClientsStandIns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectiveClientTest {
    /**
     * Only the directive's id shows up in the replies the server records.
     */
    private static final Directive DIRECTIVE = new Directive("dir-1", "seq-1", "Alexa.Media.Playback", "Play",
            new DirectiveKeys(null), "{\"token\":\"t1\"}", null, null, null, null, null, null);

    private Application app;
    /**
     * Outcomes are kept in arrival order: onSuccess adds SUCCESS, and both result methods add
     * their result string.
     */
    private final List<String> outcomes = new ArrayList<>();
    private final IEventCallback callback = new IEventCallback.Stub() {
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

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AmazonClientsStandIns.register(app);
    }

    @Test
    public void deferredSuccessAndErrorRepliesReachTheDirectiveService() {
        final DirectiveClient client = new DirectiveClient(app);

        // SUCCESS here means the call was accepted before any connection; the replies themselves
        // are sent only when the looper runs.
        assertEquals(InvocationStatus.SUCCESS, client.sendDeferred(
                new DeferredRequest.Builder().directive(DIRECTIVE).deferralSeconds(5).build(), callback));
        assertEquals(InvocationStatus.SUCCESS, client.sendSuccess(new SuccessRequest(DIRECTIVE), callback));
        assertEquals(InvocationStatus.SUCCESS, client.sendError(new ErrorRequest.Builder().directive(DIRECTIVE)
                .errorType(ErrorType.UNSUPPORTED_OPERATION).message("no such stream").build(), callback));
        shadowOf(Looper.getMainLooper()).idle();

        // Each reply is recorded as its kind, the directive id, then the request's own fields, in
        // the order the calls were made.
        assertEquals(Arrays.asList("Deferred dir-1 5", "Success dir-1", "Error dir-1 UNSUPPORTED_OPERATION no such stream"),
                AmazonClientsStandIns.directiveServer.getReplies());
        assertEquals(Arrays.asList("SUCCESS", "SUCCESS", "SUCCESS"), outcomes);
    }

    @Test
    public void replyThatCouldNotBeSentIsSentAgain() {
        final DirectiveClient client = new DirectiveClient(app);
        // Connects the client first, so the only thing holding the reply back is the network
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the reply cannot go out; the old NetworkInfo is kept so it can be
        // restored.
        shadowOf(cm).setActiveNetworkInfo(null);

        // The retries are posted to this main-looper handler, so none run until the looper is
        // idled.
        ResponseEventUtils.sendWithRetry(0, 2, 2, client, callback, new Handler(Looper.getMainLooper()),
                new SuccessRequest(DIRECTIVE));
        // No outcome has arrived yet, neither a success nor an error result.
        assertEquals(Collections.emptyList(), outcomes);
        shadowOf(cm).setActiveNetworkInfo(network);
        // Idling runs the posted retry, which now finds the network restored.
        shadowOf(Looper.getMainLooper()).idle();

        // One SUCCESS and one recorded reply: the reply was sent once, not once per attempt.
        assertEquals(Collections.singletonList("SUCCESS"), outcomes);
        assertEquals(Collections.singletonList("Success dir-1"), AmazonClientsStandIns.directiveServer.getReplies());
    }
}
