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

/* An event about a tile of a home row: BiPage, BiRow, BiTile (bi_tile's), the tile's index in the
 * row (the count); the tile's id is the element and the reference. The caller fills in the rest
 * and frees the tile's strings (tile_free). */
typedef struct TileEvent {
    BiEvent e;
    char *page_id, *content_type, *row_id, *row_name, *row_type, *tile_id;
} TileEvent;

static TileEvent tile_event(const char *key, int interaction, RustBuffer page, RustBuffer row, RustBuffer tile, int32_t index) {
    Reader p = r_open(page), r = r_open(row), t = r_open(tile);
    TileEvent te;
    te.page_id = r_str(&p), te.content_type = r_opt_str(&p);
    te.row_id = r_str(&r), te.row_name = r_str(&r), te.row_type = r_str(&r);
    te.tile_id = r_opt_str(&t);
    rb_free(page), rb_free(row), rb_free(tile);
    te.e = bi_event(key, interaction, te.page_id, te.tile_id ? te.tile_id : "");
    te.e.has_count = 1, te.e.count = index;
    te.e.opt[CATEGORY] = te.row_type;
    te.e.opt[OWNER] = te.row_id;
    te.e.opt[GROUP] = te.row_name;
    te.e.opt[CONTEXT] = te.content_type;
    te.e.opt[REFERENCE] = te.tile_id;
    return te;
}

static RustBuffer tile_finish(TileEvent *te) {
    RustBuffer b = bi_finish(&te->e);
    free(te->page_id), free(te->content_type), free(te->row_id), free(te->row_name), free(te->row_type), free(te->tile_id);
    return b;
}

/* A tile of a home row shown: the tile's index in the row and the row's position on the page (not
 * carried). */
RustBuffer uniffi_music_and_more_core_fn_func_bi_carousel_item_appear(RustBuffer page, RustBuffer row, RustBuffer tile,
                                                                    int32_t index, int32_t row_position,
                                                                    RustCallStatus *status) {
    TileEvent te = tile_event("CarouselItemAppear", BI_APPEAR, page, row, tile, index);
    return tile_finish(&te);
}

RustBuffer uniffi_music_and_more_core_fn_func_bi_carousel_item_focus(RustBuffer page, RustBuffer row, RustBuffer tile,
                                                                   int32_t index, int32_t row_position,
                                                                   RustCallStatus *status) {
    TileEvent te = tile_event("CarouselItemFocus", BI_FOCUS, page, row, tile, index);
    return tile_finish(&te);
}

