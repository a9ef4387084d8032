/*
 * Holds four captured values and a kind number; invoke casts the captures to the types that kind
 * expects and runs one of twelve branches. In most branches the receiver is the Composer and the
 * argument an Integer change mask. These branches either forward straight to a render function or,
 * for kinds 0, 6 and 8, first ask the composer whether the group may be skipped. Kinds 0 and 6
 * keep callbacks in composer slots so they survive recomposition, and kind 6 also computes the
 * up-next panel layout with a native call. Kind 9 instead takes credentials and a correlation id,
 * calls the native play function and returns the resulting SealedEvent; the others return Unit.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.amazon.audiohome.core.FloatVectorConverter;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.LiftedValueConverter;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter2;
import com.amazon.audiohome.core.FfiConverterItemList;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.Size2Converter;
import com.amazon.audiohome.core.NullableTransformConverter;
import com.amazon.audiohome.core.PayloadVariantConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.TripleStringConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class DispatchingLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 10 have their own cases and any other value takes the
     * default branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * kind picks the branch, and the four captures must be of the types that branch casts them to,
     * or invoke throws ClassCastException.
     */
    public DispatchingLambda(int tag, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Unit unit = Unit.INSTANCE;
        // The sentinel an unfilled composer slot holds; rememberedValue is compared against it by
        // identity to tell an empty slot from a stored callback.
        Object errorFormatter = ComposerEmpty.EMPTY;
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // The receiver is the Composer and the argument its change mask; the captures are
                // the coordinator, two state refs and the home view model.
                ServiceHost mainScreenCoordinator = (ServiceHost) first;
                IntStateRef uiState = (IntStateRef) second;
                HomeViewModel homeViewModel = (HomeViewModel) third;
                IntStateRef hasProfile = (IntStateRef) fourth;
                Composer composer = (Composer) receiver;
                int intValue = ((Integer) argument).intValue();
                // The low two bits of the change mask decide skipping: a value of 2 passes false,
                // which lets the composer answer false and take the skip branch below.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    NowPlayingViewModel saveController = mainScreenCoordinator.getViewModel();
                    // The two branches open replace groups with keys one apart, so the composer
                    // keeps their slots separate when the view model appears or disappears; a null
                    // view model leaves an empty group.
                    if (saveController == null) {
                        composer.startReplaceGroup(-765611654);
                    } else {
                        composer.startReplaceGroup(-765611653);
                        ListState upNextUiState = (ListState) uiState.getValue();
                        boolean changedInstance = composer.changedInstance(homeViewModel);
                        Object rememberedValue = composer.rememberedValue();
                        // A new NavigationTask is built only when homeViewModel is a different
                        // instance or the slot is still empty; otherwise the stored one is reused,
                        // so the sheet gets the same callback across recompositions.
                        if (changedInstance || rememberedValue == errorFormatter) {
                            rememberedValue = new NavigationTask(homeViewModel, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The last flag is true when the profile snapshot holds data.
                        ComposeUtils2.showUpNextSheet(saveController, upNextUiState, (Function0) rememberedValue, ((ProfileSnapshot) hasProfile.getValue()).data != null, composer, 0);
                    }
                    // Closes whichever of the two replace groups was started above.
                    composer.endGroup(false);
                } else {
                    // Skipping leaves this group's previous composition in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                RequestContext ui = (RequestContext) first;
                GridSpec items = (GridSpec) second;
                Size2 fabcons = (Size2) third;
                TabUi uiState2 = (TabUi) fourth;
                Composer composer2 = (Composer) receiver;
                ((Integer) argument).intValue();
                // The forwarding branches ignore the incoming mask and pass UiUtils.spreadBits(1)
                // as the callee's flags.
                Functions.LyricsPanel(ui, items, fabcons, uiState2, composer2, UiUtils.spreadBits(1));
                return unit;
            case 2:
                GridSpec items2 = (GridSpec) first;
                Size2 fabcons2 = (Size2) second;
                TileUi tiles = (TileUi) third;
                XrayRotator rotor = (XrayRotator) fourth;
                Composer composer3 = (Composer) receiver;
                ((Integer) argument).intValue();
                Functions.XrayPanel(items2, fabcons2, tiles, rotor, composer3, UiUtils.spreadBits(1));
                return unit;
            case 3:
                Function0 item = (Function0) first;
                Modifier typeValue = (Modifier) second;
                Object uiState3 = third;
                Object nestedDepth = fourth;
                Composer composer4 = (Composer) receiver;
                ((Integer) argument).intValue();
                // The third and fourth captures go to ListRow.render uncast.
                ListRow.render(item, typeValue, uiState3, nestedDepth, composer4, UiUtils.spreadBits(1));
                return unit;
            case 4:
                RequestContext req = (RequestContext) first;
                NpUiState st = (NpUiState) second;
                GridSpec cfg = (GridSpec) third;
                Rect2 lyr = (Rect2) fourth;
                Composer composer5 = (Composer) receiver;
                ((Integer) argument).intValue();
                NowPlayingKt.renderAlarmChips(req, st, cfg, lyr, composer5, UiUtils.spreadBits(1));
                return unit;
            case 5:
                String str = (String) first;
                String sub = (String) second;
                PayloadB rs = (PayloadB) third;
                Function0 onTap = (Function0) fourth;
                Composer composer6 = (Composer) receiver;
                ((Integer) argument).intValue();
                NowPlayingKt.renderSection(str, sub, rs, onTap, composer6, UiUtils.spreadBits(1));
                return unit;
            case 6:
                // The slot holds the collected Now Playing UI state (ComposeUtils2.showUpNextSheet).
                IntStateRef upNextUiState2 = (IntStateRef) first;
                NowPlayingViewModel saveController2 = (NowPlayingViewModel) second;
                UpNextGrid fonts = (UpNextGrid) third;
                TextStyleFactory settings = (TextStyleFactory) fourth;
                Composer composer7 = (Composer) receiver;
                int intValue2 = ((Integer) argument).intValue();
                // The same skip rule as kind 0, applied to this branch's mask.
                if (composer7.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    NowPlayingScreenState screen = (NowPlayingScreenState) upNextUiState2.getValue();
                    QueueState upNext = screen.queueState;
                    // Without an up-next queue, or while the queue overlay (RetryState, opened by
                    // onQueueOpen, closed by the panel's dismiss) is not open, an empty group is
                    // opened and closed and no panel is rendered.
                    if (upNext == null || !RetryState.INSTANCE.equals(screen.uiState)) {
                        composer7.startReplaceGroup(-2124462034);
                        composer7.endGroup(false);
                    } else {
                        composer7.startReplaceGroup(-2124462033);
                        // The four callbacks below are read from consecutive slots in this fixed
                        // order, and each is rebuilt only when saveController2 changed or its slot
                        // is empty; reordering them, or skipping one conditionally, would shift
                        // which slot the rest read.
                        boolean changedInstance2 = composer7.changed(saveController2);
                        Object rememberedValue2 = composer7.rememberedValue();
                        if (changedInstance2 || rememberedValue2 == errorFormatter) {
                            // Each callback is a bound reference to the view model method named in
                            // its descriptor: playUpNext takes a long, shuffleUpNext and
                            // closeOverlay take nothing, and moveUpNext takes two ints and returns
                            // a boolean.
                            rememberedValue2 = new ActionLambda(1, saveController2, NowPlayingViewModel.class, "playUpNext", "playUpNext(J)V", 0, 23);
                            composer7.updateRememberedValue(rememberedValue2);
                        }
                        Function1 action1 = (Function1) rememberedValue2;
                        boolean changedInstance3 = composer7.changed(saveController2);
                        Object rememberedValue3 = composer7.rememberedValue();
                        if (changedInstance3 || rememberedValue3 == errorFormatter) {
                            rememberedValue3 = new ActionDispatcher2(0, saveController2, NowPlayingViewModel.class, "shuffleUpNext", "shuffleUpNext()V", 0, 19);
                            composer7.updateRememberedValue(rememberedValue3);
                        }
                        Function0 coreLoadable = (Function0) rememberedValue3;
                        boolean changedInstance4 = composer7.changed(saveController2);
                        Object rememberedValue4 = composer7.rememberedValue();
                        if (changedInstance4 || rememberedValue4 == errorFormatter) {
                            rememberedValue4 = new ActionDispatcher2(0, saveController2, NowPlayingViewModel.class, "closeOverlay", "closeOverlay()V", 0, 20);
                            composer7.updateRememberedValue(rememberedValue4);
                        }
                        Function0 coreLoadable2 = (Function0) rememberedValue4;
                        boolean changedInstance5 = composer7.changed(saveController2);
                        Object rememberedValue5 = composer7.rememberedValue();
                        if (changedInstance5 || rememberedValue5 == errorFormatter) {
                            rememberedValue5 = new BuiltOnceCall(2, saveController2, NowPlayingViewModel.class, "moveUpNext", "moveUpNext(II)Z", 0, 7);
                            composer7.updateRememberedValue(rememberedValue5);
                        }
                        Function2 suspendFunction2 = (Function2) rememberedValue5;
                        // Layout values come from the UI profile for this device id: the grid's
                        // queuePanelW gives the side index, and its safeX, scaled to pixels, gives
                        // scalePx.
                        AhDeviceClass ahDeviceClass = settings.unitConverter;
                        String str2 = ahDeviceClass.deviceId;
                        Integer sideIndex = ComposeUtils2.toSideIndex(settings, ComposeHelpersKt.getUiProfile(str2).grid.queuePanelW);
                        int scalePx = ahDeviceClass.scalePx(ComposeHelpersKt.getUiProfile(str2).grid.safeX);
                        // Without an art record from the composition local, upNextPanelSpec stays
                        // null and the header renders without a panel spec.
                        FloatVector artRecord = (FloatVector) composer7.consume(NowPlayingComposablesKt.LocalArtRecord);
                        UpNextPanelSpec upNextPanelSpec = null;
                        if (artRecord != null) {
                            // Any repeat mode of the item other than NONE sends 1; NONE sends 0.
                            NowPlaying shownItem = saveController2.currentItem;
                            int i2 = shownItem != null && shownItem.repeat != RepeatMode.NONE ? 1 : 0;
                            int value = upNext.upNext.size();
                            GridSpec pickerHandle = ComposeHelpersKt.getUiProfile(str2).grid;
                            Size2 gridLayout = NowPlayingKt.createSize(ahDeviceClass, settings.maxLines, settings.minLines);
                            // Collects the native call's status; each record argument is lowered
                            // into a RustBuffer before the call.
                            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                            UniffiLib uniffiLib = UniffiLib.INSTANCE;
                            FfiRecordConverter ffiRecordConverter = FfiRecordConverter.INSTANCE;
                            RustBuffer.ByValue lower = ffiRecordConverter.lower(pickerHandle);
                            Size2Converter gridLayoutConverter = Size2Converter.INSTANCE;
                            RustBuffer.ByValue lower2 = gridLayoutConverter.lower(gridLayout);
                            FloatVectorConverter artRecordConverter = FloatVectorConverter.INSTANCE;
                            RustBuffer.ByValue lower3 = artRecordConverter.lower(artRecord);
                            // The repeat flag crosses to the native side as a byte, 0 or 1.
                            byte b = (byte) i2;
                            // The native call gets the row count with the header row and the
                            // up-next count. For example, 4 up-next rows pass 5 and 4.
                            int i3 = value + 1;
                            RustBuffer.ByValue panelBuffer = uniffiLib.uniffi_music_and_more_core_fn_func_np_grid_queue_panel(lower, lower2, lower3, b, i3, value, uniffiRustCallStatus);
                            // The status goes to CallErrorHandler before the result is lifted.
                            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
                            // The lift can give null, which also leaves upNextPanelSpec null.
                            NpQueuePanel npQueuePanel = (NpQueuePanel) NullableTransformConverter.INSTANCE.lift(panelBuffer);
                            if (npQueuePanel != null) {
                                QueueRows queueRows = npQueuePanel.queueRows;
                                // scalePx2 is computed once because it is both the row height and
                                // the amount subtracted from the scaled pitch.
                                int scalePx2 = ahDeviceClass.scalePx(queueRows.rowH);
                                // The row spacing is the scaled pitch minus the scaled row
                                // height: pitch 56 and row 48 at a scale of 1 give 8.
                                upNextPanelSpec = new UpNextPanelSpec(NowPlayingKt.scaledRect(ahDeviceClass, npQueuePanel.rect), scalePx2, ahDeviceClass.scalePx(queueRows.icon), ahDeviceClass.scalePx(queueRows.pitch) - scalePx2, ahDeviceClass.scalePx(pickerHandle.queuePad), ahDeviceClass.scalePx(pickerHandle.queueHeader), ahDeviceClass.scalePx(npQueuePanel.gapDp), ahDeviceClass.scalePx(queueRows.art), ahDeviceClass.scalePx(queueRows.pad), ahDeviceClass.scalePx(queueRows.textGap), npQueuePanel.scroll);
                            }
                        }
                        // Renders with the callbacks, fonts and layout values whether or not a
                        // panel spec was built.
                        UpNextComposables.renderSectionHeaderFull(upNext, action1, coreLoadable, coreLoadable2, suspendFunction2, fonts, sideIndex, scalePx, upNextPanelSpec, composer7, 0);
                        composer7.endGroup(false);
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                RequestContext ui2 = (RequestContext) first;
                NpUiState uiState4 = (NpUiState) second;
                Function0 cancelSkipBack = (Function0) third;
                Function0 coreLoadable3 = (Function0) fourth;
                Composer composer8 = (Composer) receiver;
                ((Integer) argument).intValue();
                NowPlayingComposablesKt.PlaybackPage(ui2, uiState4, cancelSkipBack, coreLoadable3, composer8, UiUtils.spreadBits(1));
                return unit;
            case 8:
                RequestContext ui3 = (RequestContext) first;
                NpUiState uiState5 = (NpUiState) second;
                Function2 bindSpeed = (Function2) third;
                kotlin.Pair lyt = (kotlin.Pair) fourth;
                Composer composer9 = (Composer) receiver;
                int intValue3 = ((Integer) argument).intValue();
                if (composer9.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Only when not skipped, bindSpeed is called with the pair's two components,
                    // and its PayloadB result goes to SpeedControl.
                    NowPlayingComposablesKt.SpeedControl(ui3, uiState5, (PayloadB) bindSpeed.invoke(lyt.getFirst(), lyt.getSecond()), composer9, 0);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Item item2 = (Item) first;
                String action3 = (String) second;
                String itemId = (String) third;
                FeatureGates menu = (FeatureGates) fourth;
                // Here the receiver and argument are the credentials and a correlation id string,
                // not a Composer and a mask.
                AuthCredentials request = (AuthCredentials) receiver;
                String correlationId = (String) argument;
                // getClass on a null reference throws NullPointerException, so a null request,
                // correlationId, item2 or menu fails here before any native call.
                request.getClass();
                correlationId.getClass();
                item2.getClass();
                menu.getClass();
                LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                UniffiRustCallStatus uniffiRustCallStatus2 = new UniffiRustCallStatus();
                UniffiLib uniffiLib2 = UniffiLib.INSTANCE;
                FfiConverterItemList ffiConverterItemList = FfiConverterItemList.INSTANCE;
                // Arguments go to the native play function in this order: item, action,
                // credentials, correlation id, item id, menu.
                RustBuffer.ByValue play_with_correlation = uniffiLib2.uniffi_music_and_more_core_fn_func_play_with_correlation(DetailedRecordConverter2.INSTANCE.lower(item2), StringConverter3.INSTANCE.lower(action3), TripleStringConverter.INSTANCE.lower(request), StringConverter2.INSTANCE.lowerString(correlationId), StringConverter2.INSTANCE.lowerString(itemId), ffiConverterItemList.lower(menu), uniffiRustCallStatus2);
                // Status is checked before the returned buffer is lifted into a SealedEvent.
                CoreBindingsKt.checkCallStatus(errorHandler, uniffiRustCallStatus2);
                PayloadVariantConverter payloadVariantConverter = PayloadVariantConverter.INSTANCE;
                // This is the only branch whose result is not Unit.
                return (SealedEvent) payloadVariantConverter.lift(play_with_correlation);
            case 10:
                ImmutableList q = (ImmutableList) first;
                String page = (String) second;
                Modifier mutateCursor = (Modifier) third;
                Function1 action2 = (Function1) fourth;
                Composer composer10 = (Composer) receiver;
                ((Integer) argument).intValue();
                CoroutineLauncher.renderFilterChips(q, page, mutateCursor, action2, composer10, UiUtils.spreadBits(1));
                return unit;
            // Also taken by any kind below 0 or above 10; it passes UiUtils.spreadBits(9) rather
            // than 1.
            default:
                Owner page2 = (Owner) first;
                ProfileSnapshot segment = (ProfileSnapshot) second;
                Function0 steps = (Function0) third;
                Function0 feature = (Function0) fourth;
                Composer composer11 = (Composer) receiver;
                ((Integer) argument).intValue();
                ProfileContent.render(page2, segment, steps, feature, composer11, UiUtils.spreadBits(9));
                return unit;
        }
    }

    /**
     * Sets the same fields as the other constructor, with kind given last.
     */
    public DispatchingLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
