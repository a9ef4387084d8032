package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import unnamed.BridgeFunction;
import unnamed.SelectionRecord;
import unnamed.ThumbsRating;
import unnamed.TimeEvent;
import unnamed.Track2;
import unnamed.TrackType;

/**
 * The session selector, fed the way the now-playing feed feeds it (BridgeFunction 23: each media
 * session, then the ids still there): the playing session is picked; our own restored player that
 * does not play by the launch timeout is a failed resume, reported once; a session gone from the
 * ids is dropped; with no launch or restored player named, the session shown is ours: it stays
 * shown while paused and our play awaits it.
 */
public class SessionSelectorTest {

    private static Track2 session(String id, String player, double speed, String title, String mediaId) {
        Map<String, String> metadata = new HashMap<>();
        metadata.put("android.media.metadata.TITLE", title);
        metadata.put("android.media.metadata.MEDIA_ID", mediaId);
        return new Track2(id, player, TrackType.NONE, 200_000L, 5_000L, speed, 0L, 0, 1, ThumbsRating.NOT_THUMBS,
                metadata, new HashMap<>(), 1L, true);
    }

    private static SelectionRecord select(SessionSelector selector, long now) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        SelectionRecord record = (SelectionRecord) OptionalStringRecordConverter.INSTANCE.liftChecked(
                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_sessionselector_select(selector.cloneHandle(), now, status));
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return record;
    }

    private static boolean takeOwnResumeFailed(SessionSelector selector) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        return UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_sessionselector_take_own_resume_failed(selector.cloneHandle(), status) != 0;
    }

    @Test
    public void picksThePlayingSessionAndReportsOurOwnResumeThatNeverPlayedOnce() {
        UniffiLib lib = UniffiLib.INSTANCE;
        try (SessionSelector selector = new SessionSelector()) {
            ArrayList<Track2> sessions = new ArrayList<>(Arrays.asList(
                    session("s1", "com.own.player", 0.0, "Paused", "item-a"),
                    session("s2", "com.other.player", 1.0, "Playing", "item-b")));
            new BridgeFunction(23, sessions, new ArrayList<>(Arrays.asList("s1", "s2"))).invoke(selector);

            SelectionRecord record = select(selector, 1_000L);
            assertEquals("com.other.player", record.label);
            assertEquals("Playing", record.nowPlaying.title);
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            assertEquals("s2", StringConverter3.INSTANCE.liftChecked(
                    lib.uniffi_music_and_more_core_fn_method_sessionselector_selected_session_id(selector.cloneHandle(), status)));

            // Our own player's record is restored and played at 2 s; it never plays.
            lib.uniffi_music_and_more_core_fn_method_sessionselector_set_restored(selector.cloneHandle(),
                    StringConverter3.INSTANCE.lower("item-a"), StringConverter3.INSTANCE.lower(null), status);
            lib.uniffi_music_and_more_core_fn_method_sessionselector_note_play(selector.cloneHandle(), 2_000L, status);
            long recheckAt = selector.fetchRecheckAtMs().millis;
            select(selector, recheckAt - 1);
            assertFalse(takeOwnResumeFailed(selector));
            select(selector, recheckAt);
            assertTrue(takeOwnResumeFailed(selector));
            assertFalse(takeOwnResumeFailed(selector));

            // The playing session went away: our own restored one is shown.
            new BridgeFunction(23, new ArrayList<>(), new ArrayList<>(Arrays.asList("s1"))).invoke(selector);
            assertEquals("com.own.player", select(selector, 20_000L).label);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        }
    }

    @Test
    public void ourPausedSessionStaysShownAndOurPlayAwaitsIt() {
        try (SessionSelector selector = new SessionSelector()) {
            Track2 other = session("s1", "com.other.player", 0.0, "Other", "item-a");
            new BridgeFunction(23, new ArrayList<>(Arrays.asList(other, session("s2", "com.own.player", 1.0, "Ours", "item-b"))),
                    new ArrayList<>(Arrays.asList("s1", "s2"))).invoke(selector);
            assertEquals("com.own.player", select(selector, 1_000L).label);

            // Our player pauses: nothing plays, and the session shown stays, not the first listed.
            new BridgeFunction(23, new ArrayList<>(Arrays.asList(session("s2", "com.own.player", 0.0, "Ours", "item-b"))),
                    new ArrayList<>(Arrays.asList("s1", "s2"))).invoke(selector);
            assertEquals("com.own.player", select(selector, 2_000L).label);

            // Play pressed (TimeEvent 2, as Now Playing hands it to the selector): the shown player is
            // awaited, and its playing in time is no failed resume.
            new TimeEvent(2, 3_000L).invoke(selector);
            assertEquals(3_000L + 10_000L, selector.fetchRecheckAtMs().millis);
            new BridgeFunction(23, new ArrayList<>(Arrays.asList(session("s2", "com.own.player", 1.0, "Ours", "item-b"))),
                    new ArrayList<>(Arrays.asList("s1", "s2"))).invoke(selector);
            select(selector, 4_000L);
            assertEquals(null, selector.fetchRecheckAtMs());
            select(selector, 20_000L);
            assertFalse(takeOwnResumeFailed(selector));
        }
    }
}
