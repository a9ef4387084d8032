/*
 * Supplies new AppForegroundState objects with no dependencies: create() returns one factory
 * instance held lazily in InstanceHolder, and each get() constructs a fresh state object.
 */
package com.amazon.audiohome.video.services.foreground;

import javax.inject.Provider;

public final class AppForegroundState_Factory implements Provider<AppForegroundState> {
    @Override
    public AppForegroundState get() {
        return newInstance();
    }

    public static AppForegroundState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AppForegroundState newInstance() {
        return new AppForegroundState();
    }

    public static final class InstanceHolder {
        static final AppForegroundState_Factory INSTANCE = new AppForegroundState_Factory();

        private InstanceHolder() {
        }
    }
}
