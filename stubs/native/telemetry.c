/*
 * Stand-in for the native core library libmusic_and_more_core: the telemetry state kept between
 * screen and player events: once-per-impression keys, the start metrics' background and
 * prevention marks, the browse start's structure and first content, the visual UPL measurement,
 * the upsell appearance, the now-playing-drawn launch, the browse render's page and sections (and
 * the times from a tab switch or a section's response), the operational events, and
 * the instance ids telemetry goes out under.
 */
#include "core.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* A set of strings. */
typedef struct Keys {
    char **k;
    int n;
} Keys;

static int keys_add(Keys *s, const char *key) {
    for (int i = 0; i < s->n; i++)
        if (!strcmp(s->k[i], key)) return 0;
    s->k = realloc(s->k, sizeof(char *) * (size_t) (s->n + 1));
    s->k[s->n++] = xstrdup(key);
    return 1;
}

static void keys_clear(Keys *s) {
    for (int i = 0; i < s->n; i++) free(s->k[i]);
    free(s->k);
    s->k = NULL;
    s->n = 0;
}

static void keys_destroy(void *self) {
    keys_clear(self);
    free(self);
}

/* ---- once per impression: a key (with its detail) counts the first time only ---- */

int64_t uniffi_music_and_more_core_fn_constructor_telemetryonceperimpression_new(RustCallStatus *status) {
    return obj_new("telemetryonceperimpression", calloc(1, sizeof(Keys)), keys_destroy);
}

int8_t uniffi_music_and_more_core_fn_method_telemetryonceperimpression_first(int64_t ptr, RustBuffer key, RustBuffer detail, RustCallStatus *status) {
    char *k = rb_take_str(key);
    char *d = rb_take_opt_str(detail);
    char *full = xprintf("%s\x1f%s", k, d ? d : "");
    TAKE(Keys, s, "telemetryonceperimpression", ptr, status, (free(k), free(d), free(full), 0));
    int first = keys_add(s, full);
    DONE(ptr);
    free(k), free(d), free(full);
    return (int8_t) first;
}

/* ---- start metrics ---- */

typedef struct StartMetrics {
    int64_t started_at;
    int backgrounded;
    int64_t foreground_at;
    char *prevented;        /* why the start metric is not to be sent */
} StartMetrics;

static void start_destroy(void *self) {
    free(((StartMetrics *) self)->prevented);
    free(self);
}

int64_t uniffi_music_and_more_core_fn_constructor_telemetrystartmetrics_new(int64_t started_at, RustCallStatus *status) {
    StartMetrics *m = calloc(1, sizeof(StartMetrics));
    m->started_at = started_at;
    return obj_new("telemetrystartmetrics", m, start_destroy);
}

