package unnamed;

/** Modifier.shadow: the shadow a node casts at an elevation, in its shape. */
public abstract class Shadows {
    /**
     * A shadow layer of elevation (dp) in shape, in the default shadow color (black) for both the
     * ambient and the spot light.
     */
    public static final Modifier shadow(float elevation, OutlineShape shape) {
        return new ShadowGraphicsLayerElement(elevation, shape, Color.Black, Color.Black);
    }
}
