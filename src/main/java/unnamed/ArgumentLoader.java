/*
 * A step that reads a composer scope from scope slot 1 and a handle from slot 0. It resolves the
 * handle through that scope and records the scope with the result inside one begin/end call on the
 * sink.
 */
package unnamed;

public final class ArgumentLoader extends BaseStep {
    public static final ArgumentLoader DEFAULT = new ArgumentLoader(0, 2, 1);

    public ArgumentLoader(int code, int scopeCount, int argCount) {
        super(code, scopeCount, argCount);
    }

    @Override
    public final void apply(ExecutionScope scope, SlotWriter writer, Sink sink, Cursor cursor, Progress progress) {
        ComposerScope composerScope = (ComposerScope) scope.get(1);
        Handle handleArg = (Handle) scope.get(0);

        sink.beginCall();
        ListenerAdapter resolved = composerScope.resolve(handleArg);
        sink.record(composerScope, resolved);
        sink.end();
    }
}
