/*
 * Converts a List of DeviceInfo to and from a buffer, with allocationSize giving a per-device
 * upper bound summed over the list plus the count. Strings go through StringConverter2 and the two
 * enums through ordinal-plus-one codes.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ErrorCode;
import unnamed.UniffiHelpers;
import unnamed.DeviceInfo;
import unnamed.DeviceStatus;

/**
 * A 4-byte count, then for each DeviceInfo: name, endpointJson, three flag bytes, deviceType, icon
 * and state ordinals, and the now-playing text. read and write must keep this order.
 */
public final class TrackListConverter implements FfiConverterChecked {
    public static final TrackListConverter INSTANCE = new TrackListConverter();

    @Override
    public final Object read(ByteBuffer buf) {
        // The count becomes the list's capacity before any element is read; a negative count makes
        // new ArrayList throw IllegalArgumentException.
        int count = buf.getInt();
        ArrayList devices = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            StringConverter2 ffiConverter = StringConverter2.INSTANCE;
            String name = ffiConverter.read(buf);
            String endpointJson = ffiConverter.read(buf);
            boolean isThisDevice = buf.get() != 0;
            boolean selectable = buf.get() != 0;
            boolean group = buf.get() != 0;
            String deviceType = ffiConverter.read(buf);

            DeviceInfo device;

            // The labeled block lets a bad enum code skip construction: device stays null and is
            // still added, so the list holds count entries with null in that slot.
            readDevice: {
                ErrorCode icon;
                DeviceStatus state;
                try {
                    // Icon is read before state, each as its code minus one, so code 1 maps to the
                    // first constant.
                    icon = ErrorCode.values()[buf.getInt() - 1];
                    state = DeviceStatus.values()[buf.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Assert.logError("invalid enum value, something is very wrong!!", e);
                    device = null;
                    break readDevice;
                }

                String nowPlaying = ffiConverter.read(buf);
                icon.getClass();
                state.getClass();

                device = new DeviceInfo();
                device.name = name;
                device.endpointJson = endpointJson;
                device.isThisDevice = isThisDevice;
                device.selectable = selectable;
                device.group = group;
                device.deviceType = deviceType;
                device.icon = icon;
                device.state = state;
                device.nowPlaying = nowPlaying;
            }

            devices.add(device);
        }
        return devices;
    }

    @Override
    public final void write(Object devices, ByteBuffer buf) {
        // The iterator from UniffiHelpers.writeListIterator drives the loop, and fields go out in
        // the order read consumes them, with each flag as 1 or 0.
        Iterator it = UniffiHelpers.writeListIterator((List) devices, buf);
        while (it.hasNext()) {
            DeviceInfo device = (DeviceInfo) it.next();
            device.getClass();
            StringConverter2.INSTANCE.writeString(device.name, buf);
            StringConverter2.INSTANCE.writeString(device.endpointJson, buf);
            buf.put(device.isThisDevice ? (byte) 1 : (byte) 0);
            buf.put(device.selectable ? (byte) 1 : (byte) 0);
            buf.put(device.group ? (byte) 1 : (byte) 0);
            StringConverter2.INSTANCE.writeString(device.deviceType, buf);
            // A null icon or state throws NullPointerException on ordinal() after the earlier
            // fields of that device are already written.
            buf.putInt(device.icon.ordinal() + 1);
            buf.putInt(device.state.ordinal() + 1);
            StringConverter2.INSTANCE.writeString(device.nowPlaying, buf);
        }
    }

    @Override
    public final long allocationSize(Object value) {
        Iterable devices = (List) value;
        devices.getClass();
        // sizeBuffer collects one long per device and is summed at the end, presized to the list's
        // size.
        ArrayList sizeBuffer = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
        for (DeviceInfo device : (Iterable<DeviceInfo>) devices) {
            device.getClass();
            // Each string is charged 3 bytes per char plus a 4-byte length prefix, so a 5-char
            // name costs 5*3+4 = 19.
            long nameSize = device.name.length() * 3L + 4L;
            // The extra 3 here lines up with the three flag bytes and the 8 on the next line with
            // the two 4-byte enum codes; each running total feeds the next call.
            long endpointSize = UniffiHelpers.linearCombine5(device.endpointJson.length(), 3L, 4L, nameSize, 3L);
            long deviceTypeSize = UniffiHelpers.linearCombine5(device.deviceType.length(), 3L, 4L, endpointSize, 8L);
            UniffiHelpers.addSize(UniffiHelpers.linearCombine4(device.nowPlaying.length(), 3L, 4L, deviceTypeSize), sizeBuffer);
        }
        // The 4 added after summing is the list's count prefix, so an empty list sizes to 4.
        return CollectionsKt.sumOfLong(sizeBuffer) + 4L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object tracks) {
        return FfiConverterChecked.super.lower((List) tracks);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.liftChecked(byValue);
    }
}
