/*
 * Keeps caption state for playback and publishes it through three observable values: the captions
 * UI, the cue text and the cue style. The constructor loads the saved preferences and seeds those
 * values; follow then feeds the surface controller's caption state into a continuation, listens to
 * system caption settings and computes the style. setPrefs persists new preferences through a
 * native conversion and calls refresh. refresh rebuilds the captions view from tracks, prefs,
 * captionsEnabled and a locale, pushes any changed track choice to the surface controller, labels
 * the options and ends with updateCueText, which needs the captionsState that refresh has just
 * stored.
 */
package unnamed;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.accessibility.CaptioningManager;
import androidx.media3.common.text.Cue;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CaptionSelectionConverter;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FlaggedOptionalStringConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.CaptionTrackListConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Holds the caption preferences and state, and publishes the captions UI, the cue text and the cue style. */
public final class ListState {
    public final Context context;
    public CaptionPreferences prefs;
    public Job job;
    public final CoroutineScope scope;
    /**
     * Caption tracks passed to the core both for building the view and for the need-video check;
     * they start empty.
     */
    public List tracks;
    /**
     * Current cues; their non-blank text reaches cueText only while the last rendering shows text.
     */
    public List cueList;
    /**
     * Observable CaptionsUi, replaced as a whole on every refresh.
     */
    public final MutableValue captions;
    public final MutableValue cueText;
    public final MutableValue styleState;
    public final CaptionsListener listener;
    /**
     * Last rendering from refresh; it stays null until the first refresh, and while it is null
     * updateCueText publishes an empty string.
     */
    public CaptionsView captionsState;
    public final SurfaceController surfaceController;
    public final CaptionStore store;
    /** Whether captions show for the item on screen: while its video is active, as the up-next sheet sets it. */
    public boolean captionsEnabled;

    public ListState(Context context, SurfaceController surfaceController, CoroutineScope coroutineScope) {
        // The getClass calls throw NullPointerException on a null argument before any field is
        // assigned.
        context.getClass();
        surfaceController.getClass();
        coroutineScope.getClass();
        this.context = context;
        this.surfaceController = surfaceController;
        this.scope = coroutineScope;
        this.store = new CaptionStore(context, 9);
        // The preferences are loaded once here; after that only setPrefs replaces them in memory
        // and in storage.
        this.prefs = store.loadCaptionPreferences();
        // Both lists start as the same immutable empty list, so they must be replaced rather than
        // added to.
        this.cueList = this.tracks = CollectionsKt.emptyList();
        // Starting UI: button hidden, no options, no selected language tag, and the captions-off
        // flag set.
        this.captions = MutableStateFactory.createState(new CaptionsUi(ControlState.HIDDEN, ExtensionsKt.persistentListOf(), null, true));
        this.cueText = MutableStateFactory.createState("");
        // The arguments follow the order used in updateCueStyle: font scale, foreground colour,
        // background colour.
        this.styleState = MutableStateFactory.createState(new CueStyle(1.0f, -1, -872415232));
        this.listener = new CaptionsListener(this);
    }

