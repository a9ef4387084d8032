/*
 * Performs an insert operation for movable content. It resolves the content's saved state,
 * composes that state's content inside a fresh group of the given context, then applies the result
 * at the anchor of a second key. The context's cursor, index and offset are saved before composing
 * and restored afterward, so the caller's position survives the insertion.
 */
package unnamed;

import java.util.List;

public final class MovableContentInsert extends kd2 {

    public static final MovableContentInsert INSTANCE = new MovableContentInsert(0, 4, 1);

    public MovableContentInsert(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public void a(OperationStack ops, OperationWriter writer, OperationContext context, OperationBuilder builder, OperationListener listener) {
        // Four object slots are read: 0 the state, 1 the composer context, 2 the lookup key, and 3
        // the key whose anchor receives the content.
        MovableContentKey movableContentKey = (MovableContentKey) ops.get(2);
        MovableContentKey movableContentKey2 = (MovableContentKey) ops.get(3);
        ComposerContext composerContext = (ComposerContext) ops.get(1);
        MovableContentState movableContentState = (MovableContentState) ops.get(0);
        // When slot 0 holds no state, the state is looked up by the key in slot 2. If both are
        // missing, IllegalStateException is thrown and nothing is inserted.
        if (movableContentState == null && (movableContentState = composerContext.findMovableState(movableContentKey)) == null) {
            Assert.illegalState("Could not resolve state for movable content");
            Assert.fail();
            return;
        }
        ComposerScope scope = ScopeFactory.create(movableContentState.data);
        // Composing requires no pending depth and a group value of 1 just after the cursor;
        // otherwise illegalState is reported.
        if (!(context.pendingDepth <= 0 && context.groupAt(context.cursor + 1) == 1)) {
            Assert.illegalState("Check failed");
        }
        int savedCursor = context.cursor;
        int savedIndex = context.savedIndex;
        int savedOffset = context.savedOffset;
        context.enter(1);
        context.flush();
        context.begin();
        OperationContext operationContext = scope.open();
        List content;
        try {
            content = LayoutMeasurer.composeContent(operationContext, 2, context, false, true, true);
        } catch (Throwable th) {
            operationContext.finish(false);
            throw th;
        }
        operationContext.finish(true);
        context.end();
        context.exit();
        // restore the position saved before entering the group
        context.cursor = savedCursor;
        context.savedIndex = savedIndex;
        context.savedOffset = savedOffset;
        MovableContentApplier.applyMovableContent(context, content, movableContentKey2.anchor);
    }
}
