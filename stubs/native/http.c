/*
 * Stand-in for the native core library libmusic_and_more_core: what the core does with HTTP
 * requests and responses the app sends for it: the token and request id put into a request, the
 * decision on a response (success, retry after a timeout, refresh the token, fail), failure
 * messages and the debug texts of requests, responses and a few records.
 *
 * HttpResponse (HttpResponseConverter): i16 code, body, requestId, i64 timestamp, cancelled.
 * Decision: 1 success | 2 retry (timeout) | 3 unauthorized | 4 failure (HttpError).
 * HttpError (ErrorConverter2): 1 network | 2 timeout | 3 status (i16) |
 *   4 server (i16 status, code?, i64 body bytes, requestId).
 */
#include "core.h"

#include <stdio.h>
#include <stdlib.h>
#include <strings.h>
#include <string.h>

typedef struct Request {
    char *scheme, *host, *path, *query, *fragment, *user, *body;
    char **headers;         /* name, value pairs */
    int n;
} Request;

static Request read_request(Reader *r) {
    Request q = {0};
    q.scheme = r_str(r);
    q.host = r_str(r);
    q.path = r_str(r);
    q.n = r_i32(r);
    if (q.n < 0 || r->bad) q.n = 0;
    q.headers = calloc((size_t) q.n * 2 + 1, sizeof(char *));
    for (int i = 0; i < 2 * q.n; i++) q.headers[i] = r_str(r);
    q.query = r_str(r);
    q.fragment = r_str(r);
    q.user = r_opt_str(r);
    q.body = r_opt_str(r);
    return q;
}

static void write_request(Writer *w, const Request *q) {
    w_str(w, q->scheme);
    w_str(w, q->host);
    w_str(w, q->path);
    w_i32(w, q->n);
    for (int i = 0; i < 2 * q->n; i++) w_str(w, q->headers[i]);
    w_str(w, q->query);
    w_str(w, q->fragment);
    w_opt_str(w, q->user);
    w_opt_str(w, q->body);
}

static void free_request(Request *q) {
    for (int i = 0; i < 2 * q->n; i++) free(q->headers[i]);
    free(q->headers);
    free(q->scheme), free(q->host), free(q->path), free(q->query), free(q->fragment), free(q->user), free(q->body);
}

static int find_header(const Request *q, const char *name) {
    for (int i = 0; i < q->n; i++)
        if (!strcasecmp(q->headers[2 * i], name)) return i;
    return -1;
}

static void set_header(Request *q, const char *name, const char *value) {
    int i = find_header(q, name);
    if (i < 0) {
        q->headers = realloc(q->headers, sizeof(char *) * ((size_t) q->n * 2 + 3));
        i = q->n++;
        q->headers[2 * i] = xstrdup(name);
    } else {
        free(q->headers[2 * i + 1]);
    }
    q->headers[2 * i + 1] = xstrdup(value);
}

/* The bearer token a request carries, if any. */
RustBuffer uniffi_music_and_more_core_fn_func_request_map_token(RustBuffer request, RustCallStatus *status) {
    Reader r = r_open(request);
    Request q = read_request(&r);
    rb_free(request);
    int i = find_header(&q, "Authorization");
    const char *v = i >= 0 ? q.headers[2 * i + 1] : NULL;
    if (v && !strncmp(v, "Bearer ", 7)) v += 7;
    Writer w = {0};
    w_opt_str(&w, v);
    free_request(&q);
    return w_finish(&w);
}

