package unnamed;

import com.amazon.audiohome.R;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * The Now Playing screen's small composables: its transport buttons (previous/next, seek, shuffle,
 * repeat, thumbs, speed), the track title, the time labels, the recommendation tiles and the
 * caption banner. Each one opens a restart group, compares its arguments into a dirty mask and
 * either runs its body or skips to the group end, as the composables in NowPlayingKt do. The
 * buttons send their clicks to the view model the RequestContext holds.
 */
public abstract class NowPlayingComposablesKt {
    /** The time labels' text style where a caller provides one; null takes the theme's time style. */
    public static final CompositionLocal localStyle = new CompositionLocal(0, () -> null);
    /** Whether the row below the title shows a live item; false unless provided. */
    public static final CompositionLocal liveLocal = new CompositionLocal(0, () -> Boolean.FALSE);
    /** The page fit (art side, art left and top, text column) the up-next panel is placed beside; null unless provided. */
    public static final CompositionLocal LocalArtRecord = new CompositionLocal(0, () -> null);

    /** Icon path data of the transport buttons. */
    public static final String PREVIOUS_PATH = "M19 4.5v15L8.5 12zM4.5 4H7v16H4.5z";
    public static final String NEXT_PATH = "M5 4.5v15l10.5-7.5zM17 4h2.5v16H17z";
    public static final String SHUFFLE_PATH = "M10.6 9.2 5.4 4 4 5.4l5.2 5.2zM14.5 4l2 2L4 18.6 5.4 20 18 7.5l2 2V4zm.3 9.4-1.4 1.4 3.1 3.1-2 2.1H20v-5.5l-2 2z";
    public static final String REPEAT_PATH = "M7 7h10v3l4-4-4-4v3H5v6h2zm10 10H7v-3l-4 4 4 4v-3h12v-6h-2z";
    public static final String THUMB_UP_PATH = "M2 21h4V9H2zm20-11a2 2 0 0 0-2-2h-6.3l1-4.6v-.3a1.5 1.5 0 0 0-.5-1.1L13.2 1 6.6 7.6A2 2 0 0 0 6 9v10a2 2 0 0 0 2 2h9a2 2 0 0 0 1.8-1.2l3-7.1A2 2 0 0 0 22 12z";
    public static final String THUMB_DOWN_PATH = "M15 3H6a2 2 0 0 0-1.8 1.2l-3 7.1A2 2 0 0 0 1 12v2a2 2 0 0 0 2 2h6.3l-1 4.6v.3a1.5 1.5 0 0 0 .5 1.1l1.1 1 6.6-6.6A2 2 0 0 0 17 15V5a2 2 0 0 0-2-2zm4 0v12h4V3z";
    public static final String PLAY_PATH = "M8 5v14l11-7z";
    public static final String PAUSE_PATH = "M6 5h4v14H6zM14 5h4v14h-4z";
    public static final String CAST_PATH = "M3 5h18v14h-6v-2h4V7H5v3H3zM3 12a9 9 0 0 1 9 9h-2a7 7 0 0 0-7-7zm0 4a5 5 0 0 1 5 5H6a3 3 0 0 0-3-3zm0 4h1v1H3z";
    public static final String MORE_PATH = "M12 8a2 2 0 1 0 0-4 2 2 0 0 0 0 4zm0 6a2 2 0 1 0 0-4 2 2 0 0 0 0 4zm0 6a2 2 0 1 0 0-4 2 2 0 0 0 0 4z";
    public static final String QUEUE_PATH = "M3 6h12v2H3zm0 5h12v2H3zm0 5h8v2H3zm14-3v6l5-3z";
    public static final String LYRICS_PATH = "M4 5h16v2H4zm0 6h16v2H4zm0 6h10v2H4z";
    public static final String INFO_PATH = "M11 7h2v2h-2zm0 4h2v6h-2zM12 2a10 10 0 1 0 0 20 10 10 0 0 0 0-20zm0 18a8 8 0 1 1 0-16 8 8 0 0 1 0 16z";
    public static final String CAPTIONS_PATH = "M3 5h18v14H3zm2 2v10h14V7zm2 3h4v1.5H8.5v1H11V14H7zm6 0h4v1.5h-2.5v1H17V14h-4z";
    /** The glyph of the "more" panel's queue rows. */
    public static final AhIcon QUEUE_ICON = new AhIcon("queue", "IcQueue", PathLists.singletonListOf(QUEUE_PATH, false), null, false, null);

