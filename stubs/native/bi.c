/*
 * Stand-in for the native core library libmusic_and_more_core: the BI (business intelligence)
 * events of the home screen, media lists and Now Playing, built from their inputs, and the rule
 * which display an event goes out on.
 *
 * BiEvent (DetailedRecordConverter): key, interactionType?, active, label, detail, time, note?,
 * tag?, category?, count?, source?, target?, owner?, group?, region?, locale?, device?, context?,
 * reference?, origin?, score?, comment?, summary?, description?. The stand-in fills key with the
 * event's name, label with the page, detail with the element acted on, time with the wall clock in
 * ms, count with a position, category with a content or row type, source with where the user came
 * from, owner and group with the row, reference with the item or track; the rest stays empty.
 */
#include "core.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <time.h>

/* InteractionType, 1-based as InteractionTypeConverter reads it. */
enum { BI_APPEAR = 1, BI_CLICK, BI_FOCUS, BI_DISAPPEAR, BI_TIMER, BI_COUNT };
/* DisplayTarget (DisplayTargetConverter). */
static const char *const DISPLAY_TARGETS[] = {"HUB", "TV"};

#define BI_OPTIONALS 17
/* Indexes of the optional strings in field order (count and score sit between them). */
enum { NOTE, TAG, CATEGORY, SOURCE, TARGET, OWNER, GROUP, REGION, LOCALE, DEVICE, CONTEXT, REFERENCE,
       ORIGIN, COMMENT, SUMMARY, DESCRIPTION };

typedef struct BiEvent {
    const char *key;
    int interaction;        /* 0 for none */
    int active;
    const char *label;
    const char *detail;
    int64_t time;
    int has_count;
    int64_t count;
    const char *opt[BI_OPTIONALS];
} BiEvent;

static int64_t now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_REALTIME, &t);
    return (int64_t) t.tv_sec * 1000 + t.tv_nsec / 1000000;
}

static BiEvent bi_event(const char *key, int interaction, const char *label, const char *detail) {
    BiEvent e = {0};
    e.key = key;
    e.interaction = interaction;
    /* the user's own acts; appearances, timers and counts are the screen's */
    e.active = interaction == BI_CLICK || interaction == BI_FOCUS;
    e.label = label;
    e.detail = detail;
    e.time = now_ms();
    return e;
}

static void w_bi_event(Writer *w, const BiEvent *e) {
    w_str(w, e->key);
    w_i8(w, (int8_t) (e->interaction != 0));
    if (e->interaction) w_i32(w, e->interaction);
    w_i8(w, (int8_t) e->active);
    w_str(w, e->label);
    w_str(w, e->detail);
    w_i64(w, e->time);
    for (int i = NOTE; i <= CATEGORY; i++) w_opt_str(w, e->opt[i]);
    w_i8(w, (int8_t) e->has_count);
    if (e->has_count) w_i64(w, e->count);
    for (int i = SOURCE; i <= ORIGIN; i++) w_opt_str(w, e->opt[i]);
    w_i8(w, 0);                                   /* score */
    for (int i = COMMENT; i <= DESCRIPTION; i++) w_opt_str(w, e->opt[i]);
}

static RustBuffer bi_finish(const BiEvent *e) {
    Writer w = {0};
    w_bi_event(&w, e);
    return w_finish(&w);
}

/* A tab of the navigation bar focused or clicked: the app's page, the tab, its row on the bar. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_nav_bar_item(RustBuffer kind, RustBuffer tab, RustBuffer app, int32_t row,
                                                             RustCallStatus *status) {
    Reader r = r_open(kind);
    int interaction = r_i32(&r);
    rb_free(kind);
    char *t = rb_take_str(tab), *a = rb_take_str(app);
    BiEvent e = bi_event("NavBarItem", interaction, a, t);
    e.has_count = 1, e.count = row;
    RustBuffer b = bi_finish(&e);
    free(t), free(a);
    return b;
}

/* An event about a row of a page: BiPage (pageId, pageContentType?), BiRow (rowId, rowName,
 * rowType), and a position when has_count is set. */
