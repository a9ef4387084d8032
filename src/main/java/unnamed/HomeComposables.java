package unnamed;

import com.amazon.audiohome.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The home shell's composables: the browse section with the home rows, the rail's items, the mini
 * player bar, the in-app toast host and the mini bar's focus observers.
 */
public abstract class HomeComposables {
    /**
     * The home shell: the rail's tabs over the home screen's rows (the screen state of screens), each
     * row its tiles, a tile's item launching through onLaunch after the view model lets the tap
     * through; a failed load shows the error message.
     */
    public static final void BrowseSectionLayout(LogoImageCache images, SurfaceController player, ServiceHost screens, Function0 onIdle,
            Function1 onLaunch, FocusNavigator navigator, Function0 videoSnapshot, Function0 nowPlaying, Composer composer, int changed) {
        composer.startRestartGroup(-1508116413);
        int dirty = changed | (composer.changedInstance(screens) ? 256 : 128) | (composer.changedInstance(onLaunch) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x6181) != 0x2080)) {
            HomeViewModel shellModel = screens.getNavigator();
            NowPlayingViewModel nowPlayingModel = screens.getViewModel();
            ShellUiState shell = (ShellUiState) Functions.collectAsStateSafe(shellModel.overlayState, composer, 0, 1).getValue();
            // Now Playing shows in place of the rows while it is the layer shown: its layer (DispatchingLambda 0)
            // over the captions state of its queue, with no profile fetched.
            boolean nowPlayingShown = shell.layer == ScreenMode.NOW_PLAYING && nowPlayingModel != null;
            composer.startReplaceGroup(nowPlayingShown ? -1508116416 : -1508116417);
            if (nowPlayingShown) {
                Object layer = composer.rememberedValue();
                if (layer == ComposerEmpty.EMPTY) {
                    ListState queue = new ListState((android.content.Context) composer.consume(AndroidLocals.localContext), player,
                            nowPlayingModel.appScope);
                    layer = new DispatchingLambda(screens, new MutableValue(queue), shellModel,
                            new MutableValue(new ProfileSnapshot(null, null, null)), 0);
                    composer.updateRememberedValue(layer);
                }
                // Its images (the up-next rows' art) load through the shell's image cache too.
                ComposeHelpersKt.ProvideOneLocal(new ProvidedValue(AsyncImageKt.LocalImageScale, images, false, null, null, true),
                        (Function2) layer, composer, 0);
            } else {
                HomeScreenViewModel home = screens.getScreenState();
                TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
                HomeUiState state = (HomeUiState) Functions.collectAsStateSafe(home.getStateHolder(), composer, 0, 1).getValue();
                // The page over the mini player; on the page the status, then the rows, one under the other,
                // scrolling as the focus moves through them. The open search's page fills the page's height
                // (its status sits in the middle of it), so the page does not scroll while it shows.
                startNode(ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0), Sizing.FILL_SIZE, composer);
                Modifier page = new WeightModifier(1.0F, true).then(Sizing.FILL_WIDTH);
                ScrollPosition scroll = LayoutOps.rememberScroll(0, composer, 1);
                startNode(ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0),
                        state.getSearchOpen() ? page : LayoutOps.verticalScroll(page, scroll, false, 14), composer);
                // The rail's tabs over the status and the rows.
                HomeTabs(scope, home, state.getRail(), composer);
                // Retry asks the core to try a failed load again (the browse load's try-again event).
                if (!state.getSearchOpen()) {
                    RailSection(home, onIdle, 0, () -> {
                        home.dispatchAction(new BrowseLoader(home, 4));
                        return Unit.INSTANCE;
                    }, nowPlaying, Sizing.FILL_WIDTH, navigator, videoSnapshot, null, composer, 0);
                }
                // The open search (the search rail) shows the search page in place of the status and the rows.
                composer.startReplaceGroup(state.getSearchOpen() ? -1508116414 : -1508116415);
                if (state.getSearchOpen()) {
                    // The page's images load through the shell's image cache.
                    ComposeHelpersKt.ProvideOneLocal(new ProvidedValue(AsyncImageKt.LocalImageScale, images, false, null, null, true),
                            ComposableLambdas.composableLambda(-1508116416, (Function2) (c, flags) -> {
                                CoroutineLauncher.renderSearchScreen((SearchPageViewModel) screens.scopeLazy.getValue(), "rail:search", navigator, (Composer) c, 0);
                                return Unit.INSTANCE;
                            }, composer), composer, 0);
                } else for (RowSlot slot : state.getConfig().getItems()) {
                    RowItem item = home.toRowItem(slot);
                    if (item != null) {
                        composer.startMovableGroup(slot.getId().hashCode(), slot.getId());
                        // A tile's tap, once the view model lets it through, launches its item; a link's opens the
                        // page it names (the core makes it the current tab, as ItemActions' link branch does).
                        List tiles = home.mapRowItems(item.getRow());
                        HomeRow(scope, item.getRow().str2, tiles, index -> {
                            home.handleRowTap(slot.getId(), () -> {
                                Tile tile = (Tile) tiles.get((Integer) index);
                                if (tile.isLink()) {
                                    home.dispatchAction(new QueryTask(home, tile.getId(), 0));
                                } else {
                                    onLaunch.invoke(item.getRow().arrayList.get((Integer) index));
                                }
                                return Unit.INSTANCE;
                            });
                            return Unit.INSTANCE;
                        }, composer);
                        composer.endGroup(false);
                    }
                }
                composer.endGroup(false);
                composer.endGroup(true);
                // The mini player while the core gives it an item to show (PlaybackService's state): a click
                // opens Now Playing, its toggle goes to the mini player's control.
                PlaybackService playback = screens.getSessionSelector();
                SpeedState mini = ((MiniPlayerState) Functions.collectAsStateSafe(playback.getState(), composer, 0, 1).getValue()).getMiniPlayer();
                composer.startReplaceGroup(mini != null ? -1508116418 : -1508116419);
                if (mini != null) {
                    MiniPlayerBar(null, new GridMiniItem(mini.title, mini.subtitle, mini.artUrl, mini.paused, mini.hasProgress, null, null), null,
                            new NavigationTask(shellModel, 0), new ActionLambda(1, playback, PlaybackService.class, "control",
                                    "control(Lcom/amazon/audiohome/ui/MiniControlKind;)V", 0, 1), navigator, mini.toggleEnabled, composer, 0);
                }
                composer.endGroup(false);
                composer.endGroup(true);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                BrowseSectionLayout(images, player, screens, onIdle, onLaunch, navigator, videoSnapshot, nowPlaying, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * A home row: its title over its tiles side by side, each tile its art (a plain box while it has
     * none) over its title; a tile's click runs onTap with the tile's index in the row.
     */
    static void HomeRow(TextStyleFactory scope, String title, List tiles, Function1 onTap, Composer composer) {
        Theme theme = scope.textMeasurer;
        float margin = scope.normalizeFloat(theme.page.margin);
        float size = scope.normalizeFloat(theme.tile.size);
        float gap = scope.normalizeFloat(8.0F);
        startNode(ColumnMeasurePolicy.columnMeasurePolicy(new SpacedArrangement(gap, false, LayoutNodeProps.TOP), LayoutNodeProps.start, composer, 0),
                Padding.paddingEach(EmptyModifier.INSTANCE, margin, scope.normalizeFloat(16.0F), margin, gap, 0), composer);
        CoroutineLauncher.renderText(title, scope.getTextStyle(theme.shelf.title, theme.palette.textPrimary), null, null, 1, 0, composer, 0, 44);
        startNode(RowMeasurePolicy.rowMeasurePolicy(Arrangements.spacedBy(scope.normalizeFloat(16.0F)), LayoutNodeProps.TOP, composer, 48), EmptyModifier.INSTANCE, composer);
        for (int i = 0; i < tiles.size(); i++) {
            Tile tile = (Tile) tiles.get(i);
            int index = i;
            composer.startMovableGroup(tile.getKey().hashCode(), tile.getKey());
            CoroutineLauncher.renderSurface(() -> onTap.invoke(index), Sizing.width(EmptyModifier.INSTANCE, size), true, null, CornerShape.NONE,
                    new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F), (rowScope, c, flags) -> {
                        Composer inner = (Composer) c;
                        startNode(ColumnMeasurePolicy.columnMeasurePolicy(new SpacedArrangement(gap, false, LayoutNodeProps.TOP), LayoutNodeProps.start, inner, 0),
                                EmptyModifier.INSTANCE, inner);
                        Layout2.Layout(Items.background(Sizing.size(EmptyModifier.INSTANCE, size, size), ColorUtils.fromArgb(theme.palette.container),
                                ShapeDefaults.fromRadius(scope.normalizeFloat(theme.tile.radius))), inner, 0);
                        CoroutineLauncher.renderText(tile.getTitle(), scope.getTextStyle(theme.tile.title, theme.palette.textPrimary), null, null, 1, 0, inner, 0, 44);
                        inner.endGroup(true);
                        return Unit.INSTANCE;
                    }, composer, 0, 8);
            composer.endGroup(false);
        }
        composer.endGroup(true);
        composer.endGroup(true);
    }

    /** The rail's tabs (its labelled entries) side by side, the selected one brighter; a tap selects the entry as the rail does. */
    static void HomeTabs(TextStyleFactory scope, HomeScreenViewModel home, NavRail rail, Composer composer) {
        Theme theme = scope.textMeasurer;
        float margin = scope.normalizeFloat(theme.page.margin);
        startNode(RowMeasurePolicy.rowMeasurePolicy(Arrangements.spacedBy(scope.normalizeFloat(32.0F)), LayoutNodeProps.centerVertically, composer, 48),
                Padding.paddingEach(EmptyModifier.INSTANCE, margin, scope.normalizeFloat(16.0F), margin, 0.0F, 0), composer);
        for (NavEntry entry : rail.getEntries()) {
            if (!entry.getLabel().isEmpty()) {
                composer.startMovableGroup(entry.getId().hashCode(), entry.getId());
                boolean selected = entry.getId().equals(rail.getSelectedId());
                // The rail's select (its rules, then the tab's selection).
                CoroutineLauncher.renderSurface(() -> new ActionLambda(1, home, HomeScreenViewModel.class, "railSelect", "railSelect(Ljava/lang/String;)V", 0, 3)
                        .invoke(entry.getId()), EmptyModifier.INSTANCE, true, null, CornerShape.NONE, new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F), (rowScope, c, flags) -> {
                    CoroutineLauncher.renderText(entry.getLabel(), scope.getTextStyle(selected ? theme.tabs.primaryText : theme.tabs.tertiaryText,
                            selected ? theme.palette.textPrimary : theme.palette.textSecondary), null, null, 1, 0, (Composer) c, 0, 44);
                    return Unit.INSTANCE;
                }, composer, 0, 8);
                composer.endGroup(false);
            }
        }
        composer.endGroup(true);
    }

    /** Starts a layout node of policy over modifier; the caller ends it with endGroup(true). */
    static void startNode(MeasurePolicy policy, Modifier modifier, Composer composer) {
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = ModifierOps.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY);
        } else {
            composer.useNode();
        }
        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
        ComposerSetter.updateKeyHash(composer);
        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
    }

    /**
     * The home screen's status over its rows: the error message with a Retry that runs onRetry when
     * the load failed, the loading rows while it loads. The state is the view model's.
     */
    public static final void RailSection(HomeScreenViewModel home, Function0 onIdle, int index, Function0 onRetry, Function0 onRefresh,
            Modifier modifier, FocusNavigator navigator, Function0 onStart, PlaybackState2 playback, Composer composer, int changed) {
        composer.startRestartGroup(1829130371);
        int dirty = changed | (composer.changedInstance(home) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            HomeUiState state = (HomeUiState) Functions.collectAsStateSafe(home.getStateHolder(), composer, 0, 1).getValue();
            RailConfig config = state.getConfig();
            if (config.getError()) {
                composer.startReplaceGroup(1829130372);
                CoroutineLauncher.renderHeader(AndroidLocals.stringResource(R.string.search_error, composer), onRetry, composer, 0);
                composer.endGroup(false);
            } else if (config.getLoading()) {
                composer.startReplaceGroup(1829130373);
                CoroutineLauncher.renderLoadingRows(modifier, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1829130374);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                RailSection(home, onIdle, index, onRetry, onRefresh, modifier, navigator, onStart, playback, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** The rail's entries as tiles: a tile's click runs the item actions' click for its index. */
    public static final void RailCarouselItems(BrowseUi ui, RailState rail, java.util.HashMap focusMap, java.util.HashMap tileShapes, MutableValue focused,
            Long version, int first, ItemActions actions, FocusNavigator navigator, BrowseGridLayout layout, Composer composer, int changed) {
        composer.startRestartGroup(-612204813);
        int dirty = changed | (composer.changed(rail) ? 32 : 16) | (composer.changed(first) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x180031) != 0x80010)) {
            List entries = rail.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                NavEntry entry = (NavEntry) entries.get(i);
                int absoluteIndex = first + i;
                composer.startMovableGroup(entry.getId().hashCode(), entry.getId());
                CoroutineLauncher.renderHeader(entry.getLabel(), () -> {
                    actions.onItemClicked(absoluteIndex);
                    return Unit.INSTANCE;
                }, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                RailCarouselItems(ui, rail, focusMap, tileShapes, focused, version, first, actions, navigator, layout, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The mini player: the item's art, title and subtitle (a click opens Now Playing through
     * onOpen) and its play/pause button, which sends PLAY_PAUSE to onControl.
     */
    public static final void MiniPlayerBar(GridSpec spec, GridMiniItem item, IntStateRef collapsed, Function0 onOpen, Function1 onControl,
            FocusNavigator navigator, boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(-96417283);
        int dirty = changed | (composer.changed(item) ? 32 : 16) | (composer.changedInstance(onOpen) ? 2048 : 1024)
                | (composer.changedInstance(onControl) ? 16384 : 8192) | (composer.changed(enabled) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x106c11) != 0x82410)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            float size = scope.normalizeFloat(48.0F);
            int pixels = (int) (size * scope.density);
            Theme theme = scope.textMeasurer;
            float margin = scope.normalizeFloat(theme.page.margin);
            startNode(RowMeasurePolicy.rowMeasurePolicy(Arrangements.spacedBy(scope.normalizeFloat(16.0F)), LayoutNodeProps.centerVertically, composer, 48),
                    Padding.paddingEach(AudioHomeUiUtils.testTag(Sizing.FILL_WIDTH, "mini-player"), margin, scope.normalizeFloat(8.0F), margin,
                            scope.normalizeFloat(8.0F), 0), composer);
            if (item.artwork.length() > 0) {
                composer.startReplaceGroup(-96417284);
                AsyncImageKt.AsyncImage(item.artwork, pixels, Sizing.size(EmptyModifier.INSTANCE, size, size), ShapeDefaults.fromRadius(0.0F),
                        Color.Transparent, false, null, true, false, 0L, null, null, composer, 0, 0, 4064);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-96417285);
                composer.endGroup(false);
            }
            CoroutineLauncher.renderSurface(onOpen, EmptyModifier.INSTANCE, enabled, null, CornerShape.NONE, new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F),
                    (rowScope, c, flags) -> {
                        Composer inner = (Composer) c;
                        if (inner.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 0x11) != 16)) {
                            // The title over the subtitle.
                            startNode(ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, inner, 0), EmptyModifier.INSTANCE, inner);
                            CoroutineLauncher.renderText(item.title, scope.getTextStyle(theme.tile.title, theme.palette.textPrimary), null, null, 1, 0, inner, 0, 44);
                            CoroutineLauncher.renderText(item.subtitle, scope.getTextStyle(theme.tile.title, theme.palette.textSecondary), null, null, 1, 0, inner, 0, 44);
                            inner.endGroup(true);
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer, 0, 8);
            PixelRect box = new PixelRect(0, 0, pixels, pixels);
            PayloadB payloadB = NowPlayingKt.createItemLayout(scope, box, box, ShapeDefaults.fromRadius(size / 2.0F), null);
            NowPlayingComposablesKt.controlButton(payloadB, item.pause ? NowPlayingComposablesKt.PAUSE_PATH : NowPlayingComposablesKt.PLAY_PATH, enabled,
                    false, item.pause ? "pause" : "play", () -> {
                        onControl.invoke(ControlAction.PLAY_PAUSE);
                        return Unit.INSTANCE;
                    }, null, composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new ComposableLambda2(spec, item, collapsed, onOpen, onControl, navigator, enabled, changed);
        }
    }

    /**
     * The in-app toast: while the host is visible, its latest pending text over the page; the
     * host's hide job (ArcusSyncJob 10) hides it again after a while.
     */
    public static final void InAppToastHost(TimerSource host, StateHolder layout, GridSpec spec, Composer composer, int changed) {
        composer.startRestartGroup(1207418921);
        int dirty = changed | (composer.changed(host) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean visible = ((Boolean) host.visible.getValue()).booleanValue();
            if (visible && !host.pending.isEmpty()) {
                composer.startReplaceGroup(1207418922);
                Functions.launchedEffect1(new ArcusSyncJob(host, null, null, 10), composer, host.pending.get(host.pending.size() - 1));
                TimerSourceViews.Content(host, 0, null, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1207418923);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                InAppToastHost(host, layout, spec, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** While the mini bar is hidden, no pending selection may go to it. */
    public static final void ObserveFlagSetting(boolean hidden, FocusNavigator navigator, Composer composer, int changed) {
        Functions.sideEffect(() -> {
            if (hidden) {
                navigator.hasPendingSelection = false;
            }
            return Unit.INSTANCE;
        }, composer);
    }

    /** When the mini bar hides, the focus moves on from it (the navigator picks the next target). */
    public static final void ObserveSetting(boolean hidden, FocusNavigator navigator, Composer composer, int changed) {
        Functions.launchedEffect1((Function2) (effectScope, continuation) -> {
            if (hidden) {
                navigator.updateFocus();
            }
            return Unit.INSTANCE;
        }, composer, Boolean.valueOf(hidden));
    }

    /** A box over modifier filled with the tint the state holds (a Color; none while it holds null). */
    public static final void IconTint(Modifier modifier, IntStateRef tint, Composer composer, int changed) {
        composer.startRestartGroup(-1290370571);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(tint) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Color color = (Color) tint.getValue();
            TransitionDefaults.Layout(color != null ? Items.background(modifier, color.packedValue, CornerShape.NONE) : modifier, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new LambdaAdapter(modifier, tint, changed, 5);
        }
    }
}
