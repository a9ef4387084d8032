package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import unnamed.SeekRelease;
import unnamed.Timestamp;

/**
 * Now Playing's seek hold, driven through UniffiLib into the native core: a held seek moves one
 * step per repeat and its release hands back the target; taps settle before they are due.
 */
public class SeekHoldTest {
    private static final long DURATION = 600_000L;

    @Test
    public void releaseOfAMovedHoldHandsBackItsTargetAndTapsComeDueOnlyAfterSettling() {
        UniffiLib lib = UniffiLib.INSTANCE;
        try (SeekHoldHandle hold = new SeekHoldHandle()) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            lib.uniffi_music_and_more_core_fn_method_seekhold_press(hold.cloneHandle(), (byte) 1, 0L, status);
            lib.uniffi_music_and_more_core_fn_method_seekhold_tick(hold.cloneHandle(), 500L, 1_000L, DURATION, status);
            SeekRelease release = (SeekRelease) SeekReleaseConverter.INSTANCE.liftChecked(
                    lib.uniffi_music_and_more_core_fn_method_seekhold_release(hold.cloneHandle(), 600L, 1_000L, DURATION, status));
            // Two repeats of 250 ms, one 10 s step each, from the position at the first tick.
            assertEquals(new SeekRelease(new Timestamp(21_000L), true), release);
            release = (SeekRelease) SeekReleaseConverter.INSTANCE.liftChecked(
                    lib.uniffi_music_and_more_core_fn_method_seekhold_release(hold.cloneHandle(), 700L, 1_000L, DURATION, status));
            assertEquals(new SeekRelease(null, false), release);

            lib.uniffi_music_and_more_core_fn_method_seekhold_tap(hold.cloneHandle(), (byte) 1, 1_000L, 5_000L, DURATION, status);
            assertNull(OptionalTimestampConverter.INSTANCE.liftChecked(
                    lib.uniffi_music_and_more_core_fn_method_seekhold_take_due(hold.cloneHandle(), 1_100L, status)));
            assertEquals(new Timestamp(15_000L), OptionalTimestampConverter.INSTANCE.liftChecked(
                    lib.uniffi_music_and_more_core_fn_method_seekhold_take_due(hold.cloneHandle(), 1_600L, status)));
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        }
    }
}
