package com.facebook.soloader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for SoLoader, which loads React Native's native libraries. They can't load on this
 * JVM: init records the context and loadLibrary reports each library as not loaded.
 */
public class SoLoader {
    private static final String TAG = "SoLoader";
    private static Context applicationContext;

    public static void init(Context context, boolean nativeExopackage) {
        applicationContext = context.getApplicationContext();
        Log.i(TAG, "init (stand-in): native libraries are not loaded on this JVM");
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static boolean loadLibrary(String shortName) {
        Log.i(TAG, "loadLibrary(" + shortName + "): not loaded, React Native's runtime can't run here");
        return false;
    }
}
