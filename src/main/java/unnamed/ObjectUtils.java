package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static Connector createConnector(ColorSpace source, ColorSpace destination) {
        return new Connector(source, destination);
    }

    /** The bitmap scaled to an edge x edge grid, as RGBA bytes row by row (the core's logo checks read it). */
    public static byte[] encodeBitmap(Bitmap bitmap, int edge) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, edge, edge, true);
        int[] argb = new int[edge * edge];
        scaled.getPixels(argb, 0, edge, 0, 0, edge, edge);
        byte[] rgba = new byte[argb.length * 4];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            rgba[4 * i] = (byte) (c >> 16);
            rgba[4 * i + 1] = (byte) (c >> 8);
            rgba[4 * i + 2] = (byte) c;
            rgba[4 * i + 3] = (byte) (c >>> 24);
        }
        return rgba;
    }

    /**
     * Drops the stack frames up to the last one of classNameToDrop, so a cast failure raised by a
     * helper points at the helper's caller.
     */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }

    /** A rect the core gives in dp, in pixels of the device class. */
    public static Rect toBounds(AhDeviceClass units, float left, float top, float right, float bottom) {
        return new Rect(units.scalePx(left), units.scalePx(top), units.scalePx(right), units.scalePx(bottom));
    }
}
