/*
 * Round-trips two records through their converters. One is a SeekControls with nested
 * PlaybackOptions, button, skip and toggle states; the other is an OptionalRecord. roundTrip
 * checks that no bytes remain before the caller checks equality. A converter that writes more than
 * allocationSize reports, or reads less than it wrote, therefore fails here even when the value
 * looks right.
 */
package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.ByteBuffer;

import org.junit.Test;

import unnamed.ButtonStates;
import unnamed.OptionalRecord;
import unnamed.PlaybackMode;
import unnamed.PlaybackOptions;
import unnamed.ScrollDirection;
import unnamed.SeekControls;
import unnamed.SeekMode;
import unnamed.SkipButtonState;
import unnamed.ToggleState;

/**
 * The records Now Playing and the launch report hand to the core come back whole from their
 * converters, within the room allocationSize gives them, and read takes every byte write put.
 */
public class NowPlayingRecordsTest {

    private static Object roundTrip(FfiConverter converter, Object value) {
        ByteBuffer buf = ByteBuffer.allocate((int) converter.allocationSize(value));
        converter.write(value, buf);
        buf.flip();
        // The read happens before the assertion that the buffer is drained, so a short read shows
        // up as leftover bytes rather than as a wrong value.
        Object read = converter.read(buf);
        assertFalse(buf.hasRemaining());
        return read;
    }

    @Test
    public void seekControlsKeepButtonsSkipsAndModeThroughTheTransportConverter() {
        // The two null arguments and the spread of true and false flags check that absent
        // optionals and booleans come back in their own positions; 30 is the one integer among
        // them.
        PlaybackOptions options = new PlaybackOptions(PlaybackMode.NONE, PlaybackMode.NONE, true, false, PlaybackMode.NONE,
                PlaybackMode.NONE, null, false, true, false, null, false, true, false, 30, true, false, false);
        // A long (10000) sits in the middle and a double (1.5) at the end. Any field read with the
        // wrong width shifts every later field and breaks equality.
        SeekControls controls = new SeekControls(true, true, false, true, options,
                new ButtonStates(false, true, false, true, true), new SkipButtonState(true, false),
                new SkipButtonState(true, true), SeekMode.SEEK, 10000L, new ToggleState(true, true, false),
                new ToggleState(true, false, false), ScrollDirection.NONE, 1.5);

        assertEquals(controls, roundTrip(PlayerStateConverter.INSTANCE, controls));
    }

    @Test
    public void launchRecordKeepsLabelFlagsAndOffset() {
        // The long offset 1234 follows two booleans of different value, so the flags must be read
        // back in the order they were written.
        OptionalRecord launch = new OptionalRecord("tile-7", true, false, 1234L);

        assertEquals(launch, roundTrip(FfiConverterOptionalRecord.INSTANCE, launch));
    }
}
