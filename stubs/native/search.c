/*
 * Stand-in for the native core library libmusic_and_more_core: the search page's session. A query
 * starts a call (an id and the request to send); the response body or the failure comes back with
 * that id, and only the latest call's answer is taken.
 *
 * Records: SearchScope? (tag, marketplaceId, countryOfResidence); SearchCall? (tag, i64 id,
 * HttpRequest); TypedOutcome: 1 immediate | 2 delayed (i64 ms); SearchViewState: kind enum
 * (IDLE, LOADING, RESULTS, EMPTY, ERROR), query, sections [(id, items [Item])], filter?;
 * FocusTarget: DisplayLayout (HUB5, HUB8, HUB10, HUB15, PORTRAIT, TV10FT);
 * KeyboardFocusMode: KEEP, FOCUS_FIELD, RAISE_KEYBOARD; select_filter takes a String? (none: all).
 * Response body: {"sections": [{"id", "items"}]}.
 */
#include "core.h"

#include <stdlib.h>
#include <string.h>

#define TYPING_DELAY_MS 400
#define LAYOUT_TV10FT 6 /* DisplayLayout, 1-based */

enum { KIND_IDLE = 1, KIND_LOADING, KIND_RESULTS, KIND_EMPTY, KIND_ERROR };

typedef struct SearchSession {
    int kind;
    char *query;
    char *filter;
    int64_t call;           /* id of the latest call */
    Json *sections;         /* the latest results (a JSON array) */
} SearchSession;

static void session_destroy(void *self) {
    SearchSession *s = self;
    free(s->query);
    free(s->filter);
    json_free(s->sections);
    free(s);
}

int64_t uniffi_music_and_more_core_fn_constructor_searchsession_new(RustCallStatus *status) {
    SearchSession *s = calloc(1, sizeof(SearchSession));
    s->kind = KIND_IDLE;
    s->query = xstrdup("");
    return obj_new("searchsession", s, session_destroy);
}

static int blank(const char *q) {
    for (; *q; q++)
        if (*q != ' ' && *q != '\t' && *q != '\n') return 0;
    return 1;
}

