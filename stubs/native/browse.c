/*
 * Stand-in for the native core library libmusic_and_more_core: the home screen's browse load
 * state machine (BrowseLoad), the row cache it keeps its rows in (RowCache), and the parsing of a
 * rows page.
 *
 * The loader answers each input with a list of effects (ListEventConverter):
 *   1 load the view config (token) -> config_loaded / config_failed with that token
 *   2 load a section's rows (token, RowRequest, tab?) -> rows_loaded / rows_failed
 *   3 start the prefetch
 *   4 retry after (token, ms) -> retry_due;  5 reveal after (token, ms) -> reveal_due;
 *   6 check after (token, ms) -> nothing_drawn_due
 *   7 the view changed;  8 the rows changed (also when the load state the rows show changes)
 * Answers carrying an older token than the latest load are dropped.
 *
 * View config JSON (keys are the records' field names): {"tabs": [{"id", "title"}], "tab",
 *   "sections": [RowRequest], "contentType"?, "amlFragment", "marketplaceId", "countryOfResidence"}
 * RowRequest (RecordConverter3): title (the section id), artist, album, genre, label,
 *   timestamp?, source, explicit, notes?
 * Rows page JSON: {"rows": [row], "cursor"?}; row: {"id", "title", "subtitle", "items": [item],
 *   "kind" (1-based), "details": {"text", "firstNumber", "secondNumber", "firstOption",
 *   "secondOption", "thirdOption", "fourthOption"}} (TrackRecordConverter's layout; item as in
 *   item.c). The first optional detail carries the BI fetch id (bi_set_fetch_id).
 * View (SessionStateConverter): HomePage?, rows [(section, index, row, order, loadedAt?)],
 *   sections [(id, kind ROWS=1)], LoadState (LOADING, SHOWN, FAILED), shows cached rows,
 *   revealed.
 */
#include "core.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define RETRY_MS 5000
#define REVEAL_MS 300
#define NOTHING_DRAWN_MS 4000
#define REFRESH_MS (30L * 60 * 1000)

enum { LOAD_LOADING = 1, LOAD_SHOWN, LOAD_FAILED };

/* ---- skipping over encoded records ---- */

static void sk_str(Reader *r) { int32_t n = r_i32(r); if (n < 0 || r->pos + n > r->len) r->bad = 1, r->pos = r->len; else r->pos += n; }
static void sk_opt_str(Reader *r) { if (r_i8(r)) sk_str(r); }

static void sk_item(Reader *r) {
    for (int i = 0; i < 4; i++) sk_str(r);
    int32_t tags = r_i32(r);
    for (int i = 0; i < tags && !r->bad; i++) { sk_str(r); if (r_i8(r)) r_i32(r); }
    sk_str(r); r_i8(r); sk_str(r); sk_str(r); r_i8(r); r_i8(r); sk_str(r); sk_str(r);
    for (int i = 0; i < 8; i++) sk_opt_str(r);
    sk_str(r);
    int32_t tracks = r_i32(r);
    for (int i = 0; i < tracks && !r->bad; i++) { sk_str(r); sk_str(r); sk_opt_str(r); }
}

/* A row up to its first optional detail (the BI fetch id). */
static void sk_row_head(Reader *r) {
    sk_str(r); sk_str(r); sk_str(r);
    int32_t items = r_i32(r);
    for (int i = 0; i < items && !r->bad; i++) sk_item(r);
    r_i32(r); sk_str(r); r_i32(r); r_i32(r);
}

static void sk_row(Reader *r) {
    sk_row_head(r);
    for (int i = 0; i < 4; i++) sk_opt_str(r);
}

/* ---- rows kept per section ---- */

typedef struct Row {
    char *section;
    uint8_t *bytes;
    int64_t len;
    int64_t loaded_at;
} Row;

typedef struct RowCache {
    char *scope;
    char *config;           /* the view config JSON text */
    Row *rows;
    int n, cap;
} RowCache;

static void rows_clear(RowCache *c) {
    for (int i = 0; i < c->n; i++) free(c->rows[i].section), free(c->rows[i].bytes);
    c->n = 0;
}

static void cache_destroy(void *self) {
    RowCache *c = self;
    rows_clear(c);
    free(c->rows);
    free(c->scope);
    free(c->config);
    free(c);
}

static void cache_add(RowCache *c, const char *section, const uint8_t *bytes, int64_t len, int64_t at) {
    if (c->n == c->cap) {
        c->cap = c->cap * 2 + 8;
        c->rows = realloc(c->rows, sizeof(Row) * (size_t) c->cap);
    }
    Row *r = &c->rows[c->n++];
    r->section = xstrdup(section);
    r->bytes = malloc((size_t) (len > 0 ? len : 1));
    memcpy(r->bytes, bytes, (size_t) len);
    r->len = len;
    r->loaded_at = at;
}

/* Replaces a section's rows with the rows of an encoded list; returns how many. */
static int cache_set_section(RowCache *c, const char *section, RustBuffer list, int64_t at) {
    int j = 0;
    for (int i = 0; i < c->n; i++) {
        if (!strcmp(c->rows[i].section, section)) free(c->rows[i].section), free(c->rows[i].bytes);
        else c->rows[j++] = c->rows[i];
    }
    c->n = j;
    Reader r = r_open(list);
    int32_t count = r_i32(&r);
    int added = 0;
    for (int i = 0; i < count && !r.bad; i++) {
        int64_t start = r.pos;
        sk_row(&r);
        if (!r.bad) cache_add(c, section, r.data + start, r.pos - start, at), added++;
    }
    return added;
}

int64_t uniffi_music_and_more_core_fn_constructor_rowcache_new(RustCallStatus *status) {
    RowCache *c = calloc(1, sizeof(RowCache));
    c->scope = xstrdup("");
    return obj_new("rowcache", c, cache_destroy);
}