/* A tile of a home row clicked: its index, the row's item count (not carried), what the click did
 * (ClickTarget: 1 PLAY), where it leads, and whether the tile had the focus. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_carousel_item_click(RustBuffer page, RustBuffer row, RustBuffer tile, int32_t index,
                                                                   int32_t item_count, RustBuffer action, RustBuffer target,
                                                                   int8_t focused, RustCallStatus *status) {
    Reader a = r_open(action);
    int play = r_i32(&a) == 1;
    rb_free(action);
    char *to = rb_take_str(target);
    TileEvent te = tile_event("CarouselItemClick", BI_CLICK, page, row, tile, index);
    te.e.opt[TAG] = play ? "PLAY" : NULL;
    te.e.opt[TARGET] = *to ? to : NULL;
    te.e.opt[NOTE] = focused ? "Focused" : NULL;
    RustBuffer b = tile_finish(&te);
    free(to);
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

/* A row of Now Playing's carousel shown for the Now Playing item: the row (id, its rail, type?,
 * item count, name); the rail is the element, the item count the count. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_now_playing_carousel_appear(RustBuffer event, RustBuffer row, RustBuffer rail,
                                                                            RustBuffer type, int32_t size, RustBuffer name,
                                                                            RustCallStatus *status) {
    NpEvent n = read_np_event(event);
    char *row_id = rb_take_str(row), *rail_id = rb_take_str(rail), *row_type = rb_take_opt_str(type), *row_name = rb_take_str(name);
    BiEvent e = bi_event("NowPlayingCarouselAppear", BI_APPEAR, "NowPlaying", rail_id);
    np_event_fields(&e, &n);
    e.has_count = 1, e.count = size;
    e.opt[SOURCE] = row_id;
    e.opt[CONTEXT] = row_type;
    e.opt[SUMMARY] = row_name;
    RustBuffer b = bi_finish(&e);
    np_event_free(&n);
    free(row_id), free(rail_id), free(row_type), free(row_name);
    return b;
}

/* The element an extension tab of Now Playing is clicked as: the tab's own id. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_extension_tab_interaction(RustBuffer tab, RustCallStatus *status) {
    char *id = rb_take_str(tab);
    RustBuffer b = rb_from_str(id);
    free(id);
    return b;
}

/* The page id BI events of the generative playlist page go under (plain value). */
RustBuffer uniffi_music_and_more_core_fn_func_bi_generative_playlist_page(RustCallStatus *status) {
    return rb_from_str("GenerativePlaylist");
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

/* A BiEvent as the converter writes it, every string a heap copy (NULL for an absent option). */
typedef struct BiRead {
    char *key, *label, *detail;
    int interaction;        /* 0 for none */
    int active;
    int64_t time;
    int has_count;
    int64_t count;
    int has_score;
    double score;
    char *opt[BI_OPTIONALS];
} BiRead;

static BiRead read_bi_event(Reader *r) {
    BiRead e = {0};
    e.key = r_str(r);
    if (r_i8(r)) e.interaction = r_i32(r);
    e.active = r_i8(r);
    e.label = r_str(r), e.detail = r_str(r);
    e.time = r_i64(r);
    for (int i = NOTE; i <= CATEGORY; i++) e.opt[i] = r_opt_str(r);
    if ((e.has_count = r_i8(r))) e.count = r_i64(r);
    for (int i = SOURCE; i <= ORIGIN; i++) e.opt[i] = r_opt_str(r);
    if ((e.has_score = r_i8(r))) e.score = r_f64(r);
    for (int i = COMMENT; i <= DESCRIPTION; i++) e.opt[i] = r_opt_str(r);
    return e;
}

static void bi_read_free(BiRead *e) {
    free(e->key), free(e->label), free(e->detail);
    for (int i = 0; i < BI_OPTIONALS; i++) free(e->opt[i]);
}

/* Whether an event goes out on a display (DisplayTarget HUB or TV): an event naming no device goes
 * out on every display, one naming a device only on that one. */
int8_t uniffi_music_and_more_core_fn_func_bi_sent_on(RustBuffer event, RustBuffer target, RustCallStatus *status) {
    Reader r = r_open(event);
    BiRead e = read_bi_event(&r);
    rb_free(event);
    Reader t = r_open(target);
    int display = r_i32(&t);
    rb_free(target);
    int8_t sent = 0;
    if (r.bad || display < 1 || display > 2) set_error(status, ERR_PARSE, "bi_sent_on: bad event or display");
    else sent = (int8_t) (!e.opt[DEVICE] || !strcasecmp(e.opt[DEVICE], DISPLAY_TARGETS[display - 1]));
    bi_read_free(&e);
    return sent;
}

/* ---- the fields of a BI event as they are filed (RecordListConverter2: [key, value], value 1 string,
 * 2 long, 3 double, 4 bool) ---- */
enum { ATTR_STRING = 1, ATTR_LONG, ATTR_DOUBLE, ATTR_BOOL };
static const char *const INTERACTION_NAMES[] = {"APPEAR", "CLICK", "FOCUS", "DISAPPEAR", "TIMER", "COUNT"};
/* The optional strings under the names of the event's fields, in field order. */
static const char *const OPTIONAL_KEYS[BI_OPTIONALS] = {"note", "tag", "category", "source", "target", "owner", "group",
                                                        "region", "locale", "device", "context", "reference", "origin",
                                                        "comment", "summary", "description"};

static void attr_str(Writer *w, int *n, const char *key, const char *value) {
    if (!value) return;
    w_str(w, key), w_i32(w, ATTR_STRING), w_str(w, value), (*n)++;
}

static void attr_long(Writer *w, int *n, const char *key, int64_t value) {
    w_str(w, key), w_i32(w, ATTR_LONG), w_i64(w, value), (*n)++;
}

/* An event filed for the app (TaggedRecord: app version, endpoint stage, debug build), under the
 * telemetry instance id, with the event's own id and the account's entitlement status: the keys
 * of a business metric event (eventName, type, appVersion, instanceId, banyan, eventId), the
 * operational ones of the app (endpointStage, debug), then each field the event holds under its
 * name. The collector adds the session id. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_fields(RustBuffer app, RustBuffer event, RustBuffer instance_id,
                                                      RustBuffer event_id, RustBuffer entitlement, RustCallStatus *status) {
    Reader a = r_open(app), r = r_open(event);
    char *version = r_str(&a), *stage = r_str(&a);
    int debug = r_i8(&a);
    BiRead e = read_bi_event(&r);
    rb_free(app), rb_free(event);
    char *instance = rb_take_str(instance_id), *id = rb_take_str(event_id), *banyan = rb_take_str(entitlement);
    Writer body = {0};
    int n = 0;
    if (a.bad || r.bad || e.interaction < 0 || e.interaction > 6) {
        set_error(status, ERR_PARSE, "bi_fields: bad app record or event");
    } else {
        attr_str(&body, &n, "eventName", e.key);
        if (e.interaction) attr_str(&body, &n, "type", INTERACTION_NAMES[e.interaction - 1]);
        attr_str(&body, &n, "appVersion", version);
        attr_str(&body, &n, "instanceId", instance);
        attr_str(&body, &n, "banyan", banyan);
        attr_str(&body, &n, "eventId", id);
        attr_str(&body, &n, "endpointStage", stage);
        w_str(&body, "debug"), w_i32(&body, ATTR_BOOL), w_i8(&body, (int8_t) debug), n++;
        w_str(&body, "active"), w_i32(&body, ATTR_BOOL), w_i8(&body, (int8_t) e.active), n++;
        attr_str(&body, &n, "label", e.label);
        attr_str(&body, &n, "detail", e.detail);
        attr_long(&body, &n, "time", e.time);
        if (e.has_count) attr_long(&body, &n, "count", e.count);
        if (e.has_score) w_str(&body, "score"), w_i32(&body, ATTR_DOUBLE), w_f64(&body, e.score), n++;
        for (int i = 0; i < BI_OPTIONALS; i++) attr_str(&body, &n, OPTIONAL_KEYS[i], e.opt[i]);
    }
    Writer w = {0};
    w_i32(&w, n);
    w_bytes(&w, body.data, body.len);
    free(body.data);
    free(version), free(stage), free(instance), free(id), free(banyan);
    bi_read_free(&e);
    return w_finish(&w);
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
