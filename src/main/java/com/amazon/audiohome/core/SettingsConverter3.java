/*
 * Encodes a Settings record as three flag bytes, an optional boolean, an optional UTF-8 label, an
 * optional speed range of three doubles, an optional double and a counted list of doubles. Each
 * optional field is a presence byte, 0 or 1, followed by its payload only when present.
 * computeSize and writeRecord hold the sizing and writing logic that allocationSize and write
 * delegate to. read must decode the fields in exactly the order writeRecord emits them.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import unnamed.CommonUtils;
import unnamed.Settings;
import unnamed.SpeedRange;
import unnamed.UniffiHelpers;

public final class SettingsConverter3 implements FfiConverterChecked {
    public static final SettingsConverter3 INSTANCE = new SettingsConverter3();

    @Override
    public final long allocationSize(Object value) {
        return computeSize((Settings) value);
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((Settings) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (Settings) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        writeRecord((Settings) value, buf);
    }

    public final long computeSize(Settings value) {
        value.getClass();
        // The three fixed flag bytes are joined by the optional boolean, which takes 1 byte when
        // null or presence byte + value byte = 2 when set.
        long flagsSize = (value.optionalFlag == null ? 1L : 2L) + 3L;
        String label = value.label;
        // The label costs 1 when null, else 1 presence + 4 length + 3 bytes per char. The speed
        // range costs 1 or 1 + 3 × 8 = 25, and the optional double 1 or 1 + 8 = 9. With every
        // optional null and an empty list the total is 4 + 1 + 1 + 1 + 4 = 11 bytes.
        long fixedSize = flagsSize + (label == null ? 1L : label.length() * 3L + 5L) + (value.speedRange == null ? 1L : 25L) + (value.optionalValue != null ? 9L : 1L);
        ArrayList values = value.values;
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        int count = values.size();
        int index = 0;
        // Each list element counts 8 bytes regardless of its value, and the cast to Number fails
        // for any element that is not one.
        while (index < count) {
            Object item = values.get(index);
            index++;
            ((Number) item).doubleValue();
            sizes.add(Long.valueOf(8L));
        }
        // The extra 4 is the list's count prefix.
        return CollectionsKt.sumOfLong(sizes) + 4L + fixedSize;
    }

    @Override
    public final Settings read(ByteBuffer buf) {
        boolean firstFlag = buf.get() != 0;
        boolean secondFlag = buf.get() != 0;
        boolean thirdFlag = buf.get() != 0;
        // The value byte is read only after a non-zero presence byte, the same two-byte form
        // writeRecord produces.
        Boolean optionalFlag = buf.get() == 0 ? null : Boolean.valueOf(buf.get() != 0);
        String label;
        if (buf.get() == 0) {
            label = null;
        } else {
            // Label bytes come after a 4-byte length and are decoded as UTF-8.
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            label = new String(bytes, Charsets.UTF_8);
        }
        SpeedRange speedRange;
        if (buf.get() == 0) {
            speedRange = null;
        } else {
            // Doubles are taken in min, max, step order, the order writeRecord puts them in.
            double first = buf.getDouble();
            double second = buf.getDouble();
            double third = buf.getDouble();
            speedRange = new SpeedRange();
            speedRange.min = first;
            speedRange.max = second;
            speedRange.step = third;
        }
        Double optionalValue = null;
        if (buf.get() != 0) {
            optionalValue = buf.getDouble();
        }
        // The count read here sizes both the list and the loop, and each element is one 8-byte
        // double.
        int count = buf.getInt();
        ArrayList values = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            values.add(Double.valueOf(buf.getDouble()));
        }
        Settings settings = new Settings();
        settings.firstFlag = firstFlag;
        settings.secondFlag = secondFlag;
        settings.thirdFlag = thirdFlag;
        settings.optionalFlag = optionalFlag;
        settings.label = label;
        settings.speedRange = speedRange;
        settings.optionalValue = optionalValue;
        settings.values = values;
        return settings;
    }

    public final void writeRecord(Settings settings, ByteBuffer byteBuffer) {
        // Throws NullPointerException for a null record before anything is written, so that
        // failure leaves the buffer untouched.
        settings.getClass();
        byteBuffer.put(settings.firstFlag ? (byte) 1 : (byte) 0);
        byteBuffer.put(settings.secondFlag ? (byte) 1 : (byte) 0);
        byteBuffer.put(settings.thirdFlag ? (byte) 1 : (byte) 0);
        Boolean optionalFlag = settings.optionalFlag;
        if (optionalFlag == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            byteBuffer.put(optionalFlag.booleanValue() ? (byte) 1 : (byte) 0);
        }
        String label = settings.label;
        if (label == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            // CodingErrorAction.REPORT asks for malformed or unmappable label input to be reported
            // rather than replaced.
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, label);
            UniffiHelpers.writeBuffers(encoded, byteBuffer, encoded);
        }
        SpeedRange speedRange = settings.speedRange;
        if (speedRange == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            byteBuffer.putDouble(speedRange.min);
            byteBuffer.putDouble(speedRange.max);
            byteBuffer.putDouble(speedRange.step);
        }
        Double optionalValue = settings.optionalValue;
        if (optionalValue == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            byteBuffer.putDouble(optionalValue.doubleValue());
        }
        ArrayList values = settings.values;
        // The count the helper returns bounds the loop, so exactly that many doubles follow the
        // prefix that read expects.
        int count = UniffiHelpers.writeListSize(values, byteBuffer);
        int index = 0;
        while (index < count) {
            Object item = values.get(index);
            index++;
            byteBuffer.putDouble(((Number) item).doubleValue());
        }
    }
}
