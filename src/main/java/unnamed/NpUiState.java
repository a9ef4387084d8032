package unnamed;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable UI state with value equality.
 */
public final class NpUiState {
    /**
     * Fields are declared in the same order as the full constructor's parameters. Field n,
     * counting from 0, maps to bit 1 << n of the first mask when n is below 32, and to bit 1 << (n
     * - 32) of the second mask otherwise. For example, canSeek is field 30, so its bit is
     * 0x40000000, and video is field 38, so its bit is 0x40 of the second mask. Adding, removing
     * or moving a field shifts every later bit, so both masks must change with it, along with
     * equals, hashCode and toString.
     */
    public final String upsell;

    public final boolean loading;

    public final boolean empty;

    public final boolean metaLoading;

    public final String title;

    public final String subtitle;

    public final String collection;

    public final boolean failed;

    public final String provider;

    public final String logoUrl;

    public final String logoKey;

    public final String artUrl;

    public final boolean station;

    public final String bgImage;

    public final String bgArt;

    public final VideoLaunchInfo bgVideo;

    public final String greeting;

    public final boolean browseLink;

    public final ImmutableList alarm;

    public final boolean dim;

    public final boolean playing;

    public final boolean stopVisible;

    public final boolean canRate;

    public final ScrollDirection thumb;

    public final boolean playEnabled;

    public final boolean rewindVisible;

    public final boolean fastForwardVisible;

    public final boolean canPrevious;

    public final boolean canNext;

    public final boolean showSpeed;

    public final boolean canSeek;

    public final boolean canShuffle;

    public final double speed;

    public final boolean devices;

    public final boolean queue;

    public final ImmutableList links;

    public final ImmutableList recs;

    public final RecsVisibility recsState;

    public final VideoInfo video;

    public final boolean panelToggle;

    public final boolean toggleInfo;

    public final String toggleLabel;

    public final ImmutableList extTabs;

    public final String extOpen;

    public final SeekControls seekControls;

    public final String category;

    public final GridProgress gridProgress;

    /** The video badge, from the video state: active while video shows or the item can switch to it. */
    public final BadgeMode badge;

    /** The media the item has; no state the constructors take sets it, so it stays absent. */
    public final MediaAvailability mediaAvailability = new MediaAvailability(false, false);

    /** Whether the item plays live (its transport can't seek). */
    public final boolean live;

    /** The live row: a live item shows the LIVE label beside its title; other items show no live row state. */
    public final LiveState liveInfo;

    /** The controls the item offers (from its playback flags), disabled while it loads or failed. */
    public final ControlsState controlsState;

    /** The device playing elsewhere; no state the constructors take sets it, so it stays local. */
    public final String activeDevice = null;

    /** Whether the item is cast; no state the constructors take sets it. */
    public final boolean isCasting = false;

    /** The caption line shown under the controls; no state the constructors take sets it, so it stays empty. */
    public final LyricUi caption = new LyricUi("", null, null);

    /** The item's art, background art and background image, as the core decides the art-less background from them. */
    public final PlayerMeta playerMeta;

    /** The transport's cache key for the page fit; no state the constructors take sets it. */
    public final String transportKey = "";

    /** A second subtitle line; no state the constructors take sets it. */
    public final String subtitleExtra = null;

    /** The secondary text line; no state the constructors take sets it, so it stays empty. */
    public final String secondaryText = "";

    /** A layout override that blocks the upsell; no state the constructors take sets it. */
    public final String override = null;

    /** Whether the item offers an upsell (it carries an upsell label). */
    public final boolean upsellEligible;

