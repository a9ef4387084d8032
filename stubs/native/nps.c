/*
 * Stand-in for the native core library libmusic_and_more_core: the Now Playing screen's page load
 * (NpsLoad). It is made with the credentials, the locale, the page request, the page size and the
 * first response (HttpResponseConverter: i16 code, body, requestId, i64 timestamp, cancelled);
 * page() reads that response into the page (NpsPage, RecordConverter2's layout).
 *
 * View config JSON of Now Playing (keys are the records' field names):
 *   {"cloud"?: {"id", "title", "subtitle", "imageUrl", "artistName", "albumName",
 *               "genres": [{"text", "number"?}], "providerId", "contentType", "durationMs", "sortKey"},
 *    "upsell"?: {"id", "title", "subtitle", "imageUrl", "deepLink"}, "promptSections",
 *    "upsellRefused"? (UpsellFailure, 1-based), "extensions": [{"id", "title", "items": [item]} or,
 *    for lyrics, {"id", "title", "lines": [{"text", "startMs"?, "endMs"?}]}],
 *    "rows": [row] (as browse.c's rows page), "cursor"?, "pageLinks": [{"pageId", "title"}],
 *    "alarm"?: {"name", "entries": [{"key", "value"}]}, "devicePicker"}
 * The rows below the fold are the first page-size rows; the page is complete when that is all of
 * them and no cursor names more. A response that is no 2xx JSON object gives a failed page.
 * A cursor in a response names the next rows (GET /v1/view-config/now-playing?locale=&item=&cursor=):
 * initial_requests asks for those of the first response, fold takes a later response's rows in
 * and asks for the next ones; page() shows the rows of all the responses taken in.
 */
#include "core.h"

#include <stdlib.h>
#include <string.h>

typedef struct NpsLoad {
    int32_t page_size;
    int code;
    char *body;
    Auth auth;
    char *locale;
    char *item;             /* the item the page request names */
    Json **more;            /* the rows pages fold took in */
    int n_more;
} NpsLoad;

static void nps_destroy(void *self) {
    NpsLoad *n = self;
    free(n->body);
    auth_free(&n->auth);
    free(n->locale);
    free(n->item);
    for (int i = 0; i < n->n_more; i++) json_free(n->more[i]);
    free(n->more);
    free(n);
}

/* [IdRecord]: the next rows' request when a cursor names more, else none. */
static RustBuffer w_next_rows(NpsLoad *n, int32_t id, const char *cursor) {
    Writer w = {0};
    w_i32(&w, cursor ? 1 : 0);
    if (cursor) {
        char *loc = url_escape(n->locale), *item = url_escape(n->item), *cur = url_escape(cursor);
        char *q = xprintf("locale=%s&item=%s&cursor=%s", loc, item, cur);
        w_i32(&w, id);
        w_auth_request(&w, &n->auth, "/v1/view-config/now-playing", q, NULL);
        free(loc), free(item), free(cur), free(q);
    }
    return w_finish(&w);
}

int64_t uniffi_music_and_more_core_fn_constructor_npsload_new(RustBuffer auth, RustBuffer locale, int64_t page, int32_t page_size,
                                                            RustBuffer response, RustBuffer label, RustCallStatus *status) {
    NpsLoad *n = calloc(1, sizeof *n);
    Reader r = r_open(response);
    n->code = (uint16_t) ((r_i8(&r) & 0xff) << 8);
    n->code |= r_i8(&r) & 0xff;
    n->body = r_str(&r);
    n->page_size = page_size;
    n->auth = r_auth(auth);
    n->locale = rb_take_str(locale);
    const char *item = obj_get(page, "pagerequest", status);
    n->item = xstrdup(item ? item : "");
    rb_free(response), rb_free(label);
    obj_release(page);
    return obj_new("npsload", n, nps_destroy);
}

static void w_cloud_item(Writer *w, const Json *c) {
    static const char *strings[] = {"id", "title", "subtitle", "imageUrl", "artistName", "albumName"};
    for (int i = 0; i < 6; i++) w_str(w, json_str(c, strings[i], ""));
    Json *genres = json_get(c, "genres");
    w_i32(w, json_len(genres));
    for (int i = 0; i < json_len(genres); i++) {
        Json *g = json_at(genres, i), *number = json_get(g, "number");
        w_str(w, json_str(g, "text", ""));
        w_i8(w, (int8_t) (number && number->type == J_NUM));
        if (number && number->type == J_NUM) w_i32(w, (int32_t) number->num);
    }
    w_str(w, json_str(c, "providerId", ""));
    w_str(w, json_str(c, "contentType", ""));
    w_i64(w, (int64_t) json_num(c, "durationMs", 0));
    w_str(w, json_str(c, "sortKey", ""));
}

