/*
 * Builds one row of a reorderable list as a Function4 that takes an item scope, a row index, a
 * composer and change flags. It looks up the row by index and reads the shared drag state in
 * $offsetState. From that it decides whether this row is the one being moved and how far it should
 * shift, then animates that shift. Each row writes its own height plus $index into
 * $viewDimensions, which supplies the shift distance for all rows. In edit mode
 * ($viewState.expanded) the row gets pointer and key handlers and a reorder cell. A click always
 * calls $onTabClick with the row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;


public final class ListItemContent implements kotlin.jvm.functions.Function4 {
    public final UpNextRowMetrics $indicatorSpec;
    public final Function1 $onTabClick;
    public final Integer $pageWidth;
    public final FocusRequester $shape;
    public final TextStyleFactory $state;
    public final Theme $tabIsPlaying$delegate;
    public final List $tabs;
    public final MutableValue $trackKeyOffsetState;
    public final FloatState $viewDimensions;
    public final QueueState $viewState;
    public final Function2 $onMove;
    public final int $index;
    public final MutableValue $offsetState;

    public ListItemContent(List list, TextStyleFactory densityScope, int index, QueueState selectionState, MutableValue offsetState, MutableValue trackKeyOffsetState, Function2 onMove, FloatState offsetDistance, FocusRequester shape, Integer num, UpNextRowMetrics mpegFrameHeader, Function1 function1, Theme theme) {
        this.$tabs = list;
        this.$state = densityScope;
        this.$index = index;
        this.$viewState = selectionState;
        this.$offsetState = offsetState;
        this.$trackKeyOffsetState = trackKeyOffsetState;
        this.$onMove = onMove;
        this.$viewDimensions = offsetDistance;
        this.$shape = shape;
        this.$pageWidth = num;
        this.$indicatorSpec = mpegFrameHeader;
        this.$onTabClick = function1;
        this.$tabIsPlaying$delegate = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        ItemScope AnimatedVisibility = (ItemScope) obj;
        int intValue3 = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue4 = ((Number) obj4).intValue();
        // When bits 6 are clear, the composer is asked whether the scope changed: 4 means changed
        // and 2 means the same. Bits 48 do the same for the index, using 32 or 16.
        if ((intValue4 & 6) == 0) {
            intValue = (composer.changed(AnimatedVisibility) ? 4 : 2) | intValue4;
        } else {
            intValue = intValue4;
        }
        if ((intValue4 & 48) == 0) {
            intValue |= composer.changed(intValue3) ? 32 : 16;
        }
        // (intValue & 147) equals 146 only when both arguments were reported unchanged (2 and 16)
        // and bit 128 is set; then shouldExecute may skip the whole row.
        if (!composer.shouldExecute(intValue & 1, (intValue & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            // intValue3 is the row index; List.get throws if it is outside $tabs.
            final UpNextRow upNextRow = (UpNextRow) this.$tabs.get(intValue3);
            composer.startReplaceGroup(-1929133436);
            final MutableValue mutableState = this.$offsetState;
            UpNextDragState swipeState = (UpNextDragState) mutableState.getValue();
            // The row is the one being moved: at its start index during a drag, at its target once
            // the rows show the new order
            final boolean z = swipeState != null && swipeState.fromIndex == intValue3 && !swipeState.dropped
                    || swipeState != null && swipeState.dropped && swipeState.target.readInt() == intValue3;
            // f is the layer index that every row other than the moved one keeps.
            float f = 0.0f;
            FloatState offsetDistance = this.$viewDimensions;
            float shift;
            if (swipeState != null) {
                final int targetIndex = swipeState.target.readInt();
                final int i = swipeState.fromIndex;
                // Neighbours shift only while the rows still show the old order, and never the
                // dragged row.
                if (!swipeState.dropped && intValue3 != i) {
                    // Example: from 2 to target 5, rows 3 to 5 move back by one offset distance.
                    if (i < targetIndex && intValue3 <= targetIndex && i + 1 <= intValue3) {
                        shift = -offsetDistance.get();
                    } else if (targetIndex < i) {
                        // Example: from 5 to target 2, rows 2 to 4 move forward by one offset
                        // distance.
                        int size = targetIndex;
                        if (intValue3 < i && size <= intValue3) {
                            shift = offsetDistance.get();
                        } else {
                            shift = 0.0f;
                        }
                    } else {
                        shift = 0.0f;
                    }
                } else {
                    shift = 0.0f;
                }
            } else {
                shift = 0.0f;
            }
            TextStyleFactory densityScope = this.$state;
            // The target shift is animated with the standard motion spec, so neighbours glide to
            // their new places instead of jumping.
            final IntStateRef animatedShift = AnimatedSizeKt.animateSize(shift, densityScope.createAnimationSpec(densityScope.textMeasurer.motion.standard), "shift", null, composer, 20);
            int i2 = this.$index;
            boolean changed = composer.changed(i2);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // Once placed, the row's height plus the spacing ($index) is the distance the rows
            // shift by. The callback is rebuilt only when $index changes.
            if (changed || rememberedValue == empty) {
                rememberedValue = (Function1) node -> {
                    offsetDistance.set(((LayoutTreeNode) node).height + i2);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier offsetModifier = new OnPositionedModifier((Function1) rememberedValue);
            // The moved row is given layer index 1, so it draws above its neighbours at 0.
            float layerIndex = z ? 1.0f : f;
            Modifier indexedModifier = offsetModifier.then(new LayerIndexElement(layerIndex));
            // The layer callback is rebuilt whenever the moved flag, the drag state or the
            // animated shift changes, so it always holds the current ones.
            boolean changed2 = composer.changed(z) | composer.changed(swipeState) | composer.changed(animatedShift);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new FloatFallbackSetter(z, swipeState, animatedShift);
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier graphicsLayer = CoroutineLauncher.addCallbackModifier(indexedModifier, (Function1) rememberedValue2);
            final QueueState selectionState = this.$viewState;
            boolean editMode = selectionState.expanded;
            final MutableValue mutableState2 = this.$trackKeyOffsetState;
            Modifier element = EmptyModifier.INSTANCE;
            // Each branch opens and closes its own keyed replace group, which lets the composer
            // swap them when edit mode toggles.
            if (!editMode) {
                composer.startReplaceGroup(2016005586);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2016023092);
                // The row's trackIndex is passed as the pointer-input key, and the drag handler
                // below is rebuilt when the states, the row, the selection or onMove change.
                Long l = upNextRow.trackIndex;
                boolean changedStates = composer.changed(mutableState) | composer.changed(mutableState2) | composer.changed(upNextRow) | composer.changed(selectionState);
                Function2 onMove = this.$onMove;
                boolean changed3 = changedStates | composer.changed(onMove);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new DragStartHandler(upNextRow, mutableState2, mutableState, this.$viewState, this.$onMove, this.$viewDimensions, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Modifier pointerInput = PointerInputs.pointerInput(element, l, (PointerInputEventHandler) rememberedValue3);
                boolean changed4 = composer.changed(mutableState) | composer.changed(mutableState2) | composer.changed(upNextRow) | composer.changed(selectionState) | composer.changed(onMove);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == empty) {
                    // The key handler reorders with the same drag and offset states and onMove,
                    // and it is remembered under the same change checks as the drag handler.
                    UpNextReorderKeyHandler trackReorderer = new UpNextReorderKeyHandler(upNextRow, mutableState, mutableState2, this.$viewState, this.$onMove);
                    composer.updateRememberedValue(trackReorderer);
                    rememberedValue4 = trackReorderer;
                }
                element = NodeModifiers.onKeyEvent(pointerInput, (Function1) rememberedValue4);
                composer.endGroup(false);
            }
            Modifier rowModifier = graphicsLayer.then(element);
            // Emit the box node that hosts the row
            MeasurePolicy measurePolicy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int i3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentLocalMap = composer.currentCompositionLocalMap();
            Modifier materialize = ModifierOps.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, currentLocalMap);
            Integer keyHash = i3;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, keyHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialize);
            boolean isEditing = selectionState.expanded;
            // Only the first row receives the focus requester.
            FocusRequester shape = intValue3 == 0 ? this.$shape : null;
            ComposableBlock composableLambdaImpl;
            if (!isEditing) {
                composer.startReplaceGroup(-1836561383);
                composer.endGroup(false);
                composableLambdaImpl = null;
            } else {
                composer.startReplaceGroup(-474884320);
                // The reorder cell exists only in edit mode; otherwise renderItem receives null.
                composableLambdaImpl = ComposableLambdas.composableLambda(-1651882068, new ReorderCellContent(upNextRow, mutableState, mutableState2, this.$viewState, this.$onMove, densityScope, this.$tabIsPlaying$delegate, this.$indicatorSpec, this.$viewDimensions), composer);
                composer.endGroup(false);
            }
            Function1 onTabClick = this.$onTabClick;
            boolean changed5 = composer.changed(onTabClick) | composer.changed(upNextRow);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed5 || rememberedValue5 == empty) {
                // The click action wraps $onTabClick and the row, and it is rebuilt when either
                // changes.
                rememberedValue5 = new ActionRunnable2(2, onTabClick, upNextRow);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 onClick = (Function0) rememberedValue5;
            UpNextComposables.renderItem(upNextRow, false, isEditing, z, composableLambdaImpl, shape, this.$pageWidth, this.$indicatorSpec, onClick, composer, 48, 0);
            // endGroup(true) closes the node opened by startReusableNode, and endGroup(false)
            // closes the replace group opened at the row's start.
            composer.endGroup(true);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
