package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for React Native's Arguments: makes maps and arrays to hand to JavaScript.
 */
public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    /** A map of Java values (strings, numbers, booleans, maps, lists, null) as a JavaScript object. */
    public static WritableNativeMap makeNativeMap(Map<String, Object> objects) {
        WritableNativeMap map = new WritableNativeMap();
        if (objects != null) {
            for (Map.Entry<String, Object> e : objects.entrySet()) {
                put(map, e.getKey(), e.getValue());
            }
        }
        return map;
    }

    public static WritableNativeArray makeNativeArray(List<?> objects) {
        WritableNativeArray array = new WritableNativeArray();
        if (objects != null) {
            for (Object value : objects) {
                push(array, value);
            }
        }
        return array;
    }

    /**
     * React Native's Arguments also turns Java arrays and Bundles into JavaScript arrays and
     * objects; here only Map and List are converted, so an array or Bundle reaches put or push and
     * throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    private static Object fromJava(Object value) {
        if (value instanceof Map) return makeNativeMap((Map<String, Object>) value);
        if (value instanceof List) return makeNativeArray((List<?>) value);
        return value;
    }

    private static void put(WritableMap map, String key, Object value) {
        Object v = fromJava(value);
        if (v == null) map.putNull(key);
        else if (v instanceof Boolean) map.putBoolean(key, (Boolean) v);
        else if (v instanceof Number) map.putDouble(key, ((Number) v).doubleValue());
        else if (v instanceof String) map.putString(key, (String) v);
        else if (v instanceof ReadableMap) map.putMap(key, (ReadableMap) v);
        else if (v instanceof ReadableArray) map.putArray(key, (ReadableArray) v);
        else throw new IllegalArgumentException("Could not convert " + v.getClass());
    }

    private static void push(WritableArray array, Object value) {
        Object v = fromJava(value);
        if (v == null) array.pushNull();
        else if (v instanceof Boolean) array.pushBoolean((Boolean) v);
        else if (v instanceof Number) array.pushDouble(((Number) v).doubleValue());
        else if (v instanceof String) array.pushString((String) v);
        else if (v instanceof ReadableMap) array.pushMap((ReadableMap) v);
        else if (v instanceof ReadableArray) array.pushArray((ReadableArray) v);
        else throw new IllegalArgumentException("Could not convert " + v.getClass());
    }

    static Object toJava(Object value) {
        if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
        if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
        return value;
    }

    static String toJson(Object value) {
        Object java = toJava(value);
        if (java instanceof Map) return new JSONObject((Map<?, ?>) java).toString();
        if (java instanceof List) return new JSONArray((List<?>) java).toString();
        return String.valueOf(java);
    }
}