/* Stored form: {"scope", "config"?, "rows": [{"section", "loadedAt", "row": hex}]}. */
RustBuffer uniffi_music_and_more_core_fn_method_rowcache_to_json(int64_t ptr, RustBuffer scope, RustCallStatus *status) {
    char *sc = rb_take_str(scope);
    Writer w = {0};
    TAKE(RowCache, c, "rowcache", ptr, status, (free(sc), rb_alloc(0)));
    w_text(&w, "{\"scope\":");
    w_json_string(&w, sc);
    if (c->config) {
        w_text(&w, ",\"config\":");
        w_json_string(&w, c->config);
    }
    w_text(&w, ",\"rows\":[");
    for (int i = 0; i < c->n; i++) {
        char num[32];
        w_text(&w, i ? ",{\"section\":" : "{\"section\":");
        w_json_string(&w, c->rows[i].section);
        snprintf(num, sizeof num, ",\"loadedAt\":%lld,\"row\":\"", (long long) c->rows[i].loaded_at);
        w_text(&w, num);
        for (int64_t k = 0; k < c->rows[i].len; k++) {
            snprintf(num, sizeof num, "%02x", c->rows[i].bytes[k]);
            w_text(&w, num);
        }
        w_text(&w, "\"}");
    }
    w_text(&w, "]}");
    DONE(ptr);
    free(sc);
    return w_finish(&w);
}

static int unhex(char ch) {
    return ch >= '0' && ch <= '9' ? ch - '0' : ch >= 'a' && ch <= 'f' ? ch - 'a' + 10 : -1;
}

/* Takes a stored copy; one stored for another scope (account) is refused. */
int8_t uniffi_music_and_more_core_fn_method_rowcache_restore(int64_t ptr, RustBuffer json, RustBuffer scope, RustCallStatus *status) {
    char *text = rb_take_str(json);
    char *sc = rb_take_str(scope);
    Json *j = json_parse(text);
    free(text);
    const char *stored = json_str(j, "scope", NULL);
    Json *rows = json_get(j, "rows");
    int ok = stored && !strcmp(stored, sc) && (!rows || rows->type == J_ARR);
    TAKE(RowCache, c, "rowcache", ptr, status, (json_free(j), free(sc), 0));
    if (ok) {
        rows_clear(c);
        free(c->scope);
        c->scope = xstrdup(sc);
        free(c->config);
        c->config = xstrdup(json_str(j, "config", NULL));
        for (int i = 0; i < json_len(rows); i++) {
            Json *row = json_at(rows, i);
            const char *hex = json_str(row, "row", "");
            size_t n = strlen(hex) / 2;
            uint8_t *bytes = malloc(n + 1);
            for (size_t k = 0; k < n; k++) bytes[k] = (uint8_t) (unhex(hex[2 * k]) * 16 + unhex(hex[2 * k + 1]));
            cache_add(c, json_str(row, "section", ""), bytes, (int64_t) n, (int64_t) json_num(row, "loadedAt", 0));
            free(bytes);
        }
    }
    DONE(ptr);
    json_free(j);
    free(sc);
    return (int8_t) ok;
}

/* The marketplace and country of the cached view config. */
RustBuffer uniffi_music_and_more_core_fn_method_rowcache_search_scope(int64_t ptr, RustBuffer account, RustCallStatus *status) {
    char *acc = rb_take_str(account);
    Writer w = {0};
    TAKE(RowCache, c, "rowcache", ptr, status, (free(acc), rb_alloc(0)));
    /* the caller names its device (SearchClient), not the account a stored copy is kept for; the
     * config the cache holds is the signed-in account's */
    Json *config = c->config ? json_parse(c->config) : NULL;
    const char *market = json_str(config, "marketplaceId", NULL);
    const char *country = json_str(config, "countryOfResidence", NULL);
    w_i8(&w, market && country);
    if (market && country) {
        w_str(&w, market);
        w_str(&w, country);
    }
    json_free(config);
    DONE(ptr);
    free(acc);
    return w_finish(&w);
}

/* ---- the rows page ---- */

void w_row_json(Writer *w, const Json *row, const char *fetch_id) {
    static const char *options[] = {"secondOption", "thirdOption", "fourthOption"};
    const Json *d = json_get(row, "details");
    Json *items = json_get(row, "items");
    w_str(w, json_str(row, "id", ""));
    w_str(w, json_str(row, "title", ""));
    w_str(w, json_str(row, "subtitle", ""));
    w_i32(w, json_len(items));
    for (int i = 0; i < json_len(items); i++) w_item_json(w, json_at(items, i));
    w_i32(w, (int32_t) json_num(row, "kind", 1));
    w_str(w, json_str(d, "text", ""));
    w_i32(w, (int32_t) json_num(d, "firstNumber", 0));
    w_i32(w, (int32_t) json_num(d, "secondNumber", 0));
    w_opt_str(w, fetch_id ? fetch_id : json_str(d, "firstOption", NULL));
    for (int i = 0; i < 3; i++) w_opt_str(w, json_str(d, options[i], NULL));
}

RustBuffer uniffi_music_and_more_core_fn_func_parse_rows_page(RustBuffer request, RustBuffer body, RustCallStatus *status) {
    rb_free(request);
    char *text = rb_take_str(body);
    Json *j = json_parse(text);
    free(text);
    Json *rows = json_get(j, "rows");
    Writer w = {0};
    if (!rows || rows->type != J_ARR) {
        set_error(status, ERR_PARSE, "the rows page has no rows list");
    } else {
        w_i32(&w, json_len(rows));
        for (int i = 0; i < json_len(rows); i++) w_row_json(&w, json_at(rows, i), NULL);
        w_opt_str(&w, json_str(j, "cursor", NULL));
    }
    json_free(j);
    return w_finish(&w);
}