/* The same request with another token; none when the request carried no token. */
RustBuffer uniffi_music_and_more_core_fn_func_request_with_token(RustBuffer request, RustBuffer token, RustCallStatus *status) {
    Reader r = r_open(request);
    Request q = read_request(&r);
    rb_free(request);
    char *t = rb_take_str(token);
    Writer w = {0};
    int has = find_header(&q, "Authorization") >= 0;
    w_i8(&w, (int8_t) has);
    if (has) {
        char *bearer = xprintf("Bearer %s", t);
        set_header(&q, "Authorization", bearer);
        free(bearer);
        write_request(&w, &q);
    }
    free(t);
    free_request(&q);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_func_request_with_id(RustBuffer request, RustBuffer id, RustCallStatus *status) {
    Reader r = r_open(request);
    Request q = read_request(&r);
    rb_free(request);
    char *v = rb_take_str(id);
    set_header(&q, "x-amzn-RequestId", v);
    Writer w = {0};
    write_request(&w, &q);
    free(v);
    free_request(&q);
    return w_finish(&w);
}

typedef struct Response {
    int16_t code;
    char *body, *request_id;
    int64_t timestamp;
    int cancelled;
} Response;

static Response read_response(RustBuffer buf) {
    Reader r = r_open(buf);
    Response p;
    uint8_t hi = (uint8_t) r_i8(&r), lo = (uint8_t) r_i8(&r);
    p.code = (int16_t) ((hi << 8) | lo);
    p.body = r_str(&r);
    p.request_id = r_str(&r);
    p.timestamp = r_i64(&r);
    p.cancelled = r_i8(&r);
    rb_free(buf);
    return p;
}

static void w_i16(Writer *w, int v) {
    uint8_t b[2] = {(uint8_t) (v >> 8), (uint8_t) v};
    w_bytes(w, b, 2);
}

static void w_failure(Writer *w, const Response *p) {
    int code = (uint16_t) p->code;
    if (p->cancelled || code == 0) {
        w_i32(w, 1);
    } else if (code == 408 || code == 504) {
        w_i32(w, 2);
    } else if (code >= 500) {
        Json *j = json_parse(p->body);
        w_i32(w, 4);
        w_i16(w, code);
        w_opt_str(w, json_str(j, "code", NULL));
        w_i64(w, (int64_t) strlen(p->body));
        w_str(w, p->request_id);
        json_free(j);
    } else {
        w_i32(w, 3);
        w_i16(w, code);
    }
}

/* flags: (a timeout was retried already, the token was refreshed already) */
RustBuffer uniffi_music_and_more_core_fn_func_decide(RustBuffer response, RustBuffer flags, RustCallStatus *status) {
    Response p = read_response(response);
    Reader r = r_open(flags);
    int timeout_retried = r_i8(&r), token_refreshed = r_i8(&r);
    rb_free(flags);
    int code = (uint16_t) p.code;
    Writer w = {0};
    if (!p.cancelled && code >= 200 && code < 300) w_i32(&w, 1);
    else if (!p.cancelled && (code == 0 || code == 408 || code == 504) && !timeout_retried) w_i32(&w, 2);
    else if (!p.cancelled && (code == 401 || code == 403) && !token_refreshed) w_i32(&w, 3);
    else w_i32(&w, 4), w_failure(&w, &p);
    free(p.body);
    free(p.request_id);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_func_dcp_failure_message(RustBuffer error, RustCallStatus *status) {
    Reader r = r_open(error);
    int v = r_i32(&r);
    char *msg;
    if (v == 1) {
        msg = xstrdup("no connection to the service");
    } else if (v == 2) {
        msg = xstrdup("the service did not answer in time");
    } else if (v == 3) {
        int code = (uint16_t) ((uint8_t) r_i8(&r) << 8 | (uint8_t) r_i8(&r));
        msg = xprintf("the service refused the request (HTTP %d)", code);
    } else {
        int code = (uint16_t) ((uint8_t) r_i8(&r) << 8 | (uint8_t) r_i8(&r));
        char *c = r_opt_str(&r);
        int64_t bytes = r_i64(&r);
        char *id = r_str(&r);
        msg = xprintf("the service failed (HTTP %d%s%s, %lld bytes, request %s)", code, c ? ", " : "", c ? c : "",
                      (long long) bytes, id);
        free(c);
        free(id);
    }
    rb_free(error);
    RustBuffer b = rb_from_str(msg);
    free(msg);
    return b;
}

static RustBuffer request_text(RustBuffer request, int with_headers) {
    Reader r = r_open(request);
    Request q = read_request(&r);
    rb_free(request);
    Writer w = {0};
    w_text(&w, q.body ? "POST " : "GET ");
    w_text(&w, q.scheme);
    w_text(&w, "://");
    w_text(&w, q.host);
    w_text(&w, q.path);
    if (*q.query) w_text(&w, "?"), w_text(&w, q.query);
    for (int i = 0; with_headers && i < q.n; i++) {
        w_text(&w, "\n");
        w_text(&w, q.headers[2 * i]);
        /* the credentials stay out of logs */
        w_text(&w, strcasecmp(q.headers[2 * i], "Authorization") ? ": " : ": <hidden>");
        if (strcasecmp(q.headers[2 * i], "Authorization")) w_text(&w, q.headers[2 * i + 1]);
    }
    if (q.body) {
        char n[32];
        snprintf(n, sizeof n, " (%zu bytes)", strlen(q.body));
        w_text(&w, n);
    }
    free_request(&q);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_func_http_request_debug_text(RustBuffer request, RustCallStatus *status) {
    return request_text(request, 0);
}

RustBuffer uniffi_music_and_more_core_fn_func_http_request_ffi_debug_text(RustBuffer request, RustCallStatus *status) {
    return request_text(request, 1);
}

RustBuffer uniffi_music_and_more_core_fn_func_http_response_debug_text(RustBuffer response, RustCallStatus *status) {
    Response p = read_response(response);
    char *s = xprintf("HTTP %d, %zu bytes, request %s%s", (uint16_t) p.code, strlen(p.body), p.request_id,
                      p.cancelled ? ", cancelled" : "");
    RustBuffer b = rb_from_str(s);
    free(s);
    free(p.body);
    free(p.request_id);
    return b;
}

/* ---- debug texts of records (credentials never shown) ---- */

RustBuffer uniffi_music_and_more_core_fn_func_auth_debug_text(RustBuffer auth, RustCallStatus *status) {
    Auth a = r_auth(auth);
    char *s = xprintf("token (%zu chars), device %s, type %s", strlen(a.token), *a.serial ? a.serial : "-", *a.type ? a.type : "-");
    RustBuffer b = rb_from_str(s);
    free(s);
    auth_free(&a);
    return b;
}

/* StreamInfo: streamId, title, startTime, endTime?, active, tags, items, label. */
RustBuffer uniffi_music_and_more_core_fn_func_stream_debug_text(RustBuffer stream, RustCallStatus *status) {
    Reader r = r_open(stream);
    char *id = r_str(&r), *title = r_str(&r);
    int64_t start = r_i64(&r);
    int has_end = r_i8(&r);
    int64_t end = has_end ? r_i64(&r) : 0;
    int active = r_i8(&r);
    rb_free(stream);
    char *s = has_end ? xprintf("stream %s \"%s\" %lld-%lld ms%s", id, title, (long long) start, (long long) end, active ? ", active" : "")
                      : xprintf("stream %s \"%s\" from %lld ms%s", id, title, (long long) start, active ? ", active" : "");
    RustBuffer b = rb_from_str(s);
    free(s), free(id), free(title);
    return b;
}

/* RowsPage: rows [Row], cursor?; the first row names the page. */
RustBuffer uniffi_music_and_more_core_fn_func_rows_page_debug_text(RustBuffer page, RustCallStatus *status) {
    Reader r = r_open(page);
    int32_t rows = r_i32(&r);
    char *id = rows > 0 ? r_str(&r) : xstrdup("");
    char *s = rows > 0 ? xprintf("%d row(s), first %s", rows, id) : xstrdup("no rows");
    RustBuffer b = rb_from_str(s);
    free(s), free(id);
    rb_free(page);
    return b;
}

/* SearchViewState: kind, query, sections [(id, items)], filter?. */
RustBuffer uniffi_music_and_more_core_fn_func_search_view_debug_text(RustBuffer view, RustCallStatus *status) {
    static const char *kinds[] = {"?", "idle", "loading", "results", "empty", "error"};
    Reader r = r_open(view);
    int kind = r_i32(&r);
    char *query = r_str(&r);
    int32_t sections = r_i32(&r);
    char *s = xprintf("search \"%s\": %s, %d section(s)", query, kinds[kind >= 1 && kind <= 5 ? kind : 0], sections);
    RustBuffer b = rb_from_str(s);
    free(s), free(query);
    rb_free(view);
    return b;
}

/* A debug text as the result, the heap string handed over. */
static RustBuffer text_result(char *s) {
    RustBuffer b = rb_from_str(s);
    free(s);
    return b;
}

/* CloudItem: id, title, subtitle, imageUrl, artistName, albumName, genres [(text, number?)],
 * providerId, contentType, durationMs, sortKey. */
RustBuffer uniffi_music_and_more_core_fn_func_cloud_item_debug_text(RustBuffer item, RustCallStatus *status) {
    Reader r = r_open(item);
    char *id = r_str(&r), *title = r_str(&r);
    char *skip[4];
    for (int i = 0; i < 4; i++) skip[i] = r_str(&r);
    int32_t genres = r_i32(&r);
    for (int i = 0; i < genres && !r.bad; i++) {
        free(r_str(&r));
        if (r_i8(&r)) r_i32(&r);
    }
    char *provider = r_str(&r), *type = r_str(&r);
    int64_t ms = r_i64(&r);
    rb_free(item);
    RustBuffer b = text_result(xprintf("cloud item %s \"%s\" (%s from %s, %lld ms)", id, title, *type ? type : "-",
                                       *provider ? provider : "-", (long long) ms));
    free(id), free(title), free(provider), free(type);
    for (int i = 0; i < 4; i++) free(skip[i]);
    return b;
}

/* A header (TextPair): its first and second line. */
RustBuffer uniffi_music_and_more_core_fn_func_header_debug_text(RustBuffer header, RustCallStatus *status) {
    Reader r = r_open(header);
    char *first = r_str(&r), *second = r_str(&r);
    rb_free(header);
    RustBuffer b = text_result(xprintf("header \"%s\" / \"%s\"", first, second));
    free(first), free(second);
    return b;
}

/* ResumeAction (EventConverter): 1 Started, 2 KeyedEntry (Item, token?), 3 StringTriple (group,
 * name, variant), 4 Paused, 5 Finished; an entry shows its item's id and title. */
RustBuffer uniffi_music_and_more_core_fn_func_resume_action_debug_text(RustBuffer action, RustCallStatus *status) {
    Reader r = r_open(action);
    int tag = r_i32(&r);
    char *a = NULL, *b = NULL, *c = NULL, *s;
    if (tag == 2) {
        a = r_str(&r), b = r_str(&r);
        s = xprintf("resume entry %s \"%s\"", a, b);
    } else if (tag == 3) {
        a = r_str(&r), b = r_str(&r), c = r_str(&r);
        s = xprintf("resume %s.%s (%s)", a, b, c);
    } else {
        static const char *names[] = {"resume action ?", "resume started", "", "", "resume paused", "resume finished"};
        s = xstrdup(names[tag >= 1 && tag <= 5 ? tag : 0]);
    }
    rb_free(action);
    free(a), free(b), free(c);
    return text_result(s);
}

/* ---- network metrics of a request whose fragment names its metric ---- */

/* How a request ended (SealedVariantConverter2: 1 answered with success after ms, 2 answered with
 * a failing status, 3 no answer) and how often it was retried: [OperationalEvent] (MetadataConverter2):
 * the time of a success, a count of a failure or of no answer, a count of the retries. */
RustBuffer uniffi_music_and_more_core_fn_func_request_network_metrics(RustBuffer request, RustBuffer outcome, int32_t retries,
                                                                     RustCallStatus *status) {
    Reader r = r_open(request), o = r_open(outcome);
    Request q = read_request(&r);
    int kind = r_i32(&o);
    int64_t ms = kind == 1 ? r_i64(&o) : 0;
    rb_free(request), rb_free(outcome);
    Writer w = {0};
    int ended = *q.fragment && kind >= 1 && kind <= 3, retried = *q.fragment && retries > 0;
    w_i32(&w, ended + retried);
    if (ended) {
        char *name = kind == 1 ? xstrdup(q.fragment) : xprintf("%s.%s", q.fragment, kind == 2 ? "Failure" : "NoResponse");
        w_operational_event(&w, name, kind == 1 ? 2 : 1, "Network", q.path, kind == 1 ? ms : 1);
        free(name);
    }
    if (retried) {
        char *name = xprintf("%s.Retries", q.fragment);
        w_operational_event(&w, name, 1, "Network", q.path, retries);
        free(name);
    }
    free_request(&q);
    return w_finish(&w);
}

/* A fetch the app's pages made (the request, the response's time in ms, its body?): the time under
 * the request's fragment, none for a request that names no metric. */
RustBuffer uniffi_music_and_more_core_fn_func_request_react_fetch_metric(RustBuffer request, int64_t ms, RustBuffer body,
                                                                        RustCallStatus *status) {
    Reader r = r_open(request);
    Request q = read_request(&r);
    rb_free(request), rb_free(body);
    Writer w = {0};
    w_i8(&w, *q.fragment != 0);
    if (*q.fragment) w_operational_event(&w, q.fragment, 2, "Network", q.path, ms < 0 ? 0 : ms);
    free_request(&q);
    return w_finish(&w);
}

/* Checks a response body that reports the outcome of an action: an error status for a body that
 * is not JSON, names an "error" (a message or {"message"}), or says "success": false; an empty
 * body is a success. */
void uniffi_music_and_more_core_fn_func_ensure_success(RustBuffer body, RustCallStatus *status) {
    char *text = rb_take_str(body);
    Json *j = *text ? json_parse(text) : NULL;
    const Json *error = json_get(j, "error");
    if (*text && !j) {
        set_error(status, ERR_PARSE, "response is not JSON");
    } else if (error && error->type != J_NULL) {
        const char *message = error->type == J_STR ? error->str : json_str(error, "message", "the action failed");
        set_error(status, ERR_SERVER, message);
    } else if (j && !json_bool(j, "success", 1)) {
        set_error(status, ERR_SERVER, json_str(j, "message", "the action failed"));
    }
    json_free(j);
    free(text);
}

/* UpsellInfo: id, title, subtitle, imageUrl, deepLink. */
RustBuffer uniffi_music_and_more_core_fn_func_upsell_debug_text(RustBuffer upsell, RustCallStatus *status) {
    Reader r = r_open(upsell);
    char *id = r_str(&r), *title = r_str(&r), *subtitle = r_str(&r), *image = r_str(&r), *link = r_str(&r);
    rb_free(upsell);
    char *s = xprintf("upsell %s \"%s\" -> %s", id, title, *link ? link : "-");
    RustBuffer b = rb_from_str(s);
    free(s), free(id), free(title), free(subtitle), free(image), free(link);
    return b;
}

/* The search call's request as it is sent: the credentials' headers (AuthCredentials) and the
 * locale (Accept-Language) put into the request the search session made. */
RustBuffer uniffi_music_and_more_core_fn_func_search_call_request(RustBuffer auth, RustBuffer request, RustBuffer locale,
                                                                  RustCallStatus *status) {
    Auth a = r_auth(auth);
    Reader r = r_open(request);
    Request q = read_request(&r);
    rb_free(request);
    char *loc = rb_take_str(locale);
    char *bearer = xprintf("Bearer %s", a.token);
    set_header(&q, "Authorization", bearer);
    if (*a.serial) set_header(&q, "x-amzn-device-serial", a.serial);
    if (*a.type) set_header(&q, "x-amzn-device-type", a.type);
    if (*loc) set_header(&q, "Accept-Language", loc);
    Writer w = {0};
    write_request(&w, &q);
    free(bearer), free(loc);
    auth_free(&a);
    free_request(&q);
    return w_finish(&w);
}

/* How a failed request ended, for its network metrics (SealedVariantConverter2): 2 answered with a
 * failing status, 3 no answer at all (no status). */
RustBuffer uniffi_music_and_more_core_fn_func_network_outcome_of_failure(RustBuffer status_code, RustCallStatus *status) {
    Reader r = r_open(status_code);
    int answered = r_i8(&r) != 0;
    rb_free(status_code);
    Writer w = {0};
    w_i32(&w, answered ? 2 : 3);
    return w_finish(&w);
}