    /**
     * Each set bit in the two masks replaces the matching argument with its default.
     */
    public NpUiState(
        String upsell,
        boolean loading,
        boolean empty,
        boolean metaLoading,
        String title,
        String subtitle,
        String collection,
        boolean failed,
        String provider,
        String logoUrl,
        String logoKey,
        String artUrl,
        boolean station,
        String bgImage,
        String bgArt,
        VideoLaunchInfo bgVideo,
        String greeting,
        ImmutableList alarm,
        boolean dim,
        boolean canSeek,
        boolean devices,
        boolean queue,
        ImmutableList links,
        ImmutableList recs,
        RecsVisibility recsState,
        VideoInfo video,
        boolean panelToggle,
        boolean toggleInfo,
        String toggleLabel,
        ImmutableList extTabs,
        String extOpen,
        String category,
        GridProgress gridProgress,
        int defaultsMask,
        int defaultsMask2
    ) {
        // Fields this constructor does not take are fixed here. browseLink and stopVisible start
        // true, the other playback flags start false, thumb is NONE, speed is 1.0 and seekControls is
        // null. The mask bits for those fields are never read: 0x20000, 0x100000 through
        // 0x20000000 and 0x80000000 of the first mask, and 0x1 and 0x1000 of the second. Most
        // string defaults are empty strings, but upsell, logoKey, greeting, toggleLabel, extOpen
        // and gridProgress default to null, and empty defaults to true. Defaulted lists share
        // the empty persistentListOf(), while bgVideo and video get a new object on each call.
        this(
            (defaultsMask & 0x1) != 0 ? null : upsell,
            (defaultsMask & 0x2) != 0 ? false : loading,
            (defaultsMask & 0x4) != 0 ? true : empty,
            (defaultsMask & 0x8) != 0 ? false : metaLoading,
            (defaultsMask & 0x10) != 0 ? "" : title,
            (defaultsMask & 0x20) != 0 ? "" : subtitle,
            (defaultsMask & 0x40) != 0 ? "" : collection,
            (defaultsMask & 0x80) != 0 ? false : failed,
            (defaultsMask & 0x100) != 0 ? "" : provider,
            (defaultsMask & 0x200) != 0 ? "" : logoUrl,
            (defaultsMask & 0x400) != 0 ? null : logoKey,
            (defaultsMask & 0x800) != 0 ? "" : artUrl,
            (defaultsMask & 0x1000) != 0 ? false : station,
            (defaultsMask & 0x2000) != 0 ? "" : bgImage,
            (defaultsMask & 0x4000) != 0 ? "" : bgArt,
            (defaultsMask & 0x8000) != 0 ? new VideoLaunchInfo("", false, false, false, "", false) : bgVideo,
            (defaultsMask & 0x10000) != 0 ? null : greeting,
            true,
            (defaultsMask & 0x40000) != 0 ? ExtensionsKt.persistentListOf() : alarm,
            (defaultsMask & 0x80000) != 0 ? false : dim,
            false,
            true,
            false,
            ScrollDirection.NONE,
            false,
            false,
            false,
            false,
            false,
            false,
            (defaultsMask & 0x40000000) != 0 ? false : canSeek,
            false,
            1.0,
            (defaultsMask2 & 0x2) != 0 ? false : devices,
            (defaultsMask2 & 0x4) != 0 ? false : queue,
            (defaultsMask2 & 0x8) != 0 ? ExtensionsKt.persistentListOf() : links,
            (defaultsMask2 & 0x10) != 0 ? ExtensionsKt.persistentListOf() : recs,
            (defaultsMask2 & 0x20) != 0 ? RecsVisibility.WAITING : recsState,
            (defaultsMask2 & 0x40) != 0 ? new VideoInfo(false, true, false, false, false, false, null, false, false) : video,
            (defaultsMask2 & 0x80) != 0 ? false : panelToggle,
            (defaultsMask2 & 0x100) != 0 ? false : toggleInfo,
            (defaultsMask2 & 0x200) != 0 ? null : toggleLabel,
            (defaultsMask2 & 0x400) != 0 ? ExtensionsKt.persistentListOf() : extTabs,
            (defaultsMask2 & 0x800) != 0 ? null : extOpen,
            null,
            (defaultsMask2 & 0x2000) != 0 ? "" : category,
            (defaultsMask2 & 0x4000) != 0 ? null : gridProgress
        );
    }

