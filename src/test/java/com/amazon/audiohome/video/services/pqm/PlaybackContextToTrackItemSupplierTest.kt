/*
 * Feeds a JSON play token to PlaybackContextToTrackItemSupplier and checks how the parsed controls
 * map each single-key wrapper to a type. A toggle key yields Toggle with both supported and state,
 * and an action key yields Action with supported only.
 */
package com.amazon.audiohome.video.services.pqm

import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A play-from-URI token's track item, with its player controls in the single-key wrapper format the
 * API sends.
 */
class PlaybackContextToTrackItemSupplierTest {

    @Test
    fun wrappedControlKeepsTheTypeOfItsWrapperKey() {
        val token = "{\"trackItem\":{\"trackId\":\"track-0\",\"playQueueId\":\"queue-1\",\"trackIndex\":0," +
            "\"playbackSessionId\":\"session-1\",\"stream\":{\"url\":\"http://localhost/t0.wav\"}," +
            "\"metadata\":{\"name\":\"Track 0\",\"art\":[]}," +
            "\"controls\":{\"previous\":{\"action\":{\"supported\":true}},\"next\":{\"action\":{\"supported\":true}}," +
            "\"seek\":{\"action\":{\"supported\":true}},\"shuffle\":{\"toggle\":{\"supported\":true,\"state\":true}}}}}"

        // supply returns a nullable item; the double bang makes the test fail at once if the token
        // is not parsed.
        val item = PlaybackContextToTrackItemSupplier().supply(token)!!

        // shuffle is wrapped by toggle with state true, giving Toggle(true, true); next is wrapped
        // by action, giving Action(true).
        assertEquals(ControlTypeInternal.Toggle(supported = true, state = true), item.controls.shuffle)
        assertEquals(ControlTypeInternal.Action(supported = true), item.controls.next)
    }
}
