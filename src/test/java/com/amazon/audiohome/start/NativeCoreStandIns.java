package com.amazon.audiohome.start;

import android.app.Application;

import com.amazon.audiohome.cloud.CloudStandIn;

import java.io.File;
import java.io.IOException;

/**
 * Runs the cloud stand-in (stubs/java) on loopback for the start and the tests, and points the
 * stand-in native core's requests at it. Its documents come from the folder -Dstart.cloud names;
 * without one it has none to serve.
 */
public final class NativeCoreStandIns {
    private NativeCoreStandIns() {
    }

    public static void register(Application app) {
        try {
            int port = CloudStandIn.start(new File(System.getProperty("start.cloud", "target/cloud")));
            System.out.println("[start] cloud stand-in on 127.0.0.1:" + port);
        } catch (IOException e) {
            throw new IllegalStateException("cloud stand-in", e);
        }
    }
}