void uniffi_music_and_more_core_fn_method_telemetrystartmetrics_on_background(int64_t ptr, RustCallStatus *status) {
    TAKE(StartMetrics, s, "telemetrystartmetrics", ptr, status, );
    s->backgrounded = 1;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_telemetrystartmetrics_on_foreground(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(StartMetrics, s, "telemetrystartmetrics", ptr, status, );
    s->foreground_at = now;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_telemetrystartmetrics_prevent(int64_t ptr, RustBuffer reason, RustCallStatus *status) {
    char *why = rb_take_str(reason);
    StartMetrics *s = obj_get(ptr, "telemetrystartmetrics", status);
    if (!s) {
        free(why);
        return;
    }
    core_lock();
    if (!s->prevented) s->prevented = why, why = NULL;
    DONE(ptr);
    free(why);
}

/* ---- browse start: the home structure (cached or fresh) and its first content ---- */

typedef struct BrowseStart {
    int structured, cached, ended;
} BrowseStart;

int64_t uniffi_music_and_more_core_fn_constructor_telemetrybrowsestart_new(RustCallStatus *status) {
    return obj_new("telemetrybrowsestart", calloc(1, sizeof(BrowseStart)), free);
}

void uniffi_music_and_more_core_fn_method_telemetrybrowsestart_on_structure(int64_t ptr, int8_t cached, RustCallStatus *status) {
    TAKE(BrowseStart, s, "telemetrybrowsestart", ptr, status, );
    if (!s->structured) s->structured = 1, s->cached = cached != 0;
    DONE(ptr);
}

int8_t uniffi_music_and_more_core_fn_method_telemetrybrowsestart_cached(int64_t ptr, RustCallStatus *status) {
    TAKE(BrowseStart, s, "telemetrybrowsestart", ptr, status, 0);
    int8_t c = (int8_t) s->cached;
    DONE(ptr);
    return c;
}

/* The content-home metric ends once, with the first drawn content of a known structure. */
int8_t uniffi_music_and_more_core_fn_method_telemetrybrowsestart_content_home_ends(int64_t ptr, int32_t drawn, int8_t failed, RustCallStatus *status) {
    TAKE(BrowseStart, s, "telemetrybrowsestart", ptr, status, 0);
    int ends = !s->ended && s->structured && (drawn > 0 || failed);
    if (ends) s->ended = 1;
    DONE(ptr);
    return (int8_t) ends;
}

/* ---- visual UPL: one measurement (name, the item it waits for) at a time ---- */

typedef struct VisualUpl {
    char *name, *item;
} VisualUpl;

static void upl_clear(VisualUpl *u) {
    free(u->name);
    free(u->item);
    u->name = u->item = NULL;
}

static void upl_destroy(void *self) {
    upl_clear(self);
    free(self);
}

int64_t uniffi_music_and_more_core_fn_constructor_telemetryvisualupl_new(RustCallStatus *status) {
    return obj_new("telemetryvisualupl", calloc(1, sizeof(VisualUpl)), upl_destroy);
}

int8_t uniffi_music_and_more_core_fn_method_telemetryvisualupl_start(int64_t ptr, RustBuffer name, RustBuffer item, RustCallStatus *status) {
    char *n = rb_take_str(name), *i = rb_take_str(item);
    TAKE(VisualUpl, s, "telemetryvisualupl", ptr, status, (free(n), free(i), 0));
    int started = !s->name;
    if (started) s->name = n, s->item = i, n = i = NULL;
    DONE(ptr);
    free(n), free(i);
    return (int8_t) started;
}

/* The drawing of the awaited item ends the measurement: its name comes back, once. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetryvisualupl_on_render_complete(int64_t ptr, RustBuffer rendered, RustCallStatus *status) {
    char *r = rb_take_str(rendered);
    Writer w = {0};
    TAKE(VisualUpl, s, "telemetryvisualupl", ptr, status, (free(r), rb_alloc(0)));
    int ends = s->name && (!strcmp(r, s->item) || !strcmp(r, s->name));
    w_opt_str(&w, ends ? s->name : NULL);
    if (ends) upl_clear(s);
    DONE(ptr);
    free(r);
    return w_finish(&w);
}

void uniffi_music_and_more_core_fn_method_telemetryvisualupl_clear(int64_t ptr, RustCallStatus *status) {
    TAKE(VisualUpl, s, "telemetryvisualupl", ptr, status, );
    upl_clear(s);
    DONE(ptr);
}

/* ---- touch outcome: a touch waits for playback to follow within the deadline ---- */

#define TOUCH_DEADLINE_MS 8000

typedef struct Touch {
    int pending;
    int64_t at_ms;
} Touch;

int64_t uniffi_music_and_more_core_fn_constructor_telemetrytouchoutcome_new(RustCallStatus *status) {
    return obj_new("telemetrytouchoutcome", calloc(1, sizeof(Touch)), free);
}

/* The touch time comes in microseconds of the wall clock. */
void uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_start(int64_t ptr, int64_t touch_us, int8_t flag, RustBuffer reason, RustCallStatus *status) {
    rb_free(reason);
    TAKE(Touch, s, "telemetrytouchoutcome", ptr, status, );
    s->pending = 1;
    s->at_ms = touch_us / 1000;
    DONE(ptr);
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_deadline_ms(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(Touch, s, "telemetrytouchoutcome", ptr, status, rb_alloc(0));
    w_i8(&w, (int8_t) s->pending);
    if (s->pending) w_i64(&w, s->at_ms + TOUCH_DEADLINE_MS);
    DONE(ptr);
    return w_finish(&w);
}

/* ---- upsell appearance: the first show of each item counts ---- */

typedef struct Upsell {
    int shown, held;
} Upsell;

int64_t uniffi_music_and_more_core_fn_constructor_telemetryupsellappear_new(RustCallStatus *status) {
    return obj_new("telemetryupsellappear", calloc(1, sizeof(Upsell)), free);
}

int8_t uniffi_music_and_more_core_fn_method_telemetryupsellappear_first_show(int64_t ptr, RustCallStatus *status) {
    TAKE(Upsell, s, "telemetryupsellappear", ptr, status, 0);
    int first = !s->shown && !s->held;
    s->shown = 1;
    DONE(ptr);
    return (int8_t) first;
}

void uniffi_music_and_more_core_fn_method_telemetryupsellappear_item(int64_t ptr, RustBuffer a, RustBuffer b, RustBuffer c, RustCallStatus *status) {
    rb_free(a), rb_free(b), rb_free(c);
    TAKE(Upsell, s, "telemetryupsellappear", ptr, status, );
    s->shown = 0;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_telemetryupsellappear_held(int64_t ptr, RustCallStatus *status) {
    TAKE(Upsell, s, "telemetryupsellappear", ptr, status, );
    s->held = 1;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_telemetryupsellappear_left(int64_t ptr, RustCallStatus *status) {
    TAKE(Upsell, s, "telemetryupsellappear", ptr, status, );
    s->held = 0;
    s->shown = 0;
    DONE(ptr);
}

/* ---- now playing drawn: a launch is measured until it shows, fails or is given up ---- */

typedef struct Drawn {
    int64_t created_at;
    int measuring, now_playing;
    int art_timed, controls_timed;  /* the art and the controls are each reported once */
    char *launched;                 /* the queue the last launch went to */
} Drawn;

static void drawn_destroy(void *self) {
    free(((Drawn *) self)->launched);
    free(self);
}

int64_t uniffi_music_and_more_core_fn_constructor_telemetrynowplayingdrawn_new(int64_t now, RustCallStatus *status) {
    Drawn *d = calloc(1, sizeof(Drawn));
    d->created_at = now;
    d->measuring = 1;
    return obj_new("telemetrynowplayingdrawn", d, drawn_destroy);
}

/* ---- operational events ----
 * OperationalEvent (MetadataConverter2): name, kind (EventKind: COUNT = 1, TIMER = 2), component?,
 * subcomponent?, count?, timerMs?, requestId?, contentId?, playbackSessionId?. A metric with no
 * name, or a negative value, gives no event. */
enum { EVENT_COUNT = 1, EVENT_TIMER };

/* Option<OperationalEvent>: none unless present (and then not for a metric with no name or a
 * negative value). */
/* One OperationalEvent record (MetadataConverter2): the value goes in the field of its kind. */
static void w_event(Writer *w, const char *name, int kind, const char *component, const char *subcomponent, int64_t value) {
    w_str(w, name);
    w_i32(w, kind);
    w_opt_str(w, component);
    w_opt_str(w, subcomponent);
    for (int k = EVENT_COUNT; k <= EVENT_TIMER; k++) {
        w_i8(w, (int8_t) (k == kind));
        if (k == kind) w_i64(w, value);
    }
    for (int i = 0; i < 3; i++) w_opt_str(w, NULL);
}

void w_operational_event(Writer *w, const char *name, int kind, const char *component, const char *subcomponent,
                         int64_t value) {
    w_event(w, name, kind, component, subcomponent, value);
}

static RustBuffer event_of(int present, const char *name, int kind, const char *component, const char *subcomponent,
                           int64_t value) {
    Writer w = {0};
    present = present && *name && value >= 0;
    w_i8(&w, (int8_t) present);
    if (present) w_event(&w, name, kind, component, subcomponent, value);
    return w_finish(&w);
}

/* A start metric ended at `at` (the caller's clock): a timer from the app's start, for the
 * component named. None once the start was prevented or the app went to the background. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetrystartmetrics_end(int64_t ptr, RustBuffer event, int64_t at, int8_t network,
                                                                         RustBuffer component, RustCallStatus *status) {
    char *name = rb_take_str(event);
    char *comp = rb_take_opt_str(component);
    StartMetrics *s = obj_get(ptr, "telemetrystartmetrics", status);
    if (!s) {
        free(name), free(comp);
        return rb_alloc(0);
    }
    core_lock();
    RustBuffer b = event_of(!s->prevented && !s->backgrounded, name, EVENT_TIMER, comp, NULL, at - s->started_at);
    DONE(ptr);
    free(name), free(comp);
    return b;
}

/* The touch's outcome once playback reports its state (playing?, at): playing while the touch is
 * pending counts as its success, once. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_on_playing(int64_t ptr, int8_t playing, int64_t at,
                                                                                RustCallStatus *status) {
    TAKE(Touch, s, "telemetrytouchoutcome", ptr, status, rb_alloc(0));
    int due = s->pending && playing;
    if (due) s->pending = 0;
    DONE(ptr);
    return event_of(due, "TouchOutcome", EVENT_COUNT, "Playing", NULL, 1);
}

/* A tick of the wall clock (ms): a touch still pending at its deadline counts as timed out, once;
 * before it, none (the caller ticks again). */
RustBuffer uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_tick(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(Touch, s, "telemetrytouchoutcome", ptr, status, rb_alloc(0));
    int due = s->pending && now >= s->at_ms + TOUCH_DEADLINE_MS;
    if (due) s->pending = 0;
    DONE(ptr);
    return event_of(due, "TouchOutcome", EVENT_COUNT, "TimedOut", NULL, 1);
}

/* Now Playing was shown (screen id?, item id?, at): the first showing of a launch still measured
 * gives the time from the launch to it; later showings give none. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_shown(int64_t ptr, RustBuffer screen, RustBuffer item,
                                                                                 int64_t at, RustCallStatus *status) {
    rb_free(screen);
    rb_free(item);
    TAKE(Drawn, s, "telemetrynowplayingdrawn", ptr, status, rb_alloc(0));
    int due = s->measuring;
    s->measuring = 0;
    int64_t since = at - s->created_at;
    DONE(ptr);
    return event_of(due, "NowPlayingDrawn", EVENT_TIMER, NULL, NULL, since);
}

/* The app's launch (through a Now Playing link, the link's queue?, at): a launch into Now Playing is
 * measured from it, and counts once; a plain launch measures nothing. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_launch(int64_t ptr, int8_t now_playing_link, RustBuffer queue,
                                                                                  int64_t at, RustCallStatus *status) {
    char *name = rb_take_opt_str(queue);
    TAKE(Drawn, s, "telemetrynowplayingdrawn", ptr, status, (free(name), rb_alloc(0)));
    free(s->launched);
    s->launched = name;
    s->created_at = at;
    s->measuring = now_playing_link != 0;
    s->art_timed = s->controls_timed = 0;
    DONE(ptr);
    return event_of(now_playing_link != 0, "NowPlayingLaunch", EVENT_COUNT, NULL, NULL, 1);
}

/* Whether a session (queue) is the one the launch still measured went to. */
int8_t uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_is_launched_session(int64_t ptr, RustBuffer session,
                                                                                        RustCallStatus *status) {
    char *id = rb_take_str(session);
    TAKE(Drawn, s, "telemetrynowplayingdrawn", ptr, status, (free(id), 0));
    int launched = s->measuring && s->launched && strcmp(s->launched, id) == 0;
    DONE(ptr);
    free(id);
    return (int8_t) launched;
}

void uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_give_up(int64_t ptr, RustCallStatus *status) {
    TAKE(Drawn, s, "telemetrynowplayingdrawn", ptr, status, );
    s->measuring = 0;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_failed(int64_t ptr, RustBuffer reason, RustCallStatus *status) {
    rb_free(reason);
    TAKE(Drawn, s, "telemetrynowplayingdrawn", ptr, status, );
    s->measuring = 0;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_now_playing(int64_t ptr, int8_t present, RustCallStatus *status) {
    TAKE(Drawn, s, "telemetrynowplayingdrawn", ptr, status, );
    s->now_playing = present != 0;
    DONE(ptr);
}

/* Now Playing's art or controls showed for an item at a time: the first of each, while the launch is
 * still measured, gives the time from the launch to it. */
static RustBuffer drawn_part(int64_t ptr, RustBuffer item, int64_t at, int art, RustCallStatus *status) {
    rb_free(item);
    TAKE(Drawn, s, "telemetrynowplayingdrawn", ptr, status, rb_alloc(0));
    int *timed = art ? &s->art_timed : &s->controls_timed;
    int due = s->measuring && !*timed;
    *timed = 1;
    int64_t since = at - s->created_at;
    DONE(ptr);
    return event_of(due, art ? "NowPlayingArtDrawn" : "NowPlayingControlsDrawn", EVENT_TIMER, NULL, NULL, since);
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_art(int64_t ptr, RustBuffer item, int64_t at, RustCallStatus *status) { return drawn_part(ptr, item, at, 1, status); }
RustBuffer uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_controls(int64_t ptr, RustBuffer item, int64_t at, RustCallStatus *status) { return drawn_part(ptr, item, at, 0, status); }

/* ---- browse render: which page and sections are on screen ---- */

typedef struct Render {
    Keys failed, unchanged;
    int visible;
    char *tab;              /* the tab switched to, measured from switched_at */
    int64_t switched_at;
    int page_timed, drawn_timed;
    int tile_created_timed, tile_drawn_timed;   /* the first tile of the page shown, each once */
    Keys answered;          /* sections whose response came, at answered_at */
    int64_t *answered_at;
} Render;

static void render_clear(Render *r) {
    keys_clear(&r->failed);
    keys_clear(&r->unchanged);
    keys_clear(&r->answered);
    free(r->answered_at), r->answered_at = NULL;
    free(r->tab), r->tab = NULL;
}

static void render_destroy(void *self) {
    render_clear(self);
    free(self);
}

int64_t uniffi_music_and_more_core_fn_constructor_telemetrybrowserender_new(RustCallStatus *status) {
    return obj_new("telemetrybrowserender", calloc(1, sizeof(Render)), render_destroy);
}

/* Going to the background or hiding the page ends every measurement in progress. */
static void render_reset(int64_t ptr, RustCallStatus *status) {
    TAKE(Render, s, "telemetrybrowserender", ptr, status, );
    render_clear(s);
    s->visible = 0;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_telemetrybrowserender_on_background(int64_t ptr, RustCallStatus *status) { render_reset(ptr, status); }
void uniffi_music_and_more_core_fn_method_telemetrybrowserender_page_hidden(int64_t ptr, RustCallStatus *status) { render_reset(ptr, status); }

static void render_mark(int64_t ptr, RustBuffer section, int failed, RustCallStatus *status) {
    char *id = rb_take_str(section);
    Render *s = obj_get(ptr, "telemetrybrowserender", status);
    if (!s) {
        free(id);
        return;
    }
    core_lock();
    keys_add(failed ? &s->failed : &s->unchanged, id);
    DONE(ptr);
    free(id);
}

void uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_failed(int64_t ptr, RustBuffer section, RustCallStatus *status) {
    render_mark(ptr, section, 1, status);
}

void uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_unchanged(int64_t ptr, RustBuffer section, RustCallStatus *status) {
    render_mark(ptr, section, 0, status);
}

void uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_response(int64_t ptr, RustBuffer section, int64_t now, RustCallStatus *status) {
    char *id = rb_take_str(section);
    Render *s = obj_get(ptr, "telemetrybrowserender", status);
    if (s) {
        core_lock();
        if (keys_add(&s->answered, id)) {
            s->answered_at = realloc(s->answered_at, sizeof(int64_t) * (size_t) s->answered.n);
            s->answered_at[s->answered.n - 1] = now;
        }
        DONE(ptr);
    }
    free(id);
}

void uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_shown(int64_t ptr, RustBuffer tab, int8_t cached, int64_t now, RustCallStatus *status) {
    rb_free(tab);
    TAKE(Render, s, "telemetrybrowserender", ptr, status, );
    s->visible = 1;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_switch(int64_t ptr, RustBuffer tab, int64_t now, RustCallStatus *status) {
    char *t = rb_take_str(tab);
    Render *s = obj_get(ptr, "telemetrybrowserender", status);
    if (!s) {
        free(t);
        return;
    }
    core_lock();
    render_clear(s);
    s->tab = t;
    s->switched_at = now;
    s->page_timed = s->drawn_timed = 0;
    s->tile_created_timed = s->tile_drawn_timed = 0;
    DONE(ptr);
}

/* A tab's page laid out with its sections ([(section id, EntryType)]): how many it holds. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetrybrowserender_page_slots(int64_t ptr, RustBuffer tab, RustBuffer sections,
                                                                                RustCallStatus *status) {
    char *t = rb_take_str(tab);
    Reader r = r_open(sections);
    int32_t n = r_i32(&r);
    rb_free(sections);
    Render *s = obj_get(ptr, "telemetrybrowserender", status);
    if (!s) {
        free(t);
        return rb_alloc(0);
    }
    core_lock();
    RustBuffer b = event_of(n > 0 && !r.bad, "BrowsePageSlots", EVENT_COUNT, t, NULL, n);
    DONE(ptr);
    free(t);
    return b;
}


/* A section parsed: the time from its response, once per response. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_parsed(int64_t ptr, RustBuffer section, int64_t now,
                                                                                    RustCallStatus *status) {
    char *id = rb_take_str(section);
    Render *s = obj_get(ptr, "telemetrybrowserender", status);
    if (!s) {
        free(id);
        return rb_alloc(0);
    }
    core_lock();
    int at = -1;
    for (int i = 0; i < s->answered.n; i++)
        if (!strcmp(s->answered.k[i], id)) at = i;
    RustBuffer b = event_of(at >= 0, "BrowseSectionParsed", EVENT_TIMER, id, NULL, at >= 0 ? now - s->answered_at[at] : 0);
    if (at >= 0) {
        /* the last answered section takes the place of this one */
        free(s->answered.k[at]);
        s->answered.k[at] = s->answered.k[--s->answered.n];
        s->answered_at[at] = s->answered_at[s->answered.n];
    }
    DONE(ptr);
    free(id);
    return b;
}

/* The switched-to tab's page shown (kind 0), or drawn with no section failed (1): the time from the
 * switch; the first tile of the page created (2, a section's) or drawn (3): the time from the switch,
 * or from the tile's creation. Once each per switch. */
static RustBuffer render_time(int64_t ptr, RustBuffer key, int64_t now, int64_t created_at, int kind, RustCallStatus *status) {
    static const char *names[] = {"BrowseTabPageShown", "BrowseTabDrawn", "BrowseFirstTileCreated", "BrowseFirstTileDrawn"};
    char *t = rb_take_str(key);
    Render *s = obj_get(ptr, "telemetrybrowserender", status);
    if (!s) {
        free(t);
        return rb_alloc(0);
    }
    core_lock();
    int *timed[] = {&s->page_timed, &s->drawn_timed, &s->tile_created_timed, &s->tile_drawn_timed};
    int due = s->tab && !*timed[kind] && (kind >= 2 || (!strcmp(s->tab, t) && !(kind == 1 && s->failed.n)));
    RustBuffer b = event_of(due, names[kind], EVENT_TIMER, t, NULL, now - (kind == 3 ? created_at : s->switched_at));
    if (due) *timed[kind] = 1;
    DONE(ptr);
    free(t);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_page_shown(int64_t ptr, RustBuffer tab, int64_t now,
                                                                                    RustCallStatus *status) {
    return render_time(ptr, tab, now, 0, 0, status);
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_drawn(int64_t ptr, RustBuffer tab, int64_t now,
                                                                               RustCallStatus *status) {
    return render_time(ptr, tab, now, 0, 1, status);
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetrybrowserender_tile_created(int64_t ptr, RustBuffer section, int32_t row, int32_t column,
                                                                                  int64_t at, RustCallStatus *status) {
    return render_time(ptr, section, at, 0, 2, status);
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetrybrowserender_tile_drawn(int64_t ptr, RustBuffer section, int32_t row, int32_t column,
                                                                                int64_t created_at, int64_t at, RustCallStatus *status) {
    return render_time(ptr, section, at, created_at, 3, status);
}

/* ---- instance ids: the id telemetry is sent under, kept per account and renewed after a long
 * time in the background or when the account changes. TelemetryIds record: instanceId, account,
 * i64 last change (wall clock ms). */

#define INSTANCE_ID_IDLE_MS (30L * 60 * 1000)

typedef struct InstanceIds {
    char *id, *account;
    int64_t changed_at, background_at;
} InstanceIds;

static void ids_destroy(void *self) {
    InstanceIds *i = self;
    free(i->id);
    free(i->account);
    free(i);
}

/* A version-4 UUID from the system's random source. */
static char *new_uuid(int64_t now) {
    uint8_t b[16];
    FILE *f = fopen("/dev/urandom", "rb");
    size_t got = f ? fread(b, 1, sizeof b, f) : 0;
    if (f) fclose(f);
    for (size_t k = got; k < sizeof b; k++) b[k] = (uint8_t) ((uint64_t) now * 2654435761u >> (k % 8 * 8)) ^ (uint8_t) (k * 97);
    b[6] = (uint8_t) ((b[6] & 0x0F) | 0x40);
    b[8] = (uint8_t) ((b[8] & 0x3F) | 0x80);
    return xprintf("%02x%02x%02x%02x-%02x%02x-%02x%02x-%02x%02x-%02x%02x%02x%02x%02x%02x", b[0], b[1], b[2], b[3], b[4], b[5],
                   b[6], b[7], b[8], b[9], b[10], b[11], b[12], b[13], b[14], b[15]);
}

static int64_t ids_new(char *account, int64_t now) {
    InstanceIds *i = calloc(1, sizeof(InstanceIds));
    i->id = new_uuid(now);
    i->account = account;
    i->changed_at = now;
    return obj_new("telemetryinstanceids", i, ids_destroy);
}

int64_t uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_new(RustBuffer account, int64_t now, int64_t uptime, RustBuffer locale,
                                                                         RustCallStatus *status) {
    rb_free(locale);
    return ids_new(rb_take_str(account), now);
}

/* The saved id goes on while it is this account's; otherwise a new one starts. */
int64_t uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_restore(RustBuffer saved, RustBuffer account, int64_t now, int64_t uptime,
                                                                             RustBuffer locale, RustCallStatus *status) {
    Reader r = r_open(saved);
    char *id = r_str(&r), *owner = r_str(&r);
    int64_t changed_at = r_i64(&r);
    rb_free(saved);
    rb_free(locale);
    char *acc = rb_take_str(account);
    if (r.bad || !*id || strcmp(owner, acc) != 0) {
        free(id), free(owner);
        return ids_new(acc, now);
    }
    InstanceIds *i = calloc(1, sizeof(InstanceIds));
    i->id = id;
    i->account = acc;
    i->changed_at = changed_at;
    free(owner);
    return obj_new("telemetryinstanceids", i, ids_destroy);
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetryinstanceids_id(int64_t ptr, RustCallStatus *status) {
    TAKE(InstanceIds, i, "telemetryinstanceids", ptr, status, rb_alloc(0));
    RustBuffer b = rb_from_str(i->id);
    DONE(ptr);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetryinstanceids_saved(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(InstanceIds, i, "telemetryinstanceids", ptr, status, rb_alloc(0));
    w_str(&w, i->id);
    w_str(&w, i->account);
    w_i64(&w, i->changed_at);
    DONE(ptr);
    return w_finish(&w);
}

/* Another account (directed id) means a new instance id, which is returned. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetryinstanceids_on_account(int64_t ptr, RustBuffer directed_id, RustBuffer anid,
                                                                               RustCallStatus *status) {
    char *acc = rb_take_str(directed_id);
    rb_free(anid);
    Writer w = {0};
    TAKE(InstanceIds, i, "telemetryinstanceids", ptr, status, (free(acc), rb_alloc(0)));
    int changes = strcmp(acc, i->account) != 0;
    if (changes) {
        free(i->id);
        free(i->account);
        i->id = new_uuid(i->changed_at);
        i->account = acc;
        acc = NULL;
    }
    w_opt_str(&w, changes ? i->id : NULL);
    DONE(ptr);
    free(acc);
    return w_finish(&w);
}

void uniffi_music_and_more_core_fn_method_telemetryinstanceids_on_background(int64_t ptr, int64_t now, int64_t uptime, RustCallStatus *status) {
    TAKE(InstanceIds, i, "telemetryinstanceids", ptr, status, );
    i->background_at = now;
    DONE(ptr);
}

/* Back after a long time in the background: a new instance id, which is returned. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetryinstanceids_on_foreground(int64_t ptr, int64_t now, int64_t uptime, RustBuffer locale,
                                                                                  RustCallStatus *status) {
    rb_free(locale);
    Writer w = {0};
    TAKE(InstanceIds, i, "telemetryinstanceids", ptr, status, rb_alloc(0));
    int renews = i->background_at > 0 && now - i->background_at >= INSTANCE_ID_IDLE_MS;
    if (renews) {
        free(i->id);
        i->id = new_uuid(now);
        i->changed_at = now;
    }
    i->background_at = 0;
    w_opt_str(&w, renews ? i->id : NULL);
    DONE(ptr);
    return w_finish(&w);
}

static RustBuffer operational(RustBuffer metric, int64_t value, RustBuffer component, RustBuffer subcomponent, int kind) {
    char *name = rb_take_str(metric), *c = rb_take_opt_str(component), *s = rb_take_opt_str(subcomponent);
    RustBuffer b = event_of(1, name, kind, c, s, value);
    free(name), free(c), free(s);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_func_operational_count(RustBuffer metric, int64_t count, RustBuffer component,
                                                               RustBuffer subcomponent, RustCallStatus *status) {
    return operational(metric, count, component, subcomponent, EVENT_COUNT);
}

RustBuffer uniffi_music_and_more_core_fn_func_operational_timer(RustBuffer metric, int64_t ms, RustBuffer component,
                                                               RustBuffer subcomponent, RustCallStatus *status) {
    return operational(metric, ms, component, subcomponent, EVENT_TIMER);
}

/* The background video of Now Playing (plain names): whether it is on, counted once. */
RustBuffer uniffi_music_and_more_core_fn_func_background_video_metric(int8_t on, RustCallStatus *status) {
    Writer w = {0};
    w_event(&w, on ? "BackgroundVideoOn" : "BackgroundVideoOff", EVENT_COUNT, "NowPlaying", NULL, 1);
    return w_finish(&w);
}

/* The time the end of the queue (its next items) took to load, in ms. */
RustBuffer uniffi_music_and_more_core_fn_func_eoq_loading_metric(int64_t ms, RustCallStatus *status) {
    Writer w = {0};
    w_event(&w, "EoqLoading", EVENT_TIMER, "NowPlaying", NULL, ms < 0 ? 0 : ms);
    return w_finish(&w);
}

/* The time a launch showed its loading state, in ms; the two flags the caller passes name nothing
 * the repo reads, so they don't change the metric. */
RustBuffer uniffi_music_and_more_core_fn_func_launch_loading_metric(int8_t flag, int8_t flag2, int64_t ms, RustCallStatus *status) {
    Writer w = {0};
    w_event(&w, "LaunchLoading", EVENT_TIMER, "Launch", NULL, ms < 0 ? 0 : ms);
    return w_finish(&w);
}

/* An event sent to the voice service for a skill connection (namespace, name, payload), whether
 * it was answered with success, and how long it took (ms): [a count of the outcome, the time]. */
RustBuffer uniffi_music_and_more_core_fn_func_skill_connection_metrics(RustBuffer ns, RustBuffer name, RustBuffer payload,
                                                                      int8_t success, int64_t ms, RustCallStatus *status) {
    char *n = rb_take_str(ns), *e = rb_take_str(name), *p = rb_take_str(payload);
    char *outcome = xprintf("SkillConnection.%s.%s", e, success ? "Success" : "Failure");
    char *timer = xprintf("SkillConnection.%s", e);
    Writer w = {0};
    w_i32(&w, 2);
    w_event(&w, outcome, EVENT_COUNT, "AVS", n, 1);
    w_event(&w, timer, EVENT_TIMER, "AVS", n, ms < 0 ? 0 : ms);
    free(n), free(e), free(p), free(outcome), free(timer);
    return w_finish(&w);
}

/* The app opened through a referrer (TextRecord: source, detail?, target, its type): counted once
 * under the source. */
RustBuffer uniffi_music_and_more_core_fn_func_app_open_count(RustBuffer referrer, RustCallStatus *status) {
    Reader r = r_open(referrer);
    char *source = r_str(&r), *detail = r_opt_str(&r), *target = r_str(&r);
    rb_free(referrer);
    Writer w = {0};
    w_event(&w, "AppOpen", EVENT_COUNT, source, target, 1);
    free(source), free(detail), free(target);
    return w_finish(&w);
}

/* The route a lyrics-viewed report takes (RouteResult: 1 primary, 2 fallback) for its target,
 * context, identifier and options: those records carry no field, so the report always takes the
 * primary route. */
RustBuffer uniffi_music_and_more_core_fn_func_lyrics_viewed_route(RustBuffer target, RustBuffer context, RustBuffer identifier,
                                                                 RustBuffer options, RustCallStatus *status) {
    rb_free(target), rb_free(context), rb_free(identifier), rb_free(options);
    Writer w = {0};
    w_i32(&w, 1);
    return w_finish(&w);
}

/* A launch through the media list (AML) whose local render failed counts once, under whether its
   skill-connection fallback was sent. */
RustBuffer uniffi_music_and_more_core_fn_func_aml_launch_metric(int8_t render_failed, int8_t fallback_sent, RustCallStatus *status) {
    Writer w = {0};
    const char *name = !render_failed ? "AmlLaunchRendered" : fallback_sent ? "AmlLaunchFallbackSent" : "AmlLaunchFallbackFailed";
    w_event(&w, name, EVENT_COUNT, "AML", NULL, 1);
    return w_finish(&w);
}

/* Whether the media list opens in the app: on a page that holds its fragment (the first flag), or
   when the second flag asks for it there; else the voice service renders it locally. */
int8_t uniffi_music_and_more_core_fn_func_aml_opens_in_app(int8_t on_fragment_page, int8_t in_app, RustCallStatus *status) {
    return (int8_t) (on_fragment_page || in_app);
}

/* Where the media list is rendered (FiveStringRecordConverter2): the list's uri, the app the render
   result comes back to, then the skill-connection fallback's namespace, name and requester. */
RustBuffer uniffi_music_and_more_core_fn_func_aml_target(RustCallStatus *status) {
    Writer w = {0};
    w_str(&w, "connection://amzn1.ask.skill.c22b56dd-a1a5-4a46-b0db-d97adaa4ba80.LaunchActiveMediaList/1/"
              "?provider=amzn1.ask.skill.c22b56dd-a1a5-4a46-b0db-d97adaa4ba80");
    w_str(&w, "com.amazon.audiohome");
    w_str(&w, "Alexa.Skill.Connections");
    w_str(&w, "StartConnection");
    w_str(&w, "Domain:Application:Music");
    return w_finish(&w);
}

/* ---- time sequence (TSB) of the playback service: directives and player states become segments
 * (ElementListConverter): 1 open a segment (its session meta), 2 an instance (segment, name),
 * 3 an error (segment, name, description), 4 an association (local segment, EMP segment).
 * Player states (EventVariantConverter, 1-based): Idle (paused), Prepared(started) (playing),
 * Loading (a new item), Stopped, Buffering(started, playing), Ended (the track finished),
 * Skip(direction NEXT, PREVIOUS, AUTO_ADVANCE), Released (idle timeout), Metadata(code, text)
 * (an error). The segment is the EMP directive's while one is set, else the track id given. */

typedef struct Tsb {
    char *emp;          /* the segment of the last directive, NULL once the track changed */
    char *opened;       /* the segment whose session meta went out */
} Tsb;

static void tsb_destroy(void *self) {
    Tsb *t = self;
    free(t->emp), free(t->opened);
    free(t);
}

int64_t uniffi_music_and_more_core_fn_constructor_telemetrytsb_new(RustCallStatus *status) {
    return obj_new("telemetrytsb", calloc(1, sizeof(Tsb)), tsb_destroy);
}

static void tsb_open(Tsb *t, Writer *w, int *n, const char *segment) {
    if (t->opened && !strcmp(t->opened, segment)) return;
    free(t->opened);
    t->opened = xstrdup(segment);
    w_i32(w, 1), w_str(w, segment), (*n)++;
}

static void tsb_instance(Writer *w, int *n, const char *segment, const char *name) {
    w_i32(w, 2), w_str(w, segment), w_str(w, name), (*n)++;
}

static RustBuffer tsb_finish(Writer *body, int n) {
    Writer w = {0};
    w_i32(&w, n);
    w_bytes(&w, body->data, body->len);
    free(body->data);
    return w_finish(&w);
}

/* The record of a Play directive: playback session id, segment id, directive id. */
RustBuffer uniffi_music_and_more_core_fn_method_telemetrytsb_on_directive(int64_t ptr, RustBuffer directive, RustCallStatus *status) {
    Reader r = r_open(directive);
    char *session = r_str(&r), *segment = r_str(&r), *id = r_str(&r);
    rb_free(directive);
    Writer w = {0};
    int n = 0;
    Tsb *t = obj_get(ptr, "telemetrytsb", status);
    if (t) {
        core_lock();
        if (*segment) {
            free(t->emp);
            t->emp = xstrdup(segment);
            tsb_open(t, &w, &n, segment);
            if (*session && strcmp(session, segment)) w_i32(&w, 4), w_str(&w, session), w_str(&w, segment), n++;
            tsb_instance(&w, &n, segment, "DirectiveReceived");
        }
        DONE(ptr);
    }
    free(session), free(segment), free(id);
    return tsb_finish(&w, n);
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetrytsb_on_change(int64_t ptr, RustBuffer state, RustBuffer track, RustCallStatus *status) {
    static const char *skips[] = {"NEXT", "PREVIOUS", "AUTO_ADVANCE"};
    char *track_id = rb_take_str(track);
    Reader r = r_open(state);
    int tag = r_i32(&r), flag1 = 0, flag2 = 0, skip = 0;
    char *code = NULL, *text = NULL;
    if (tag == 2) flag1 = r_i8(&r);
    if (tag == 5) flag1 = r_i8(&r), flag2 = r_i8(&r);
    if (tag == 7) skip = r_i32(&r);
    if (tag == 9) code = r_str(&r), text = r_str(&r);
    rb_free(state);
    Writer w = {0};
    int n = 0;
    Tsb *t = obj_get(ptr, "telemetrytsb", status);
    if (t) {
        core_lock();
        char *segment = xstrdup(t->emp ? t->emp : track_id);
        int leaves = 0;      /* the EMP segment ends with this state */
        if (*segment) {
            tsb_open(t, &w, &n, segment);
            char name[64], description[201];
            switch (tag) {
            case 1: tsb_instance(&w, &n, segment, "PlaybackStateChange.PAUSED"); break;
            case 2:
                if (flag1) tsb_instance(&w, &n, segment, "PlaybackStarted");
                tsb_instance(&w, &n, segment, "PlaybackStateChange.PLAYING");
                break;
            case 4: tsb_instance(&w, &n, segment, "PlaybackStateChange.STOPPED"), leaves = 1; break;
            case 5:
                if (flag1) tsb_instance(&w, &n, segment, "PlaybackStateChange.BUFFERING");
                else if (flag2) tsb_instance(&w, &n, segment, "PlaybackStateChange.PLAYING");
                break;
            case 6: tsb_instance(&w, &n, segment, "PlaybackStateChange.FINISHED"); break;
            case 7:
                snprintf(name, sizeof name, "TrackChanged.%s", skip >= 1 && skip <= 3 ? skips[skip - 1] : "UNKNOWN");
                tsb_instance(&w, &n, segment, name), leaves = 1;
                break;
            case 8: tsb_instance(&w, &n, segment, "PlaybackStateChange.SESSION_IDLE_TIMEOUT"), leaves = 1; break;
            case 9:
                snprintf(description, sizeof description, "[%s] %s", code, text);
                w_i32(&w, 3), w_str(&w, segment), w_str(&w, "PlaybackFailed"), w_str(&w, description), n++;
                break;
            default: break;
            }
        }
        if (leaves) {
            free(t->emp), free(t->opened);
            t->emp = t->opened = NULL;
        }
        free(segment);
        DONE(ptr);
    }
    free(track_id), free(code), free(text);
    return tsb_finish(&w, n);
}

/* ---- the player service's UPF (user-perceived fatals) record (TelemetryHandle2) ----
 * Report? (RecordWithEnumConverter): kind (1 FATAL, 2 SUCCESS, unnamed.PairKind), component,
 * description. A started item is a success once; the first error of an item a fatal, its scenario
 * telling whether it had played. */

typedef struct Upf {
    int awaiting_report;  /* the item has neither started nor failed yet */
    int played;
} Upf;

int64_t uniffi_music_and_more_core_fn_constructor_telemetryupf_new(RustCallStatus *status) {
    return obj_new("telemetryupf", calloc(1, sizeof(Upf)), free);
}

void uniffi_music_and_more_core_fn_method_telemetryupf_on_new_item(int64_t ptr, RustCallStatus *status) {
    TAKE(Upf, u, "telemetryupf", ptr, status, );
    u->awaiting_report = 1;
    u->played = 0;
    DONE(ptr);
}

static RustBuffer upf_report(int kind, const char *description) {
    Writer w = {0};
    w_i8(&w, (int8_t) (description != NULL));
    if (description) {
        w_i32(&w, kind);
        w_str(&w, "AudioHomeEmp");
        w_str(&w, description);
    }
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetryupf_on_started(int64_t ptr, int8_t awaiting_start, RustCallStatus *status) {
    TAKE(Upf, u, "telemetryupf", ptr, status, rb_alloc(0));
    int report = awaiting_start && u->awaiting_report;
    u->awaiting_report = 0;
    u->played = 1;
    DONE(ptr);
    return upf_report(2, report ? "PlaybackStarted" : NULL);
}

RustBuffer uniffi_music_and_more_core_fn_method_telemetryupf_on_error(int64_t ptr, RustBuffer code, RustBuffer name, RustCallStatus *status) {
    char *c = rb_take_str(code), *n = rb_take_str(name);
    TAKE(Upf, u, "telemetryupf", ptr, status, (free(c), free(n), rb_alloc(0)));
    char *description = NULL;
    if (u->awaiting_report || u->played) {
        description = xprintf("%s: [%s] %s", u->played ? "UnexpectedStop" : "PlaybackFailed", c, n);
        /* at most 100 characters, as the UPF entry takes them */
        if (strlen(description) > 100) description[100] = 0;
    }
    u->awaiting_report = 0;
    u->played = 0;
    DONE(ptr);
    RustBuffer b = upf_report(1, description);
    free(c), free(n), free(description);
    return b;
}

/* The metric group and operational schema telemetry is filed under, named from the platform
 * (Platform: FIRE_OS) and the environment (ProductEnum: PROD) it is built for. */
RustBuffer uniffi_music_and_more_core_fn_func_minerva_schemas(RustBuffer platform, RustBuffer environment,
                                                              RustCallStatus *status) {
    static const char *const platforms[] = {"fire_os"};
    static const char *const environments[] = {"prod"};
    Reader r = r_open(platform);
    int32_t p = r_i32(&r);
    Reader e = r_open(environment);
    int32_t v = r_i32(&e);
    rb_free(platform);
    rb_free(environment);
    if (p < 1 || p > 1 || v < 1 || v > 1) {
        set_panic(status, "minerva_schemas: unknown platform or environment");
        return rb_alloc(0);
    }
    char *group = xprintf("music_and_more_%s", platforms[p - 1]);
    char *schema = xprintf("music_and_more_operational_%s_%s", platforms[p - 1], environments[v - 1]);
    Writer w = {0};
    w_str(&w, group);
    w_str(&w, schema);
    free(group);
    free(schema);
    return w_finish(&w);
}

/* The referrer of a launch from its link source, for one display target. A referrer's record
 * (MixedRecordConverter) ends in a TextRecordType, which has no constant here: no source names a
 * referrer that could be handed over, so the answer is none (and no app-open count is sent). */
RustBuffer uniffi_music_and_more_core_fn_func_launch_referrer(RustBuffer key, RustBuffer target, RustCallStatus *status) {
    rb_free(key);
    rb_free(target);
    Writer w = {0};
    w_i8(&w, 0);
    return w_finish(&w);
}