/* Puts the fetch id into each row's first optional detail. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_set_fetch_id(RustBuffer rows, RustBuffer fetch_id, RustCallStatus *status) {
    char *id = rb_take_str(fetch_id);
    Reader r = r_open(rows);
    Writer w = {0};
    int32_t count = r_i32(&r);
    w_i32(&w, count);
    for (int i = 0; i < count && !r.bad; i++) {
        int64_t start = r.pos;
        sk_row_head(&r);
        w_bytes(&w, r.data + start, r.pos - start);
        sk_opt_str(&r);
        w_opt_str(&w, id);
        int64_t rest = r.pos;
        for (int k = 0; k < 3; k++) sk_opt_str(&r);
        w_bytes(&w, r.data + rest, r.pos - rest);
    }
    if (r.bad) set_error(status, ERR_PARSE, "unreadable rows");
    rb_free(rows);
    free(id);
    return w_finish(&w);
}

/* Stamps the rows the page appended: a row the last rows hold at the same place keeps its stamped
 * form (the previous stamped rows); every other row takes its own new id (ids, one per row) as its
 * fetch id. */
RustBuffer uniffi_music_and_more_core_fn_func_bi_stamp_appended_rows(RustBuffer last, RustBuffer stamped, RustBuffer rows,
                                                                    RustBuffer ids, RustCallStatus *status) {
    Reader l = r_open(last), s = r_open(stamped), r = r_open(rows), d = r_open(ids);
    int32_t last_n = r_i32(&l), stamped_n = r_i32(&s), count = r_i32(&r), id_n = r_i32(&d);
    Writer w = {0};
    w_i32(&w, count);
    for (int i = 0; i < count && !r.bad; i++) {
        int64_t start = r.pos, last_start = l.pos, stamped_start = s.pos;
        char *id = i < id_n ? r_str(&d) : NULL;
        sk_row(&r);
        if (i < last_n) sk_row(&l);
        if (i < stamped_n) sk_row(&s);
        if (i < last_n && i < stamped_n && l.pos - last_start == r.pos - start
                && !memcmp(l.data + last_start, r.data + start, (size_t) (r.pos - start))) {
            w_bytes(&w, s.data + stamped_start, s.pos - stamped_start);
        } else {
            Reader row = r;
            row.pos = start;
            sk_row_head(&row);
            w_bytes(&w, r.data + start, row.pos - start);
            sk_opt_str(&row);
            w_opt_str(&w, id);
            w_bytes(&w, r.data + row.pos, r.pos - row.pos);
        }
        free(id);
    }
    if (r.bad || l.bad || s.bad) set_error(status, ERR_PARSE, "unreadable rows");
    rb_free(last), rb_free(stamped), rb_free(rows), rb_free(ids);
    return w_finish(&w);
}

/* ---- the browse load ---- */

typedef struct BrowseLoad {
    int64_t cache;          /* the row cache handle it was given */
    int64_t token;          /* the latest load */
    int state;
    Json *config;
    char *tab;
    int cached;             /* the rows shown come from the cache */
    int revealed;
    int64_t loaded_at;      /* wall clock of the last config */
} BrowseLoad;

static void load_destroy(void *self) {
    BrowseLoad *b = self;
    json_free(b->config);
    free(b->tab);
    obj_release(b->cache);
    free(b);
}

#define LOAD(handle, status, fail) \
    TAKE(BrowseLoad, b, "browseload", handle, status, fail); \
    RowCache *c = ((Obj *) (intptr_t) b->cache)->self; \
    (void) c

typedef struct Events {
    Writer w;
    int n;
} Events;

static void ev_plain(Events *e, int tag) { w_i32(&e->w, tag); e->n++; }
static void ev_token(Events *e, int tag, int64_t token) { ev_plain(e, tag); w_i64(&e->w, token); }
static void ev_timer(Events *e, int tag, int64_t token, int64_t ms) { ev_token(e, tag, token); w_i64(&e->w, ms); }

static RustBuffer ev_finish(Events *e) {
    Writer out = {0};
    w_i32(&out, e->n);
    w_bytes(&out, e->w.data, e->w.len);
    free(e->w.data);
    return w_finish(&out);
}

static void w_row_request(Writer *w, const Json *s) {
    static const char *texts[] = {"title", "artist", "album", "genre", "label"};
    for (int i = 0; i < 5; i++) w_str(w, json_str(s, texts[i], ""));
    Json *ts = json_get(s, "timestamp");
    w_i8(w, (int8_t) (ts && ts->type == J_NUM));
    if (ts && ts->type == J_NUM) w_i64(w, (int64_t) ts->num);
    w_str(w, json_str(s, "source", ""));
    w_i8(w, (int8_t) json_bool(s, "explicit", 0));
    w_opt_str(w, json_str(s, "notes", NULL));
}

static void start_load(BrowseLoad *b, Events *e) {
    b->token++;
    b->state = LOAD_LOADING;
    b->revealed = 0;
    ev_token(e, 1, b->token);
    ev_timer(e, 6, b->token, NOTHING_DRAWN_MS);
}

/* Loads the view again while the rows shown so far stay (their load state shows on the rows). */
static void reload(BrowseLoad *b, RowCache *c, Events *e) {
    start_load(b, e);
    if (c->n) b->state = LOAD_SHOWN;
    ev_plain(e, 8);
}

static void adopt_config(BrowseLoad *b, RowCache *c, const char *text, Events *e, int64_t wall) {
    Json *j = json_parse(text);
    json_free(b->config);
    b->config = j;
    b->loaded_at = wall;
    if (!b->tab || !json_get(j, "tabs")) {
        free(b->tab);
        b->tab = xstrdup(json_str(j, "tab", ""));
    }
    free(c->config);
    c->config = xstrdup(text);
    Json *sections = json_get(j, "sections");
    for (int i = 0; i < json_len(sections); i++) {
        ev_token(e, 2, b->token);
        w_row_request(&e->w, json_at(sections, i));
        w_opt_str(&e->w, b->tab);
    }
    ev_timer(e, 5, b->token, REVEAL_MS);
    ev_plain(e, 3);
    ev_plain(e, 7);
}