static RustBuffer bi_row_event(const char *key, int interaction, RustBuffer page, RustBuffer row, int has_count,
                               int64_t count) {
    Reader p = r_open(page), r = r_open(row);
    char *page_id = r_str(&p), *content_type = r_opt_str(&p);
    char *row_id = r_str(&r), *row_name = r_str(&r), *row_type = r_str(&r);
    rb_free(page), rb_free(row);
    BiEvent e = bi_event(key, interaction, page_id, row_id);
    e.has_count = has_count, e.count = count;
    e.opt[CATEGORY] = row_type;
    e.opt[OWNER] = row_id;
    e.opt[GROUP] = row_name;
    e.opt[CONTEXT] = content_type;
    RustBuffer b = bi_finish(&e);
    free(page_id), free(content_type), free(row_id), free(row_name), free(row_type);
    return b;
}

/* The badge of a row's item clicked. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_item_badge_click(RustBuffer page, RustBuffer row, RustCallStatus *status) {
    return bi_row_event("ItemBadge", BI_CLICK, page, row, 0, 0);
}

/* BiRow (rowId, rowName, rowType) of a Row; Row carries no field across (RowConverter), so all
 * three are empty. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_row(RustBuffer row, RustCallStatus *status) {
    rb_free(row);
    Writer w = {0};
    w_str(&w, "");
    w_str(&w, "");
    w_str(&w, "");
    return w_finish(&w);
}

/* A home row shown on its page: BiPage (pageId, pageContentType?), BiRow, and the row's position. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_carousel_appear(RustBuffer page, RustBuffer row, int32_t position,
                                                               RustCallStatus *status) {
    return bi_row_event("CarouselAppear", BI_APPEAR, page, row, 1, position);
}

/* BiTile (FiveStringRecordConverter, five optional strings) of an item of a row: the item's id,
 * title, subtitle and description, the first four strings of its Item record
 * (DetailedRecordConverter2), and the tile's index in the row. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_tile(RustBuffer row, RustBuffer item, int32_t index,
                                                    RustCallStatus *status) {
    rb_free(row);
    Reader r = r_open(item);
    char *id = r_str(&r), *title = r_str(&r), *subtitle = r_str(&r), *description = r_str(&r);
    rb_free(item);
    char position[16];
    snprintf(position, sizeof position, "%d", (int) index);
    Writer w = {0};
    w_opt_str(&w, id), w_opt_str(&w, title), w_opt_str(&w, subtitle), w_opt_str(&w, description);
    w_opt_str(&w, position);
    free(id), free(title), free(subtitle), free(description);
    return w_finish(&w);
}

/* A tile of a home row shown: BiPage, BiRow, BiTile (bi_tile's), the tile's index in the row (the
 * count) and the row's position on the page (not carried); the tile's id is the element and the reference. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_carousel_item_appear(RustBuffer page, RustBuffer row, RustBuffer tile,
                                                                    int32_t index, int32_t row_position,
                                                                    RustCallStatus *status) {
    Reader p = r_open(page), r = r_open(row), t = r_open(tile);
    char *page_id = r_str(&p), *content_type = r_opt_str(&p);
    char *row_id = r_str(&r), *row_name = r_str(&r), *row_type = r_str(&r);
    char *tile_id = r_opt_str(&t);
    rb_free(page), rb_free(row), rb_free(tile);
    BiEvent e = bi_event("CarouselItemAppear", BI_APPEAR, page_id, tile_id ? tile_id : "");
    e.has_count = 1, e.count = index;
    e.opt[CATEGORY] = row_type;
    e.opt[OWNER] = row_id;
    e.opt[GROUP] = row_name;
    e.opt[CONTEXT] = content_type;
    e.opt[REFERENCE] = tile_id;
    RustBuffer b = bi_finish(&e);
    free(page_id), free(content_type), free(row_id), free(row_name), free(row_type), free(tile_id);
    return b;
}

/* The flyover of a media list shown: the route it came from (optional), its mode, and whether the
 * list is a playlist. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_media_list_flyover_impression(RustBuffer route, RustBuffer mode, int8_t playlist,
                                                                              RustCallStatus *status) {
    char *from = rb_take_opt_str(route), *m = rb_take_str(mode);
    BiEvent e = bi_event("MediaListFlyover", BI_APPEAR, "MediaList", m);
    e.opt[CATEGORY] = playlist ? "PLAYLIST" : "MEDIA_LIST";
    e.opt[SOURCE] = from;
    RustBuffer b = bi_finish(&e);
    free(from), free(m);
    return b;
}

/* The save-playlist control of a media list: the interaction, the playlist (optional), where the
 * list was opened from. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_media_list_save_playlist(RustBuffer kind, RustBuffer playlist, RustBuffer origin,
                                                                         RustCallStatus *status) {
    Reader r = r_open(kind);
    int interaction = r_i32(&r);
    rb_free(kind);
    char *list = rb_take_opt_str(playlist), *o = rb_take_str(origin);
    BiEvent e = bi_event("MediaListSavePlaylist", interaction, "MediaList", "SavePlaylist");
    e.opt[REFERENCE] = list;
    e.opt[ORIGIN] = o;
    RustBuffer b = bi_finish(&e);
    free(list), free(o);
    return b;
}

/* NowPlayingBiEvent (FourStringRecordConverter): playQueueId?, trackId?, providerName?,
 * mediaType?, filled into an event's group, reference, owner and category. */
