package com.oblador.performance;

import android.os.SystemClock;

/**
 * Stand-in for react-native-performance's PerformanceModule: setupListener marks the native start
 * time that the library's JS side reads.
 */
public class PerformanceModule {
    private static long startTime = -1;

    public static void setupListener() {
        if (startTime < 0) {
            startTime = SystemClock.uptimeMillis();
        }
    }

}