int64_t uniffi_music_and_more_core_fn_constructor_browseload_new(int64_t cache, RustCallStatus *status) {
    if (!obj_get(cache, "rowcache", status)) return 0;
    BrowseLoad *b = calloc(1, sizeof(BrowseLoad));
    b->cache = cache;       /* the bindings hand over a clone of the cache's handle */
    b->state = LOAD_LOADING;
    return obj_new("browseload", b, load_destroy);
}

/* Opens the home screen (on a tab, if given): rows cached from before show at once while the
 * view config loads again; another tab than the one open loads its rows. */
RustBuffer uniffi_music_and_more_core_fn_method_browseload_open(int64_t ptr, RustBuffer tab, int64_t wall, int64_t mono, RustCallStatus *status) {
    char *t = rb_take_opt_str(tab);
    Events e = {{0}, 0};
    LOAD(ptr, status, (free(t), rb_alloc(0)));
    int other_tab = t && (!b->tab || strcmp(b->tab, t));
    if (t) free(b->tab), b->tab = t, t = NULL;
    if (b->config && other_tab) {
        reload(b, c, &e);
    } else if (!b->config) {
        if (c->config && c->n) {
            b->config = json_parse(c->config);
            b->cached = 1;
        }
        start_load(b, &e);
        if (b->cached) b->state = LOAD_SHOWN, ev_plain(&e, 8);
    }
    ev_plain(&e, 7);
    DONE(ptr);
    free(t);
    return ev_finish(&e);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_config_loaded(int64_t ptr, int64_t token, RustBuffer config, int64_t wall, int64_t mono, RustCallStatus *status) {
    char *text = rb_take_str(config);
    Events e = {{0}, 0};
    LOAD(ptr, status, (free(text), rb_alloc(0)));
    if (token == b->token) {
        Json *probe = json_parse(text);
        int usable = probe && json_get(probe, "sections");
        json_free(probe);
        if (usable) {
            adopt_config(b, c, text, &e, wall);
        } else if (!b->cached) {
            b->state = LOAD_FAILED;
            ev_timer(&e, 4, b->token, RETRY_MS);
            ev_plain(&e, 8);
            ev_plain(&e, 7);
        }
    }
    DONE(ptr);
    free(text);
    return ev_finish(&e);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_config_failed(int64_t ptr, int64_t token, int64_t wall, int64_t mono, RustCallStatus *status) {
    Events e = {{0}, 0};
    LOAD(ptr, status, rb_alloc(0));
    if (token == b->token) {
        if (!b->cached) b->state = LOAD_FAILED;
        ev_timer(&e, 4, b->token, RETRY_MS);
        ev_plain(&e, 8);
        ev_plain(&e, 7);
    }
    DONE(ptr);
    return ev_finish(&e);
}

static char *request_section(RustBuffer request) {
    Reader r = r_open(request);
    char *id = r_str(&r);
    rb_free(request);
    return id;
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_rows_loaded(int64_t ptr, int64_t token, RustBuffer request, RustBuffer rows,
                                                                      int64_t wall, int64_t mono, RustCallStatus *status) {
    char *section = request_section(request);
    Events e = {{0}, 0};
    LOAD(ptr, status, (free(section), rb_free(rows), rb_alloc(0)));
    if (token == b->token) {
        if (b->cached) {
            /* the first fresh rows replace what the cache showed */
            rows_clear(c);
            b->cached = 0;
        }
        cache_set_section(c, section, rows, wall);
        b->state = LOAD_SHOWN;
        ev_plain(&e, 8);
    }
    DONE(ptr);
    rb_free(rows);
    free(section);
    return ev_finish(&e);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_rows_failed(int64_t ptr, int64_t token, RustBuffer request, int64_t wall,
                                                                      int64_t mono, RustCallStatus *status) {
    rb_free(request);
    Events e = {{0}, 0};
    LOAD(ptr, status, rb_alloc(0));
    if (token == b->token && c->n == 0) {
        b->state = LOAD_FAILED;
        ev_timer(&e, 4, b->token, RETRY_MS);
        ev_plain(&e, 8);
        ev_plain(&e, 7);
    }
    DONE(ptr);
    return ev_finish(&e);
}

static RustBuffer reload_if(int64_t ptr, RustCallStatus *status, int64_t token, int when_failed, int when_stale, int64_t wall) {
    Events e = {{0}, 0};
    LOAD(ptr, status, rb_alloc(0));
    int stale = when_stale && b->config && wall - b->loaded_at >= REFRESH_MS;
    if ((token < 0 || token == b->token) && ((when_failed && b->state == LOAD_FAILED) || stale)) {
        reload(b, c, &e);
        ev_plain(&e, 7);
    }
    DONE(ptr);
    return ev_finish(&e);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_retry_due(int64_t ptr, int64_t token, int64_t wall, int64_t mono, RustCallStatus *status) {
    return reload_if(ptr, status, token, 1, 0, wall);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_try_again(int64_t ptr, int64_t wall, int64_t mono, RustCallStatus *status) {
    return reload_if(ptr, status, -1, 1, 0, wall);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_network_back(int64_t ptr, int64_t wall, int64_t mono, RustCallStatus *status) {
    return reload_if(ptr, status, -1, 1, 0, wall);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_shown(int64_t ptr, int64_t wall, int64_t mono, RustCallStatus *status) {
    return reload_if(ptr, status, -1, 0, 1, wall);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_foreground(int64_t ptr, int64_t wall, int64_t mono, RustCallStatus *status) {
    return reload_if(ptr, status, -1, 1, 1, wall);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_resumed(int64_t ptr, int64_t wall, int64_t mono, RustCallStatus *status) {
    return reload_if(ptr, status, -1, 0, 1, wall);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_hidden(int64_t ptr, int64_t wall, int64_t mono, RustCallStatus *status) {
    Events e = {{0}, 0};
    LOAD(ptr, status, rb_alloc(0));
    DONE(ptr);
    return ev_finish(&e);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_reveal_due(int64_t ptr, int64_t token, int64_t wall, int64_t mono, RustCallStatus *status) {
    Events e = {{0}, 0};
    LOAD(ptr, status, rb_alloc(0));
    if (token == b->token && !b->revealed) {
        b->revealed = 1;
        ev_plain(&e, 7);
    }
    DONE(ptr);
    return ev_finish(&e);
}

/* Nothing came to show within the check time: the load counts as failed and is retried. */
RustBuffer uniffi_music_and_more_core_fn_method_browseload_nothing_drawn_due(int64_t ptr, int64_t token, int64_t wall, int64_t mono,
                                                                            RustCallStatus *status) {
    Events e = {{0}, 0};
    LOAD(ptr, status, rb_alloc(0));
    if (token == b->token && b->state == LOAD_LOADING && c->n == 0) {
        b->state = LOAD_FAILED;
        ev_timer(&e, 4, b->token, RETRY_MS);
        ev_plain(&e, 8);
        ev_plain(&e, 7);
    }
    DONE(ptr);
    return ev_finish(&e);
}

/* A link names a tab of the view config: it becomes the current tab, and its rows load. */
RustBuffer uniffi_music_and_more_core_fn_method_browseload_linked(int64_t ptr, RustBuffer tab, int64_t wall, int64_t mono, RustCallStatus *status) {
    char *t = rb_take_str(tab);
    Events e = {{0}, 0};
    LOAD(ptr, status, (free(t), rb_alloc(0)));
    Json *tabs = json_get(b->config, "tabs");
    for (int i = 0; i < json_len(tabs); i++) {
        if (!strcmp(json_str(json_at(tabs, i), "id", ""), t)) {
            free(b->tab);
            b->tab = xstrdup(t);
            reload(b, c, &e);
            ev_plain(&e, 7);
            break;
        }
    }
    DONE(ptr);
    free(t);
    return ev_finish(&e);
}

/* A played item changes what the "recent" sections hold: those are loaded again. */
RustBuffer uniffi_music_and_more_core_fn_method_browseload_played_item(int64_t ptr, RustBuffer item, RustBuffer context, int8_t flag,
                                                                      int64_t wall, int64_t mono, RustCallStatus *status) {
    rb_free(item);
    rb_free(context);
    Events e = {{0}, 0};
    LOAD(ptr, status, rb_alloc(0));
    Json *sections = json_get(b->config, "sections");
    for (int i = 0; i < json_len(sections); i++) {
        Json *s = json_at(sections, i);
        if (!strcmp(json_str(s, "source", ""), "recent")) {
            ev_token(&e, 2, b->token);
            w_row_request(&e.w, s);
            w_opt_str(&e.w, b->tab);
        }
    }
    DONE(ptr);
    return ev_finish(&e);
}

RustBuffer uniffi_music_and_more_core_fn_method_browseload_view(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    LOAD(ptr, status, rb_alloc(0));
    Json *cfg = b->config;
    w_i8(&w, cfg != NULL);
    if (cfg) {
        Json *tabs = json_get(cfg, "tabs");
        w_i32(&w, json_len(tabs));
        for (int i = 0; i < json_len(tabs); i++) {
            w_str(&w, json_str(json_at(tabs, i), "id", ""));
            w_str(&w, json_str(json_at(tabs, i), "title", ""));
        }
        w_str(&w, b->tab);
        Json *sections = json_get(cfg, "sections");
        w_i32(&w, json_len(sections));
        for (int i = 0; i < json_len(sections); i++) w_row_request(&w, json_at(sections, i));
        w_opt_str(&w, json_str(cfg, "contentType", NULL));
        w_i8(&w, (int8_t) json_bool(cfg, "amlFragment", 0));
    }
    w_i32(&w, c->n);
    for (int i = 0; i < c->n; i++) {
        int index = 0;
        for (int k = 0; k < i; k++) index += !strcmp(c->rows[k].section, c->rows[i].section);
        w_str(&w, c->rows[i].section);
        w_i32(&w, index);
        w_bytes(&w, c->rows[i].bytes, c->rows[i].len);
        w_i32(&w, i);
        w_i8(&w, 1);
        w_i64(&w, c->rows[i].loaded_at);
    }
    Json *sections = json_get(cfg, "sections");
    w_i32(&w, json_len(sections));
    for (int i = 0; i < json_len(sections); i++) {
        w_str(&w, json_str(json_at(sections, i), "title", ""));
        w_i32(&w, 1);
    }
    w_i32(&w, b->state);
    w_i8(&w, (int8_t) b->cached);
    w_i8(&w, (int8_t) b->revealed);
    DONE(ptr);
    return w_finish(&w);
}

/* ---- the home page of the carousel layout ----
 * HomeLayout (as AudioHomeTask names it): CAROUSEL = 1, SHELVES = 2. With the carousel on, the
 * home tab is a page of its own beside the For You tab. */
#define HOME_LAYOUT_CAROUSEL 1
#define CAROUSEL_HOME_PAGE "AudioHome.Home"

RustBuffer uniffi_music_and_more_core_fn_func_browse_home_page(RustCallStatus *status) {
    return rb_from_str(CAROUSEL_HOME_PAGE);
}

/* Whether a tab shows the carousel: only the home page, and only in the carousel layout. */
int8_t uniffi_music_and_more_core_fn_func_browse_is_carousel_tab(RustBuffer layout, RustBuffer tab, RustCallStatus *status) {
    Reader r = r_open(layout);
    int kind = r_i32(&r);
    rb_free(layout);
    char *t = rb_take_str(tab);
    int8_t carousel = (int8_t) (kind == HOME_LAYOUT_CAROUSEL && !strcmp(t, CAROUSEL_HOME_PAGE));
    free(t);
    return carousel;
}

/* The icon of a home tab (TabIconOptionConverter: tag, then the TabIcon index from 1), from the
 * last part of its id: "AudioHome.Music" has the music icon. Other ids have none. */
RustBuffer uniffi_music_and_more_core_fn_func_rail_tab_icon(RustBuffer id, RustCallStatus *status) {
    static const char *icons[] = { "foryou", "music", "podcasts", "audiobooks", "radio", "library", "settings" };
    char *t = rb_take_str(id);
    const char *name = strrchr(t, '.') ? strrchr(t, '.') + 1 : t;
    int icon = 0;
    for (int i = 0; i < 7 && !icon; i++)
        if (!strcasecmp(name, icons[i])) icon = i + 1;
    free(t);
    Writer w = {0};
    w_i8(&w, icon ? 1 : 0);
    if (icon) w_i32(&w, icon);
    return w_finish(&w);
}

/* A tile's shape (TileShape, 1-based) is its row's kind (TrackRecordConverter: id, title, subtitle,
 * [item], kind i32, ...); the item's size hint does not change it. */
RustBuffer uniffi_music_and_more_core_fn_func_tile_shape_of_item(RustBuffer row, RustBuffer item, RustCallStatus *status) {
    Reader r = r_open(row);
    sk_str(&r); sk_str(&r); sk_str(&r);
    int32_t items = r_i32(&r);
    for (int i = 0; i < items && !r.bad; i++) sk_item(&r);
    int32_t kind = r_i32(&r);
    if (r.bad) set_error(status, ERR_PARSE, "unreadable row");
    rb_free(row);
    rb_free(item);
    Writer w = {0};
    w_i32(&w, kind);
    return w_finish(&w);
}

/* How many skeleton sections stand in for the rows still loading (OptionalIdConverter: IntText?):
 * one per rows section of the view ([(id, EntryType)], ROWS = 1); none when it has none. */
RustBuffer uniffi_music_and_more_core_fn_func_browse_skeleton_sections(RustBuffer sections, RustCallStatus *status) {
    Reader r = r_open(sections);
    int32_t n = r_i32(&r), rows = 0;
    for (int32_t i = 0; i < n && !r.bad; i++) {
        sk_str(&r);
        if (r_i32(&r) == 1) rows++;
    }
    rb_free(sections);
    Writer w = {0};
    w_i8(&w, rows > 0);
    if (rows > 0) w_i32(&w, rows);
    return w_finish(&w);
}

/* Whether the home screen stands at its start (RowHintListConverter: visible, scrolled, key per
 * row): no row on screen is scrolled, and the first row is on screen. */
int8_t uniffi_music_and_more_core_fn_func_browse_recent_at_start(RustBuffer page, RustBuffer hints, RustCallStatus *status) {
    rb_free(page);
    Reader r = r_open(hints);
    int32_t n = r_i32(&r);
    int8_t at_start = 1;
    for (int32_t i = 0; i < n && !r.bad; i++) {
        int8_t visible = r_i8(&r), scrolled = r_i8(&r);
        free(r_str(&r));
        if ((visible && scrolled) || (i == 0 && !visible)) at_start = 0;
    }
    rb_free(hints);
    return at_start;
}

/* ---- the carousel of a view ----
 * The view as SessionStateConverter lowers it (the layout browseload_view writes). The carousel
 * shows the view's first section: its first row's items once that row is in (CarouselFeed 4:
 * section, items), loading while the view loads (3), empty once the view is shown without it (2),
 * unavailable when the view failed or has no section (1). Its title is the open tab's title. */
typedef struct CarouselView {
    char *tab_title, *section;
    const uint8_t *items;
    int64_t items_len;
    int32_t n_items;
    int32_t state;
} CarouselView;

static void carousel_view_read(RustBuffer buf, CarouselView *v) {
    Reader r = r_open(buf);
    memset(v, 0, sizeof *v);
    if (r_i8(&r)) {
        int32_t tabs = r_i32(&r);
        char **ids = calloc(tabs > 0 ? tabs : 1, sizeof *ids), **titles = calloc(tabs > 0 ? tabs : 1, sizeof *titles);
        for (int i = 0; i < tabs && !r.bad; i++) { ids[i] = r_str(&r); titles[i] = r_str(&r); }
        char *tab = r_str(&r);
        for (int i = 0; i < tabs && !r.bad; i++) {
            if (!v->tab_title && !strcmp(ids[i], tab)) v->tab_title = strdup(titles[i]);
            free(ids[i]); free(titles[i]);
        }
        free(ids); free(titles); free(tab);
        int32_t sections = r_i32(&r);
        for (int i = 0; i < sections && !r.bad; i++) {
            char *title = r_str(&r);
            if (i == 0) v->section = title; else free(title);
            for (int k = 0; k < 4; k++) sk_str(&r);
            if (r_i8(&r)) r_i64(&r);
            sk_str(&r); r_i8(&r); sk_opt_str(&r);
        }
        sk_opt_str(&r); r_i8(&r);
    }
    int32_t rows = r_i32(&r);
    for (int i = 0; i < rows && !r.bad; i++) {
        char *section = r_str(&r);
        r_i32(&r);
        if (v->section && !v->items && !strcmp(section, v->section)) {
            sk_str(&r); sk_str(&r); sk_str(&r);
            v->n_items = r_i32(&r);
            v->items = r.data + r.pos;
            for (int k = 0; k < v->n_items && !r.bad; k++) sk_item(&r);
            v->items_len = r.data + r.pos - v->items;
            r_i32(&r); sk_str(&r); r_i32(&r); r_i32(&r);
            for (int k = 0; k < 4; k++) sk_opt_str(&r);
        } else {
            sk_row(&r);
        }
        free(section);
        r_i32(&r);
        if (r_i8(&r)) r_i64(&r);
    }
    int32_t entries = r_i32(&r);
    for (int i = 0; i < entries && !r.bad; i++) { sk_str(&r); r_i32(&r); }
    v->state = r_i32(&r);
}

RustBuffer uniffi_music_and_more_core_fn_func_browse_carousel_feed(RustBuffer view, RustCallStatus *status) {
    CarouselView v;
    carousel_view_read(view, &v);
    Writer w = {0};
    if (v.items) {
        w_i32(&w, 4);
        w_str(&w, v.section);
        w_i32(&w, v.n_items);
        w_bytes(&w, v.items, v.items_len);
    } else {
        w_i32(&w, !v.section || v.state == LOAD_FAILED ? 1 : v.state == LOAD_LOADING ? 3 : 2);
    }
    free(v.tab_title); free(v.section);
    rb_free(view);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_func_browse_carousel_title(RustBuffer view, RustCallStatus *status) {
    CarouselView v;
    carousel_view_read(view, &v);
    Writer w = {0};
    w_opt_str(&w, v.tab_title);
    free(v.tab_title); free(v.section);
    rb_free(view);
    return w_finish(&w);
}

/* ---- the browse grid ----
 * Frames of the home and search pages from the GridSpec (FfiRecordConverter; the values by their
 * place in it, as GRID_READ reads them) and the page size (Size2Converter: width, height), in the
 * page's units. A value the profile leaves at 0 takes the plain value beside it. The rail stands
 * at the left edge past the safe inset; the content column (browse_grid_column) takes the rest. */
enum { B_MARGIN = 0, B_SAFE_X = 2, B_SAFE_Y = 3, B_HEADER = 4, B_TARGET = 5, B_CHIP_PAD = 22, B_CHIP_GLYPH = 23,
       B_GUTTER = 33, B_RAIL_X = 80, B_RAIL_W = 81, B_RAIL_CIRCLE_INSET = 83, B_RAIL_CELL = 84,
       B_STATUS_GLYPH = 113, B_STATUS_TOP = 114, B_STATUS_GAP = 115, B_STATUS_TITLE = 116, B_STATUS_TITLE_LINES = 117,
       B_STATUS_BODY = 118, B_STATUS_BUTTON_GAP = 119, B_STATUS_BUTTON_H = 120, B_STATUS_BUTTON_MIN = 121,
       B_SEARCH_TOP = 123, B_SEARCH_FIELD_H = 124, B_SEARCH_ROW_INSET = 125, B_SEARCH_ROW_PITCH = 126,
       B_SEARCH_ART = 127, B_SEARCH_ART_INSET = 128, B_SEARCH_TEXT_GAP = 129, B_SEARCH_TITLE_TOP = 130,
       B_SEARCH_TEXT_END = 131, B_MINI_BOTTOM = 192, B_RAIL_CIRCLE = 241 };

typedef struct BrowseGrid {
    float g[GRID_READ];
    float w, h;
    float rail_left, rail_right, left, top, right, bottom;   /* the rail's edges; the column */
} BrowseGrid;

static float gv(const BrowseGrid *b, int i, float plain) { return b->g[i] > 0 ? b->g[i] : plain; }

static BrowseGrid browse_grid(RustBuffer spec, RustBuffer size) {
    BrowseGrid b;
    read_grid_values(spec, b.g);
    Reader r = r_open(size);
    b.w = r_f32(&r);
    b.h = r_f32(&r);
    rb_free(size);
    float margin = gv(&b, B_MARGIN, 24);
    b.rail_left = b.g[B_SAFE_X] + b.g[B_RAIL_X];
    b.rail_right = b.rail_left + gv(&b, B_RAIL_W, 96);
    b.left = b.rail_right + gv(&b, B_GUTTER, margin);
    b.top = b.g[B_SAFE_Y];
    b.right = b.w - b.g[B_SAFE_X] - margin;
    b.bottom = b.h - b.g[B_SAFE_Y];
    if (b.right < b.left) b.right = b.left;
    return b;
}

static void w_rect(Writer *w, float left, float top, float right, float bottom) {
    w_f32(w, left); w_f32(w, top); w_f32(w, right); w_f32(w, bottom);
}

RustBuffer uniffi_music_and_more_core_fn_func_browse_grid_column(RustBuffer spec, RustBuffer size, RustCallStatus *status) {
    BrowseGrid b = browse_grid(spec, size);
    Writer w = {0};
    w_rect(&w, b.left, b.top, b.right, b.bottom);
    return w_finish(&w);
}

/* The rail with n entries (ScenePane: rect, alpha, [drawn, target]): one cell per entry below the
 * header, the entry's circle centred in it. */
RustBuffer uniffi_music_and_more_core_fn_func_rail_grid_block(RustBuffer spec, RustBuffer size, int32_t n, RustCallStatus *status) {
    BrowseGrid b = browse_grid(spec, size);
    float pitch = gv(&b, B_RAIL_CELL, 64), top = b.top + gv(&b, B_HEADER, 64);
    float circle = gv(&b, B_RAIL_CIRCLE, pitch - 2 * b.g[B_RAIL_CIRCLE_INSET]);
    float cx = (b.rail_left + b.rail_right) / 2;
    Writer w = {0};
    w_rect(&w, b.rail_left, b.top, b.rail_right, b.bottom);
    w_f32(&w, 1.0f);
    w_i32(&w, n > 0 ? n : 0);
    for (int32_t k = 0; k < n; k++) {
        float cy = top + k * pitch + pitch / 2;
        w_rect(&w, cx - circle / 2, cy - circle / 2, cx + circle / 2, cy + circle / 2);
        w_rect(&w, b.rail_left, top + k * pitch, b.rail_right, top + (k + 1) * pitch);
    }
    return w_finish(&w);
}

/* The shelf of rows scrolled to pos (Viewport: bounds, inset, content, scale, offset): the column,
 * less the mini player's room at its bottom. */
RustBuffer uniffi_music_and_more_core_fn_func_browse_grid_shelf(RustBuffer spec, RustBuffer size, float pos, RustCallStatus *status) {
    BrowseGrid b = browse_grid(spec, size);
    float inset = b.g[B_MINI_BOTTOM];
    Writer w = {0};
    w_rect(&w, b.left, b.top, b.right, b.bottom);
    w_rect(&w, 0, 0, 0, inset);
    w_rect(&w, b.left, b.top, b.right, b.bottom - inset);
    w_f32(&w, 1.0f);
    w_f32(&w, pos);
    return w_finish(&w);
}

/* A status (error or empty) on page `page` (from 1) of the column (FiveRectRecord): glyph, title
 * (body_size tall when given), body, button, and the button's touch target, stacked and centred. */
RustBuffer uniffi_music_and_more_core_fn_func_browse_grid_status_on_page(RustBuffer spec, RustBuffer size, float body_size, int32_t page,
                                                                         int8_t active, RustCallStatus *status) {
    BrowseGrid b = browse_grid(spec, size);
    float shift = (page > 1 ? page - 1 : 0) * (b.right - b.left), cx = (b.left + b.right) / 2 + shift;
    float glyph = gv(&b, B_STATUS_GLYPH, 48), gap = gv(&b, B_STATUS_GAP, 16);
    float title = gv(&b, B_STATUS_TITLE, 32) * gv(&b, B_STATUS_TITLE_LINES, 1);
    float body = body_size > 0 ? body_size : gv(&b, B_STATUS_BODY, 24);
    float button_h = gv(&b, B_STATUS_BUTTON_H, 48), button_w = gv(&b, B_STATUS_BUTTON_MIN, 160);
    float target = gv(&b, B_TARGET, 48), half = (b.right - b.left) / 2;
    float y = b.top + gv(&b, B_STATUS_TOP, 96);
    Writer w = {0};
    w_rect(&w, cx - glyph / 2, y, cx + glyph / 2, y + glyph);
    y += glyph + gap;
    w_rect(&w, cx - half, y, cx + half, y + title);
    y += title + gap;
    w_rect(&w, cx - half, y, cx + half, y + body);
    y += body + gv(&b, B_STATUS_BUTTON_GAP, 24);
    w_rect(&w, cx - button_w / 2, y, cx + button_w / 2, y + button_h);
    float grow = target > button_h ? (target - button_h) / 2 : 0;
    w_rect(&w, cx - button_w / 2, y - grow, cx + button_w / 2, y + button_h + grow);
    (void) active;
    return w_finish(&w);
}

/* The search bar (RectPair: the field, the clear button at its right end). */
static void search_bar(const BrowseGrid *b, float field[4], float clear[4]) {
    float top = b->top + gv(b, B_SEARCH_TOP, 24), h = gv(b, B_SEARCH_FIELD_H, 56);
    float f[4] = {b->left, top, b->right - h, top + h}, c[4] = {b->right - h, top, b->right, top + h};
    memcpy(field, f, sizeof f);
    memcpy(clear, c, sizeof c);
}

RustBuffer uniffi_music_and_more_core_fn_func_browse_grid_search(RustBuffer spec, RustBuffer size, RustCallStatus *status) {
    BrowseGrid b = browse_grid(spec, size);
    float f[4], c[4];
    search_bar(&b, f, c);
    Writer w = {0};
    w_rect(&w, f[0], f[1], f[2], f[3]);
    w_rect(&w, c[0], c[1], c[2], c[3]);
    return w_finish(&w);
}

/* The category chips' row, a chip-gap under the search bar. */
RustBuffer uniffi_music_and_more_core_fn_func_browse_grid_search_chips(RustBuffer spec, RustBuffer size, RustCallStatus *status) {
    BrowseGrid b = browse_grid(spec, size);
    float f[4], c[4];
    search_bar(&b, f, c);
    float top = f[3] + 12, h = gv(&b, B_CHIP_GLYPH, 24) + 2 * gv(&b, B_CHIP_PAD, 12);
    Writer w = {0};
    w_rect(&w, b.left, top, b.right, top + h);
    return w_finish(&w);
}

/* The hint under the search bar while nothing is searched. */
RustBuffer uniffi_music_and_more_core_fn_func_browse_search_hint(RustBuffer spec, RustBuffer size, RustCallStatus *status) {
    BrowseGrid b = browse_grid(spec, size);
    float f[4], c[4];
    search_bar(&b, f, c);
    float top = f[3] + gv(&b, B_STATUS_TOP, 96);
    Writer w = {0};
    w_rect(&w, b.left, top, b.right, top + gv(&b, B_STATUS_TITLE, 32));
    return w_finish(&w);
}

/* Result row `index` of a list starting at `top` (SearchResult: row, art, title, subtitle): the art
 * at the row's left, the title and subtitle beside it. */
RustBuffer uniffi_music_and_more_core_fn_func_browse_grid_search_result(RustBuffer spec, RustBuffer size, float top, int32_t index,
                                                                        RustCallStatus *status) {
    BrowseGrid b = browse_grid(spec, size);
    float pitch = gv(&b, B_SEARCH_ROW_PITCH, 96), inset = gv(&b, B_SEARCH_ROW_INSET, 8);
    float art = gv(&b, B_SEARCH_ART, pitch - 2 * inset), art_inset = gv(&b, B_SEARCH_ART_INSET, inset);
    float y = b.top + top + index * pitch;
    float text_left = b.left + art_inset + art + gv(&b, B_SEARCH_TEXT_GAP, 16);
    float text_right = b.right - gv(&b, B_SEARCH_TEXT_END, 16), title_top = y + gv(&b, B_SEARCH_TITLE_TOP, 16);
    float line = (pitch - 2 * inset) / 3;
    Writer w = {0};
    w_rect(&w, b.left, y, b.right, y + pitch - inset);
    w_rect(&w, b.left + art_inset, y + inset, b.left + art_inset + art, y + inset + art);
    w_rect(&w, text_left, title_top, text_right, title_top + line);
    w_rect(&w, text_left, title_top + line, text_right, title_top + 2 * line);
    return w_finish(&w);
}

/* Whether the rail has room for the active-media entry below its n entries (the tabs and the
 * playing entry), in the rail's cells under the header. */
int8_t uniffi_music_and_more_core_fn_func_rail_aml_shown(RustBuffer spec, RustBuffer size, int32_t n, RustBuffer layout, int8_t flag,
                                                         RustCallStatus *status) {
    BrowseGrid b = browse_grid(spec, size);
    rb_free(layout);
    float top = b.top + gv(&b, B_HEADER, 64);
    return (int8_t) (top + (n + 1) * gv(&b, B_RAIL_CELL, 64) <= b.bottom);
}
