/*
 * Converts a packed colour's red, green and blue from the source space to the destination space by
 * way of XYZ, then repacks them in the destination with the original alpha.
 */
package unnamed;

/** Converts packed colours from one colour space to another through CIE XYZ. */
public final class Connector {
    public final ColorSpace source;
    public final ColorSpace destination;

    public Connector(ColorSpace source, ColorSpace destination) {
        this.source = source;
        this.destination = destination;
    }

    public final long transform(long color) {
        // This is an identity check only, so two distinct but equal space objects still go through
        // the conversion.
        if (this.source == this.destination) {
            return color;
        }
        float[] v = {Color.getRed(color), Color.getGreen(color), Color.getBlue(color)};
        this.destination.xyzToChannels(this.source.channelsToXyz(v));
        return ColorUtils.packColor(v[0], v[1], v[2], Color.getAlpha(color), this.destination);
    }
}
