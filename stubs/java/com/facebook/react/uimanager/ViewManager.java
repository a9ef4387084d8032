/*
 * Props are set by reflecting over public ReactProp methods, with no onAfterUpdateTransaction call
 * afterwards, unlike React Native's generated setters.
 */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;

/**
 * Stand-in for React Native's ViewManager: makes the native view of a JS element and applies its
 * props, each through the setter its {@link ReactProp} names (a null value applies the default).
 */
public abstract class ViewManager<T extends View, C> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(int reactTag, ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        return view;
    }

    public void onDropViewInstance(T view) {
    }

    public void updateProperties(T viewToUpdate, ReactStylesDiffMap props) {
        ReadableMap map = props.backingMap;
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop == null || !map.hasKey(prop.name())) {
                continue;
            }
            try {
                method.invoke(this, viewToUpdate, value(method.getParameterTypes()[1], map, prop));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Error while updating prop " + prop.name(), e);
            }
        }
    }

    private static Object value(Class<?> type, ReadableMap map, ReactProp prop) {
        String name = prop.name();
        boolean isNull = map.isNull(name);
        if (type == float.class) return isNull ? prop.defaultFloat() : (float) map.getDouble(name);
        if (type == int.class) return isNull ? prop.defaultInt() : map.getInt(name);
        if (type == double.class) return isNull ? prop.defaultDouble() : map.getDouble(name);
        if (type == boolean.class) return isNull ? prop.defaultBoolean() : map.getBoolean(name);
        if (type == String.class) return map.getString(name);
        if (type == ReadableArray.class) return map.getArray(name);
        if (type == ReadableMap.class) return map.getMap(name);
        // Boxed numbers, Boolean and Dynamic parameters, which React Native accepts, throw here.
        throw new IllegalArgumentException("Unsupported prop type " + type + " of " + name);
    }
}
