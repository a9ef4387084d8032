package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import unnamed.AdvanceReason;
import unnamed.AuthCredentials;
import unnamed.BaseErrorException;
import unnamed.NotFoundFailure;
import unnamed.ParseFailure;
import unnamed.TrackInfo;
import unnamed.TrackState;

/**
 * The external player's play queue, driven through the bindings (PlayQueue and UniffiLib) into the
 * native core: tracks added from a playback token, skipped, shuffled and looped; failures come
 * back as the project's error types.
 */
public class PlayQueueTest {
    private static final String TOKEN =
            "{\"tracks\":[{\"primaryText\":\"t1\"},{\"primaryText\":\"t2\"},{\"primaryText\":\"t3\"}]}";
    /** LoopMode ALL, as a 1-based variant index. */
    private static final int LOOP_ALL = 3;
    private static final AuthCredentials AUTH = new AuthCredentials("token", "serial", "");

    private static RustBuffer.ByValue buffer(byte[] bytes) {
        RustBuffer.ByValue buf = RustBufferAllocator.allocRustBuffer(bytes.length);
        buf.asByteBuffer().put(bytes);
        return buf;
    }

    private static RustBuffer.ByValue variant(int index) {
        return buffer(ByteBuffer.allocate(4).putInt(index).array());
    }

    private static RustBuffer.ByValue auth() {
        return TripleStringConverter.INSTANCE.lower(AUTH);
    }

    private static PlayQueue newQueue() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long handle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_empqueue_new(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return new PlayQueue(handle);
    }

    private static TrackInfo start(PlayQueue queue, String token) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_start(
                queue.cloneHandle(), buffer(token.getBytes(StandardCharsets.UTF_8)), status);
        CoreBindingsKt.checkCallStatus(BaseErrorException.errorHandler, status);
        return (TrackInfo) TrackInfoConverter2.INSTANCE.lift(result);
    }

    private static String skip(PlayQueue queue) {
        return ((TrackState) queue.skip(AdvanceReason.NEXT, true, AUTH)).track.primaryText;
    }

    /** The bindings rethrow the lifted error unchanged, checked or not. */
    private static Throwable thrown(Runnable call) {
        try {
            call.run();
        } catch (Throwable t) {
            return t;
        }
        return null;
    }

    @Test
    public void tracksAreSkippedShuffledAndLooped() {
        PlayQueue queue = newQueue();
        assertEquals("t1", start(queue, TOKEN).primaryText);
        assertEquals("t1", queue.current().primaryText);
        assertEquals("t2", skip(queue));

        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_set_shuffle(queue.cloneHandle(), (byte) 1, auth(), status);
        CoreBindingsKt.checkCallStatus(BaseErrorException.errorHandler, status);
        status = new UniffiRustCallStatus();
        assertTrue(UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_shuffle(queue.cloneHandle(), status) != 0);
        // Shuffling keeps the current track and plays each of the others once.
        assertEquals("t2", queue.current().primaryText);
        assertEquals(new HashSet<>(Arrays.asList("t1", "t3")), new HashSet<>(Arrays.asList(skip(queue), skip(queue))));
        assertTrue(thrown(() -> skip(queue)) instanceof NotFoundFailure);

        status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_set_loop(queue.cloneHandle(), variant(LOOP_ALL), auth(), status);
        CoreBindingsKt.checkCallStatus(BaseErrorException.errorHandler, status);
        // Looping the whole queue goes from the last track back to the first.
        assertEquals("t2", skip(queue));
        queue.close();
    }

    @Test
    public void unreadableTokenComesBackAsParseFailure() {
        PlayQueue queue = newQueue();
        assertTrue(thrown(() -> start(queue, "not a playback token")) instanceof ParseFailure);
        // The failed start leaves the queue as it was: empty.
        assertEquals(null, queue.current());
        queue.close();
    }
}
