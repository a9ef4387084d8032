/*
 * Hands out a newly constructed EventProps on every call to create, so callers never share one
 * instance.
 */
package com.amazon.audiohome.metrics.ceviche;

import com.amazon.ceviche.EventProps;

import org.jetbrains.annotations.NotNull;

public final class EventPropsFactory {
    @NotNull
    public final EventProps create() {
        return new EventProps();
    }
}
