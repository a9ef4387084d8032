package unnamed;

public final class SessionCoroutine extends c93 {
    public final e40 scope;

    public SessionCoroutine(Converter config, SuspendFunction2 block) {
        super(config, false);
        this.scope = ComposeHelpersKt.chainContext(this, this, block);
    }

    @Override
    public final void a0() {
        e40 scope = this.scope;

        // 블록 실행을 시작하고, 실패하면 결과로 기록한 뒤 다시 던짐
        try {
            ObjectUtils.resumeCancellable(ComposeHelpersKt.getOrCreateChildContext(scope), rl3.a);
        } catch (Throwable t) {
            h(new FailureResult(t));
            throw t;
        }
    }
}
