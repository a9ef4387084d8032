/*
 * Groups what a caller needs to reach the ECService component: a listener interface, a
 * ServiceConnection implementation for bind callbacks, and a package-private dependency factory.
 * DEFAULT_FLAGS is a public zero constant. The static initializer builds a ComponentName from the
 * service package and the ECService class name.
 */
package com.amazon.knight.ecs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class EnvironmentContextClient {
    /**
     * Zero means no bit is set.
     */
    public static final int DEFAULT_FLAGS = 0;

    static {
        new ComponentName("com.amazon.knight.ecs", "com.amazon.knight.ecs.ECService");
    }

    public interface ECClientListener {
    }

    class ServiceConnectionListener implements ServiceConnection {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            throw null;
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
            throw null;
        }
    }

    static class DependencyFactory {
    }
}
