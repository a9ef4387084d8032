package unnamed;

public final class SetLevelContinuation extends ec3 implements jx0 {
    public Object input;
    public final FloatHolder target;
    public final float level;

    public SetLevelContinuation(FloatHolder target, float level, e40 completion) {
        super(2, completion);
        this.target = target;
        this.level = level;
    }

    public final Object g(Object scope, Object completion) {
        // Makes a fresh continuation holding scope as its input, then runs it at once.
        return ((SetLevelContinuation)this.l((e40)completion, (FloatMapper)scope)).o(rl3.a);
    }

    public final e40 l(e40 completion, Object value) {
        SetLevelContinuation continuation = new SetLevelContinuation(this.target, this.level, completion);
        continuation.input = value;
        return continuation;
    }

    public final Object o(Object result) {
        CoroutineHelper.checkResult(result);
        // input is set only by l and must be a FloatMapper; its mapping of level is written into
        // target.
        float mapped = ((FloatMapper)this.input).map(this.level);
        this.target.value = mapped;
        return rl3.a;
    }
}
