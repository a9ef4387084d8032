package unnamed;

public final class ComposableRenderLambda extends tf1 implements jx0 {
    public final DialogState state;
    public final tw0 onDismiss;
    public final int flags;

    public ComposableRenderLambda(DialogState dialogState, tw0 onDismiss, int value) {
        super(2);
        this.state = dialogState;
        this.onDismiss = onDismiss;
        this.flags = value;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        cy0 composer = (cy0) obj;
        ((Number) obj2).intValue();
        // Bit 1 is always forced into the flags before rendering.
        int changedFlags = er1.p(this.flags | 1);
        DialogRenderer.render(state, onDismiss, composer, changedFlags);
        return rl3.a;
    }
}
