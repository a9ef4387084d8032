package com.amazon.audiohome.navigation;

import p7.b;

public final class RootRouteStore_Factory implements b<RootRouteStore> {
    @Override // p7.b
    public RootRouteStore get() {
        return newInstance();
    }

    public static RootRouteStore_Factory create() {
        // Every call hands back the same factory object, but get() and newInstance() build a new
        // store on each call.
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
