/*
 * Action payload for a seek: it tags itself as SEEK_TO and carries the target position in
 * milliseconds.
 */
package com.amazon.audiohome.mediasessions.types;

public final class SeekToPayload extends ActionPayload {

    private final long positionMillis;

    public SeekToPayload(long positionMillis) {
        super(Action.SEEK_TO);
        this.positionMillis = positionMillis;
    }

    public final long getPositionMillis() {
        return positionMillis;
    }
}
