/*
 * Stand-in for the native core library libmusic_and_more_core: small objects: the provider logo
 * store (provider -> wordmark URL, kept as JSON), the player's resume check (does the position
 * move after a resume), its idle gate (when the idle teardown is scheduled), its dialog gate (the
 * hold while Alexa speaks) and the Now Playing extension view (its tabs panel).
 */
#include "core.h"

#include <stdlib.h>
#include <string.h>

/* ---- provider logos ----
 * Wordmark record: provider, url, colour?. Stored JSON: {"provider": "url", ...}. */

typedef struct Logos {
    char **keys, **urls;
    int n;
} Logos;

static void logos_destroy(void *self) {
    Logos *l = self;
    for (int i = 0; i < l->n; i++) free(l->keys[i]), free(l->urls[i]);
    free(l->keys);
    free(l->urls);
    free(l);
}

static int logos_put(Logos *l, const char *key, const char *url) {
    for (int i = 0; i < l->n; i++) {
        if (!strcmp(l->keys[i], key)) {
            if (!strcmp(l->urls[i], url)) return 0;
            free(l->urls[i]);
            l->urls[i] = xstrdup(url);
            return 1;
        }
    }
    l->keys = realloc(l->keys, sizeof(char *) * (size_t) (l->n + 1));
    l->urls = realloc(l->urls, sizeof(char *) * (size_t) (l->n + 1));
    l->keys[l->n] = xstrdup(key);
    l->urls[l->n] = xstrdup(url);
    l->n++;
    return 1;
}

/* The logo the store holds for a provider, a heap copy or NULL (the metadata merge in
 * nowplaying.c; called with the store taken). */
char *logos_url_of(void *store, const char *provider) {
    Logos *l = store;
    for (int i = 0; i < l->n; i++)
        if (!strcmp(l->keys[i], provider)) return xstrdup(l->urls[i]);
    return NULL;
}

int64_t uniffi_music_and_more_core_fn_constructor_providerlogos_new(RustCallStatus *status) {
    return obj_new("providerlogos", calloc(1, sizeof(Logos)), logos_destroy);
}

int64_t uniffi_music_and_more_core_fn_constructor_providerlogos_from_json(RustBuffer json, RustCallStatus *status) {
    char *text = rb_take_str(json);
    Json *j = json_parse(text);
    free(text);
    if (!j || j->type != J_OBJ) {
        json_free(j);
        set_error(status, ERR_PARSE, "unreadable provider logos");
        return 0;
    }
    Logos *l = calloc(1, sizeof(Logos));
    for (Json *m = j->child; m; m = m->next)
        if (m->type == J_STR) logos_put(l, m->key, m->str);
    json_free(j);
    return obj_new("providerlogos", l, logos_destroy);
}

/* Returns whether the store changed (and so is worth saving). */
int8_t uniffi_music_and_more_core_fn_method_providerlogos_remember_wordmark(int64_t ptr, RustBuffer wordmark, RustCallStatus *status) {
    Reader r = r_open(wordmark);
    char *provider = r_str(&r);
    char *url = r_str(&r);
    rb_free(wordmark);
    TAKE(Logos, l, "providerlogos", ptr, status, (free(provider), free(url), 0));
    int changed = *provider && *url && logos_put(l, provider, url);
    DONE(ptr);
    free(provider);
    free(url);
    return (int8_t) changed;
}

