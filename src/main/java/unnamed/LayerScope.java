package unnamed;

/**
 * The properties a graphics-layer block sets on the layer a node draws into: scale, alpha,
 * translation, shape, clip and compositing, with the density and size of the node it runs for.
 * reset() brings it back to the untransformed layer so one scope can be reused for each block run.
 */
public final class LayerScope implements GainTarget {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float translationX;
    public float translationY;
    public OutlineShape shape;
    public boolean clip;
    /** The shadow's elevation in px and the colours of its ambient and spot light. */
    public float shadowElevation;
    public long ambientShadowColor = Color.Black;
    public long spotShadowColor = Color.Black;
    /** How the layer is composited: 0 automatic, 1 always offscreen, 2 modulate alpha. */
    public int compositingMode;
    public Density density;
    /** Packed size (float width high, float height low). */
    public long size;

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public void setCompositingMode(int compositingMode) {
        this.compositingMode = compositingMode;
    }

    public void reset() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 1.0f;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.shape = null;
        this.clip = false;
        this.shadowElevation = 0.0f;
        this.ambientShadowColor = Color.Black;
        this.spotShadowColor = Color.Black;
        this.compositingMode = 0;
        this.size = 0L;
    }
}
