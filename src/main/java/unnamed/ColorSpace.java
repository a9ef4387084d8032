package unnamed;

/**
 * An RGB colour space: its name, the id a packed Color carries in its low six bits, and the
 * matrices between its linear channels and CIE XYZ. Channels are encoded with the sRGB curve.
 */
public final class ColorSpace {
    public final String name;
    public final int id;
    public final float[] toXyz;
    public final float[] fromXyz;

    public ColorSpace(String name, int id, float[] toXyz, float[] fromXyz) {
        this.name = name;
        this.id = id;
        this.toXyz = toXyz;
        this.fromXyz = fromXyz;
    }

    /** Encoded channels to XYZ, in place. */
    public final float[] channelsToXyz(float[] v) {
        for (int i = 0; i < 3; i++) {
            float c = Math.abs(v[i]);
            float linear = c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
            v[i] = Math.copySign(linear, v[i]);
        }
        return multiply(this.toXyz, v);
    }

    /** XYZ to encoded channels, in place. */
    public final float[] xyzToChannels(float[] v) {
        multiply(this.fromXyz, v);
        for (int i = 0; i < 3; i++) {
            float c = Math.abs(v[i]);
            float encoded = c <= 0.0031308f ? c * 12.92f : 1.055f * (float) Math.pow(c, 1.0f / 2.4f) - 0.055f;
            v[i] = Math.copySign(encoded, v[i]);
        }
        return v;
    }

    private static float[] multiply(float[] m, float[] v) {
        float x = v[0];
        float y = v[1];
        float z = v[2];
        v[0] = m[0] * x + m[1] * y + m[2] * z;
        v[1] = m[3] * x + m[4] * y + m[5] * z;
        v[2] = m[6] * x + m[7] * y + m[8] * z;
        return v;
    }
}