/* Starts a call for the session's query, or goes idle when there is nothing to search. */
static RustBuffer session_start(SearchSession *s, RustBuffer scope) {
    Reader r = r_open(scope);
    char *market = NULL, *country = NULL;
    if (r_i8(&r)) {
        market = r_str(&r);
        country = r_str(&r);
    }
    rb_free(scope);
    Writer w = {0};
    if (blank(s->query)) {
        s->kind = KIND_IDLE;
        json_free(s->sections);
        s->sections = NULL;
        s->call++;
        w_i8(&w, 0);
    } else {
        s->kind = KIND_LOADING;
        s->call++;
        char *q = url_escape(s->query);
        char *m = url_escape(market ? market : "");
        char *c = url_escape(country ? country : "");
        char *query = xprintf("query=%s&marketplaceId=%s&countryOfResidence=%s", q, m, c);
        const char *headers[] = {"Accept", "application/json", NULL};
        w_i8(&w, 1);
        w_i64(&w, s->call);
        w_http_request(&w, "/v1/search", headers, query, NULL);
        free(q), free(m), free(c), free(query);
    }
    free(market);
    free(country);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_searchsession_start(int64_t ptr, RustBuffer query, RustBuffer scope, RustCallStatus *status) {
    char *q = rb_take_str(query);
    TAKE(SearchSession, s, "searchsession", ptr, status, (free(q), rb_free(scope), rb_alloc(0)));
    free(s->query);
    s->query = q;
    RustBuffer b = session_start(s, scope);
    DONE(ptr);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_method_searchsession_retry(int64_t ptr, RustBuffer scope, RustCallStatus *status) {
    TAKE(SearchSession, s, "searchsession", ptr, status, (rb_free(scope), rb_alloc(0)));
    RustBuffer b = session_start(s, scope);
    DONE(ptr);
    return b;
}

/* Typing waits for a pause before searching; clearing the field searches (goes idle) at once. */
RustBuffer uniffi_music_and_more_core_fn_method_searchsession_typed(int64_t ptr, RustBuffer query, RustCallStatus *status) {
    char *q = rb_take_str(query);
    Writer w = {0};
    TAKE(SearchSession, s, "searchsession", ptr, status, (free(q), rb_alloc(0)));
    if (blank(q)) {
        w_i32(&w, 1);
    } else {
        w_i32(&w, 2);
        w_i64(&w, TYPING_DELAY_MS);
    }
    DONE(ptr);
    free(q);
    return w_finish(&w);
}

int8_t uniffi_music_and_more_core_fn_method_searchsession_is_current(int64_t ptr, int64_t id, RustCallStatus *status) {
    TAKE(SearchSession, s, "searchsession", ptr, status, 0);
    int8_t current = (int8_t) (id == s->call && s->kind == KIND_LOADING);
    DONE(ptr);
    return current;
}

int8_t uniffi_music_and_more_core_fn_method_searchsession_fold(int64_t ptr, int64_t id, RustBuffer body, RustCallStatus *status) {
    char *text = rb_take_str(body);
    TAKE(SearchSession, s, "searchsession", ptr, status, (free(text), 0));
    int taken = id == s->call && s->kind == KIND_LOADING;
    if (taken) {
        Json *j = json_parse(text);
        Json *sections = json_get(j, "sections");
        json_free(s->sections);
        s->sections = NULL;
        if (!sections || sections->type != J_ARR) {
            s->kind = KIND_ERROR;
        } else {
            /* keep only the sections array */
            Json **link = &j->child;
            while (*link != sections) link = &(*link)->next;
            *link = sections->next;
            sections->next = NULL;
            s->sections = sections;
            int items = 0;
            for (int i = 0; i < json_len(sections); i++) items += json_len(json_get(json_at(sections, i), "items"));
            s->kind = items ? KIND_RESULTS : KIND_EMPTY;
        }
        json_free(j);
    }
    DONE(ptr);
    free(text);
    return (int8_t) taken;
}

int8_t uniffi_music_and_more_core_fn_method_searchsession_fail(int64_t ptr, int64_t id, RustBuffer reason, RustCallStatus *status) {
    rb_free(reason);
    TAKE(SearchSession, s, "searchsession", ptr, status, 0);
    int taken = id == s->call && s->kind == KIND_LOADING;
    if (taken) s->kind = KIND_ERROR;
    DONE(ptr);
    return (int8_t) taken;
}

void uniffi_music_and_more_core_fn_method_searchsession_select_filter(int64_t ptr, RustBuffer filter, RustCallStatus *status) {
    Reader r = r_open(filter);
    char *f = r_opt_str(&r);
    rb_free(filter);
    SearchSession *s = obj_get(ptr, "searchsession", status);
    if (!s) {
        free(f);
        return;
    }
    core_lock();
    /* no filter shows all; picking the shown filter again clears it */
    if (!f || (s->filter && !strcmp(s->filter, f))) {
        free(f);
        f = NULL;
    }
    free(s->filter);
    s->filter = f;
    DONE(ptr);
}

RustBuffer uniffi_music_and_more_core_fn_method_searchsession_focus_on_enter(int64_t ptr, RustBuffer target, RustCallStatus *status) {
    Reader r = r_open(target);
    int layout = r_i32(&r);
    rb_free(target);
    Writer w = {0};
    TAKE(SearchSession, s, "searchsession", ptr, status, rb_alloc(0));
    /* a page with a query keeps the focus where it is; an empty page raises the keyboard on a
     * touch screen and only focuses the field on the TV, where the remote opens the keyboard */
    w_i32(&w, !blank(s->query) ? 1 : layout == LAYOUT_TV10FT ? 2 : 3);
    DONE(ptr);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_searchsession_view(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(SearchSession, s, "searchsession", ptr, status, rb_alloc(0));
    w_i32(&w, s->kind);
    w_str(&w, s->query);
    int n = json_len(s->sections);
    w_i32(&w, n);
    for (int i = 0; i < n; i++) {
        Json *sec = json_at(s->sections, i);
        Json *items = json_get(sec, "items");
        w_str(&w, json_str(sec, "id", json_str(sec, "title", "")));
        w_i32(&w, json_len(items));
        for (int k = 0; k < json_len(items); k++) w_item_json(&w, json_at(items, k));
    }
    w_opt_str(&w, s->filter);
    DONE(ptr);
    return w_finish(&w);
}

/* The back key in the search field (KeyboardAction): 1 closes the keyboard when the field closes
 * on back; 2 lets the back key go on. */
RustBuffer uniffi_music_and_more_core_fn_func_search_back(int8_t close_on_back, RustCallStatus *status) {
    Writer w = {0};
    w_i32(&w, close_on_back ? 1 : 2);
    return w_finish(&w);
}
