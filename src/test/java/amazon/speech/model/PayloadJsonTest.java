/*
 * Checks that a Play directive parsed from JSON keeps its header fields and its payload as raw
 * text. An event built from that payload writes it back unchanged, and an event with no payload
 * writes an empty object.
 */
package amazon.speech.model;

import static org.junit.Assert.assertEquals;

import amazon.speech.model.audioplayer.AudioPlayerEvent;
import amazon.speech.model.audioplayer.PlayDirective;
import amazon.speech.util.DirectiveParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayloadJsonTest {
    /**
     * The payload is compared as a string, so its key order, the null progressReport and the
     * number forms must come back exactly as written.
     */
    private static final String PAYLOAD =
            "{\"playBehavior\":\"REPLACE_ALL\",\"audioItem\":{\"audioItemId\":\"id-1\",\"stream\":"
                    + "{\"offsetInMilliseconds\":1500,\"progressReport\":null,\"volume\":0.5,\"live\":false,"
                    + "\"tags\":[\"a\",\"b\"]}}}";

    @Test
    public void directivePayloadIsReadFromJsonAndWrittenBackInAnEvent() throws Exception {
        final String json = "{\"header\":{\"namespace\":\"AudioPlayer\",\"name\":\"Play\","
                + "\"messageId\":\"m-1\",\"dialogRequestId\":\"d-1\",\"payloadVersion\":\"2\"},"
                + "\"payload\":" + PAYLOAD + "}";

        final PlayDirective directive = DirectiveParser.parse(json, new PlayDirective());

        assertEquals("AudioPlayer", directive.getNamespace());
        assertEquals("Play", directive.getName());
        assertEquals("m-1", directive.getMessageId());
        assertEquals("d-1", directive.getDialogRequestId());
        // getPayload().getPayload() is the payload's JSON text, expected character for character
        // as it appears inside the directive.
        assertEquals(PAYLOAD, directive.getPayload().getPayload());

        final Event event = new AudioPlayerEvent("PlaybackStarted", directive.getPayload());
        // The event header carries only namespace and name; the directive's messageId and
        // dialogRequestId are not written into it.
        assertEquals("{\"header\":{\"namespace\":\"AudioPlayer\",\"name\":\"PlaybackStarted\"},"
                + "\"payload\":" + PAYLOAD + "}", event.toJson());
    }

    @Test
    public void eventWithoutPayloadWritesAnEmptyObject() throws Exception {
        assertEquals("{\"header\":{\"namespace\":\"AudioPlayer\",\"name\":\"PlaybackStopped\"},\"payload\":{}}",
                new AudioPlayerEvent("PlaybackStopped").toJson());
    }
}
