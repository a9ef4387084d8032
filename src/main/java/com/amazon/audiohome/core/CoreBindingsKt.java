/*
 * Exposes native core functions to Java as static methods. Each method turns its Java arguments
 * into RustBuffer values or into primitive bytes, ints, longs and floats, then calls the matching
 * function on the shared UniffiLib.INSTANCE handle with a fresh UniffiRustCallStatus, and turns
 * the native result back into a Java value. Many string arguments are encoded in place as UTF-8
 * into a buffer of their exact byte length. Booleans cross as one byte, 1 or 0, and come back as
 * true for any nonzero byte. After each native call, checkCallStatus inspects the status and
 * throws before any result is lifted, and several converters serve both directions so the output
 * of one call can be fed into another.
 */
package com.amazon.audiohome.core;

import unnamed.CommonUtils;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.List;

import unnamed.AuthCredentials;
import unnamed.Axis;
import unnamed.BackgroundKind;
import unnamed.BarMode;
import unnamed.BaseErrorException;
import unnamed.BiEvent;
import unnamed.BiPage;
import unnamed.BiRow;
import unnamed.FiveStringRecord;
import unnamed.Bounds;
import unnamed.CaptionPreferences;
import unnamed.CaptionsView;
import unnamed.CarouselBoxes;
import unnamed.SessionState;
import unnamed.CarouselSpec;
import unnamed.BiActionType;
import unnamed.ClickTarget;
import unnamed.CueBottom;
import unnamed.RectFrame;
import unnamed.RecordData;
import unnamed.HttpError;
import unnamed.Decision;
import unnamed.DisplayLayout;
import unnamed.DisplayTarget;
import unnamed.FeatureGates;
import unnamed.FlagPair;
import unnamed.FloatVector;
import unnamed.Size2;
import unnamed.GridSpec;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.InstallState;
import unnamed.IntText;
import unnamed.InteractionType;
import unnamed.Item;
import unnamed.LocaleAllowlist;
import unnamed.MediaList;
import unnamed.MetricKey;
import unnamed.MiniPlayer;
import unnamed.NoHandleException;
import unnamed.NowPlaying;
import unnamed.NowPlayingBiEvent;
import unnamed.NpBackground;
import unnamed.NpGrid;
import unnamed.NpLayer;
import unnamed.OperationalEvent;
import unnamed.PageLink;
import unnamed.PlayerAction;
import unnamed.SeekControls;
import unnamed.RecsState;
import unnamed.Row;
import unnamed.RectPair;
import unnamed.HomeLayout;
import unnamed.TileShape;
import unnamed.LayoutType;
import unnamed.TrackInfo;
import unnamed.TrackRecord;
import unnamed.UniffiHelpers;
import unnamed.VideoGrid;
import unnamed.LayoutRecord;
import unnamed.WorkState;

/**
 * Holds only static methods and is abstract, so it is never instantiated directly; each method is
 * self-contained and shares no mutable state with the others.
 */
