/*
 * Receives now-playing updates from native code and merges each one into the observer's state
 * flow. callback resolves the observer by handle, then applyUpdate lifts the buffer into a
 * NowPlayingUpdate and folds it into the current NowPlayingState inside a compare-and-set loop, so
 * concurrent updates are not lost. Any exception from that work becomes status code 2, with a
 * UTF-8 error message in a native buffer.
 */
package com.amazon.audiohome.core;

import unnamed.CommonUtils;
import kotlin.Unit;
import kotlin.text.Charsets;
import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.HeaderUpdate;
import unnamed.HeaderValue;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.NowPlayingObserver;
import unnamed.NowPlayingObserverHolder;
import unnamed.NowPlayingState;
import unnamed.NowPlayingUpdate;
import unnamed.PlaybackRange;
import unnamed.ScrubberView;
import unnamed.ThrowableText;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class uniffiCallbackInterfaceNowPlayingObserver$onUpdate implements UniffiCallbackInterfaceNowPlayingObserverMethod0 {
    public static final uniffiCallbackInterfaceNowPlayingObserver$onUpdate INSTANCE = new uniffiCallbackInterfaceNowPlayingObserver$onUpdate();

    private uniffiCallbackInterfaceNowPlayingObserver$onUpdate() {
    }

    private static final Unit applyUpdate(Object nowPlayingObserverRef, RustBuffer.ByValue byValue) {
        // Lifting happens once, outside the retry loop, so a retry after a lost race reuses the
        // same decoded update.
        NowPlayingUpdate nowPlayingUpdate = (NowPlayingUpdate) NowPlayingUpdateConverter.INSTANCE.liftChecked(byValue);
        NowPlayingObserver nowPlayingObserver = (NowPlayingObserver) nowPlayingObserverRef;
        MutableStateFlow mutableStateFlowImpl = nowPlayingObserver.flow;
        Object expected;
        NowPlayingState nowPlayingState;
        // Each pass reads the current value and builds a candidate. compareAndSet succeeds only if
        // no other writer changed the flow in between; otherwise the loop rereads and rebuilds.
        do {
            expected = mutableStateFlowImpl.getValue();
            nowPlayingState = (NowPlayingState) expected;
            // For example, unsigned comparison treats a seq of -1 (all bits set) as newer than 5.
            // An equal or older seq leaves nowPlayingState as the value just read, so the set
            // writes the same state back and the loop ends.
            long seq = nowPlayingUpdate.seq;
            // Sequence numbers compare unsigned; only newer updates replace the state.
            if (Long.compareUnsigned(seq, nowPlayingState.seq) > 0) {
                HeaderUpdate header = nowPlayingUpdate.header;
                // A null header keeps the previous header, so an update need only carry the parts
                // that changed.
                HeaderValue headerValue = header != null ? new HeaderValue(header.title, header.artist) : nowPlayingState.header;
                PlaybackRange playbackRange = nowPlayingUpdate.scrubber;
                Timestamp duration;
                // The scrubber follows the same partial-update rule. When a range is present, a
                // null duration stays null; otherwise its millis are boxed into the view.
                ScrubberView scrubber = playbackRange != null
                        ? new ScrubberView(playbackRange.positionMs, playbackRange.atMs, playbackRange.speed,
                                (duration = playbackRange.duration) != null ? Long.valueOf(duration.millis) : null,
                                playbackRange.playing)
                        : nowPlayingState.scrubber;
                nowPlayingState = new NowPlayingState(seq, headerValue, scrubber);
            }
        } while (!mutableStateFlowImpl.compareAndSet(expected, nowPlayingState));
        return Unit.INSTANCE;
    }

    private static final Unit discardUnit(Unit unit) {
        return Unit.INSTANCE;
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceNowPlayingObserverMethod0
    public void callback(long uniffiHandle, RustBuffer.ByValue delta, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
        // The lookup sits outside the try, so a failure to resolve the handle propagates instead
        // of being reported through the status.
        Object observerRef = NowPlayingObserverHolder.INSTANCE.handleMap.get(uniffiHandle);
        try {
            discardUnit(applyUpdate(observerRef, delta));
        } catch (Exception e) {
            String message;
            try {
                // If describing the exception itself throws, an empty message is sent instead.
                message = ThrowableText.describe(e);
            } catch (Throwable ignored) {
                message = "";
            }
            // Report the failure and its message through the call status.
            uniffiCallStatus.code = 2;
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, message);
            // The encoded length sizes the native buffer before the bytes are copied into it.
            RustBuffer.ByValue errorBuf = RustBufferAllocator.allocRustBuffer(encoded.limit());
            UniffiHelpers.copyInto(errorBuf, encoded);
            uniffiCallStatus.error_buf = errorBuf;
        }
    }
}
