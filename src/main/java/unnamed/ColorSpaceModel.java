package unnamed;

/**
 * A color space as packColor reads it: its id, its component info (the component count in the
 * upper 32 bits), whether it is sRGB, and each component's range.
 */
public abstract class ColorSpaceModel {
    public final int id;
    public final long componentInfo;

    protected ColorSpaceModel(int id, long componentInfo) {
        this.id = id;
        this.componentInfo = componentInfo;
    }

    public abstract boolean isSrgb();

    public abstract float minValue(int component);

    public abstract float maxValue(int component);
}
