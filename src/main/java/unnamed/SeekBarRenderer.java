/*
 * Draws the node's content, then fills a rectangle over it in a chosen color. The color comes from
 * an animator driven by the state's color, or from an enabled override while the state is
 * tracking. Nothing is filled when the chosen color is fully transparent.
 */
package unnamed;

public final class SeekBarRenderer extends ModifierNodeBase implements DrawNode {
    public ValueHolder holder;
    public ValueHolder ref;
    public BackgroundColorState state;
    public ColorAnimator animator;

    @Override
    public final void draw(ContentDrawer drawer) {
        drawer.drawContent();
        ColorAnimator animator = this.animator;
        RendererCallback targetCallback = new RendererCallback(this, 0);
        BackgroundColorState state = this.state;
        Color target;
        // A target color is passed only when the state has one; otherwise the animator is given
        // null.
        if (state.hasColor()) {
            long stateColor = state.color;
            target = new Color(stateColor);
        } else {
            target = null;
        }
        // Two RendererCallback instances, built with 0 and 1, are handed to animate along with the
        // target.
        AnimatedValue animated = animator.animate(targetCallback, target, null, new RendererCallback(this, 1));
        BackgroundColorState current = this.state;
        long animatedColor = ((Color) animated.getValue()).value;
        ColorOverride override = current.override;
        // While tracking, an enabled override color wins over the animated one.
        long color = current.isTracking() && ((Boolean) ((SnapshotState) override.enabled).getValue()).booleanValue() ? ((Color) ((SnapshotState) override.color).getValue()).value : animatedColor;
        // While tracking, the chosen color is written back into the state, so state.color matches
        // what is drawn.
        if (current.isTracking()) {
            current.color = color;
        }
        // A color with zero alpha would show nothing, so the fill is skipped.
        if (Color.getAlpha(color) == 0.0F) {
            return;
        }
        TrackedValue holderValue = holder.value;
        TrackedValue refValue = ref.value;
        DrawScopes.fillRect(drawer, color, 0L, 0L, 126);
    }
}