    /**
     * Assigns every field as given, with no checks. bgVideo, alarm, thumb, links, recs, recsState,
     * video and extTabs must not be null, because hashCode dereferences them directly.
     */
    public NpUiState(
        String upsell,
        boolean loading,
        boolean empty,
        boolean metaLoading,
        String title,
        String subtitle,
        String collection,
        boolean failed,
        String provider,
        String logoUrl,
        String logoKey,
        String artUrl,
        boolean station,
        String bgImage,
        String bgArt,
        VideoLaunchInfo bgVideo,
        String greeting,
        boolean browseLink,
        ImmutableList alarm,
        boolean dim,
        boolean playing,
        boolean stopVisible,
        boolean canRate,
        ScrollDirection thumb,
        boolean playEnabled,
        boolean rewindVisible,
        boolean fastForwardVisible,
        boolean canPrevious,
        boolean canNext,
        boolean showSpeed,
        boolean canSeek,
        boolean canShuffle,
        double speed,
        boolean devices,
        boolean queue,
        ImmutableList links,
        ImmutableList recs,
        RecsVisibility recsState,
        VideoInfo video,
        boolean panelToggle,
        boolean toggleInfo,
        String toggleLabel,
        ImmutableList extTabs,
        String extOpen,
        SeekControls seekControls,
        String category,
        GridProgress gridProgress
    ) {
        this.upsell = upsell;
        this.loading = loading;
        this.empty = empty;
        this.metaLoading = metaLoading;
        this.title = title;
        this.subtitle = subtitle;
        this.collection = collection;
        this.failed = failed;
        this.provider = provider;
        this.logoUrl = logoUrl;
        this.logoKey = logoKey;
        this.artUrl = artUrl;
        this.station = station;
        this.bgImage = bgImage;
        this.bgArt = bgArt;
        this.bgVideo = bgVideo;
        this.greeting = greeting;
        this.browseLink = browseLink;
        this.alarm = alarm;
        this.dim = dim;
        this.playing = playing;
        this.stopVisible = stopVisible;
        this.canRate = canRate;
        this.thumb = thumb;
        this.playEnabled = playEnabled;
        this.rewindVisible = rewindVisible;
        this.fastForwardVisible = fastForwardVisible;
        this.canPrevious = canPrevious;
        this.canNext = canNext;
        this.showSpeed = showSpeed;
        this.canSeek = canSeek;
        this.canShuffle = canShuffle;
        this.speed = speed;
        this.devices = devices;
        this.queue = queue;
        this.links = links;
        this.recs = recs;
        this.recsState = recsState;
        this.video = video;
        this.panelToggle = panelToggle;
        this.toggleInfo = toggleInfo;
        this.toggleLabel = toggleLabel;
        this.extTabs = extTabs;
        this.extOpen = extOpen;
        this.seekControls = seekControls;
        this.category = category;
        this.gridProgress = gridProgress;
        this.badge = new BadgeMode(video.video || video.playing, video.video, video.playing);
        // A playing item whose transport can't seek plays live.
        this.live = seekControls != null && !seekControls.seekable;
        this.liveInfo = live ? new LiveState(LiveRowBadge.LIVE_BADGE, ViewKind.TITLE, false, false) : null;
        this.controlsState = new ControlsState(controlsFor(playEnabled, canPrevious || canNext, canSeek, canShuffle,
                canRate, panelToggle, showSpeed, queue, devices), loading || failed);
        this.playerMeta = new PlayerMeta(artUrl, bgArt, bgImage, station);
        this.upsellEligible = upsell != null;
    }

    /** The player controls these flags offer, in PlayerControl's order. */
    private static ControlSet controlsFor(boolean play, boolean skip, boolean seek, boolean shuffle, boolean rate,
            boolean panel, boolean speed, boolean queue, boolean devices) {
        java.util.ArrayList controls = new java.util.ArrayList();
        if (devices) {
            controls.add(PlayerControl.CAST);
        }
        controls.add(PlayerControl.MORE);
        if (play) {
            controls.add(PlayerControl.PLAY_PAUSE);
        }
        if (skip) {
            controls.add(PlayerControl.PREV_NEXT);
        }
        if (seek) {
            controls.add(PlayerControl.SEEK);
        }
        if (shuffle) {
            controls.add(PlayerControl.SHUFFLE_REPEAT);
        }
        if (rate) {
            controls.add(PlayerControl.THUMBS);
        }
        if (panel) {
            controls.add(PlayerControl.LYRICS_XRAY);
        }
        controls.add(PlayerControl.CAPTIONS);
        if (speed) {
            controls.add(PlayerControl.SPEED);
        }
        if (queue) {
            controls.add(PlayerControl.QUEUE);
        }
        return new ControlSet(controls);
    }