typedef struct NpEvent {
    char *queue, *track, *provider, *media;
} NpEvent;

static NpEvent read_np_event(RustBuffer buf) {
    Reader r = r_open(buf);
    NpEvent n;
    n.queue = r_opt_str(&r), n.track = r_opt_str(&r), n.provider = r_opt_str(&r), n.media = r_opt_str(&r);
    rb_free(buf);
    return n;
}

static void np_event_fields(BiEvent *e, const NpEvent *n) {
    e->opt[GROUP] = n->queue;
    e->opt[REFERENCE] = n->track;
    e->opt[OWNER] = n->provider;
    e->opt[CATEGORY] = n->media;
}

static void np_event_free(NpEvent *n) {
    free(n->queue), free(n->track), free(n->provider), free(n->media);
}

/* The extension panel of Now Playing shown for a track: the Now Playing item, the track, whether
 * its content loaded. Only a loaded panel counts as an impression; a failed one gives none. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_now_playing_extension_impression(RustBuffer event, RustBuffer track, int8_t success,
                                                                                 RustCallStatus *status) {
    NpEvent n = read_np_event(event);
    char *t = rb_take_str(track);
    Writer w = {0};
    w_i8(&w, (int8_t) (success != 0));
    if (success) {
        BiEvent e = bi_event("NowPlayingExtension", BI_APPEAR, "NowPlaying", t);
        np_event_fields(&e, &n);
        w_bi_event(&w, &e);
    }
    np_event_free(&n);
    free(t);
    return w_finish(&w);
}

/* A click on Now Playing or the mini player: the Now Playing item (its fields empty while nothing
 * plays), the page, the element's group?, the element, its position?, the action type? (1 PLAY),
 * an extension?. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_now_playing_click(RustBuffer event, RustBuffer page, RustBuffer group, RustBuffer element,
                                                                  RustBuffer position, RustBuffer action, RustBuffer extension,
                                                                  RustCallStatus *status) {
    NpEvent n = read_np_event(event);
    char *pg = rb_take_str(page), *grp = rb_take_opt_str(group), *el = rb_take_str(element), *ext = rb_take_opt_str(extension);
    Reader rp = r_open(position), ra = r_open(action);
    int has_position = r_i8(&rp);
    int32_t at = has_position ? r_i32(&rp) : 0;
    int play = r_i8(&ra) && r_i32(&ra) == 1;
    rb_free(position), rb_free(action);
    BiEvent e = bi_event("NowPlayingClick", BI_CLICK, pg, el);
    np_event_fields(&e, &n);
    e.has_count = has_position, e.count = at;
    e.opt[SOURCE] = grp;
    e.opt[TAG] = play ? "PLAY" : NULL;
    e.opt[CONTEXT] = ext;
    RustBuffer b = bi_finish(&e);
    np_event_free(&n);
    free(pg), free(grp), free(el), free(ext);
    return b;
}

/* An upsell on Now Playing shown or clicked: the Now Playing item and UpsellInfo (id, title,
 * subtitle, imageUrl, deepLink); a click goes to the deep link. */
