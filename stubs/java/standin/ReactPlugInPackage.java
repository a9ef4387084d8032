package standin;

import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Base of the stand-ins for the React Native plug-in packages MainApplication lists (svg,
 * reanimated, fast-image, video, ...). Their modules and views are JavaScript libraries' native
 * halves that need React Native's runtime, so each stand-in registers none and logs that it was
 * asked.
 */
public abstract class ReactPlugInPackage implements ReactPackage {
    private final String name;

    protected ReactPlugInPackage(String name) {
        this.name = name;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        Log.i("ReactPlugInPackage", name + ": no native modules (stand-in)");
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return name;
    }
}
