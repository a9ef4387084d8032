/*
 * Provides static helpers that size, write and read a Map of String keys to String values as a
 * 4-byte entry count followed by each key and value as encoded strings. sizeOfMap builds its
 * estimate from three bytes per char plus a 4-byte length per string, and readMap restores entries
 * in the order writeMap emitted them.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.UniffiHelpers;

public abstract class MapConverter implements FfiConverterChecked {

    public static long sizeOfMap(Map map) {
        map.getClass();
        ArrayList destination = new ArrayList(map.size());
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            key.getClass();
            // A key "ab" counts 4 + 2 × 3 = 10 bytes; a null key or value fails on getClass.
            long keySize = (key.length() * 3L) + 4;
            value.getClass();
            UniffiHelpers.addSize(UniffiHelpers.linearCombine4(value.length(), 3L, 4L, keySize), destination);
        }
        return 4 + CollectionsKt.sumOfLong(destination);
    }

    public static Map readMap(ByteBuffer buf) {
        int size = buf.getInt();
        // LinkedHashMap keeps entries in buffer order; a key that appears twice keeps the later
        // value.
        Map map = new LinkedHashMap(size);
        for (int i = 0; i < size; i++) {
            int size2 = buf.getInt();
            byte[] destBuf = new byte[size2];
            buf.get(destBuf);
            String key = new String(destBuf, Charsets.UTF_8);
            int size3 = buf.getInt();
            byte[] destBuf2 = new byte[size3];
            String value = UniffiHelpers.readString(buf, destBuf2, destBuf2, Charsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    public static void writeMap(Map map, ByteBuffer buf) {
        map.getClass();
        // The count is the map's size, so read knows how many key/value pairs follow.
        buf.putInt(map.size());
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            StringConverter2 converter = StringConverter2.INSTANCE;
            converter.writeString(key, buf);
            converter.writeString(value, buf);
        }
    }
}
