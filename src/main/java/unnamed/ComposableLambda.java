/*
 * Runs one of three composable content bodies, chosen by mode, over three captured objects that
 * each case casts to its own types. In every case, bits of the changed flags decide whether the
 * composer executes the body or skips to the end of the group. Mode 0 emits a layout node with a
 * remembered callback modifier and shows a load-failed message with a remembered retry action.
 * Mode 1 delegates to the grid extension. Any other mode renders an up-next header row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function3 {
    public final int mode;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    public ComposableLambda(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // The changed flags arrive boxed. The second argument to shouldExecute is false only when
        // bit 4 is set and bit 0 is clear. For example, 16 gives false, while 17 or 0 gives true.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0:
                FocusNavigator focusNavigator = (FocusNavigator) this.captured1;
                BrowseGridLayout browseGridLayout = (BrowseGridLayout) this.captured2;
                ItemActions itemActions = (ItemActions) this.captured3;
                Composer composer = (Composer) composerArg;
                ((BoxScopeImpl) scope).getClass();
                // When the composer declines to execute, skipToGroupEnd keeps the output of the
                // previous run.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    boolean changed = composer.changed(focusNavigator);
                    Object remembered = composer.rememberedValue();
                    // The handler is rebuilt only when focusNavigator has changed or the slot is
                    // still empty, so recomposition reuses the same callback.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new PlaybackEventHandler(focusNavigator, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 action1 = (Function1) remembered;
                    Modifier withCb = SharedUtils.withCallback(EmptyModifier.INSTANCE, action1);
                    MeasurePolicy spec = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierOps.materialize(composer, withCb);
                    LayoutTreeNode.FACTORY.getClass();
                    // Creates a node while inserting and otherwise reuses the existing one. The
                    // setters that follow apply to that node before its content is emitted, and
                    // endGroup(true) closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, spec);
                    ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
                    // The key hash is stored and then passed to updateKeyHash, so the node sees
                    // the composer's compound key.
                    ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
                    ComposerSetter.updateKeyHash(composer);
                    ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
                    boolean actionsChanged = composer.changed(itemActions);
                    Object retryAction = composer.rememberedValue();
                    if (actionsChanged || retryAction == ComposerEmpty.EMPTY) {
                        // Binds retryNow on itemActions. The action is remembered and rebuilt only
                        // when itemActions changes, so the message receives a stable function.
                        retryAction = new ActionDispatcher2(0, itemActions, ItemActions.class, "retryNow", "retryNow()V", 0, 4);
                        composer.updateRememberedValue(retryAction);
                    }
                    HomeMessages.LoadFailedMessage(browseGridLayout, (Function0) retryAction, composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Content body with no state of its own; all work is done by GridExtension.
            case 1:
                RequestContext requestContext = (RequestContext) this.captured1;
                NpUiState uiState = (NpUiState) this.captured2;
                GridSpec gridSpec = (GridSpec) this.captured3;
                Composer contentComposer = (Composer) composerArg;
                scope.getClass();
                if (contentComposer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    Functions.GridExtension(requestContext, uiState, gridSpec, contentComposer, 0);
                } else {
                    contentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Handles every mode other than 0 and 1.
            default:
                QueueState item = (QueueState) this.captured1;
                Integer num = (Integer) this.captured2;
                UpNextRowMetrics header = (UpNextRowMetrics) this.captured3;
                Composer rowComposer = (Composer) composerArg;
                // The lazy list's item scope (SnapshotListBuilder's header item).
                ((ItemScope) scope).getClass();
                if (rowComposer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The section's now-playing row; it shows the handle spacer while the list is in reorder mode.
                    UpNextRow row = item.header;
                    boolean flag = item.expanded;
                    // Remembered once without a key, since the factory depends on nothing
                    // captured.
                    Object factory = rowComposer.rememberedValue();
                    if (factory == ComposerEmpty.EMPTY) {
                        factory = new LocalFactory(3);
                        rowComposer.updateRememberedValue(factory);
                    }
                    // Renders the header row with the item's expanded flag, the captured number
                    // and the row metrics; the two trailing integers are passed through as given.
                    UpNextComposables.renderItem(row, true, flag, false, null, null, num, header, (Function0) factory, rowComposer, 100690992, 32);
                } else {
                    rowComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