    /**
     * Each set bit in the two masks keeps the state's current value instead of the argument;
     * the subtitle is kept only when its bit is set and is emptied otherwise.
     */
    public static NpUiState copy(
        NpUiState state,
        boolean browseLink,
        boolean playing,
        boolean stopVisible,
        boolean canRate,
        ScrollDirection thumb,
        boolean playEnabled,
        boolean rewindVisible,
        boolean fastForwardVisible,
        boolean canPrevious,
        boolean canNext,
        boolean showSpeed,
        boolean canShuffle,
        double speed,
        VideoInfo video,
        SeekControls seekControls,
        int keepMask,
        int keepMask2
    ) {
        // Only browseLink, the playback fields, speed, video and seekControls can change here. Every
        // other field is copied from state, including canSeek, whose bit 0x40000000 is not read. A
        // keepMask of 0 therefore still empties the subtitle. For example, keepMask = 0x20 |
        // 0x100000 with keepMask2 = 0 keeps the subtitle and the playing flag and takes every
        // other passed value.
        return new NpUiState(
            state.upsell,
            state.loading,
            state.empty,
            state.metaLoading,
            state.title,
            (keepMask & 0x20) != 0 ? state.subtitle : "",
            state.collection,
            state.failed,
            state.provider,
            state.logoUrl,
            state.logoKey,
            state.artUrl,
            state.station,
            state.bgImage,
            state.bgArt,
            state.bgVideo,
            state.greeting,
            (keepMask & 0x20000) != 0 ? state.browseLink : browseLink,
            state.alarm,
            state.dim,
            (keepMask & 0x100000) != 0 ? state.playing : playing,
            (keepMask & 0x200000) != 0 ? state.stopVisible : stopVisible,
            (keepMask & 0x400000) != 0 ? state.canRate : canRate,
            (keepMask & 0x800000) != 0 ? state.thumb : thumb,
            (keepMask & 0x1000000) != 0 ? state.playEnabled : playEnabled,
            (keepMask & 0x2000000) != 0 ? state.rewindVisible : rewindVisible,
            (keepMask & 0x4000000) != 0 ? state.fastForwardVisible : fastForwardVisible,
            (keepMask & 0x8000000) != 0 ? state.canPrevious : canPrevious,
            (keepMask & 0x10000000) != 0 ? state.canNext : canNext,
            (keepMask & 0x20000000) != 0 ? state.showSpeed : showSpeed,
            state.canSeek,
            (keepMask & 0x80000000) != 0 ? state.canShuffle : canShuffle,
            (keepMask2 & 0x1) != 0 ? state.speed : speed,
            state.devices,
            state.queue,
            state.links,
            state.recs,
            state.recsState,
            (keepMask2 & 0x40) != 0 ? state.video : video,
            state.panelToggle,
            state.toggleInfo,
            state.toggleLabel,
            state.extTabs,
            state.extOpen,
            (keepMask2 & 0x1000) != 0 ? state.seekControls : seekControls,
            state.category,
            state.gridProgress
        );
    }