    /**
     * The tint of a control glyph: the given color when there is one, else the theme's on-surface
     * color, at 38% alpha when the control is disabled.
     */
    public static final int resolveTint(boolean enabled, Integer color, Composer composer, int changed) {
        composer.startReplaceGroup(-1169522208);
        Palette palette = ((TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal)).textMeasurer.palette;
        int tint = color != null ? color.intValue() : palette.onSurface;
        if (!enabled) {
            // Keeps the color, scales its alpha to 0x61 of 0xff.
            tint = (tint & 0xffffff) | ((tint >>> 24) * 0x61 / 0xff) << 24;
        }
        composer.endGroup(false);
        return tint;
    }

    /**
     * One glyph button in the box payloadB describes: a click target with the description as its
     * label, the glyph centered at size dp (the theme's transport icon size when null) and tinted
     * with the accent color when active. A disabled button is dimmed and takes no click.
     */
    public static final void controlButton(PayloadB payloadB, String path, boolean enabled, boolean active,
            String description, Function0 onClick, Float size, Composer composer, int changed) {
        composer.startRestartGroup(-1407237566);
        int dirty = changed | (composer.changed(payloadB) ? 4 : 2) | (composer.changed(path) ? 32 : 16)
                | (composer.changed(enabled) ? 256 : 128) | (composer.changed(active) ? 2048 : 1024)
                | (composer.changed(description) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536)
                | (composer.changed(size) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 0x92492)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            long tint = ColorUtils.fromArgb(resolveTint(enabled, active ? Integer.valueOf(theme.palette.accent) : null, composer, 0));
            float glyph = size != null ? size.floatValue() : densityScope.normalizeFloat(theme.nowPlaying.transportIcon);
            // defaults 8152 leave only modifier, shape, enabled, description and onClick given.
            Modifier clickModifier = AsyncImageKt.clickableModifier(EmptyModifier.INSTANCE, payloadB.shape, enabled, false,
                    null, description, null, null, null, onClick, composer, 0, 0, 8152);
            Function3 glyphContent = (scope, c, flags) -> {
                Composer inner = (Composer) c;
                if (inner.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 0x11) != 16)) {
                    AsyncImageKt.DrawNamedPath(path, tint, glyph, null, null, inner, 0, 24);
                } else {
                    inner.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            };
            NowPlayingKt.renderBox(payloadB, clickModifier, !enabled, null,
                    ComposableLambdas.composableLambda(-1407237565, glyphContent, composer), composer, 24576, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                controlButton(payloadB, path, enabled, active, description, onClick, size, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The captions button in the box payloadB describes, at size dp (as controlButton), while the
     * captions button is not hidden: it shows captions on and a click runs the captions command.
     */
    public static final void CaptionsButton(RequestContext requestContext, NpUiState npUiState, PayloadB payloadB, Float size,
            Composer composer, int changed) {
        composer.startRestartGroup(-1953036284);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(payloadB) ? 256 : 128) | (composer.changed(size) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 0x492)) {
            CaptionsUi state = (CaptionsUi) requestContext.listState.captions.getValue();
            if (state.button != ControlState.HIDDEN) {
                boolean on = !state.off;
                Function0 onClick = new DispatchTask6(24, requestContext, NpCommand.CAPTIONS);
                controlButton(payloadB, CAPTIONS_PATH, true, on, "captions", onClick, size, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new ActionFunction(requestContext, npUiState, payloadB, size, changed, 0);
        }
    }

    /** The previous (forward false) or next (forward true) button of the PREV_NEXT slot. */
    public static final void SkipButton(RequestContext requestContext, NpUiState npUiState, boolean forward,
            PayloadB payloadB, Float size, Composer composer, int changed) {
        composer.startRestartGroup(1960341503);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(forward) ? 256 : 128) | (composer.changed(payloadB) ? 2048 : 1024)
                | (composer.changed(size) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            boolean enabled = forward ? npUiState.canNext : npUiState.canPrevious;
            Object onClick = composer.rememberedValue();
            if ((dirty & 0x38e) != 0x82 || onClick == ComposerEmpty.EMPTY) {
                onClick = (Function0) () -> {
                    requestContext.skip(forward);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            controlButton(payloadB, forward ? NEXT_PATH : PREVIOUS_PATH, enabled, false, forward ? "next" : "previous",
                    (Function0) onClick, size, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new ComposableWrapper2(requestContext, npUiState, forward, payloadB, size, changed, 0);
        }
    }

    /**
     * The seek button of the SEEK slot: replay 10 (forward false) or forward 10 (forward true). A
     * tap goes to the view model's seek tap; enabled also needs the item to be seekable.
     */
    public static final void renderSeekControl(RequestContext requestContext, NpUiState npUiState, boolean forward,
            PayloadB payloadB, boolean enabled, Float size, Composer composer, int changed) {
        composer.startRestartGroup(-1532390418);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(forward) ? 256 : 128) | (composer.changed(payloadB) ? 2048 : 1024)
                | (composer.changed(enabled) ? 16384 : 8192) | (composer.changed(size) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 0x12492)) {
            Object onClick = composer.rememberedValue();
            if ((dirty & 0x38e) != 0x82 || onClick == ComposerEmpty.EMPTY) {
                onClick = (Function0) () -> {
                    requestContext.sink.onSeekTap(forward);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            // the glyph and label of the item's jump step (10 or 30 s); 10 s before the transport's first view
            SeekControls seek = npUiState.seekControls;
            IconRes icon = CoroutineLauncher.skipButtonConfig(seek != null ? seek.stepMs : 0L, forward, composer);
            controlButton(payloadB, seek != null ? icon.path : forward ? "forward_10" : "replay_10", enabled && npUiState.canSeek,
                    false, AndroidLocals.stringResource(seek != null ? icon.labelRes
                            : forward ? R.string.nps_jump_forward_10 : R.string.nps_jump_back_10, composer),
                    (Function0) onClick, size, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                renderSeekControl(requestContext, npUiState, forward, payloadB, enabled, size, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** The shuffle button of the SHUFFLE_REPEAT slot, in the accent color while shuffle is on. */
    public static final void renderSelectedControl(RequestContext requestContext, NpUiState npUiState, PayloadB payloadB,
            Float size, Composer composer, int changed) {
        ShuffleRepeatButton(requestContext, npUiState, true, payloadB, size, composer, changed & 1);
    }

    /** The repeat button of the SHUFFLE_REPEAT slot, in the accent color while repeat is on. */
    public static final void renderUnselectedControl(RequestContext requestContext, NpUiState npUiState, PayloadB payloadB,
            Float size, Composer composer, int changed) {
        ShuffleRepeatButton(requestContext, npUiState, false, payloadB, size, composer, changed & 1);
    }

    /** The shuffle (shuffle true) or repeat button, in the accent color while that mode is on. */
    public static final void ShuffleRepeatButton(RequestContext requestContext, NpUiState npUiState, boolean shuffle,
            PayloadB payloadB, Float size, Composer composer, int changed) {
        composer.startRestartGroup(1185306203);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(shuffle) ? 256 : 128) | (composer.changed(payloadB) ? 2048 : 1024)
                | (composer.changed(size) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object onClick = composer.rememberedValue();
            if ((dirty & 0x38e) != 0x82 || onClick == ComposerEmpty.EMPTY) {
                onClick = (Function0) () -> {
                    if (shuffle) {
                        requestContext.sink.onShuffleTap();
                    } else {
                        requestContext.sink.onRepeatTap();
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            NowPlaying item = requestContext.sink.currentItem;
            boolean on = item != null && (shuffle ? item.shuffle : item.repeat != RepeatMode.NONE);
            controlButton(payloadB, shuffle ? SHUFFLE_PATH : REPEAT_PATH, npUiState.playEnabled,
                    on, shuffle ? "shuffle" : "repeat",
                    (Function0) onClick, size, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                ShuffleRepeatButton(requestContext, npUiState, shuffle, payloadB, size, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The thumbs down (up false) or thumbs up (up true) button of the THUMBS slot, in the accent
     * color when the item is rated that way. Rating needs canRate.
     */
    public static final void ThumbsButton(RequestContext requestContext, NpUiState npUiState, boolean up,
            PayloadB payloadB, Float size, Composer composer, int changed) {
        composer.startRestartGroup(-1000113441);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(up) ? 256 : 128) | (composer.changed(payloadB) ? 2048 : 1024)
                | (composer.changed(size) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ScrollDirection direction = up ? ScrollDirection.UP : ScrollDirection.DOWN;
            Object onClick = composer.rememberedValue();
            if ((dirty & 0x38e) != 0x82 || onClick == ComposerEmpty.EMPTY) {
                onClick = (Function0) () -> {
                    requestContext.sink.onRate(direction);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            controlButton(payloadB, up ? THUMB_UP_PATH : THUMB_DOWN_PATH, npUiState.canRate, npUiState.thumb == direction,
                    up ? "thumbs up" : "thumbs down", (Function0) onClick, size, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new ComposableWrapper2(requestContext, npUiState, up, payloadB, size, changed, 1);
        }
    }

    /**
     * The progress track at modifier, the track line of the grid (renderLiveRow; the video grid hands
     * it the scrubber's track, the times under it): the whole track in the muted ink, the part played
     * (the view model's progress fraction) over it in the surface ink. The title is the transport's.
     */
    public static final void trackTitle(RequestContext requestContext, NpUiState npUiState, Modifier modifier,
            boolean scrolling, Pair sizeRange, boolean fitTitle, Float lineHeight, Composer composer, int changed) {
        composer.startRestartGroup(-1862207541);
        int dirty = changed | (composer.changed(npUiState) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128)
                | (composer.changed(scrolling) ? 2048 : 1024) | (composer.changed(sizeRange) ? 16384 : 8192)
                | (composer.changed(fitTitle) ? 131072 : 65536) | (composer.changed(lineHeight) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92491) != 0x92490)) {
            Palette palette = ((TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal)).textMeasurer.palette;
            float fraction = ((ProgressState) Functions.collectAsStateSafe(requestContext.sink.progressFlow, composer, 0, 1).getValue()).fraction;
            android.graphics.Paint paint = new android.graphics.Paint();
            Layout2.Layout(Items.drawWithContent(modifier, scope -> {
                ContentDrawer drawer = (ContentDrawer) scope;
                // A line a sixth of the track's height, across its middle.
                float top = drawer.height * 5.0F / 12.0F, bottom = drawer.height * 7.0F / 12.0F;
                paint.setColor(palette.onSurfaceMuted);
                drawer.canvas.drawRect(0.0F, top, drawer.width, bottom, paint);
                paint.setColor(palette.onSurface);
                drawer.canvas.drawRect(0.0F, top, drawer.width * Math.max(0.0F, Math.min(1.0F, fraction)), bottom, paint);
                drawer.drawContent();
                return Unit.INSTANCE;
            }), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new LazyStep(requestContext, npUiState, modifier, scrolling, sizeRange, fitTitle,
                    lineHeight, changed);
        }
    }

    /**
     * The elapsed and total time of the item playing, as "elapsed / total" in the theme's time
     * style; a live item shows the elapsed time only. The labels come from the view model's
     * progress state.
     */
    public static final void TimeLabels(RequestContext requestContext, Modifier modifier, boolean showElapsed,
            boolean compact, boolean showTotal, boolean overlay, boolean live, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(2080733919);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(showElapsed) ? 256 : 128) | (composer.changed(showTotal) ? 16384 : 8192)
                | (composer.changed(live) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x82093) != 0x82092)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            ComposeTextStyle provided = (ComposeTextStyle) composer.consume(localStyle);
            ComposeTextStyle style = provided != null ? provided
                    : densityScope.getTextStyle(densityScope.textMeasurer.nowPlaying.time,
                            densityScope.textMeasurer.palette.onSurfaceMuted);
            ProgressState progress = (ProgressState) Functions.collectAsStateSafe(requestContext.sink.progressFlow, composer, 0, 1).getValue();
            StringBuilder label = new StringBuilder();
            if (showElapsed && progress.elapsedLabel != null) {
                label.append(progress.elapsedLabel);
            }
            if (showTotal && !live && !progress.live && progress.durationLabel != null) {
                if (label.length() > 0) {
                    label.append(" / ");
                }
                label.append(progress.durationLabel);
            }
            CoroutineLauncher.renderText(label.toString(), style, modifier, null, 1, 1, composer, 0, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                TimeLabels(requestContext, modifier, showElapsed, compact, showTotal, overlay, live, (Composer) c,
                        changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The item's title and subtitle on the playing page: the title in the title box on up to the
     * props' line count, the subtitle on one line in the primary box.
     */
    public static final void transport(NpUiState npUiState, TransportProps props, Composer composer, int changed) {
        composer.startRestartGroup(1730411287);
        int dirty = changed | (composer.changed(npUiState) ? 4 : 2) | (composer.changed(props) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            NowPlayingTheme tokens = densityScope.textMeasurer.nowPlaying;
            Palette palette = densityScope.textMeasurer.palette;
            CoroutineLauncher.renderText(npUiState.title, densityScope.getTextStyle(tokens.title, palette.onSurface),
                    props.title, null, Math.max(props.lineCount, 1), 1, composer, 0, 40);
            if (npUiState.subtitle.length() > 0) {
                CoroutineLauncher.renderText(npUiState.subtitle, densityScope.getTextStyle(tokens.subtitle, palette.onSurfaceMuted),
                        props.primary, null, 1, 1, composer, 0, 40);
            }
            // The provider's wordmark ends the primary line, wordmarkH tall and at most wordmarkMaxW wide.
            if (npUiState.logoUrl.length() > 0) {
                composer.startReplaceGroup(1730411288);
                AhDeviceClass scaler = densityScope.unitConverter;
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                Modifier resolved = ModifierOps.materialize(composer, props.primary);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutTreeNode.FACTORY);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, TransitionDefaults.getSpec(LayoutNodeProps.CENTER_END, false));
                ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
                ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                ComposerSetter.updateKeyHash(composer);
                ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, resolved);
                ArtworkImage(npUiState, true, new IntPair(scaler.scalePx(props.gridSpec.wordmarkH), scaler.scalePx(props.gridSpec.wordmarkMaxW)),
                        composer, 384);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1730411289);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                transport(npUiState, props, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** The item's title on up to maxLines lines, in the theme's title style. */
    public static final void TitleText(NpUiState npUiState, int maxLines, Composer composer, int changed) {
        composer.startRestartGroup(-1954416374);
        int dirty = changed | (composer.changed(npUiState) ? 4 : 2) | (composer.changed(maxLines) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            ComposeTextStyle style = densityScope.getTextStyle(densityScope.textMeasurer.nowPlaying.title,
                    densityScope.textMeasurer.palette.onSurface);
            CoroutineLauncher.renderText(npUiState.title, style, null, null, Math.max(maxLines, 1), 1, composer, 0, 44);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new SwitchLambda(npUiState, maxLines, changed);
        }
    }

    /** The time of day in the theme's clock style (hidden when not enabled), as the device formats it. */
    public static final void ClockText(boolean enabled, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-808617035);
        int dirty = changed | (composer.changed(enabled) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (enabled) {
                TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
                android.content.Context context = (android.content.Context) composer.consume(AndroidLocals.localContext);
                // While the clock shows and its screen is started, its group runs again at each minute
                // boundary of the wall clock, and once as the screen starts again.
                RestartScope clockScope = composer.getRecomposeScope();
                Effects.disposableEffect(clockScope, effectScope -> {
                    android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                    Runnable tick = new Runnable() {
                        @Override
                        public void run() {
                            clockScope.invalidate();
                            handler.postDelayed(this, 60000L - System.currentTimeMillis() % 60000L);
                        }
                    };
                    androidx.lifecycle.Lifecycle lifecycle = ((androidx.lifecycle.LifecycleOwner) context).getLifecycle();
                    androidx.lifecycle.LifecycleEventObserver observer = (owner, event) -> {
                        if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                            handler.post(tick);
                        } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                            handler.removeCallbacks(tick);
                        }
                    };
                    lifecycle.addObserver(observer);
                    return new DisposeHandler() {
                        @Override
                        public void onDispose() {
                            lifecycle.removeObserver(observer);
                            handler.removeCallbacks(tick);
                        }
                    };
                }, composer);
                String time = android.text.format.DateFormat.getTimeFormat(context).format(new java.util.Date());
                CoroutineLauncher.renderText(time, densityScope.getTextStyle(densityScope.textMeasurer.nowPlaying.clock,
                        densityScope.textMeasurer.palette.onSurface), null, null, 1, 1, composer, 0, 12);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new SetupAction(changed, defaults, enabled);
        }
    }

    /**
     * The art's backdrop layers over the whole box: the base color at the layers' opacity, then a
     * black scrim at the scrim's alpha.
     */
    public static final void renderArtLayers(ArtLayers layers, Composer composer, int changed) {
        composer.startRestartGroup(1112585420);
        int dirty = changed | (composer.changed(layers) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            CornerShape square = ShapeDefaults.fromRadius(0.0F);
            Layout2.Layout(Items.background(SharedUtils.applyAlphaModifier(Sizing.FILL_SIZE, layers.opacity), layers.base,
                    square), composer, 0);
            Layout2.Layout(Items.background(SharedUtils.applyAlphaModifier(Sizing.FILL_SIZE, layers.scrim), Color.Black,
                    square), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new LambdaDispatch(12, layers);
        }
    }

    /**
     * The provider's wordmark over the item (npUiState's logo), size.first pixels tall and at most
     * size.second wide; nothing while the item has no logo. The caller's node aligns it (to its end
     * when alignEnd).
     */
    public static final void ArtworkImage(NpUiState npUiState, boolean alignEnd, IntPair size, Composer composer,
            int changed) {
        composer.startRestartGroup(-2031620373);
        int dirty = changed | (composer.changed(npUiState) ? 4 : 2) | (composer.changed(alignEnd) ? 32 : 16)
                | (composer.changed(size) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String logo = npUiState.logoUrl;
            if (logo != null && logo.length() > 0) {
                TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
                float density = densityScope.density;
                Modifier box = Sizing.size(EmptyModifier.INSTANCE, size.second / density, size.first / density);
                AsyncImageKt.AsyncImage(logo, size.second, box, ShapeDefaults.fromRadius(0.0F), Color.Transparent, false, null,
                        true, false, 0L, null, null, composer, 0, 0, 4064);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                ArtworkImage(npUiState, alignEnd, size, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The whole Now Playing page on the device's grid (its UI profile's): the launch skeleton
     * until the item is ready, then the playing page, fully open; clockAlpha is the header clock's
     * alpha (renderHeader's onMore).
     */
    public static final void PlaybackPage(RequestContext requestContext, NpUiState npUiState, Function0 onCollapse,
            Function0 clockAlpha, Composer composer, int changed) {
        composer.startRestartGroup(-1268329447);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changedInstance(onCollapse) ? 256 : 128) | (composer.changedInstance(clockAlpha) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            String deviceId = densityScope.unitConverter.deviceId;
            boolean deviceChanged = composer.changed(deviceId);
            Object grid = composer.rememberedValue();
            if (deviceChanged || grid == ComposerEmpty.EMPTY) {
                grid = ComposeHelpersKt.getUiProfile(deviceId).grid;
                composer.updateRememberedValue(grid);
            }
            NowPlayingKt.renderLaunchSkeleton(requestContext, npUiState, (GridSpec) grid, onCollapse, Sizing.FILL_SIZE,
                    () -> 1.0F, clockAlpha, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                PlaybackPage(requestContext, npUiState, onCollapse, clockAlpha, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The Now Playing screen for the state its view model publishes (ComposeUtils2.showUpNextSheet
     * calls it inside its box): the playing page over a request context made once per view model
     * and queue, then the up-next panel (content) over it.
     * onBack leaves the screen; the header's clock is drawn fully opaque. The art-less choice is the
     * app's "artLess" setting (default off).
     */
    public static final void NowPlayingContent(NowPlayingScreenState state, MutableValue progress, ListState queue,
            NowPlayingViewModel viewModel, Function0 onBack, boolean hasProfile, kotlin.jvm.functions.Function2 content,
            Composer composer, int changed) {
        composer.startRestartGroup(-1577032118);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(progress) ? 32 : 16)
                | (composer.changed(queue) ? 256 : 128) | (composer.changed(viewModel) ? 2048 : 1024)
                | (composer.changedInstance(onBack) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 0x2492)) {
            boolean keysChanged = composer.changed(viewModel) | composer.changed(queue);
            Object requestContext = composer.rememberedValue();
            if (keysChanged || requestContext == ComposerEmpty.EMPTY) {
                android.content.Context context = (android.content.Context) composer.consume(AndroidLocals.localContext);
                BooleanPreference artLess = new BooleanPreference(context.getSharedPreferences("audiohome", 0), "artLess", false);
                requestContext = new RequestContext("NowPlaying", viewModel, queue, artLess, new ObservableState());
                composer.updateRememberedValue(requestContext);
            }
            RequestContext ui = (RequestContext) requestContext;
            // The launch skeleton shows until the view model has an item whose title is known.
            NpStatus status = (NpStatus) ui.status.getValue();
            boolean ready = viewModel.currentItem != null && !state.npUi.metaLoading;
            if (status.ready != ready) {
                ui.status.setValue(new NpStatus(status.dockedPlayer, status.artVersion, ready, status.pending));
            }
            Object clockAlpha = composer.rememberedValue();
            if (clockAlpha == ComposerEmpty.EMPTY) {
                clockAlpha = (Function0) () -> 1.0F;
                composer.updateRememberedValue(clockAlpha);
            }
            // The page's focus fill (its chips and cards) is the palette's focused background.
            Function0 clock = (Function0) clockAlpha;
            int focusFill = ((TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal)).textMeasurer.palette.focusedBackground;
            ComposeHelpersKt.ProvideOneLocal(new ProvidedValue(AsyncImageKt.LocalPlaceholderTint, focusFill, false, null, null, true),
                    (c, flags) -> {
                        PlaybackPage(ui, state.npUi, onBack, clock, (Composer) c, 0);
                        return Unit.INSTANCE;
                    }, composer, 56);
            content.invoke(composer, 0);
            // The device picker's state (DialogPresenter's, the overlay detail) shows over the page.
            composer.startReplaceGroup(state.overlayDetail instanceof PickerViewModel ? -1577032117 : -1577032116);
            if (state.overlayDetail instanceof PickerViewModel) {
                devicePicker((PickerViewModel) state.overlayDetail, viewModel, composer);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                NowPlayingContent(state, progress, queue, viewModel, onBack, hasProfile, content, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The device picker at the page's end, as wide as the grid's picker panel: its tab, selection
     * and focus live while it shows; close dismisses the dialog, play now hands the picked endpoints
     * and the groups flag to the view model.
     */
    static void devicePicker(PickerViewModel picker, NowPlayingViewModel viewModel, Composer composer) {
        TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        GridSpec grid = ComposeHelpersKt.getUiProfile(densityScope.unitConverter.deviceId).grid;
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new Object[]{new MutableValue(Boolean.FALSE), new SnapshotStateMap(), new FocusRequester(),
                    new FocusRequester()};
            composer.updateRememberedValue(remembered);
        }
        Object[] held = (Object[]) remembered;
        PickerContent content = new PickerContent(densityScope.textMeasurer, densityScope, picker, grid,
                densityScope.unitConverter.scalePx(grid.pickerPanelW), picker.busy, () -> {
                    viewModel.setUiPlaybackState(null);
                    return Unit.INSTANCE;
                }, (FocusRequester) held[2], (MutableValue) held[0], picker.loadFailed, (SnapshotStateMap) held[1],
                (FocusRequester) held[3], (picked, groups) -> {
                    viewModel.onDialogSelection((java.util.Set) picked, (Boolean) groups);
                    return Unit.INSTANCE;
                });
        Modifier panel = Padding.width(Sizing.FILL_HEIGHT, densityScope.scaleFloat(grid.pickerPanelW));
        ComposeHelpersKt.emitNode(TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false),
                Items.background(panel, ColorUtils.fromArgb(densityScope.textMeasurer.palette.surface), CornerShape.NONE),
                composer, c -> {
                    content.invoke(BoxScopeImpl.INSTANCE, c, 0);
                    return Unit.INSTANCE;
                });
    }

    /** A caption group's title above its tiles, in the theme's recommendations heading style. */
    public static final void captionBanner(String title, Composer composer, int changed) {
        composer.startRestartGroup(-1577139713);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            ComposeTextStyle style = densityScope.getTextStyle(densityScope.textMeasurer.nowPlaying.recsHeading,
                    densityScope.textMeasurer.palette.onSurface);
            CoroutineLauncher.renderText(title, style, null, null, 1, 1, composer, dirty & 0xe, 12);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                captionBanner(title, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The speed button: the current speed (for example "1.25x") in the box payloadB describes. A
     * click picks the next of the item's speeds, after the last the first again.
     */
    public static final void SpeedControl(RequestContext requestContext, NpUiState npUiState, PayloadB payloadB,
            Composer composer, int changed) {
        composer.startRestartGroup(-452913410);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(payloadB) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            ComposeTextStyle style = densityScope.getTextStyle(densityScope.textMeasurer.nowPlaying.speedLabel,
                    resolveTint(npUiState.showSpeed, null, composer, 0));
            String label = new DecimalFormat("0.##").format(npUiState.speed) + "x";
            Object onClick = composer.rememberedValue();
            if ((dirty & 0x7e) != 0x12 || onClick == ComposerEmpty.EMPTY) {
                onClick = (Function0) () -> {
                    NowPlaying item = requestContext.sink.currentItem;
                    List speeds = item != null ? item.speedValues : null;
                    if (speeds != null && !speeds.isEmpty()) {
                        int next = 0;
                        for (int index = 0; index < speeds.size(); index++) {
                            if (((Number) speeds.get(index)).doubleValue() == npUiState.speed) {
                                next = (index + 1) % speeds.size();
                            }
                        }
                        requestContext.sink.onSpeedChosen(((Number) speeds.get(next)).doubleValue());
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            Modifier clickModifier = AsyncImageKt.clickableModifier(EmptyModifier.INSTANCE, payloadB.shape,
                    npUiState.showSpeed, false, null, "playback speed " + label, null, null, null, (Function0) onClick,
                    composer, 0, 0, 8152);
            Function3 labelContent = (scope, c, flags) -> {
                CoroutineLauncher.renderText(label, style, null, null, 1, 1, (Composer) c, 0, 12);
                return Unit.INSTANCE;
            };
            NowPlayingKt.renderBox(payloadB, clickModifier, !npUiState.showSpeed, null, labelContent, composer, 24576, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                SpeedControl(requestContext, npUiState, payloadB, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * A recommendation tile of the Now Playing page: its art at width by height px where modifier
     * places it, and its title captionGap dp below the art. A click plays it through the view
     * model's onRecItemClicked; captionEnd is the caption's extra bottom space.
     */
    public static final void captionTile(RequestContext requestContext, int groupIndex, TileUi tile, int width, int height,
            float captionGap, float captionEnd, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1744810390);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(groupIndex) ? 32 : 16)
                | (composer.changed(tile) ? 256 : 128) | (composer.changed(width) ? 2048 : 1024)
                | (composer.changed(height) ? 16384 : 8192) | (composer.changed(captionGap) ? 131072 : 65536)
                | (composer.changed(captionEnd) ? 1048576 : 524288)
                | (composer.changed(modifier) ? 0x800000 : 0x400000);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 0x492492)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            float density = densityScope.density;
            CornerShape shape = ShapeDefaults.fromRadius(densityScope.normalizeFloat(theme.nowPlaying.artRadius));
            Object onClick = composer.rememberedValue();
            if ((dirty & 0x3fe) != 0x92 || onClick == ComposerEmpty.EMPTY) {
                onClick = (Function0) () -> {
                    requestContext.sink.onRecItemClicked(groupIndex, tile.id);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            Modifier artModifier = Sizing.size(AsyncImageKt.clickableModifier(modifier, shape, tile.playable, false, null,
                    tile.title, null, null, null, (Function0) onClick, composer, 0, 0, 8152), width / density, height / density);
            // defaults 0xe40: no loading content, retry delay, success or error callbacks.
            AsyncImageKt.AsyncImage(tile.artUrl, width, artModifier, shape, ColorUtils.fromArgb(-14601912), true, null, false,
                    true, 0L, null, null, composer, 0, 0, 0xe40);
            ComposeTextStyle style = densityScope.getTextStyle(theme.nowPlaying.meta, theme.palette.onSurface);
            CoroutineLauncher.renderText(tile.title, style,
                    Padding.paddingEach(modifier, 0.0F, height / density + captionGap, 0.0F, captionEnd, 10), null, 2, 1,
                    composer, 0, 40);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                captionTile(requestContext, groupIndex, tile, width, height, captionGap, captionEnd, modifier, (Composer) c,
                        changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * A "more" panel row's glyph: the icon's paths, drawn in color (the theme's on-surface color
     * when 0).
     */
    public static final ImageSource glyphPainter(AhIcon icon, long color, Composer composer, int changed) {
        return new ImageSource(icon.role, icon.neo, icon.outline, icon.solid, icon.solidByDefault, color);
    }

    /**
     * One row of the "more" panel at cell (pixels; the panel's top-left is at left, top): a click
     * target that speaks label, with the glyph in the core's glyph rect, the label from labelX and a
     * check before endX when the mark is CHECK. modifier goes on the row when not null.
     */
    public static final void controlRow(PixelRect cell, int left, int top, MoreRow row, String label, ImageSource glyph, ControlMark mark,
            Modifier modifier, Function0 onClick, Composer composer, int changed) {
        composer.startReplaceGroup(-1291180292);
        TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        float density = densityScope.density;
        PixelRect glyphRect = NowPlayingKt.scaledRect(densityScope.unitConverter, row.glyph).translate(-cell.left, -cell.top);
        int labelX = densityScope.unitConverter.scalePx(row.labelX) - cell.left;
        int endX = densityScope.unitConverter.scalePx(row.endX) - cell.left;
        Modifier placed = CoroutineLauncher.placeAt(modifier != null ? modifier : EmptyModifier.INSTANCE, densityScope, cell.translate(-left, -top));
        Modifier clickable = IconWidgets.clickable(placed, null, null, true, label, null, onClick);
        int onSurface = densityScope.textMeasurer.palette.onSurface;
        long tint = glyph != null && glyph.tint != null && (Long) glyph.tint != 0L ? (Long) glyph.tint : ColorUtils.fromArgb(onSurface);
        ComposeTextStyle style = densityScope.getTextStyle(densityScope.textMeasurer.nowPlaying.meta, onSurface);
        Function3 content = (scope, c, flags) -> {
            Composer inner = (Composer) c;
            if (glyph != null) {
                AsyncImageKt.DrawMultiPath(glyph, tint, glyphRect.getWidth() / density,
                        CoroutineLauncher.placeAt(EmptyModifier.INSTANCE, densityScope, glyphRect), false, inner, 0, 0);
            }
            CoroutineLauncher.renderText(label, style, Padding.paddingEach(EmptyModifier.INSTANCE, labelX / density, 0.0F, 0.0F, 0.0F, 12),
                    null, 1, 1, inner, 0, 8);
            if (mark == ControlMark.CHECK) {
                float size = glyphRect.getWidth() / density;
                AsyncImageKt.DrawMultiPath(MediaIcons.checkIcon, tint, size,
                        Padding.paddingEach(EmptyModifier.INSTANCE, endX / density - size, glyphRect.top / density, 0.0F, 0.0F, 12), false, inner, 0, 0);
            }
            return Unit.INSTANCE;
        };
        CoroutineLauncher.renderSurfaceBox(ColorUtils.fromArgb(0), CornerShape.NONE, clickable, content, composer, 0, 0);
        composer.endGroup(false);
    }
}
