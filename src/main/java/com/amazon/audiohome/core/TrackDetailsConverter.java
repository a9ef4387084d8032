package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.TrackDetails;

/**
 * Writes a TrackRecord's TrackDetails in the order TrackRecordConverter.readRecord reads them: the
 * text, two 4-byte ints, then four optional strings.
 */
public final class TrackDetailsConverter {

    private TrackDetailsConverter() {
    }

    public static void write(TrackDetails details, ByteBuffer buf) {
        StringConverter2.INSTANCE.writeString(details.text, buf);
        buf.putInt(details.firstNumber);
        buf.putInt(details.secondNumber);
        StringConverter3 optionalStrings = StringConverter3.INSTANCE;
        optionalStrings.writeString(details.firstOption, buf);
        optionalStrings.writeString(details.secondOption, buf);
        optionalStrings.writeString(details.thirdOption, buf);
        optionalStrings.writeString(details.fourthOption, buf);
    }
}