    /**
     * Must cover exactly the same fields as hashCode, so that equal states always hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NpUiState _o)) return false;
        // speed goes through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Double.hashCode below. thumb and recsState are enums and are compared by
        // identity.
        return Intrinsics.areEqual(this.upsell, _o.upsell)
            && this.loading == _o.loading
            && this.empty == _o.empty
            && this.metaLoading == _o.metaLoading
            && Intrinsics.areEqual(this.title, _o.title)
            && Intrinsics.areEqual(this.subtitle, _o.subtitle)
            && Intrinsics.areEqual(this.collection, _o.collection)
            && this.failed == _o.failed
            && Intrinsics.areEqual(this.provider, _o.provider)
            && Intrinsics.areEqual(this.logoUrl, _o.logoUrl)
            && Intrinsics.areEqual(this.logoKey, _o.logoKey)
            && Intrinsics.areEqual(this.artUrl, _o.artUrl)
            && this.station == _o.station
            && Intrinsics.areEqual(this.bgImage, _o.bgImage)
            && Intrinsics.areEqual(this.bgArt, _o.bgArt)
            && Intrinsics.areEqual(this.bgVideo, _o.bgVideo)
            && Intrinsics.areEqual(this.greeting, _o.greeting)
            && this.browseLink == _o.browseLink
            && Intrinsics.areEqual(this.alarm, _o.alarm)
            && this.dim == _o.dim
            && this.playing == _o.playing
            && this.stopVisible == _o.stopVisible
            && this.canRate == _o.canRate
            && this.thumb == _o.thumb
            && this.playEnabled == _o.playEnabled
            && this.rewindVisible == _o.rewindVisible
            && this.fastForwardVisible == _o.fastForwardVisible
            && this.canPrevious == _o.canPrevious
            && this.canNext == _o.canNext
            && this.showSpeed == _o.showSpeed
            && this.canSeek == _o.canSeek
            && this.canShuffle == _o.canShuffle
            && Double.compare(this.speed, _o.speed) == 0
            && this.devices == _o.devices
            && this.queue == _o.queue
            && Intrinsics.areEqual(this.links, _o.links)
            && Intrinsics.areEqual(this.recs, _o.recs)
            && this.recsState == _o.recsState
            && Intrinsics.areEqual(this.video, _o.video)
            && this.panelToggle == _o.panelToggle
            && this.toggleInfo == _o.toggleInfo
            && Intrinsics.areEqual(this.toggleLabel, _o.toggleLabel)
            && Intrinsics.areEqual(this.extTabs, _o.extTabs)
            && Intrinsics.areEqual(this.extOpen, _o.extOpen)
            && Intrinsics.areEqual(this.seekControls, _o.seekControls)
            && Intrinsics.areEqual(this.category, _o.category)
            && Intrinsics.areEqual(this.gridProgress, _o.gridProgress);
    }

    /**
     * Folds each field into h as (h + fieldHash) * 31, in declaration order. The last field,
     * gridProgress, is added without a final multiply.
     */
    @Override
    public int hashCode() {
        int h = (upsell == null ? 0 : upsell.hashCode()) * 31;
        h = CommonUtils.hashBoolean(h, 31, loading);
        h = CommonUtils.hashBoolean(h, 31, empty);
        h = CommonUtils.hashBoolean(h, 31, metaLoading);
        h = UniffiHelpers.hashCombineString(h, 31, title);
        h = UniffiHelpers.hashCombineString(h, 31, subtitle);
        h = UniffiHelpers.hashCombineString(h, 31, collection);
        h = CommonUtils.hashBoolean(h, 31, failed);
        h = UniffiHelpers.hashCombineString(h, 31, provider);
        h = UniffiHelpers.hashCombineString(h, 31, logoUrl);
        // upsell, logoKey, greeting, toggleLabel, extOpen, seekControls and gridProgress fold in 0
        // when null. The object fields hashed without a check throw NullPointerException when
        // null.
        h = (h + (logoKey == null ? 0 : logoKey.hashCode())) * 31;
        h = UniffiHelpers.hashCombineString(h, 31, artUrl);
        h = CommonUtils.hashBoolean(h, 31, station);
        h = UniffiHelpers.hashCombineString(h, 31, bgImage);
        h = UniffiHelpers.hashCombineString(h, 31, bgArt);
        h = (bgVideo.hashCode() + h) * 31;
        h = (h + (greeting == null ? 0 : greeting.hashCode())) * 31;
        h = CommonUtils.hashBoolean(h, 31, browseLink);
        h = (alarm.hashCode() + h) * 31;
        h = CommonUtils.hashBoolean(h, 31, dim);
        h = CommonUtils.hashBoolean(h, 31, playing);
        h = CommonUtils.hashBoolean(h, 31, stopVisible);
        h = CommonUtils.hashBoolean(h, 31, canRate);
        h = (thumb.hashCode() + h) * 31;
        h = CommonUtils.hashBoolean(h, 31, playEnabled);
        h = CommonUtils.hashBoolean(h, 31, rewindVisible);
        h = CommonUtils.hashBoolean(h, 31, fastForwardVisible);
        h = CommonUtils.hashBoolean(h, 31, canPrevious);
        h = CommonUtils.hashBoolean(h, 31, canNext);
        h = CommonUtils.hashBoolean(h, 31, showSpeed);
        h = CommonUtils.hashBoolean(h, 31, canSeek);
        h = CommonUtils.hashBoolean(h, 31, canShuffle);
        h = (Double.hashCode(speed) + h) * 31;
        h = CommonUtils.hashBoolean(h, 31, devices);
        h = CommonUtils.hashBoolean(h, 31, queue);
        h = (links.hashCode() + h) * 31;
        h = (recs.hashCode() + h) * 31;
        h = (recsState.hashCode() + h) * 31;
        h = (video.hashCode() + h) * 31;
        h = CommonUtils.hashBoolean(h, 31, panelToggle);
        h = CommonUtils.hashBoolean(h, 31, toggleInfo);
        h = (h + (toggleLabel == null ? 0 : toggleLabel.hashCode())) * 31;
        h = (extTabs.hashCode() + h) * 31;
        h = (h + (extOpen == null ? 0 : extOpen.hashCode())) * 31;
        h = (h + (seekControls == null ? 0 : seekControls.hashCode())) * 31;
        h = UniffiHelpers.hashCombineString(h, 31, category);
        return h + (gridProgress != null ? gridProgress.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The prefix is "NpUi(", not the class name.
        StringBuilder b = new StringBuilder("NpUi(");
        b.append("upsell=").append(upsell).append(", ");
        b.append("loading=").append(loading).append(", ");
        b.append("empty=").append(empty).append(", ");
        b.append("metaLoading=").append(metaLoading).append(", ");
        b.append("title=").append(title).append(", ");
        b.append("subtitle=").append(subtitle).append(", ");
        b.append("collection=").append(collection).append(", ");
        b.append("failed=").append(failed).append(", ");
        b.append("provider=").append(provider).append(", ");
        b.append("logoUrl=").append(logoUrl).append(", ");
        b.append("logoKey=").append(logoKey).append(", ");
        b.append("artUrl=").append(artUrl).append(", ");
        b.append("station=").append(station).append(", ");
        b.append("bgImage=").append(bgImage).append(", ");
        b.append("bgArt=").append(bgArt).append(", ");
        b.append("bgVideo=").append(bgVideo).append(", ");
        b.append("greeting=").append(greeting).append(", ");
        b.append("browseLink=").append(browseLink).append(", ");
        b.append("alarm=").append(alarm).append(", ");
        b.append("dim=").append(dim).append(", ");
        b.append("playing=").append(playing).append(", ");
        b.append("stopVisible=").append(stopVisible).append(", ");
        b.append("canRate=").append(canRate).append(", ");
        b.append("thumb=").append(thumb).append(", ");
        b.append("playEnabled=").append(playEnabled).append(", ");
        b.append("rewindVisible=").append(rewindVisible).append(", ");
        b.append("fastForwardVisible=").append(fastForwardVisible).append(", ");
        b.append("canPrevious=").append(canPrevious).append(", ");
        b.append("canNext=").append(canNext).append(", ");
        b.append("showSpeed=").append(showSpeed).append(", ");
        b.append("canSeek=").append(canSeek).append(", ");
        b.append("canShuffle=").append(canShuffle).append(", ");
        b.append("speed=").append(speed).append(", ");
        b.append("devices=").append(devices).append(", ");
        b.append("queue=").append(queue).append(", ");
        b.append("links=").append(links).append(", ");
        b.append("recs=").append(recs).append(", ");
        b.append("recsState=").append(recsState).append(", ");
        b.append("video=").append(video).append(", ");
        b.append("panelToggle=").append(panelToggle).append(", ");
        b.append("toggleInfo=").append(toggleInfo).append(", ");
        b.append("toggleLabel=").append(toggleLabel).append(", ");
        b.append("extTabs=").append(extTabs).append(", ");
        b.append("extOpen=").append(extOpen).append(", ");
        b.append("seekControls=").append(seekControls).append(", ");
        b.append("category=").append(category).append(", ");
        b.append("gridProgress=").append(gridProgress);
        return b.append(")").toString();
    }
}