RustBuffer uniffi_music_and_more_core_fn_method_npsload_page(int64_t ptr, RustCallStatus *status) {
    TAKE(NpsLoad, n, "npsload", ptr, status, rb_alloc(0));
    Json *j = n->code >= 200 && n->code < 300 ? json_parse(n->body) : NULL;
    int configured = j && j->type == J_OBJ;
    Json *cloud = json_get(j, "cloud"), *upsell = json_get(j, "upsell"), *refused = json_get(j, "upsellRefused");
    Writer w = {0};
    w_i8(&w, (int8_t) (cloud && cloud->type == J_OBJ));
    if (cloud && cloud->type == J_OBJ) w_cloud_item(&w, cloud);
    w_i8(&w, (int8_t) (upsell && upsell->type == J_OBJ));
    if (upsell && upsell->type == J_OBJ) {
        static const char *strings[] = {"id", "title", "subtitle", "imageUrl", "deepLink"};
        for (int i = 0; i < 5; i++) w_str(&w, json_str(upsell, strings[i], ""));
    }
    w_i32(&w, (int32_t) json_num(j, "promptSections", 0));
    w_i8(&w, (int8_t) (refused && refused->type == J_NUM));
    if (refused && refused->type == J_NUM) w_i32(&w, (int32_t) refused->num);
    Json *extensions = json_get(j, "extensions");
    w_i32(&w, json_len(extensions));
    for (int i = 0; i < json_len(extensions); i++) {
        Json *e = json_at(extensions, i), *items = json_get(e, "items"), *lines = json_get(e, "lines");
        w_str(&w, json_str(e, "id", ""));
        w_str(&w, json_str(e, "title", ""));
        if (lines) {
            /* lyrics: the lines (text, start ms?, end ms?) */
            w_i32(&w, 2);
            w_i32(&w, json_len(lines));
            for (int k = 0; k < json_len(lines); k++) {
                Json *line = json_at(lines, k), *start = json_get(line, "startMs"), *end = json_get(line, "endMs");
                w_str(&w, json_str(line, "text", ""));
                w_i8(&w, (int8_t) (start && start->type == J_NUM));
                if (start && start->type == J_NUM) w_i64(&w, (int64_t) start->num);
                w_i8(&w, (int8_t) (end && end->type == J_NUM));
                if (end && end->type == J_NUM) w_i64(&w, (int64_t) end->num);
            }
            continue;
        }
        w_i32(&w, 3);
        w_i32(&w, json_len(items));
        for (int k = 0; k < json_len(items); k++) w_item_json(&w, json_at(items, k));
    }
    Json *rows = json_get(j, "rows");
    int all = json_len(rows);
    for (int i = 0; i < n->n_more; i++) all += json_len(json_get(n->more[i], "rows"));
    int shown = all;
    if (n->page_size > 0 && shown > n->page_size) shown = n->page_size;
    w_i32(&w, shown);
    for (int i = 0, page = -1, k = 0; i < shown; k++) {
        Json *from = page < 0 ? rows : json_get(n->more[page], "rows");
        if (k >= json_len(from)) { page++, k = -1; continue; }
        w_row_json(&w, json_at(from, k), NULL);
        i++;
    }
    const char *cursor = n->n_more ? json_str(n->more[n->n_more - 1], "cursor", NULL) : json_str(j, "cursor", NULL);
    Json *links = json_get(j, "pageLinks");
    w_i32(&w, json_len(links));
    for (int i = 0; i < json_len(links); i++) {
        w_str(&w, json_str(json_at(links, i), "pageId", ""));
        w_str(&w, json_str(json_at(links, i), "title", ""));
    }
    Json *alarm = json_get(j, "alarm"), *entries = json_get(alarm, "entries");
    w_i8(&w, (int8_t) (alarm && alarm->type == J_OBJ));
    if (alarm && alarm->type == J_OBJ) {
        w_str(&w, json_str(alarm, "name", ""));
        w_i32(&w, json_len(entries));
        for (int i = 0; i < json_len(entries); i++) {
            w_str(&w, json_str(json_at(entries, i), "key", ""));
            w_str(&w, json_str(json_at(entries, i), "value", ""));
        }
    }
    w_i8(&w, (int8_t) json_bool(j, "devicePicker", 0));
    w_i8(&w, (int8_t) configured);
    w_i8(&w, (int8_t) (configured && shown == all && !cursor));
    w_i8(&w, (int8_t) configured);
    w_i8(&w, (int8_t) !configured);
    w_i32(&w, 0);
    w_i8(&w, 0);
    json_free(j);
    DONE(ptr);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_npsload_initial_requests(int64_t ptr, RustCallStatus *status) {
    TAKE(NpsLoad, n, "npsload", ptr, status, rb_alloc(0));
    Json *j = n->code >= 200 && n->code < 300 ? json_parse(n->body) : NULL;
    RustBuffer b = w_next_rows(n, 1, n->n_more ? NULL : json_str(j, "cursor", NULL));
    json_free(j);
    DONE(ptr);
    return b;
}

/* Takes in the rows of the response to request id; a response that is no 2xx JSON object adds
 * nothing and asks for nothing more. */
RustBuffer uniffi_music_and_more_core_fn_method_npsload_fold(int64_t ptr, int32_t id, RustBuffer response, RustCallStatus *status) {
    Reader r = r_open(response);
    int code = (uint16_t) ((r_i8(&r) & 0xff) << 8);
    code |= r_i8(&r) & 0xff;
    char *body = r_str(&r);
    rb_free(response);
    Json *j = code >= 200 && code < 300 ? json_parse(body) : NULL;
    free(body);
    TAKE(NpsLoad, n, "npsload", ptr, status, (json_free(j), rb_alloc(0)));
    const char *cursor = NULL;
    if (j && j->type == J_OBJ) {
        n->more = realloc(n->more, sizeof(Json *) * (size_t) (n->n_more + 1));
        n->more[n->n_more++] = j;
        cursor = json_str(j, "cursor", NULL);
    } else {
        json_free(j);
    }
    RustBuffer b = w_next_rows(n, id + 1, cursor);
    DONE(ptr);
    return b;
}

/* A rows request that failed (its id, the message): the page keeps the rows it has and asks for
 * nothing more. */
RustBuffer uniffi_music_and_more_core_fn_method_npsload_fail(int64_t ptr, int32_t id, RustBuffer message, RustCallStatus *status) {
    rb_free(message);
    TAKE(NpsLoad, n, "npsload", ptr, status, rb_alloc(0));
    RustBuffer b = w_next_rows(n, id + 1, NULL);
    DONE(ptr);
    return b;
}
