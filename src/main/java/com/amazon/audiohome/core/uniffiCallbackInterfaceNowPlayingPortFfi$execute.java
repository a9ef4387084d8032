/*
 * Receives playback events from native code for a now-playing port and forwards each one to that
 * port's tracker. callback resolves the port by handle and calls applyPlaybackEvent. That method
 * lifts the buffer into a LongVariant and hands its value to the port's MediaSessionTracker,
 * wrapped in a TrackerEvent whose first argument is 1. Exceptions raised while applying the event
 * are reported as status code 2, with the message in a UTF-8 native buffer.
 */
package com.amazon.audiohome.core;

import unnamed.CommonUtils;
import unnamed.Assert;
import kotlin.Unit;
import kotlin.text.Charsets;
import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.LongVariant;
import unnamed.MediaSessionTracker;
import unnamed.NowPlayingPortHolder;
import unnamed.NowPlayingPortImpl;
import unnamed.NowPlayingPortRef;
import unnamed.ThrowableText;
import unnamed.TrackerEvent;
import unnamed.UniffiHelpers;

public final class uniffiCallbackInterfaceNowPlayingPortFfi$execute implements UniffiCallbackInterfaceNowPlayingPortFfiMethod0 {
    public static final uniffiCallbackInterfaceNowPlayingPortFfi$execute INSTANCE = new uniffiCallbackInterfaceNowPlayingPortFfi$execute();

    private uniffiCallbackInterfaceNowPlayingPortFfi$execute() {
    }

    private static final Unit applyPlaybackEvent(NowPlayingPortRef nowPlayingPortRef, RustBuffer.ByValue byValue) {
        LongVariant event = (LongVariant) SingleLongVariantConverter.INSTANCE.liftChecked(byValue);
        // The port is cast to NowPlayingPortImpl to reach its tracker. Any other implementation
        // throws ClassCastException, which the callback catches and reports as a status.
        NowPlayingPortImpl nowPlayingPortImpl = (NowPlayingPortImpl) nowPlayingPortRef;
        if (event instanceof LongVariant) {
            MediaSessionTracker tracker = nowPlayingPortImpl.tracker;
            tracker.track(new TrackerEvent(1, event.value));
            return Unit.INSTANCE;
        }
        Assert.unreachable();
        return null;
    }

    private static final Unit discardUnit(Unit unit) {
        return Unit.INSTANCE;
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceNowPlayingPortFfiMethod0
    public void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
        // The lookup and cast sit outside the try, so a stored object that is not a
        // NowPlayingPortRef throws to the native caller instead of being written into the status.
        NowPlayingPortRef portRef = (NowPlayingPortRef) NowPlayingPortHolder.INSTANCE.handleMap.get(uniffiHandle);
        try {
            discardUnit(applyPlaybackEvent(portRef, event));
        } catch (Exception e) {
            String message;
            try {
                // A failing describe falls back to an empty message.
                message = ThrowableText.describe(e);
            } catch (Throwable ignored) {
                message = "";
            }
            // Report the failure and its message through the call status.
            uniffiCallStatus.code = 2;
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, message);
            // The encoded length sizes the native buffer that receives the message bytes.
            RustBuffer.ByValue errorBuf = RustBufferAllocator.allocRustBuffer(encoded.limit());
            UniffiHelpers.copyInto(errorBuf, encoded);
            uniffiCallStatus.error_buf = errorBuf;
        }
    }
}
