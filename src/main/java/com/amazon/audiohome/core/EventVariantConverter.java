/*
 * Encodes the PlayerState variants into a ByteBuffer as a 4-byte tag from 1 to 9 followed by that
 * variant's own fields, and decodes them back. write, allocationSize and read must agree on the
 * tag for each variant and on the order of the fields after it. allocationSize returns the exact
 * byte count for the fixed-size variants and, for Metadata, a figure built from the two string
 * lengths. Fieldless variants such as Idle and Ended carry nothing after the tag, and read returns
 * their shared INSTANCE. A null state makes getClass throw NullPointerException before any byte is
 * written.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.BufferingState;
import unnamed.Ended;
import unnamed.SkipDirection;
import unnamed.Idle;
import unnamed.Loading;
import unnamed.Metadata;
import unnamed.PlaybackError;
import unnamed.PlayerState;
import unnamed.Prepared;
import unnamed.Released;
import unnamed.Stopped;
import unnamed.UniffiHelpers;

public final class EventVariantConverter implements FfiConverterChecked {
    public static final EventVariantConverter INSTANCE = new EventVariantConverter();

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        PlayerState playerState = (PlayerState) obj;
        playerState.getClass();
        if (playerState instanceof Idle) {
            byteBuffer.putInt(1);
        } else if (playerState instanceof Prepared) {
            byteBuffer.putInt(2);
            // ready is stored as one byte, 1 for true and 0 for false.
            byteBuffer.put(((Prepared) playerState).ready ? (byte) 1 : (byte) 0);
        } else if (playerState instanceof Loading) {
            byteBuffer.putInt(3);
        } else if (playerState instanceof Stopped) {
            byteBuffer.putInt(4);
        } else if (playerState instanceof BufferingState) {
            byteBuffer.putInt(5);
            BufferingState bufferingState = (BufferingState) playerState;
            // started goes before playing; read takes the two bytes back in this same order.
            byteBuffer.put(bufferingState.started ? (byte) 1 : (byte) 0);
            byteBuffer.put(bufferingState.playing ? (byte) 1 : (byte) 0);
        } else if (playerState instanceof Ended) {
            byteBuffer.putInt(6);
        } else if (playerState instanceof PlaybackError) {
            byteBuffer.putInt(7);
            SkipDirection errorReason = ((PlaybackError) playerState).reason;
            errorReason.getClass();
            // The nested SkipDirection (the skip a track change records) uses its own tag, equal to its ordinal plus one.
            byteBuffer.putInt(errorReason.ordinal() + 1);
        } else if (playerState instanceof Released) {
            byteBuffer.putInt(8);
        } else if (playerState instanceof Metadata) {
            // Title then subtitle; read takes the title back as a 4-byte length followed by that
            // many UTF-8 bytes, so writeString's output must have that shape.
            byteBuffer.putInt(9);
            Metadata metadata = (Metadata) playerState;
            String str = metadata.title;
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(str, byteBuffer);
            stringConverter2.writeString(metadata.subtitle, byteBuffer);
        } else {
            // A PlayerState subclass not listed above reaches Assert.noBranchMatched, and this
            // method writes no bytes for it.
            Assert.noBranchMatched();
        }
    }

    @Override
    public final long allocationSize(Object obj) {
        PlayerState playerState = (PlayerState) obj;
        playerState.getClass();
        // Each tag costs 4 bytes, and the fieldless variants need only that.
        if (playerState instanceof Idle) {
            return 4L;
        }
        // Tag plus the one-byte ready flag: 4 + 1 = 5.
        if (playerState instanceof Prepared) {
            return 5L;
        }
        if (playerState instanceof Loading) {
            return 4L;
        }
        if (playerState instanceof Stopped) {
            return 4L;
        }
        // Tag plus the started and playing bytes: 4 + 2 = 6.
        if (playerState instanceof BufferingState) {
            return 6L;
        }
        if (playerState instanceof Ended) {
            return 4L;
        }
        if (playerState instanceof PlaybackError) {
            ((PlaybackError) playerState).reason.getClass();
            // 4-byte tag plus the 4-byte SkipDirection tag. A null reason throws
            // NullPointerException.
            return 8L;
        } else if (playerState instanceof Released) {
            return 4L;
        } else {
            if (playerState instanceof Metadata) {
                Metadata metadata = (Metadata) playerState;
                String title = metadata.title;
                String subtitle = metadata.subtitle;
                // The title's share is 3 bytes per UTF-16 char, the most UTF-8 needs for one, plus
                // 8 for the variant tag and the title's 4-byte length; linearCombine4 folds in the
                // subtitle's length with the constants 3 and 4. For a 2-char title that share is 3
                // × 2 + 8 = 14.
                return UniffiHelpers.linearCombine4(subtitle.length(), 3L, 4L, (3L * title.length()) + 8L);
            }
            Assert.noBranchMatched();
            // Returned only if Assert.noBranchMatched returns normally.
            return 0L;
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // ready starts true and only a zero byte clears it, so any nonzero byte, such as 2, reads
        // as true.
        boolean ready = true;
        switch (byteBuffer.getInt()) {
            case 1:
                return Idle.INSTANCE;
            case 2:
                if (byteBuffer.get() == 0) {
                    ready = false;
                }
                return new Prepared(ready);
            case 3:
                return Loading.INSTANCE;
            case 4:
                return Stopped.INSTANCE;
            case 5:
                // Java evaluates the arguments left to right, so the first byte becomes started
                // and the second playing, matching write; zero reads as false and any other byte
                // as true.
                return new BufferingState(byteBuffer.get() != 0, byteBuffer.get() != 0);
            case 6:
                return Ended.INSTANCE;
            case 7: {
                SkipDirection errorReason;
                try {
                    // A nested tag of 0 or one past the last SkipDirection constant is caught
                    // below, and the method returns null instead of a PlaybackError.
                    errorReason = SkipDirection.values()[byteBuffer.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Assert.fail("invalid enum value, something is very wrong!!", e);
                    return null;
                }
                return new PlaybackError(errorReason);
            }
            case 8:
                return Released.INSTANCE;
            case 9: {
                // The length prefix sizes the array exactly; a negative length makes the array
                // creation throw NegativeArraySizeException, and one larger than the bytes left
                // makes get throw BufferUnderflowException.
                byte[] titleBytes = new byte[byteBuffer.getInt()];
                byteBuffer.get(titleBytes);
                Charset charset = Charsets.UTF_8;
                String title = new String(titleBytes, charset);
                byte[] subtitleBytes = new byte[byteBuffer.getInt()];
                String subtitle = UniffiHelpers.readString(byteBuffer, subtitleBytes, subtitleBytes, charset);
                return new Metadata(title, subtitle);
            }
            default:
                // An outer tag outside 1 to 9 throws here, unlike a bad nested SkipDirection tag,
                // which goes through Assert.fail.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((PlayerState) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (PlayerState) FfiConverterChecked.super.lift(byValue);
    }
}