    /**
     * Follows the player's caption tracks and cues (the surface controller's caption state) and the
     * system caption settings, until the returned handler (CleanupAction 3) stops both.
     */
    public final DisposeHandler follow() {
        // Each value that the surface controller's itemsState emits is handed to this
        // continuation; the job lives in scope until it is cancelled.
        ActionContinuation onCaptions = new ActionContinuation(2, this);
        this.job = kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(surfaceController.itemsState,
                (value, continuation) -> onCaptions.emit(value, (kotlin.coroutines.Continuation) continuation)), scope);
        // The lazy manager may be null, in which case only the flow is followed and no settings
        // listener is registered.
        CaptioningManager manager = (CaptioningManager) ((kotlin.Lazy) store.captioningManager).getValue();
        if (manager != null) {
            manager.addCaptioningChangeListener(listener);
        }
        // Computes the style once up front, so styleState reflects the system settings before any
        // change callback arrives.
        updateCueStyle();
        return new CleanupAction(3, this);
    }

    /**
     * Foreground comes from the user's caption style when it sets one, otherwise -1; background
     * comes from the user's style when it sets one, otherwise from the cueFill of the dark theme
     * adjusted for this device class. With no CaptioningManager the result is font scale 1.0,
     * foreground -1 and the theme's cueFill.
     */
    public final void updateCueStyle() {
        kotlin.Lazy styleResolver = (kotlin.Lazy) this.store.captioningManager;
        CaptioningManager captioningManager = (CaptioningManager) styleResolver.getValue();
        CaptioningManager.CaptionStyle userStyle = captioningManager != null ? captioningManager.getUserStyle() : null;
        int userStyleColor = -1;
        // userStyleColor still holds -1 at this point, so -1 is the fallback foreground.
        int userStyleColor2 = (userStyle == null || !userStyle.hasForegroundColor()) ? userStyleColor : userStyle.foregroundColor;
        if (userStyle != null && userStyle.hasBackgroundColor()) {
            userStyleColor = userStyle.backgroundColor;
        } else {
            ColorPalette colorPalette = UiResources.defaultTheme;
            Context context = this.context;
            context.getClass();
            AhDeviceClass deviceClass = UiUtils.getDeviceClass(context);
            // Always starts from the dark theme, whatever theme the rest of the UI uses.
            Theme theme = ThemeConfig.DARK;
            theme.getClass();
            CardStyle cardStyle = theme.card;
            ListStyle listStyle = theme.list;
            RatingStyle ahThemeUpsell = theme.upsell;
            TextStyle textStyle2 = ahThemeUpsell.label;
            RadioStyle radioStyle = theme.radio;
            AhThemePickerStyle ahThemePickerStyle = theme.picker;
            HeadingStyles headingStyles = theme.headings;
            CodeStyle codeStyle = theme.code;
            TextStyle textStyle3 = codeStyle.text;
            TagStyle tagStyle = theme.tag;
            NavStyle navStyle = theme.nav;
            MiniPlayerTheme miniPlayerTheme = theme.miniPlayer;
            Spacing spacing = theme.spacing;
            ButtonMetrics buttonMetrics = theme.buttons;
            AhThemeTile ahThemeTile = theme.tile;
            TabStyle tabStyle = theme.tabs;
            TextStyle textStyle4 = tabStyle.primaryText;
            TextStyle textStyle5 = tabStyle.tertiaryText;
            TextStyle textStyle6 = tabStyle.secondaryText;
            NowPlayingTheme nowPlayingTheme = theme.nowPlaying;
            TextStyle textStyle7 = nowPlayingTheme.recsHeading;
            TextStyle textStyle8 = nowPlayingTheme.heroTitle;
            TextStyle textStyle9 = nowPlayingTheme.heroCreator;
            TextStyle textStyle10 = nowPlayingTheme.destinationLabel;
            TextStyle textStyle11 = nowPlayingTheme.clock;
            TextStyle textStyle12 = nowPlayingTheme.time;
            // Unlisted device ids keep the base theme. Only theme.nowPlaying.cueFill is
            // read after the switch, so the other overrides do not change the cue style. The
            // hub_10 and hub_8 cases pass identical arguments.
            switch (deviceClass.deviceId) {
                case "hub_10":
                    theme = Theme.copy(theme, ButtonMetrics.copy(buttonMetrics, 5), Spacing.copy(spacing, 19.2f, 19.2f, 19.2f, 65507), null, HeadingStyles.copy(headingStyles, 25.6f), null, null, TabStyle.copy(tabStyle, TextStyle.copy(textStyle4, 26.666668f, 1.2f, 12), TextStyle.copy(textStyle6, 26.666668f, 1.2f, 12), TextStyle.copy(textStyle5, 26.666668f, 1.2f, 12)), null, MiniPlayerTheme.copy$default(miniPlayerTheme, 19.2f, 19.2f, -532481), NowPlayingTheme.copy$default(nowPlayingTheme, 11.733333f, TextStyle.copy(textStyle11, 25.066668f, 1.191489f, 12), TextStyle.copy(textStyle10, 13.866667f, 1.5f, 12), 22.4f, 29.866667f, 22.4f, 6.4f, 16.0f, 9.333333f, TextStyle.copy(textStyle9, 12.8f, 1.25f, 12), TextStyle.copy(textStyle8, 21.333332f, 1.2f, 12), 12.8f, 22.4f, 42.666668f, 16.0f, 32.0f, TextStyle.copy(textStyle7, 14.933333f, 1.5f, 12), 38.4f, 22.4f, TextStyle.copy(textStyle12, 11.733333f, 1.5f, 12), 22.4f, 83.2f, -2097409, -67324393, -1090556673, -1090519042, 1073741567), null, AhThemePickerStyle.withGlyph(ahThemePickerStyle, 12.8f), null, NavStyle.copy(navStyle, 19.2f), null, null, TagStyle.copy(tagStyle, 12.8f), RadioStyle.copy(radioStyle), AhThemeTile.copy(ahThemeTile, 9.6f, 98.13333f, 12.8f, 174.4593f, 4112383), RatingStyle.withLabel(ahThemeUpsell, TextStyle.copy(textStyle2, 14.933333f, 1.5f, 12)), CodeStyle.copy(codeStyle, TextStyle.copy(textStyle3, 20.8f, 1.179487f, 12), 98303), -575939601, 3647);
                    break;
                case "hub_15":
                    theme = Theme.copy(theme, ButtonMetrics.copy(buttonMetrics, 5), Spacing.copy(spacing, 25.6f, 25.6f, 25.6f, 65507), null, HeadingStyles.copy(headingStyles, 32.0f), null, CardStyle.copy(cardStyle), TabStyle.copy(tabStyle, TextStyle.copy(textStyle4, 32.0f, 1.2f, 12), TextStyle.copy(textStyle6, 32.0f, 1.2f, 12), TextStyle.copy(textStyle5, 32.0f, 1.2f, 12)), null, MiniPlayerTheme.copy$default(miniPlayerTheme, 25.6f, 25.6f, -532481), NowPlayingTheme.copy$default(nowPlayingTheme, 14.933333f, TextStyle.copy(textStyle11, 34.13333f, 1.1875f, 12), TextStyle.copy(textStyle10, 16.0f, 1.5f, 12), 28.8f, 34.13333f, 28.8f, 8.533333f, 22.4f, 10.666667f, TextStyle.copy(textStyle9, 14.933333f, 1.25f, 12), TextStyle.copy(textStyle8, 24.533333f, 1.195652f, 12), 19.2f, 28.8f, 55.466667f, 19.2f, 38.4f, TextStyle.copy(textStyle7, 18.133333f, 1.5f, 12), 51.2f, 28.8f, TextStyle.copy(textStyle12, 13.866667f, 1.5f, 12), 28.8f, 100.26667f, -2097409, -67324393, -1090556673, -1090519042, 1073741567), null, AhThemePickerStyle.withGlyph(ahThemePickerStyle, 19.2f), null, NavStyle.copy(navStyle, 25.6f), null, null, TagStyle.copy(tagStyle, 19.2f), RadioStyle.copy(radioStyle), AhThemeTile.copy(ahThemeTile, 10.666667f, 115.2f, 19.2f, 204.8f, 4112383), RatingStyle.withLabel(ahThemeUpsell, TextStyle.copy(textStyle2, 14.933333f, 1.5f, 12)), CodeStyle.copy(codeStyle, TextStyle.copy(textStyle3, 25.066668f, 1.191489f, 12), 90623), -576070673, 3647);
                    break;
                case "tv_10ft":
                    theme = Theme.copy(theme, ButtonMetrics.copy(buttonMetrics, 5), Spacing.copy(spacing, 25.6f, 25.6f, 25.6f, 65507), BorderStyle.copy(theme.border), HeadingStyles.copy(headingStyles, 32.0f), null, CardStyle.copy(cardStyle), TabStyle.copy(tabStyle, TextStyle.copy(textStyle4, 32.0f, 1.2f, 12), TextStyle.copy(textStyle6, 32.0f, 1.2f, 12), TextStyle.copy(textStyle5, 32.0f, 1.2f, 12)), null, MiniPlayerTheme.copy$default(miniPlayerTheme, 25.6f, 25.6f, -532481), NowPlayingTheme.copy$default(nowPlayingTheme, 14.933333f, TextStyle.copy(textStyle11, 28.8f, 1.185185f, 12), TextStyle.copy(textStyle10, 16.0f, 1.5f, 12), 28.8f, 34.13333f, 28.8f, 8.533333f, 22.4f, 10.666667f, TextStyle.copy(textStyle9, 14.933333f, 1.25f, 12), TextStyle.copy(textStyle8, 24.533333f, 1.195652f, 12), 19.2f, 28.8f, 55.466667f, 19.2f, 38.4f, TextStyle.copy(textStyle7, 18.133333f, 1.5f, 12), 51.2f, 28.8f, TextStyle.copy(textStyle12, 13.866667f, 1.5f, 12), 28.8f, 100.26667f, -2098053, -67848681, -1090556673, -1090519042, 1073741567), AhThemePage.copy(theme.page), AhThemePickerStyle.withGlyph(ahThemePickerStyle, 19.2f), null, NavStyle.copy(navStyle, 25.6f), null, ThemeShelf.withDefaultPaddingStart(theme.shelf), TagStyle.copy(tagStyle, 19.2f), RadioStyle.copy(radioStyle), AhThemeTile.copy(ahThemeTile, 10.666667f, 115.2f, 19.2f, 204.8f, 4112383), RatingStyle.withLabel(ahThemeUpsell, TextStyle.copy(textStyle2, 14.933333f, 1.5f, 12)), CodeStyle.copy(codeStyle, TextStyle.copy(textStyle3, 25.066668f, 1.191489f, 12), 90623), -592851985, 3646);
                    break;
                case "hub_5":
                    theme = Theme.copy(theme, null, Spacing.copy(spacing, 24.0f, 16.0f, 0.0f, 65523), null, null, IconButtonStyle.copyWithTarget40(theme.iconButton), null, TabStyle.copy(tabStyle, TextStyle.copy(textStyle4, 26.666668f, 1.2f, 12), TextStyle.copy(textStyle6, 26.666668f, 1.2f, 12), TextStyle.copy(textStyle5, 26.666668f, 1.2f, 12)), ListStyle.copy(listStyle, TextStyle.copy(listStyle.primaryText, 14.0f, 1.5f, 12), TextStyle.copy(listStyle.secondaryText, 18.0f, 1.5f, 8)), MiniPlayerTheme.copy$default(miniPlayerTheme, 0.0f, 24.0f, -524289), NowPlayingTheme.copy$default(nowPlayingTheme, 0.0f, TextStyle.copy(textStyle11, 26.666668f, 1.2f, 12), null, 20.0f, 0.0f, 20.0f, 0.0f, 20.0f, 0.0f, null, null, 0.0f, 20.0f, 0.0f, 0.0f, 0.0f, null, 0.0f, 20.0f, TextStyle.copy(textStyle12, 11.111111f, 1.2f, 12), 20.0f, 83.333336f, -2097153, -2209, -257, -1090519042, 1073741567), null, null, ProgressStyle.copy(theme.progress), NavStyle.copy(navStyle, 16.0f), SnackbarStyle.copy(theme.panel), null, TagStyle.copy(tagStyle, 16.0f), null, AhThemeTile.copy(ahThemeTile, 0.0f, 0.0f, 16.0f, 0.0f, 12582911), null, CodeStyle.copy(codeStyle, TextStyle.copy(textStyle3, 20.666668f, 1.193548f, 12), 98303), -1750877185, 7871);
                    break;
                case "hub_8":
                    theme = Theme.copy(theme, ButtonMetrics.copy(buttonMetrics, 5), Spacing.copy(spacing, 19.2f, 19.2f, 19.2f, 65507), null, HeadingStyles.copy(headingStyles, 25.6f), null, null, TabStyle.copy(tabStyle, TextStyle.copy(textStyle4, 26.666668f, 1.2f, 12), TextStyle.copy(textStyle6, 26.666668f, 1.2f, 12), TextStyle.copy(textStyle5, 26.666668f, 1.2f, 12)), null, MiniPlayerTheme.copy$default(miniPlayerTheme, 19.2f, 19.2f, -532481), NowPlayingTheme.copy$default(nowPlayingTheme, 11.733333f, TextStyle.copy(textStyle11, 25.066668f, 1.191489f, 12), TextStyle.copy(textStyle10, 13.866667f, 1.5f, 12), 22.4f, 29.866667f, 22.4f, 6.4f, 16.0f, 9.333333f, TextStyle.copy(textStyle9, 12.8f, 1.25f, 12), TextStyle.copy(textStyle8, 21.333332f, 1.2f, 12), 12.8f, 22.4f, 42.666668f, 16.0f, 32.0f, TextStyle.copy(textStyle7, 14.933333f, 1.5f, 12), 38.4f, 22.4f, TextStyle.copy(textStyle12, 11.733333f, 1.5f, 12), 22.4f, 83.2f, -2097409, -67324393, -1090556673, -1090519042, 1073741567), null, AhThemePickerStyle.withGlyph(ahThemePickerStyle, 12.8f), null, NavStyle.copy(navStyle, 19.2f), null, null, TagStyle.copy(tagStyle, 12.8f), RadioStyle.copy(radioStyle), AhThemeTile.copy(ahThemeTile, 9.6f, 98.13333f, 12.8f, 174.4593f, 4112383), RatingStyle.withLabel(ahThemeUpsell, TextStyle.copy(textStyle2, 14.933333f, 1.5f, 12)), CodeStyle.copy(codeStyle, TextStyle.copy(textStyle3, 20.8f, 1.179487f, 12), 98303), -575939601, 3647);
                    break;
                case "portrait":
                    NowPlayingTheme nowPlayingTheme2 = NowPlayingTheme.copy$default(nowPlayingTheme, 0.0f, TextStyle.copy(textStyle11, 21.333332f, 1.5f, 12), null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 0.0f, 0.0f, null, 0.0f, 0.0f, -2097153, -1, -1, -1, 1073741823);
                    AhThemeTile nol = AhThemeTile.copy(ahThemeTile, 0.0f, 0.0f, 0.0f, 177.7778f, 8388607);
                    theme = Theme.copy(theme, ButtonMetrics.copy(buttonMetrics, 1), null, null, null, null, null, null, null, null, nowPlayingTheme2, null, null, null, null, null, null, null, null, nol, null, null, -4194321, 16127);
                    break;
                default:
                    break;
            }
            // The background read from the theme is used only when the user's style sets no
            // background colour.
            userStyleColor = theme.nowPlaying.cueFill;
        }
        // The font scale falls back to 1.0 when there is no CaptioningManager.
        this.styleState.setValue(new CueStyle((captioningManager != null ? captioningManager.getFontScale() : 1.0f), userStyleColor2, userStyleColor));
    }

    /**
     * The in-memory prefs are set before the refresh at the end, so refresh renders with the new
     * preferences.
     */
    public final void setPrefs(CaptionPreferences captionPreferences) {
        this.prefs = captionPreferences;
        CaptionStore playbackStore = this.store;
        playbackStore.getClass();
        captionPreferences.getClass();
        SharedPreferences.Editor sp = ((SharedPreferences) ((kotlin.Lazy) playbackStore.preferences).getValue()).edit();
        String key = CoreBindingsKt.captionsPrefKey();
        UniffiRustCallStatus _status = new UniffiRustCallStatus();
        // The preferences are lowered into a native call that returns their stored string form in
        // a RustBuffer, and the call status is checked before that buffer is read.
        RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_captions_prefs_to_stored(FlaggedOptionalStringConverter.INSTANCE.lower(captionPreferences), _status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, _status);
        _retval.getClass();
        String stored;
        try {
            // Copies len bytes out and decodes them as UTF-8; the finally block frees the native
            // buffer even if the copy or decoding throws, so the buffer must not be touched after
            // it.
            byte[] bytes = new byte[(int) _retval.len];
            ByteBuffer buffer = _retval.asByteBuffer();
            buffer.get(bytes);
            stored = new String(bytes, Charsets.UTF_8);
        } finally {
            RustBufferAllocator.freeRustBuffer(_retval);
        }
        // SharedPreferences.apply writes to disk asynchronously; the in-memory prefs are already
        // up to date.
        sp.putString(key, stored).apply();
        refresh();
    }

    /**
     * Publishes the non-blank cue texts joined by newlines, or an empty string when there is no
     * rendering, it hides text, or there are no cues. For example, cues with texts "Hi", "  ",
     * null and "there" give "Hi\nthere".
     */
    public final void updateCueText() {
        String joined = "";
        CaptionsView captionRendering = this.captionsState;
        if (captionRendering != null && captionRendering.showText && !this.cueList.isEmpty()) {
            Iterable cues = this.cueList;
            ArrayList texts = new ArrayList();
            for (Object element : cues) {
                Cue cue = (Cue) element;
                CharSequence charSequence = cue.text;
                String obj = charSequence != null ? charSequence.toString() : null;
                if (obj != null) {
                    String it = StringsKt.isBlank(obj) ? null : obj;
                    if (it != null) {
                        texts.add(it);
                    }
                }
            }
            // A limit of -1 means no limit in joinToString, so the "..." truncation marker never
            // appears.
            joined = CollectionsKt.joinToString(texts, "\n", "", "", -1, "...", null);
        }
        this.cueText.setValue(joined);
    }

    /**
     * The view depends on captionsEnabled, tracks, prefs and the locale, so callers run this after
     * changing any of them.
     */
    public final void refresh() {
        CaptionStore playbackStore = this.store;
        CaptioningManager captioningManager = (CaptioningManager) ((kotlin.Lazy) playbackStore.captioningManager).getValue();
        Locale locale;
        // Uses the system caption locale when one is set, otherwise the first locale of the app
        // configuration.
        if (captioningManager == null || (locale = captioningManager.getLocale()) == null) {
            locale = ((Context) playbackStore.context).getResources().getConfiguration().getLocales().get(0);
        }
        String languageTag;
        // An empty tag and "und" (the BCP 47 tag for an undetermined language, which the root
        // locale produces) both become null, meaning no preferred language.
        if (locale == null || (languageTag = locale.toLanguageTag()) == null || languageTag.length() <= 0 || languageTag.equals("und")) {
            languageTag = null;
        }
        Object result = null;
        Throwable error = null;
        try {
            result = CoreBindingsKt.captionsView(captionsEnabled, this.tracks, this.prefs, languageTag);
        } catch (Throwable e) {
            error = e;
        }
        if (error != null) {
            // The preferred locale was rejected, so render again without one.
            CommonUtils.logWarning("caption locale rejected: ", ThrowableText.describe(error), "NpsCaptions");
            // This retry is not guarded, so if rendering also fails without a locale the error
            // propagates to the caller.
            result = CoreBindingsKt.captionsView(captionsEnabled, this.tracks, this.prefs, null);
        }
        CaptionsView rendering = (CaptionsView) result;
        this.captionsState = rendering;
        CaptionSelection selection = rendering.selection;
        CaptionEntry track = selection.track;
        ArrayList options = rendering.options;
        ControlState buttonState = rendering.buttonState;
        // The selected track's id, or null when no track is selected.
        Integer trackIndex;
        if (track != null) {
            trackIndex = Integer.valueOf(track.id);
        } else {
            trackIndex = null;
        }
        List tracks = this.tracks;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The native core decides from the tracks and the selection whether a video surface is
        // needed; a non-zero byte means true.
        byte needVideo = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_captions_need_video(CaptionTrackListConverter.INSTANCE.lower(tracks),
                CaptionSelectionConverter.INSTANCE.lower(selection), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        boolean needsVideo = needVideo != 0;
        SurfaceController controller = this.surfaceController;
        // The controller is updated only when the track id or the need-video flag has changed, so
        // a refresh with the same selection does not reapply it. For example, with surfaceId 3 and
        // hasSurface false, a new id 3 with needsVideo false is skipped. Without a bound
        // controllerHolder only the two fields change.
        if (!Intrinsics.areEqual(trackIndex, controller.surfaceId) || needsVideo != controller.hasSurface) {
            controller.surfaceId = trackIndex;
            controller.hasSurface = needsVideo;
            ServiceParts binding = controller.controllerHolder;
            if (binding != null) {
                MediaPlayerController surfaceState = binding.value;
                surfaceState.pendingIndex = trackIndex;
                surfaceState.pendingFlag = needsVideo;
                surfaceState.applyTrackSelection();
            }
        }
        int trackCount = this.tracks.size();
        boolean enabled = this.prefs.enabled;
        CaptionKind trackKind = selection.trackKind;
        Log.i("NpsCaptions", "captions: " + trackCount + " tracks, on=" + enabled + ", track=" + track + " (" + trackKind + "), button=" + buttonState);
        // Option labels are rendered in the app's first locale, not in the caption locale chosen
        // above.
        Locale displayLocale = this.context.getResources().getConfiguration().getLocales().get(0);
        ArrayList labeled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        int optionCount = options.size();
        int index = 0;
        // Each option keeps its own label when it is custom and not blank; otherwise it gets its
        // language tag's display name, title-cased, unless that name is blank. For example, tag
        // "fr" shown in English gives "French", and shown in French "français" becomes "Français".
        while (index < optionCount) {
            Object item = options.get(index);
            index++;
            CaptionOption option = (CaptionOption) item;
            String optionTag = option.languageTag;
            String label = option.label;
            boolean hasCustomLabel = option.hasCustomLabel;
            if (!hasCustomLabel || StringsKt.isBlank(label)) {
                String displayName = Locale.forLanguageTag(optionTag).getDisplayName(displayLocale);
                if (displayName.length() > 0) {
                    // Title-case the first character of the language name.
                    StringBuilder builder = new StringBuilder();
                    char first = displayName.charAt(0);
                    String upper = String.valueOf(first).toUpperCase(displayLocale);
                    // Upper-casing one character can yield several, as "ß" gives "SS"; the first
                    // is kept and the rest lowered, so "SS" becomes "Ss". U+0149 keeps its full
                    // upper-case form.
                    if (upper.length() > 1) {
                        if (first != '\u0149') {
                            char head = upper.charAt(0);
                            String tail = upper.substring(1).toLowerCase(Locale.ROOT);
                            upper = head + tail;
                        }
                    } else {
                        // When the locale's upper case matches the root one, Character.toTitleCase
                        // is used, which differs for digraphs such as "ǆ" to "ǅ"; a
                        // locale-specific result, such as Turkish "i" to "İ", is kept.
                        String rootUpper = String.valueOf(first).toUpperCase(Locale.ROOT);
                        if (upper.equals(rootUpper)) {
                            upper = String.valueOf(Character.toTitleCase(first));
                        }
                    }
                    displayName = builder.append((Object) upper).append(displayName.substring(1)).toString();
                }
                if (!StringsKt.isBlank(displayName)) {
                    label = displayName;
                }
            }
            // Each entry pairs the option's language tag with its final label.
            labeled.add(new kotlin.Pair(optionTag, label));
        }
        ImmutableList optionList = ExtensionsKt.toImmutableList(labeled);
        int searchCount = options.size();
        int searchIndex = 0;
        Object found;
        // Finds the first option whose selected flag is set; found ends as null when none is
        // selected or the list is empty.
        do {
            if (searchIndex >= searchCount) {
                found = null;
                break;
            }
            found = options.get(searchIndex);
            searchIndex++;
        } while (!((CaptionOption) found).selected);
        CaptionOption selectedOption = (CaptionOption) found;
        String selectedTag = selectedOption != null ? selectedOption.languageTag : null;
        // The off flag follows the stored preference, not the rendering's button state.
        boolean captionsOff = !this.prefs.enabled;
        CaptionsUi captionsUi = new CaptionsUi(buttonState, optionList, selectedTag, captionsOff);
        this.captions.setValue(captionsUi);
        // Runs after captionsState has been replaced, so the cue text uses the new rendering's
        // showText.
        updateCueText();
    }
}