static RustBuffer bi_upsell(RustBuffer event, RustBuffer upsell, int interaction) {
    NpEvent n = read_np_event(event);
    Reader r = r_open(upsell);
    char *id = r_str(&r), *title = r_str(&r), *subtitle = r_str(&r), *image = r_str(&r), *link = r_str(&r);
    rb_free(upsell);
    BiEvent e = bi_event("NowPlayingUpsell", interaction, "NowPlaying", id);
    np_event_fields(&e, &n);
    e.opt[SUMMARY] = title;
    if (interaction == BI_CLICK) e.opt[TARGET] = link;
    RustBuffer b = bi_finish(&e);
    np_event_free(&n);
    free(id), free(title), free(subtitle), free(image), free(link);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_func_bi_upsell_appear(RustBuffer event, RustBuffer upsell, RustCallStatus *status) {
    return bi_upsell(event, upsell, BI_APPEAR);
}

RustBuffer uniffi_music_and_more_core_fn_func_bi_upsell_click(RustBuffer event, RustBuffer upsell, RustCallStatus *status) {
    return bi_upsell(event, upsell, BI_CLICK);
}

/* The view-playlist control of Now Playing clicked, on the page of an item (optional). */
RustBuffer uniffi_music_and_more_core_fn_func_bi_media_list_view_playlist_click(RustBuffer page, RustCallStatus *status) {
    char *key = rb_take_opt_str(page);
    BiEvent e = bi_event("MediaListViewPlaylist", BI_CLICK, "NowPlaying", "ViewPlaylist");
    e.opt[REFERENCE] = key;
    RustBuffer b = bi_finish(&e);
    free(key);
    return b;
}

/* Now Playing shown for a session (its id), connected when the app was launched from a Now Playing
 * link. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_now_playing_screen_appear(RustBuffer session, int8_t connected, RustCallStatus *status) {
    char *id = rb_take_str(session);
    BiEvent e = bi_event("NowPlayingScreen", BI_APPEAR, "NowPlaying", connected ? "Connected" : "Local");
    e.opt[REFERENCE] = id;
    RustBuffer b = bi_finish(&e);
    free(id);
    return b;
}

/* Now Playing left through an element of the app's page (as the nav bar item it stands for), with
 * where it leads (optional). */
RustBuffer uniffi_music_and_more_core_fn_func_bi_now_playing_egress_click(RustBuffer element, RustBuffer app, RustBuffer target,
                                                                         RustCallStatus *status) {
    char *el = rb_take_str(element), *a = rb_take_str(app), *to = rb_take_opt_str(target);
    BiEvent e = bi_event("NowPlayingEgress", BI_CLICK, a, el);
    e.opt[SOURCE] = "NowPlaying";
    e.opt[TARGET] = to;
    RustBuffer b = bi_finish(&e);
    free(el), free(a), free(to);
    return b;
}

/* The active media list opened, in the app or through the voice service's local render. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_active_media_list_click(int8_t opens_in_app, RustCallStatus *status) {
    BiEvent e = bi_event("ActiveMediaList", BI_CLICK, "AudioHome", opens_in_app ? "InApp" : "LocalRender");
    return bi_finish(&e);
}

/* The app opened: the time from its cold start to the first frame drawn, in ms. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_app_open_time(double ms, RustCallStatus *status) {
    BiEvent e = bi_event("AppOpenTime", BI_TIMER, "AudioHome", "FirstFrame");
    e.has_count = 1, e.count = (int64_t) ms;
    return bi_finish(&e);
}

/* Whether an event goes out on a display (DisplayTarget HUB or TV): an event naming no device goes
 * out on every display, one naming a device only on that one. */
int8_t uniffi_music_and_more_core_fn_func_bi_sent_on(RustBuffer event, RustBuffer target, RustCallStatus *status) {
    Reader r = r_open(event);
    char *skip[BI_OPTIONALS] = {0};
    char *device = NULL;
    free(r_str(&r));                              /* key */
    if (r_i8(&r)) r_i32(&r);                      /* interaction */
    r_i8(&r);                                     /* active */
    free(r_str(&r)), free(r_str(&r));             /* label, detail */
    r_i64(&r);                                    /* time */
    for (int i = NOTE; i <= CATEGORY; i++) skip[i] = r_opt_str(&r);
    if (r_i8(&r)) r_i64(&r);                      /* count */
    for (int i = SOURCE; i <= ORIGIN; i++) skip[i] = r_opt_str(&r);
    device = skip[DEVICE];
    rb_free(event);
    Reader t = r_open(target);
    int display = r_i32(&t);
    rb_free(target);
    int8_t sent = 0;
    if (r.bad || display < 1 || display > 2) set_error(status, ERR_PARSE, "bi_sent_on: bad event or display");
    else sent = (int8_t) (!device || !strcasecmp(device, DISPLAY_TARGETS[display - 1]));
    for (int i = 0; i < BI_OPTIONALS; i++) free(skip[i]);
    return sent;
}

/* ---- the background video of Now Playing: each video shown gives an appearance, and a
 * disappearance once another one (or none) takes its place ---- */

typedef struct VideoBackground {
    char *video;            /* the video on screen, NULL for none */
} VideoBackground;

static void video_background_destroy(void *self) {
    free(((VideoBackground *) self)->video);
    free(self);
}

int64_t uniffi_music_and_more_core_fn_constructor_telemetryvideobackground_new(RustCallStatus *status) {
    return obj_new("telemetryvideobackground", calloc(1, sizeof(VideoBackground)), video_background_destroy);
}

/* The Now Playing item and the background video now shown (optional): [BiEvent]. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetryvideobackground_update(int64_t ptr, RustBuffer event, RustBuffer video,
                                                                               RustCallStatus *status) {
    NpEvent n = read_np_event(event);
    char *now = rb_take_opt_str(video);
    VideoBackground *v = obj_get(ptr, "telemetryvideobackground", status);
    if (!v) {
        np_event_free(&n);
        free(now);
        return rb_alloc(0);
    }
    core_lock();
    int changed = (v->video == NULL) != (now == NULL) || (now && strcmp(v->video, now));
    Writer w = {0};
    w_i32(&w, changed ? (v->video != NULL) + (now != NULL) : 0);
    for (int i = 0; changed && i < 2; i++) {
        const char *which = i ? now : v->video;
        if (!which) continue;
        BiEvent e = bi_event("NowPlayingBackgroundVideo", i ? BI_APPEAR : BI_DISAPPEAR, "NowPlaying", which);
        np_event_fields(&e, &n);
        w_bi_event(&w, &e);
    }
    if (changed) {
        free(v->video);
        v->video = now, now = NULL;
    }
    DONE(ptr);
    np_event_free(&n);
    free(now);
    return w_finish(&w);
}
