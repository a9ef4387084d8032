/*
 * Supplies new RootRouteStore objects through one shared factory: create() hands back a single
 * lazily built instance, and each get() constructs a fresh store that needs no dependencies.
 */
package com.amazon.audiohome.navigation;

import dagger.internal.Provider;

public final class RootRouteStore_Factory implements Provider<RootRouteStore> {
    @Override
    public RootRouteStore get() {
        return newInstance();
    }

    public static RootRouteStore_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RootRouteStore newInstance() {
        return new RootRouteStore();
    }

    public static final class InstanceHolder {
        static final RootRouteStore_Factory INSTANCE = new RootRouteStore_Factory();

        private InstanceHolder() {
        }
    }
}