RustBuffer uniffi_music_and_more_core_fn_method_providerlogos_entries(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(Logos, l, "providerlogos", ptr, status, rb_alloc(0));
    w_i32(&w, l->n);
    for (int i = 0; i < l->n; i++) {
        w_str(&w, l->keys[i]);
        w_str(&w, l->urls[i]);
    }
    DONE(ptr);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_providerlogos_to_json(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(Logos, l, "providerlogos", ptr, status, rb_alloc(0));
    w_text(&w, "{");
    for (int i = 0; i < l->n; i++) {
        if (i) w_text(&w, ",");
        w_json_string(&w, l->keys[i]);
        w_text(&w, ":");
        w_json_string(&w, l->urls[i]);
    }
    w_text(&w, "}");
    DONE(ptr);
    return w_finish(&w);
}

/* ---- resume check ---- */

#define RESUME_MOVE_MS 500

typedef struct ResumeCheck {
    int started;
    int64_t position, at;
} ResumeCheck;

int64_t uniffi_music_and_more_core_fn_constructor_empresumecheck_new(RustCallStatus *status) {
    return obj_new("empresumecheck", calloc(1, sizeof(ResumeCheck)), free);
}

/* The first sample after a reset is the baseline; the position moves once it has gone on by at
 * least RESUME_MOVE_MS from it. */
int8_t uniffi_music_and_more_core_fn_method_empresumecheck_moving(int64_t ptr, int64_t position, int64_t now, RustCallStatus *status) {
    TAKE(ResumeCheck, c, "empresumecheck", ptr, status, 0);
    int moving = 0;
    if (!c->started) {
        c->started = 1;
        c->position = position;
        c->at = now;
    } else {
        moving = position - c->position >= RESUME_MOVE_MS;
    }
    DONE(ptr);
    return (int8_t) moving;
}

void uniffi_music_and_more_core_fn_method_empresumecheck_reset(int64_t ptr, RustCallStatus *status) {
    TAKE(ResumeCheck, c, "empresumecheck", ptr, status, );
    c->started = 0;
    DONE(ptr);
}

/* ---- idle gate: when the player service's idle teardown is (re)scheduled ----
 * Player events (EnumValue, 1-based): PREPARED, STARTED, PAUSED, STOPPED, SEEK_COMPLETED,
 * DURATION_CHANGED, SPEED_CHANGED, BUFFERING_STARTED, BUFFERING_ENDED, ERROR, two unused slots,
 * SURFACE_CHANGED, TRACK_ENDED, QUEUE_ENDED, IDLE_TIMEOUT. Decision (1-based): RESTART the teardown
 * delay, CANCEL it, KEEP what is scheduled. */

enum { EV_STARTED = 2, EV_PAUSED = 3, EV_STOPPED = 4, EV_ERROR = 10, EV_TRACK_ENDED = 14, EV_IDLE_TIMEOUT = 16 };
enum { IDLE_RESTART = 1, IDLE_CANCEL, IDLE_KEEP };

typedef struct IdleGate {
    int playing;
} IdleGate;

int64_t uniffi_music_and_more_core_fn_constructor_empidlegate_new(RustCallStatus *status) {
    return obj_new("empidlegate", calloc(1, sizeof(IdleGate)), free);
}

RustBuffer uniffi_music_and_more_core_fn_method_empidlegate_on_event(int64_t ptr, RustBuffer event, RustCallStatus *status) {
    Reader r = r_open(event);
    int ev = r_i32(&r);
    rb_free(event);
    Writer w = {0};
    TAKE(IdleGate, g, "empidlegate", ptr, status, rb_alloc(0));
    int decision = IDLE_KEEP;
    if (ev == EV_STARTED) {
        g->playing = 1;
        decision = IDLE_CANCEL;
    } else if (ev == EV_STOPPED || ev == EV_PAUSED || ev == EV_ERROR || ev == EV_TRACK_ENDED || (ev == EV_IDLE_TIMEOUT && !g->playing)) {
        /* (a track's end idles the player until the next track starts: after the queue's last, for good) */
        g->playing = 0;
        decision = IDLE_RESTART;
    }
    w_i32(&w, decision);
    DONE(ptr);
    return w_finish(&w);
}

/* ---- dialog gate: the player service's hold while Alexa speaks ----
 * Actions ([GateItem], 1-based): 1 check, 2 PAUSE the track, 3 RESUME it, 4 WAIT (i64 ms) for
 * Alexa to finish, 5 stop WAITING, 6 give the hold up (the pause then counts as the user's).
 * A track that may not be released (a live stream) is never paused for Alexa. */

#define DIALOG_WAIT_MS 30000

enum { GATE_PAUSE = 2, GATE_RESUME, GATE_WAIT, GATE_STOP_WAITING, GATE_GIVE_UP };

typedef struct DialogGate {
    int releases;  /* the current track may be paused for Alexa */
    int paused;    /* the gate paused it and holds the pause */
} DialogGate;

int64_t uniffi_music_and_more_core_fn_constructor_empdialoggate_new(RustCallStatus *status) {
    DialogGate *g = calloc(1, sizeof(DialogGate));
    g->releases = 1;
    return obj_new("empdialoggate", g, free);
}

static RustBuffer gate_actions(int n, const int *actions) {
    Writer w = {0};
    w_i32(&w, n);
    for (int i = 0; i < n; i++) {
        w_i32(&w, actions[i]);
        if (actions[i] == GATE_WAIT) w_i64(&w, DIALOG_WAIT_MS);
    }
    return w_finish(&w);
}

/* Drops the hold: nothing is resumed for it later. */
static RustBuffer gate_drop(DialogGate *g, int give_up) {
    int held = g->paused;
    g->paused = 0;
    int actions[] = {GATE_STOP_WAITING, GATE_GIVE_UP};
    return gate_actions(held ? (give_up ? 2 : 1) : 0, actions);
}

/* A new track starts playing. */
RustBuffer uniffi_music_and_more_core_fn_method_empdialoggate_start(int64_t ptr, int8_t releases, RustCallStatus *status) {
    TAKE(DialogGate, g, "empdialoggate", ptr, status, rb_alloc(0));
    g->releases = releases != 0;
    RustBuffer b = gate_drop(g, 0);
    DONE(ptr);
    return b;
}

/* Alexa became busy (held) or done; playing tells whether the track plays now. */
RustBuffer uniffi_music_and_more_core_fn_method_empdialoggate_busy_changed(int64_t ptr, int8_t held, int8_t playing,
                                                                          RustCallStatus *status) {
    TAKE(DialogGate, g, "empdialoggate", ptr, status, rb_alloc(0));
    RustBuffer b;
    if (held && playing && g->releases && !g->paused) {
        g->paused = 1;
        int actions[] = {GATE_PAUSE, GATE_WAIT};
        b = gate_actions(2, actions);
    } else if (!held && g->paused) {
        g->paused = 0;
        int actions[] = {GATE_STOP_WAITING, GATE_RESUME};
        b = gate_actions(2, actions);
    } else {
        b = gate_actions(0, NULL);
    }
    DONE(ptr);
    return b;
}

/* The user paused or played meanwhile: the hold is theirs now. */
RustBuffer uniffi_music_and_more_core_fn_method_empdialoggate_cancel(int64_t ptr, int8_t by_user, RustCallStatus *status) {
    TAKE(DialogGate, g, "empdialoggate", ptr, status, rb_alloc(0));
    RustBuffer b = gate_drop(g, 0);
    DONE(ptr);
    return b;
}

/* Alexa did not finish in time: the pause stays and is reported as one. */
RustBuffer uniffi_music_and_more_core_fn_method_empdialoggate_timeout(int64_t ptr, RustCallStatus *status) {
    TAKE(DialogGate, g, "empdialoggate", ptr, status, rb_alloc(0));
    RustBuffer b = gate_drop(g, 1);
    DONE(ptr);
    return b;
}

/* The pause the gate holds is its own, not a player event for the listeners. */
int8_t uniffi_music_and_more_core_fn_method_empdialoggate_hides(int64_t ptr, RustBuffer event, RustCallStatus *status) {
    Reader r = r_open(event);
    int ev = r_i32(&r);
    rb_free(event);
    TAKE(DialogGate, g, "empdialoggate", ptr, status, 0);
    int8_t hides = (int8_t) (ev == EV_PAUSED && g->paused);
    DONE(ptr);
    return hides;
}

/* ---- extension view: the panel of tabs (lyrics, up next, ...) beside Now Playing ----
 * Tabs travel as their names ([string]); the tab the user picks is remembered for next time. */

typedef struct ExtensionView {
    char **tabs;
    int n;
    char *stored, *current, *picked;
    int open;
} ExtensionView;

static void tabs_clear(ExtensionView *v) {
    for (int i = 0; i < v->n; i++) free(v->tabs[i]);
    free(v->tabs);
    v->tabs = NULL;
    v->n = 0;
}

static void view_destroy(void *self) {
    ExtensionView *v = self;
    tabs_clear(v);
    free(v->stored), free(v->current), free(v->picked);
    free(v);
}

static int has_tab(ExtensionView *v, const char *tab) {
    for (int i = 0; tab && i < v->n; i++)
        if (!strcmp(v->tabs[i], tab)) return 1;
    return 0;
}

/* The stored tab is a string? (StringConverter3): none before a tab was ever picked. */
int64_t uniffi_music_and_more_core_fn_constructor_npextensionview_with_stored_tab(RustBuffer tab, RustCallStatus *status) {
    ExtensionView *v = calloc(1, sizeof(ExtensionView));
    v->stored = rb_take_opt_str(tab);
    return obj_new("npextensionview", v, view_destroy);
}

/* An Extension record (ExtensionListConverter): id, title, then its content: 1 a queue of Metadata
 * (artist... strings and an optional SaveTarget), 2 lyric lines (text, start?, end?), 3 items
 * (DetailedRecordConverter2's layout). skip_str/skip_content step over a record without keeping it. */
static void skip_str(Reader *r) { free(r_str(r)); }
static void skip_opt_str(Reader *r) { free(r_opt_str(r)); }

static void skip_content(Reader *r) {
    int32_t tag = r_i32(r), n = r_i32(r);
    for (int i = 0; i < n && !r->bad; i++) {
        if (tag == 1) {
            skip_str(r), skip_str(r), skip_str(r);
            if (r_i8(r)) skip_str(r), skip_str(r), skip_opt_str(r), skip_opt_str(r);
        } else if (tag == 2) {
            skip_str(r);
            if (r_i8(r)) r_i64(r);
            if (r_i8(r)) r_i64(r);
        } else if (tag == 3) {
            for (int k = 0; k < 4; k++) skip_str(r);
            int32_t tags = r_i32(r);
            for (int k = 0; k < tags && !r->bad; k++) {
                skip_str(r);
                if (r_i8(r)) r_i32(r);
            }
            skip_str(r), r_i8(r), skip_str(r), skip_str(r), r_i8(r), r_i8(r), skip_str(r), skip_str(r);
            for (int k = 0; k < 8; k++) skip_opt_str(r);
            skip_str(r);
            int32_t tracks = r_i32(r);
            for (int k = 0; k < tracks && !r->bad; k++) skip_str(r), skip_str(r), skip_opt_str(r);
        } else {
            r->bad = 1;
        }
    }
}

/* Reads the ids of an Extension list; *starts and *ends get each record's byte range. */
static char **read_tabs(RustBuffer tabs, int *count, int64_t **starts, int64_t **ends) {
    Reader r = r_open(tabs);
    int32_t n = r_i32(&r);
    char **ids = calloc((size_t) (n > 0 ? n : 0) + 1, sizeof(char *));
    if (starts) *starts = calloc((size_t) (n > 0 ? n : 0) + 1, sizeof(int64_t));
    if (ends) *ends = calloc((size_t) (n > 0 ? n : 0) + 1, sizeof(int64_t));
    int got = 0;
    for (int i = 0; i < n && !r.bad; i++) {
        int64_t start = r.pos;
        char *id = r_str(&r);
        skip_str(&r);
        skip_content(&r);
        if (r.bad) {
            free(id);
            break;
        }
        if (starts) (*starts)[got] = start;
        if (ends) (*ends)[got] = r.pos;
        ids[got++] = id;
    }
    *count = got;
    return ids;
}

/* The tabs that apply, each once, in the order given: records with an empty or repeated id drop. */
RustBuffer uniffi_music_and_more_core_fn_func_np_extension_tabs(RustBuffer tabs, RustCallStatus *status) {
    int n;
    int64_t *starts, *ends;
    char **ids = read_tabs(tabs, &n, &starts, &ends);
    Writer body = {0};
    int kept = 0;
    for (int i = 0; i < n; i++) {
        int seen = !*ids[i];
        for (int k = 0; k < i && !seen; k++) seen = !strcmp(ids[k], ids[i]);
        if (!seen) w_bytes(&body, tabs.data + starts[i], ends[i] - starts[i]), kept++;
    }
    Writer w = {0};
    w_i32(&w, kept);
    w_bytes(&w, body.data, body.len);
    free(body.data);
    for (int i = 0; i < n; i++) free(ids[i]);
    free(ids), free(starts), free(ends);
    rb_free(tabs);
    return w_finish(&w);
}

void uniffi_music_and_more_core_fn_method_npextensionview_set_tabs(int64_t ptr, RustBuffer tabs, RustCallStatus *status) {
    int got;
    char **names = read_tabs(tabs, &got, NULL, NULL);
    rb_free(tabs);
    ExtensionView *v = obj_get(ptr, "npextensionview", status);
    if (!v) {
        for (int i = 0; i < got; i++) free(names[i]);
        free(names);
        return;
    }
    core_lock();
    tabs_clear(v);
    v->tabs = names;
    v->n = got;
    if (!has_tab(v, v->current)) free(v->current), v->current = NULL;
    if (!v->n) v->open = 0;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_npextensionview_select(int64_t ptr, RustBuffer tab, RustCallStatus *status) {
    char *t = rb_take_str(tab);
    ExtensionView *v = obj_get(ptr, "npextensionview", status);
    if (!v) {
        free(t);
        return;
    }
    core_lock();
    if (has_tab(v, t)) {
        free(v->current), free(v->picked);
        v->current = xstrdup(t);
        v->picked = xstrdup(t);
        v->open = 1;
    }
    DONE(ptr);
    free(t);
}

void uniffi_music_and_more_core_fn_method_npextensionview_toggle(int64_t ptr, RustCallStatus *status) {
    TAKE(ExtensionView, v, "npextensionview", ptr, status, );
    v->open = v->n > 0 && !v->open;
    DONE(ptr);
}

int8_t uniffi_music_and_more_core_fn_method_npextensionview_toggle_shown(int64_t ptr, RustCallStatus *status) {
    TAKE(ExtensionView, v, "npextensionview", ptr, status, 0);
    int8_t shown = (int8_t) (v->n > 0);
    DONE(ptr);
    return shown;
}

void uniffi_music_and_more_core_fn_method_npextensionview_show_player(int64_t ptr, RustCallStatus *status) {
    TAKE(ExtensionView, v, "npextensionview", ptr, status, );
    v->open = 0;
    DONE(ptr);
}

/* Back closes an open panel (and is taken); otherwise it goes on to the screen. */
int8_t uniffi_music_and_more_core_fn_method_npextensionview_back(int64_t ptr, RustCallStatus *status) {
    TAKE(ExtensionView, v, "npextensionview", ptr, status, 0);
    int8_t taken = (int8_t) v->open;
    v->open = 0;
    DONE(ptr);
    return taken;
}

/* The tab the open panel shows: the one picked, else the stored one, else the first. */
RustBuffer uniffi_music_and_more_core_fn_method_npextensionview_open_tab(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(ExtensionView, v, "npextensionview", ptr, status, rb_alloc(0));
    const char *tab = !v->open || !v->n ? NULL : v->current ? v->current : has_tab(v, v->stored) ? v->stored : v->tabs[0];
    w_opt_str(&w, tab);
    DONE(ptr);
    return w_finish(&w);
}

/* The tab picked since the last call, to be stored. */
RustBuffer uniffi_music_and_more_core_fn_method_npextensionview_take_picked_tab(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(ExtensionView, v, "npextensionview", ptr, status, rb_alloc(0));
    w_opt_str(&w, v->picked);
    free(v->picked);
    v->picked = NULL;
    DONE(ptr);
    return w_finish(&w);
}
