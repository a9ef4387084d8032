package unnamed;

/** Size modifiers: fill the incoming maximum, or take a width and height in dp. */
public abstract class Sizing {
    public static final FillModifier FILL_WIDTH = new FillModifier(Direction.Horizontal);
    public static final FillModifier FILL_HEIGHT = new FillModifier(Direction.Vertical);
    public static final FillModifier FILL_SIZE = new FillModifier(Direction.Both);

    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new SizeModifier(width, Float.NaN, width, Float.NaN));
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new SizeModifier(Float.NaN, height, Float.NaN, height));
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return modifier.then(new SizeModifier(width, height, width, height));
    }

    /** At least minHeight high; the maximum stays as the incoming constraints give it. */
    public static Modifier heightIn(Modifier modifier, float minHeight) {
        return modifier.then(new SizeModifier(Float.NaN, minHeight, Float.NaN, Float.NaN));
    }
}
