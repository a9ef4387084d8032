/*
 * Declares the bridge contract for a React Native module registered as "NowPlayingManager".
 * Subclasses supply the four ReactMethod bodies: running an action, fetching now-playing info
 * through a callback, and adding or removing event listeners. getName is fixed here, so the name
 * JavaScript looks the module up by always comes from the NAME constant.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeNowPlayingManagerSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
    public static final String NAME = "NowPlayingManager";

    public NativeNowPlayingManagerSpec(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    @DoNotStrip
    public abstract void executeAction(String action, Callback callback);

    @ReactMethod
    @DoNotStrip
    public abstract void getNowPlayingInfo(Callback callback);

    /**
     * The count arrives as a double because the bridge passes JavaScript numbers as doubles.
     */
    @ReactMethod
    @DoNotStrip
    public abstract void removeListeners(double count);

    @ReactMethod
    @DoNotStrip
    public abstract void addListener(String eventName);

    @Override
    @Nonnull
    public String getName() {
        return NAME;
    }
}