public abstract class CoreBindingsKt {
    /**
     * Returns the native yes/no answer for packageName; unlike most string parameters in this
     * class, packageName gets no null check here before it is encoded.
     */
    public static final boolean isOwnPlayer(String packageName) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The encoder is set to report malformed or unmappable characters rather than substitute
        // replacement bytes, and the resulting limit is the exact UTF-8 length, e.g. "ab" gives 2
        // and "é" gives 2.
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, packageName);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        // The native buffer is sized to exactly that byte count, so the put below fills it
        // completely; a source holding more bytes than the allocation would make put throw
        // BufferOverflowException.
        RustBuffer.ByValue qual = RustBufferAllocator.allocRustBuffer(remaining);
        ByteBuffer asByteBuffer = qual.asByteBuffer();
        asByteBuffer.getClass();
        asByteBuffer.put(byteBuffer);

        // The native side fills the status object to signal success, an error or a panic, and that
        // status must be checked before the returned byte is trusted.
        byte ret = uniffiLib.uniffi_music_and_more_core_fn_func_is_own_player(qual, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        // Any nonzero byte reads as true; only 0 means false.
        return !(ret == 0);
    }

    /**
     * Takes no inputs and returns the native long unchanged after the status check; nothing is
     * cached, so each call crosses into native code again.
     */
    public static final long launchSkeletonFadeMs() {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        long ret = uniffiLib.uniffi_music_and_more_core_fn_func_launch_skeleton_fade_ms(uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return ret;
    }

    /**
     * Parses raw in native code; failures are lifted through BaseErrorException's handler instead
     * of CallErrorHandler, so that handler decides what the caller receives, and raw gets no null
     * check.
     */
    public static final LocaleAllowlist localeAllowlistFromJson(String raw) {
        LiftedValueConverter handler = BaseErrorException.errorHandler;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, raw);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual = RustBufferAllocator.allocRustBuffer(remaining);
        ByteBuffer asByteBuffer = qual.asByteBuffer();
        asByteBuffer.getClass();
        asByteBuffer.put(byteBuffer);

        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_locale_allowlist_from_json(qual, uniffiRustCallStatus);
        checkCallStatus(handler, uniffiRustCallStatus);
        // NestedRecordConverter builds the LocaleAllowlist from the returned buffer; the cast
        // relies on that converter producing this type.
        return (LocaleAllowlist) NestedRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * Lowers the MetricKey through ModeConverter and decodes the returned bytes right here instead
     * of passing them to a string converter.
     */
    public static final String metricName(MetricKey metric) {
        // A null metric throws NullPointerException here, before any native work or allocation
        // happens.
        metric.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_metric_name(ModeConverter.INSTANCE.lower(metric), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        ret.getClass();
        try {
            // The long len is narrowed to int for the array size, so exactly len bytes are copied;
            // a zero-length result yields an empty string.
            byte[] byteArray = new byte[(int) ret.len];
            ByteBuffer asByteBuffer = ret.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArray);
            // Results are decoded with the same UTF-8 charset the arguments are encoded with.
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            // Runs whether or not copying or decoding throws, so the returned buffer is released
            // on both paths and never leaks from this method.
            RustBuffer.Companion.getClass();
            RustBufferAllocator.freeRustBuffer(ret);
        }
    }
    /**
     * now is not null-checked here, unlike in nowPlayingSessionId and pageKey, which lower the
     * same record through the same DetailedRecordConverter3.
     */
    public static final boolean miniBarNeedsCloud(NowPlaying now) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        byte ret = uniffiLib.uniffi_music_and_more_core_fn_func_mini_bar_needs_cloud(DetailedRecordConverter3.INSTANCE.lower(now), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return !(ret == 0);
    }

    /**
     * Unlike pageKey, which decodes its bytes in place, this result is lifted through
     * StringConverter3, the converter this class also uses to lower nullable strings.
     */
    public static final String nowPlayingSessionId(NowPlaying now) {
        now.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_now_playing_session_id(DetailedRecordConverter3.INSTANCE.lower(now), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (String) StringConverter3.INSTANCE.lift(ret);
    }

    /**
     * Sends three values in declared order: the UTF-8 itemId buffer, isVideo as one byte, and
     * structuralHash lowered by ByteArrayConverter; only itemId is null-checked.
     */
    public static final BackgroundKind npBackgroundKind(String itemId, boolean isVideo, byte[] structuralHash) {
        itemId.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, itemId);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual = RustBufferAllocator.allocRustBuffer(remaining);
        // The encoded bytes are moved into the native buffer through UniffiHelpers rather than by
        // the direct asByteBuffer().put used in isOwnPlayer.
        UniffiHelpers.copyBufferInto(qual, byteBuffer);

        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_background_kind(qual, isVideo ? (byte) 1 : (byte) 0, ByteArrayConverter.INSTANCE.lower(structuralHash), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        // BackgroundKindEnumConverter turns the returned buffer into the enum value.
        return (BackgroundKind) BackgroundKindEnumConverter.INSTANCE.lift(ret);
    }

    /**
     * ItemConverter lowers the layer and RequestConverter lifts the NpBackground; layer gets no
     * null check.
     */
    public static final NpBackground npBackgroundLayer(NpLayer layer) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_background_layer(ItemConverter.INSTANCE.lower(layer), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (NpBackground) RequestConverter.INSTANCE.lift(ret);
    }

    /**
     * Fetches a fixed string from the native side with no inputs, decoding it as UTF-8 and freeing
     * the native buffer in the finally block.
     */
    public static final String npExtensionTabPrefKey() {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_extension_tab_pref_key(uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        ret.getClass();
        try {
            byte[] byteArray = new byte[(int) ret.len];
            ByteBuffer asByteBuffer = ret.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArray);
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.getClass();
            RustBufferAllocator.freeRustBuffer(ret);
        }
    }

    /**
     * Native argument order matches the Java parameters: four values pass through converters,
     * tilesPerRow crosses as an int and the three flags as single bytes.
     */
    public static final NpGrid npGrid(GridSpec gridSpec, Size2 layoutSpec, Axis vertical, boolean realignEnabled, int tilesPerRow, boolean miniPlayerEnabled, boolean hasPlaylist, FloatVector laneInsetX) {
        // Only the four object arguments are null-checked, so a null in any of them throws
        // NullPointerException before anything is lowered.
        gridSpec.getClass();
        layoutSpec.getClass();
        vertical.getClass();
        laneInsetX.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // Each flag becomes 1 or 0; for example realignEnabled true, miniPlayerEnabled false and
        // hasPlaylist true send 1, 0 and 1 around tilesPerRow.
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_grid(FfiRecordConverter.INSTANCE.lower(gridSpec), Size2Converter.INSTANCE.lower(layoutSpec),
                ModeConverter2.INSTANCE.lower(vertical), realignEnabled ? (byte) 1 : (byte) 0, tilesPerRow, miniPlayerEnabled ? (byte) 1 : (byte) 0, hasPlaylist ? (byte) 1 : (byte) 0, FloatVectorConverter.INSTANCE.lower(laneInsetX), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        // NpGridConverter builds the NpGrid from the returned buffer.
        return (NpGrid) NpGridConverter.INSTANCE.lift(ret);
    }

    /**
     * Returns a float straight from native code; viewport, gridSize and videoGrid are
     * null-checked, while cue is not and goes through OptionalRecordConverter3.
     */
    public static final float npGridCueBottom(GridSpec viewport, Size2 gridSize, VideoGrid videoGrid, boolean showCues, RectFrame cue) {
        viewport.getClass();
        gridSize.getClass();
        videoGrid.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        float ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_grid_cue_bottom(FfiRecordConverter.INSTANCE.lower(viewport), Size2Converter.INSTANCE.lower(gridSize),
                LayoutConverter.INSTANCE.lower(videoGrid), showCues ? (byte) 1 : (byte) 0, OptionalRecordConverter3.INSTANCE.lower(cue), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return ret;
    }

    /**
     * barMode is the only argument without a null check; the result is lifted through
     * PlaylistConverter2 into a MiniPlayer.
     */
    public static final MiniPlayer npGridMiniPlayer(GridSpec viewport, Size2 gridSize, BarMode barMode, String transportKey, SeekControls transport) {
        viewport.getClass();
        gridSize.getClass();
        transportKey.getClass();
        transport.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The three record arguments are lowered first; the transportKey buffer is allocated last,
        // just before the call.
        RustBuffer.ByValue qual = FfiRecordConverter.INSTANCE.lower(viewport);
        RustBuffer.ByValue qual2 = Size2Converter.INSTANCE.lower(gridSize);
        RustBuffer.ByValue qual3 = BarModeConverter.INSTANCE.lower(barMode);
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, transportKey);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        // The transportKey buffer is sized to its encoded length, e.g. a 5-character ASCII key
        // needs 5 bytes.
        RustBuffer.ByValue qual4 = RustBufferAllocator.allocRustBuffer(remaining);
        UniffiHelpers.copyBufferInto(qual4, byteBuffer);

        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_grid_mini_player(qual, qual2, qual3, qual4, PlayerStateConverter.INSTANCE.lower(transport), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (MiniPlayer) PlaylistConverter2.INSTANCE.lift(ret);
    }

    /**
     * Returns the native int without further conversion, using the same two record converters as
     * npGrid for the spec and size.
     */
    public static final int npGridRecColumns(GridSpec gridSpec, Size2 layoutSpec) {
        gridSpec.getClass();
        layoutSpec.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        int ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_grid_rec_columns(FfiRecordConverter.INSTANCE.lower(gridSpec), Size2Converter.INSTANCE.lower(layoutSpec), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return ret;
    }

    /**
     * Only viewport and gridSize are null-checked; layoutModel goes through BoundsConverter, the
     * raw List through IdListConverter, and GroupListConverter lifts the RecsState.
     */
    public static final RecsState npGridRecs(GridSpec viewport, Size2 gridSize, Bounds layoutModel, List target) {
        viewport.getClass();
        gridSize.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_grid_recs(FfiRecordConverter.INSTANCE.lower(viewport), Size2Converter.INSTANCE.lower(gridSize),
                BoundsConverter.INSTANCE.lower(layoutModel), IdListConverter.INSTANCE.lower(target), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (RecsState) GroupListConverter.INSTANCE.lift(ret);
    }

    /**
     * kind is typed as Object and handed to VariantConverter2 as-is without a null check, so the
     * accepted values are whatever that converter lowers.
     */
    public static final LayoutRecord npGridVideoState(GridSpec viewport, Size2 gridSize, VideoGrid videoGrid, Object kind) {
        viewport.getClass();
        gridSize.getClass();
        videoGrid.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_grid_video_state(FfiRecordConverter.INSTANCE.lower(viewport), Size2Converter.INSTANCE.lower(gridSize),
                LayoutConverter.INSTANCE.lower(videoGrid), VariantConverter2.INSTANCE.lower(kind), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (LayoutRecord) LayoutConverter2.INSTANCE.lift(ret);
    }

    /**
     * kind is lowered through StatusEnumConverter without a null check, and the returned string is
     * decoded and freed in place as in metricName.
     */
    public static final String npUiName(PlayerAction kind) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_np_ui_name(StatusEnumConverter.INSTANCE.lower(kind), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        ret.getClass();
        try {
            byte[] byteArray = new byte[(int) ret.len];
            ByteBuffer asByteBuffer = ret.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArray);
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.getClass();
            RustBufferAllocator.freeRustBuffer(ret);
        }
    }

    /**
     * metric is encoded into its own buffer and passed before seq; phase goes through
     * StringConverter3, which accepts null, and the fourth native argument is a lowered null on
     * every call.
     */
    public static final OperationalEvent operationalCount(long seq, String metric, String phase) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, metric);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual = RustBufferAllocator.allocRustBuffer(remaining);
        UniffiHelpers.copyBufferInto(qual, byteBuffer);

        // NullableItemConverter lifts the event, the same converter both operationalTimer
        // overloads rely on.
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_operational_count(qual, seq, StringConverter3.INSTANCE.lower(phase), StringConverter3.INSTANCE.lower(null), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (OperationalEvent) NullableItemConverter.INSTANCE.lift(ret);
    }

    /**
     * Delegates with component set to null, which StringConverter3 lowers as an absent string.
     */
    public static final OperationalEvent operationalTimer(long seq, String metric) {
        return operationalTimer(seq, metric, null);
    }

    /**
     * The timer for one component (the player's metrics name the content played).
     */
    public static final OperationalEvent operationalTimer(long seq, String metric, String component) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, metric);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual = RustBufferAllocator.allocRustBuffer(remaining);
        UniffiHelpers.copyBufferInto(qual, byteBuffer);

        // The subcomponent is always null. As in operationalCount, metric goes before seq.
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_operational_timer(qual, seq, StringConverter3.INSTANCE.lower(component), StringConverter3.INSTANCE.lower(null), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (OperationalEvent) NullableItemConverter.INSTANCE.lift(ret);
    }

    /**
     * Returns a string produced by the native side with no inputs, decoded as UTF-8; the buffer is
     * released in finally even if decoding throws.
     */
    public static final String ownPlayerPackage() {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_own_player_package(uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        ret.getClass();
        try {
            byte[] byteArray = new byte[(int) ret.len];
            ByteBuffer asByteBuffer = ret.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArray);
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.getClass();
            RustBufferAllocator.freeRustBuffer(ret);
        }
    }

    /**
     * now is null-checked and lowered as in nowPlayingSessionId, but the returned bytes are
     * decoded here and the buffer freed in finally.
     */
    public static final String pageKey(NowPlaying now) {
        now.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_page_key(DetailedRecordConverter3.INSTANCE.lower(now), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        ret.getClass();
        try {
            byte[] byteArray = new byte[(int) ret.len];
            ByteBuffer asByteBuffer = ret.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArray);
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.getClass();
            RustBufferAllocator.freeRustBuffer(ret);
        }
    }

    /**
     * All three inputs are null-checked; page and cardId go through StringConverter2.lowerString
     * instead of the in-place encoding used elsewhere, and failures are lifted by
     * BaseErrorException's handler.
     */
    public static final MediaList parseMediaListIn(PageLink selected, String page, String cardId) {
        selected.getClass();
        page.getClass();
        cardId.getClass();
        LiftedValueConverter handler = BaseErrorException.errorHandler;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = StringPairConverter2.INSTANCE.lower(selected);
        RustBuffer.ByValue qual2 = StringConverter2.INSTANCE.lowerString(page);
        RustBuffer.ByValue qual3 = StringConverter2.INSTANCE.lowerString(cardId);
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_parse_media_list_in(qual, qual2, qual3, uniffiRustCallStatus);
        checkCallStatus(handler, uniffiRustCallStatus);
        // ItemRecordConverter builds the MediaList from the returned buffer.
        return (MediaList) ItemRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * The fifth native argument is fixed at byte 0, the false value of the one-byte boolean
     * encoding, so callers cannot set it; tab crosses as a plain int.
     */
    public static final boolean railAmlShown(GridSpec viewport, Size2 gridSize, int tab, DisplayLayout state) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        // Only gridSize is null-checked; viewport and state are lowered without a check.
        gridSize.getClass();
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        byte ret = uniffiLib.uniffi_music_and_more_core_fn_func_rail_aml_shown(FfiRecordConverter.INSTANCE.lower(viewport), Size2Converter.INSTANCE.lower(gridSize), tab, ValueEnumConverter.INSTANCE.lower(state), (byte) 0, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return !(ret == 0);
    }

    /** The search call's request with the credentials' headers and the locale, as it is sent. */
    public static final HttpRequest searchCallRequest(AuthCredentials credentials, HttpRequest request, String locale) {
        // No argument is null-checked; locale is encoded straight into a buffer of its exact UTF-8
        // length, without the RustBuffer.Companion access seen in other methods.
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, locale);
        RustBuffer.ByValue localeBuffer = RustBufferAllocator.allocRustBuffer(encoded.limit());
        UniffiHelpers.copyBufferInto(localeBuffer, encoded);
        // MetadataConverter both lowers the request and lifts the result, so the returned
        // HttpRequest can be passed on to requestWithId.
        RustBuffer.ByValue ret = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_search_call_request(
                TripleStringConverter.INSTANCE.lower(credentials), MetadataConverter.INSTANCE.lower(request), localeBuffer, status);
        checkCallStatus(CallErrorHandler.INSTANCE, status);
        return (HttpRequest) MetadataConverter.INSTANCE.lift(ret);
    }

    /**
     * The request for a section of a person's content (section_request_for_person): the section
     * record, the credentials' headers, the locale, and the tab when the section has one.
     */
    public static final HttpRequest sectionRequestForPerson(RecordData section, AuthCredentials credentials, String locale, String tab) {
        // Follows the same steps as searchCallRequest; tab alone goes through StringConverter3, so
        // a null tab is accepted and lowered as absent.
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, locale);
        RustBuffer.ByValue localeBuffer = RustBufferAllocator.allocRustBuffer(encoded.limit());
        UniffiHelpers.copyBufferInto(localeBuffer, encoded);
        RustBuffer.ByValue ret = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_section_request_for_person(
                RecordConverter3.INSTANCE.lower(section), TripleStringConverter.INSTANCE.lower(credentials), localeBuffer,
                StringConverter3.INSTANCE.lower(tab), status);
        checkCallStatus(CallErrorHandler.INSTANCE, status);
        return (HttpRequest) MetadataConverter.INSTANCE.lift(ret);
    }

    /**
     * Returns a new HttpRequest lifted from the native result; req is lowered before requestId is
     * encoded, and requestId gets no null check.
     */
    public static final HttpRequest requestWithId(HttpRequest req, String requestId) {
        req.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = MetadataConverter.INSTANCE.lower(req);
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, requestId);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual2 = RustBufferAllocator.allocRustBuffer(remaining);
        UniffiHelpers.copyBufferInto(qual2, byteBuffer);

        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_request_with_id(qual, qual2, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (HttpRequest) MetadataConverter.INSTANCE.lift(ret);
    }

    /**
     * state is null-checked and lowered through WorkStateConverter, and any nonzero result byte
     * makes this return true.
     */
    public static final boolean showsLaunchSkeleton(WorkState state) {
        state.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        // The tile kind is fixed to LayoutType.TILE; only the work state varies between calls.
        LayoutType kind = LayoutType.TILE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        byte ret = uniffiLib.uniffi_music_and_more_core_fn_func_shows_launch_skeleton(EnumValueConverter.INSTANCE.lower(kind), WorkStateConverter.INSTANCE.lower(state), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return !(ret == 0);
    }

    /**
     * section goes through TrackRecordConverter and item through DetailedRecordConverter2, the
     * same converter biTile uses for its Item; neither is null-checked.
     */
    public static final TileShape tileShapeOfItem(TrackRecord section, Item item) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_tile_shape_of_item(TrackRecordConverter.INSTANCE.lower(section), DetailedRecordConverter2.INSTANCE.lower(item), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (TileShape) TileShapeEnumConverter.INSTANCE.lift(ret);
    }

    // Returns on success; otherwise throws the lifted error, the panic message or an unknown-status error.
    public static final void checkCallStatus(Lifter errorHandler, UniffiRustCallStatus status) {
        // On success it returns at once, so no buffer is read or freed on the normal path.
        if (status.isSuccess()) {
            return;
        }
        // The handler passed by the caller decides what an error becomes:
        // CallErrorHandler.INSTANCE in most methods, BaseErrorException.errorHandler in the
        // parsing and request methods that pass it.
        boolean error = status.isError();
        if (error) {
            // Writing throw in front of sneakyThrow lets the compiler treat this branch as ending,
            // even though sneakyThrow itself never returns.
            throw sneakyThrow((Throwable) errorHandler.lift(status.error_buf));
        }
        // A status that is neither success, error nor panic ends here with a NoHandleException.
        if (!status.isPanic()) {
            String string = "Unknown rust call status: " + status + ".code";
            throw new NoHandleException(string);
        }
        RustBuffer.ByValue copy = status.error_buf;
        String string2;
        // A panic may carry a message; a zero-length buffer is neither read nor freed and falls
        // back to the fixed text below.
        if (copy.len > 0) {
            copy.getClass();
            try {
                byte[] byteArray = new byte[(int) copy.len];
                ByteBuffer asByteBuffer = copy.asByteBuffer();
                asByteBuffer.getClass();
                asByteBuffer.get(byteArray);
                string2 = new String(byteArray, Charsets.UTF_8);
            } finally {
                // The panic buffer is freed in finally, so it is released even if copying or
                // decoding throws, before the exception is built.
                RustBuffer.Companion.getClass();
                RustBufferAllocator.freeRustBuffer(copy);
            }
        } else {
            String string3 = "Rust panic";
            string2 = string3;
        }

        // Both panic paths end with a NoHandleException holding either the decoded message or the
        // fallback text.
        throw new NoHandleException(string2);
    }

    /**
     * Only page, row and item are null-checked; the native order is page, row, item, index,
     * itemCount, action, target, focused, with the two counts as ints and focused as one byte.
     */
    public static final BiEvent biCarouselItemClick(BiPage page, BiRow row, FiveStringRecord item, int index, int itemCount, ClickTarget action, String target, boolean focused) {
        page.getClass();
        row.getClass();
        item.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = StringPairConverter.INSTANCE.lower(page);
        RustBuffer.ByValue qual2 = BiRowRecordConverter.INSTANCE.lower(row);
        RustBuffer.ByValue qual3 = FiveStringRecordConverter.INSTANCE.lower(item);
        RustBuffer.ByValue qual4 = OrdinalEnumConverter2.INSTANCE.lower(action);
        // target has no null check of its own; it is encoded last, into a buffer of exactly its
        // UTF-8 byte length.
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, target);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual5 = RustBufferAllocator.allocRustBuffer(remaining);
        UniffiHelpers.copyBufferInto(qual5, byteBuffer);

        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_carousel_item_click(qual, qual2, qual3, index, itemCount, qual4, qual5, focused ? (byte) 1 : (byte) 0, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        // DetailedRecordConverter lifts the BiEvent; biSentOn lowers an event through the same
        // converter, so this result can be passed to it directly.
        return (BiEvent) DetailedRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * Uses the same page and row converters as biCarouselItemClick, so a BiRow returned by biRow
     * can be supplied here.
     */
    public static final BiEvent biItemBadgeClick(BiPage page, BiRow row) {
        page.getClass();
        row.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_item_badge_click(StringPairConverter.INSTANCE.lower(page), BiRowRecordConverter.INSTANCE.lower(row), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (BiEvent) DetailedRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * route goes through StringConverter3 and may be null, while mode is null-checked and encoded
     * in place; isPlaylist becomes byte 1 or 0.
     */
    public static final BiEvent biMediaListFlyoverImpression(String route, String mode, boolean isPlaylist) {
        mode.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = StringConverter3.INSTANCE.lower(route);
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, mode);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual2 = RustBufferAllocator.allocRustBuffer(remaining);
        UniffiHelpers.copyBufferInto(qual2, byteBuffer);

        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_media_list_flyover_impression(qual, qual2, isPlaylist ? (byte) 1 : (byte) 0, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (BiEvent) DetailedRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * kind goes through InteractionTypeConverter and playlist through the null-accepting
     * StringConverter3; only origin is null-checked and encoded in place.
     */
    public static final BiEvent biMediaListSavePlaylist(InteractionType kind, String playlist, String origin) {
        origin.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = InteractionTypeConverter.INSTANCE.lower(kind);
        RustBuffer.ByValue qual2 = StringConverter3.INSTANCE.lower(playlist);

        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, origin);
        long remaining = byteBuffer.limit();

        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual3 = RustBufferAllocator.allocRustBuffer(remaining);
        UniffiHelpers.copyBufferInto(qual3, byteBuffer);

        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_media_list_save_playlist(qual, qual2, qual3, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (BiEvent) DetailedRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * The third native argument is the constant string "AudioHome" on every call, lowered like
     * tab; row is passed last as an int.
     */
    public static final BiEvent biNavBarItem(InteractionType kind, String tab, int row) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = InteractionTypeConverter.INSTANCE.lower(kind);
        RustBuffer.ByValue qual2 = StringConverter2.INSTANCE.lowerString(tab);
        RustBuffer.ByValue qual3 = StringConverter2.INSTANCE.lowerString("AudioHome");
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_nav_bar_item(qual, qual2, qual3, row, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (BiEvent) DetailedRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * value and actionType go through OptionalIdConverter and OptionalEnumConverter, and none of
     * the six inputs is null-checked in this method.
     */
    public static final BiEvent biNowPlayingClick(NowPlayingBiEvent event, String element, String subgroup, String uiName, IntText value, BiActionType actionType) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = FourStringRecordConverter.INSTANCE.lower(event);
        RustBuffer.ByValue qual2 = StringConverter2.INSTANCE.lowerString(element);
        // element and uiName use the non-optional lowerString, while subgroup uses
        // StringConverter3.
        RustBuffer.ByValue qual3 = StringConverter3.INSTANCE.lower(subgroup);
        RustBuffer.ByValue qual4 = StringConverter2.INSTANCE.lowerString(uiName);
        RustBuffer.ByValue qual5 = OptionalIdConverter.INSTANCE.lower(value);
        RustBuffer.ByValue qual6 = OptionalEnumConverter.INSTANCE.lower(actionType);
        // Lowered as null on every call, so the native function always receives an absent value in
        // this last string slot.
        RustBuffer.ByValue optionalStringExtension = StringConverter3.INSTANCE.lower(null);
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_now_playing_click(qual, qual2, qual3, qual4, qual5, qual6, optionalStringExtension, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (BiEvent) DetailedRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * Only trackId is null-checked; event is lowered through FourStringRecordConverter as in
     * biNowPlayingClick, and success becomes byte 1 or 0.
     */
    public static final BiEvent biNowPlayingExtensionImpression(NowPlayingBiEvent event, String trackId, boolean success) {
        trackId.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = FourStringRecordConverter.INSTANCE.lower(event);
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, trackId);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual2 = RustBufferAllocator.allocRustBuffer(remaining);
        UniffiHelpers.copyBufferInto(qual2, byteBuffer);

        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_now_playing_extension_impression(qual, qual2, success ? (byte) 1 : (byte) 0, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        // Lifted through OptionalConverter2, unlike the other BiEvent-returning methods here,
        // which use DetailedRecordConverter.
        return (BiEvent) OptionalConverter2.INSTANCE.lift(ret);
    }

    /**
     * RowConverter lowers the Row and BiRowRecordConverter lifts the BiRow, the converter the
     * click methods use to lower their row argument.
     */
    public static final BiRow biRow(Row row) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_row(RowConverter.INSTANCE.lower(row), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (BiRow) BiRowRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * Only event is null-checked; target goes through DisplayTargetConverter, and any nonzero
     * result byte reads as true.
     */
    public static final boolean biSentOn(BiEvent event, DisplayTarget target) {
        event.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        byte ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_sent_on(DetailedRecordConverter.INSTANCE.lower(event), DisplayTargetConverter.INSTANCE.lower(target), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return !(ret == 0);
    }

    /**
     * The native function takes row, item, index, the reverse of the Java order; biTile(2, item,
     * row) sends row, item and then 2.
     */
    public static final FiveStringRecord biTile(int index, Item item, Row row) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_bi_tile(RowConverter.INSTANCE.lower(row), DetailedRecordConverter2.INSTANCE.lower(item), index, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        // The FiveStringRecord is lifted by the converter biCarouselItemClick uses to lower its
        // item, so this result can be passed there.
        return (FiveStringRecord) FiveStringRecordConverter.INSTANCE.lift(ret);
    }

    /**
     * spec is null-checked and lowered by LargeFloatRecordConverter; tabId, scroll and spacing
     * cross as an int and two floats in parameter order, and FfiConverterComplexRecord lifts the
     * CarouselBoxes.
     */
    public static final CarouselBoxes browseCarousel(CarouselSpec spec, int tabId, float scroll, float spacing) {
        spec.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_browse_carousel(LargeFloatRecordConverter.INSTANCE.lower(spec), tabId, scroll, spacing, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (CarouselBoxes) FfiConverterComplexRecord.INSTANCE.lift(ret);
    }

    /**
     * card is lowered through SessionStateConverter without a null check, and the string comes
     * back through StringConverter3 rather than being decoded in place.
     */
    public static final String browseCarouselTitle(SessionState card) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_browse_carousel_title(SessionStateConverter.INSTANCE.lower(card), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (String) StringConverter3.INSTANCE.lift(ret);
    }

    /** The search bar's frames: the text field (first) and the clear button (second). */
    public static final RectPair browseGridSearch(GridSpec gridSpec, Size2 gridSize) {
        // Only gridSize is null-checked; gridSpec goes to FfiRecordConverter unchecked, and
        // RectPairConverter2 lifts the pair.
        gridSize.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_browse_grid_search(FfiRecordConverter.INSTANCE.lower(gridSpec), Size2Converter.INSTANCE.lower(gridSize), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (RectPair) RectPairConverter2.INSTANCE.lift(ret);
    }

    /**
     * Returns a string from the native side with no inputs; decoding and freeing follow the same
     * try/finally steps as metricName.
     */
    public static final String browseHomePage() {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_browse_home_page(uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        ret.getClass();
        try {
            byte[] byteArray = new byte[(int) ret.len];
            ByteBuffer asByteBuffer = ret.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArray);
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.getClass();
            RustBufferAllocator.freeRustBuffer(ret);
        }
    }

    /**
     * kind is lowered through UnitEnumConverter without a null check, urn is null-checked and
     * encoded in place, and any nonzero result byte is true.
     */
    public static final boolean browseIsCarouselTab(HomeLayout kind, String urn) {
        urn.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = UnitEnumConverter.INSTANCE.lower(kind);
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, urn);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual2 = RustBufferAllocator.allocRustBuffer(remaining);
        UniffiHelpers.copyBufferInto(qual2, byteBuffer);

        byte ret = uniffiLib.uniffi_music_and_more_core_fn_func_browse_is_carousel_tab(qual, qual2, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return !(ret == 0);
    }

    /**
     * Returns a fixed string with no inputs, decoded as UTF-8, with the native buffer freed in
     * finally even when decoding fails.
     */
    public static final String captionsPrefKey() {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_captions_pref_key(uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        ret.getClass();
        try {
            byte[] byteArray = new byte[(int) ret.len];
            ByteBuffer asByteBuffer = ret.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArray);
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.getClass();
            RustBufferAllocator.freeRustBuffer(ret);
        }
    }

    /**
     * tracks and prefs are null-checked; the raw List goes to CaptionTrackListConverter and prefs
     * through FlaggedOptionalStringConverter.
     */
    public static final CaptionsView captionsView(boolean trackHasCaptions, List tracks, CaptionPreferences prefs, String languageTag) {
        tracks.getClass();
        prefs.getClass();
        LiftedValueConverter handler = BaseErrorException.errorHandler;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // trackHasCaptions goes first. languageTag is optional through StringConverter3, so a null tag
        // is lowered rather than rejected. Native errors are lifted through BaseErrorException's
        // handler.
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_captions_view(trackHasCaptions ? (byte) 1 : (byte) 0, CaptionTrackListConverter.INSTANCE.lower(tracks), FlaggedOptionalStringConverter.INSTANCE.lower(prefs), StringConverter3.INSTANCE.lower(languageTag), uniffiRustCallStatus);
        checkCallStatus(handler, uniffiRustCallStatus);
        // CaptionsViewConverter builds the CaptionsView from the returned buffer.
        return (CaptionsView) CaptionsViewConverter.INSTANCE.lift(ret);
    }

    /**
     * failure is lowered through ErrorConverter2 without a null check; the returned text is
     * decoded as UTF-8 and its buffer freed in finally.
     */
    public static final String dcpFailureMessage(HttpError failure) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_dcp_failure_message(ErrorConverter2.INSTANCE.lower(failure), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        ret.getClass();
        try {
            byte[] byteArray = new byte[(int) ret.len];
            ByteBuffer asByteBuffer = ret.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArray);
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.getClass();
            RustBufferAllocator.freeRustBuffer(ret);
        }
    }

    /**
     * Both inputs are null-checked and lowered in order before the call, and StatusFfiConverter
     * lifts the Decision.
     */
    public static final Decision decide(HttpResponse text, FlagPair audioEl) {
        text.getClass();
        audioEl.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = HttpResponseConverter.INSTANCE.lower(text);
        RustBuffer.ByValue qual2 = FlagPairConverter.INSTANCE.lower(audioEl);
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_decide(qual, qual2, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (Decision) StatusFfiConverter.INSTANCE.lift(ret);
    }

    /**
     * audioOnly is the second Java parameter but the first native argument, so audioOnly true
     * sends byte 1 ahead of the lowered list.
     */
    public static final InstallState devicePickerHint(List snap, boolean audioOnly) {
        snap.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_device_picker_hint(audioOnly ? (byte) 1 : (byte) 0, TrackListConverter.INSTANCE.lower(snap), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (InstallState) SimpleEnumConverter.INSTANCE.lift(ret);
    }

    /**
     * All three inputs are null-checked; endpoint and creds go through lowerString and the
     * credentials through TripleStringConverter, with errors lifted by BaseErrorException's
     * handler.
     */
    public static final HttpRequest deviceSessionsRequest(String endpoint, AuthCredentials userAgent, String creds) {
        endpoint.getClass();
        userAgent.getClass();
        creds.getClass();
        LiftedValueConverter handler = BaseErrorException.errorHandler;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = StringConverter2.INSTANCE.lowerString(endpoint);
        RustBuffer.ByValue qual2 = TripleStringConverter.INSTANCE.lower(userAgent);
        RustBuffer.ByValue qual3 = StringConverter2.INSTANCE.lowerString(creds);
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_device_sessions_request(qual, qual2, qual3, uniffiRustCallStatus);
        checkCallStatus(handler, uniffiRustCallStatus);
        // OptionalHttpRequestConverter lifts this result, not the MetadataConverter used by the
        // other request builders here.
        return (HttpRequest) OptionalHttpRequestConverter.INSTANCE.lift(ret);
    }

    /**
     * devices is encoded in place with a direct put and no null check, and the native byte is read
     * as a boolean.
     */
    public static final boolean empFollowsPlaylistFile(String devices) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, devices);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual = RustBufferAllocator.allocRustBuffer(remaining);
        ByteBuffer asByteBuffer = qual.asByteBuffer();
        asByteBuffer.getClass();
        asByteBuffer.put(byteBuffer);

        byte ret = uniffiLib.uniffi_music_and_more_core_fn_func_emp_follows_playlist_file(qual, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return !(ret == 0);
    }

    /**
     * manifest is null-checked and lowered by TrackInfoConverter2, and any nonzero result byte
     * reads as true.
     */
    public static final boolean empIsVideo(TrackInfo manifest) {
        manifest.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        byte ret = uniffiLib.uniffi_music_and_more_core_fn_func_emp_is_video(TrackInfoConverter2.INSTANCE.lower(manifest), uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return !(ret == 0);
    }

    /**
     * lastTrack and accountId go through lowerString without null checks, and
     * OptionalTrackInfoConverter lifts the TrackInfo.
     */
    public static final TrackInfo empLastTrackRestoreFor(long nowMs, String lastTrack, String accountId) {
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue qual = StringConverter2.INSTANCE.lowerString(lastTrack);
        RustBuffer.ByValue qual2 = StringConverter2.INSTANCE.lowerString(accountId);
        // The native function takes lastTrack, nowMs, accountId, so nowMs moves from the first parameter
        // to the second argument.
        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_emp_last_track_restore_for(qual, nowMs, qual2, uniffiRustCallStatus);
        checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (TrackInfo) OptionalTrackInfoConverter.INSTANCE.lift(ret);
    }

    /**
     * Returns nothing; its only visible effect is that checkCallStatus throws, via
     * BaseErrorException's handler, when the native side reports an error for operation.
     */
    public static final void ensureSuccess(String operation) {
        operation.getClass();
        LiftedValueConverter handler = BaseErrorException.errorHandler;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, operation);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual = RustBufferAllocator.allocRustBuffer(remaining);
        ByteBuffer asByteBuffer = qual.asByteBuffer();
        asByteBuffer.getClass();
        asByteBuffer.put(byteBuffer);

        uniffiLib.uniffi_music_and_more_core_fn_func_ensure_success(qual, uniffiRustCallStatus);
        checkCallStatus(handler, uniffiRustCallStatus);
    }

    /**
     * Uses the same encode-and-put steps and error handler as localeAllowlistFromJson;
     * FfiConverterItemList lifts the FeatureGates, and raw gets no null check.
     */
    public static final FeatureGates featureGatesFromJson(String raw) {
        LiftedValueConverter handler = BaseErrorException.errorHandler;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, raw);
        long remaining = byteBuffer.limit();
        RustBuffer.Companion.getClass();
        RustBuffer.ByValue qual = RustBufferAllocator.allocRustBuffer(remaining);
        ByteBuffer asByteBuffer = qual.asByteBuffer();
        asByteBuffer.getClass();
        asByteBuffer.put(byteBuffer);

        RustBuffer.ByValue ret = uniffiLib.uniffi_music_and_more_core_fn_func_feature_gates_from_json(qual, uniffiRustCallStatus);
        checkCallStatus(handler, uniffiRustCallStatus);
        return (FeatureGates) FfiConverterItemList.INSTANCE.lift(ret);
    }

    // Throws any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast performs no check and the original throwable is
        // thrown unchanged; the RuntimeException return type exists only so callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
