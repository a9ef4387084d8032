/*
 * Composable body that takes a column scope, a hidden flag, the composer and change flags, and
 * draws the mini player area. It first observes two settings, then picks the grid item to show and
 * collects the screen state flow into a boolean state. Only when the area is not hidden and an
 * item exists does it get a padding from the native core, build a layout node and place the mini
 * player bar inside it. After that branch it always builds the action bar and the in-app toast
 * host. Each callback and derived value sits in a remembered slot and is rebuilt only when its
 * inputs change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import android.content.Context;

import com.amazon.audiohome.R;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class MiniControlPanel implements Function4 {
    public final MutableValue visibilityState;
    public final ServiceHost playbackState;
    public final Context context;
    public final GridSpec statusProvider;
    public final TimerSource actionDispatcher;
    /**
     * Read as a float. A value above zero lets the visibility state's item be shown when no fixed
     * item was given.
     */
    public final IntStateRef maxHeightDp;
    public final FocusNavigator actions;
    public final IntStateRef collapsedState;
    public final TextStyleFactory tracker;
    public final StateHolder layoutConfig;
    public final HomeViewModel controlsLayout;
    public final ControlActions navigator;
    public final PlaybackService controlRouter;
    /**
     * A fixed item; when non-null it is used regardless of visibilityState and maxHeightDp.
     */
    public final GridMiniItem overlayMetrics;
    public final IntStateRef iconState;

    public MiniControlPanel(FocusNavigator focusNavigator, GridMiniItem gridMiniItem, MutableValue mutableValue, ServiceHost mainScreenCoordinator, TextStyleFactory textStyleFactory, GridSpec gridSpec, IntStateRef intStateRef, ControlActions controlActions, Context context, TimerSource timerSource, StateHolder stateHolder, IntStateRef intStateRef2, HomeViewModel homeViewModel, PlaybackService miniPlayerViewModel, IntStateRef intStateRef3) {
        this.actions = focusNavigator;
        this.overlayMetrics = gridMiniItem;
        this.visibilityState = mutableValue;
        this.playbackState = mainScreenCoordinator;
        this.tracker = textStyleFactory;
        this.statusProvider = gridSpec;
        this.maxHeightDp = intStateRef;
        this.navigator = controlActions;
        this.context = context;
        this.actionDispatcher = timerSource;
        this.layoutConfig = stateHolder;
        this.collapsedState = intStateRef2;
        this.controlsLayout = homeViewModel;
        this.controlRouter = miniPlayerViewModel;
        this.iconState = intStateRef3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object columnScope = obj;
        boolean hidden = (Boolean) obj2;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        // getClass() here only forces a failure when the column scope is null.
        columnScope.getClass();
        // If bits 48 of changed are clear, the hidden flag's bits are computed here: 32 when
        // composer.changed(hidden) is true, otherwise 16.
        int iChanged = (changed & 48) == 0 ? changed | (composer.changed(hidden) ? 32 : 16) : changed;
        // Example: changed 0 with hidden reported as changed gives iChanged 32, so iChanged >> 3 &
        // 14 passed below is 4; reported as unchanged it gives 16 and 2. When shouldExecute
        // returns false, the whole group is skipped to its end.
        if (composer.shouldExecute(iChanged & 1, (iChanged & 145) != 144)) {
            FocusNavigator actionsLocal = actions;
            HomeComposables.ObserveFlagSetting(hidden, actionsLocal, composer, iChanged >> 3 & 14);
            HomeComposables.ObserveSetting(hidden, actionsLocal, composer, iChanged >> 3 & 14);
            GridMiniItem gridMiniItem = overlayMetrics;
            // Without a fixed item, the visibility state's item is used only when maxHeightDp is
            // above zero; a height of 0 or a null item leaves nothing to show.
            if (gridMiniItem == null) {
                GridMiniItem gridMiniItem2 = (GridMiniItem) visibilityState.getValue();
                if (gridMiniItem2 != null && ((Number) maxHeightDp.getValue()).floatValue() > 0.0f) {
                    gridMiniItem = gridMiniItem2;
                } else {
                    gridMiniItem = null;
                }
            }
            boolean zChanged = composer.changed(playbackState.getScreenState());
            Object objRememberedValue = composer.rememberedValue();
            // The flow is rewrapped only when the screen state object changes, so collectAsState
            // keeps the same source across recompositions; it starts at false.
            if (zChanged || objRememberedValue == ComposerEmpty.EMPTY) {
                objRememberedValue = b80.m(new FlowSupplier(0, playbackState.getScreenState().stateFlow));
                composer.updateRememberedValue(objRememberedValue);
            }
            IntStateRef intStateRefCollectAsState = CoroutineUtils.collectAsState((ts0) objRememberedValue, Boolean.FALSE, composer, 48, 2);
            GridSpec spec = statusProvider;
            // The bar is skipped when hidden or when no item is available, but an empty replace
            // group is still opened and closed here.
            if (hidden || gridMiniItem == null) {
                composer.startReplaceGroup(1732065023);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1731490345);
                TextStyleFactory textStyleFactory = tracker;
                boolean zChanged2 = composer.changed(textStyleFactory) | composer.changed(spec);
                Object objRememberedValue2 = composer.rememberedValue();
                // The padding comes from the native core only when the text style factory or grid
                // spec changes. spec.getClass() fails fast on a null spec, the call status is
                // checked, and only then is the value scaled to pixels and cached.
                if (zChanged2 || objRememberedValue2 == ComposerEmpty.EMPTY) {
                    spec.getClass();
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    float fUniffi_music_and_more_core_fn_func_browse_grid_page_pad = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_grid_page_pad(FfiRecordConverter.INSTANCE.lower(spec), (byte) 1, uniffiRustCallStatus);
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
                    objRememberedValue2 = Float.valueOf((float) textStyleFactory.unitConverter.scalePx(fUniffi_music_and_more_core_fn_func_browse_grid_page_pad));
                    composer.updateRememberedValue(objRememberedValue2);
                }
                float fFloatValue = ((Number) objRememberedValue2).floatValue();
                FillModifier bothPadding = Padding.bothArrangement;
                boolean zChanged3 = composer.changed(maxHeightDp) | composer.changed(fFloatValue);
                Object heightBlock = composer.rememberedValue();
                // The height function pairs the cached padding with maxHeightDp and is rebuilt if
                // either changes; the modifier attaches it as a callback on the both-axis padding.
                if (zChanged3 || heightBlock == ComposerEmpty.EMPTY) {
                    heightBlock = new FloatFunction(fFloatValue, maxHeightDp);
                    composer.updateRememberedValue(heightBlock);
                }
                Modifier modifier = CoroutineLauncher.addCallbackModifier(bothPadding, (Function1) heightBlock);
                MeasurePolicy measurePolicy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
                Integer numValueOf = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap compositionContextCurrentCompositionContext = composer.currentCompositionLocalMap();
                Modifier childModifierPrepend = ModifierOps.materialize(composer, modifier);
                LayoutTreeNode.FACTORY.getClass();
                composer.startReusableNode();
                // While inserting, a new layout node is created; otherwise the existing node at
                // this position is reused, and the setters below then update its properties.
                if (composer.inserting) {
                    composer.createNode(LayoutTreeNode.FACTORY);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, measurePolicy);
                ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, compositionContextCurrentCompositionContext);
                ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, numValueOf);
                ComposerSetter.updateKeyHash(composer);
                ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, childModifierPrepend);
                boolean zChanged4 = composer.changedInstance(controlsLayout);
                Object objRememberedValue3 = composer.rememberedValue();
                if (zChanged4 || objRememberedValue3 == ComposerEmpty.EMPTY) {
                    // The navigation task is rebuilt only when the view model instance changes.
                    objRememberedValue3 = new NavigationTask(controlsLayout, 0);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                Function0 action0 = (Function0) objRememberedValue3;
                boolean zChanged5 = composer.changedInstance(controlRouter);
                Object objRememberedValue4 = composer.rememberedValue();
                if (zChanged5 || objRememberedValue4 == ComposerEmpty.EMPTY) {
                    // A function reference to controlRouter's control method, rebuilt only when
                    // the router instance changes.
                    objRememberedValue4 = new ActionLambda(1, controlRouter, PlaybackService.class, "control", "control(Lcom/amazon/audiohome/ui/MiniControlKind;)V", 0, 1);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                Function1 action1 = (Function1) objRememberedValue4;
                boolean zBooleanValue = ((Boolean) intStateRefCollectAsState.getValue()).booleanValue();
                HomeComposables.MiniPlayerBar(spec, gridMiniItem, collapsedState, action0, action1, actionsLocal, zBooleanValue, composer, 0);
                // The first call closes the layout node and the second closes the replace group
                // opened for the visible branch.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            String strU = AndroidLocals.stringResource(R.string.nps_action_failed, composer);
            NowPlayingViewModel navViewModel = (NowPlayingViewModel) playbackState.viewModelState.getValue();
            PlaybackMetrics playbackMetrics = (PlaybackMetrics) iconState.getValue();
            int i2 = iChanged & 112;
            ControlActions navigatorLocal = navigator;
            // i2 is 32 when the hidden bits carry 32, as set above when composer.changed(hidden)
            // is true; the callback captures hidden, so that case rebuilds it.
            boolean zChanged6 = composer.changedInstance(navigatorLocal) | (i2 == 32) | composer.changed(actionsLocal);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue5 == ComposerEmpty.EMPTY) {
                objRememberedValue5 = new CallbackRunnable(hidden, navigatorLocal, actionsLocal, 0);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Function0 action02 = (Function0) objRememberedValue5;
            Context ctx = context;
            // Rebuilt when the context instance or the failure message string changes; the runner
            // also receives the timer source.
            boolean zChanged7 = composer.changedInstance(ctx) | composer.changed(strU);
            Object objRememberedValue6 = composer.rememberedValue();
            TimerSource dispatcher = actionDispatcher;
            if (zChanged7 || objRememberedValue6 == ComposerEmpty.EMPTY) {
                objRememberedValue6 = new ActionRunner(dispatcher, ctx, strU, 0);
                composer.updateRememberedValue(objRememberedValue6);
            }
            // The action bar and toast host are built on every executed composition, hidden or
            // not.
            ActionBars.Bar(navViewModel, playbackMetrics, action02, (Function0) objRememberedValue6, composer, 8);
            HomeComposables.InAppToastHost(dispatcher, layoutConfig, spec, composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
