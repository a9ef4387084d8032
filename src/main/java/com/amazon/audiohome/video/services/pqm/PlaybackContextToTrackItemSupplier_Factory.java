/*
 * Produces PlaybackContextToTrackItemSupplier objects for javax.inject: get() and newInstance()
 * construct a new one on each call, while create() returns one shared factory.
 */
package com.amazon.audiohome.video.services.pqm;

import javax.inject.Provider;

public final class PlaybackContextToTrackItemSupplier_Factory implements Provider {
    public static PlaybackContextToTrackItemSupplier_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PlaybackContextToTrackItemSupplier newInstance() {
        return new PlaybackContextToTrackItemSupplier();
    }

    @Override
    public PlaybackContextToTrackItemSupplier get() {
        return newInstance();
    }

    /**
     * Initialized on the first create() call; JVM class initialization builds INSTANCE exactly
     * once, even when calls race.
     */
    public static final class InstanceHolder {
        static final PlaybackContextToTrackItemSupplier_Factory INSTANCE = new PlaybackContextToTrackItemSupplier_Factory();

        private InstanceHolder() {
        }
    }
}
