/*
 * Stand-in for the native core library libmusic_and_more_core: the generic UniFFI protocol
 * (buffers, call status, handles, callback tables) and the helpers the other files share.
 */
#include "core.h"

#include <ctype.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* ---- buffers ---- */

RustBuffer rb_alloc(int64_t size) {
    RustBuffer b;
    b.capacity = size > 0 ? size : 0;
    b.len = b.capacity;
    b.data = calloc(1, (size_t) (b.capacity > 0 ? b.capacity : 1));
    return b;
}

void rb_free(RustBuffer buf) {
    free(buf.data);
}

RustBuffer rb_from_bytes(const void *bytes, int64_t len) {
    RustBuffer b = rb_alloc(len);
    if (len > 0) memcpy(b.data, bytes, (size_t) len);
    return b;
}

RustBuffer rb_from_str(const char *s) {
    return rb_from_bytes(s ? s : "", s ? (int64_t) strlen(s) : 0);
}

char *rb_take_str(RustBuffer buf) {
    char *s = malloc((size_t) buf.len + 1);
    if (buf.len > 0) memcpy(s, buf.data, (size_t) buf.len);
    s[buf.len] = 0;
    rb_free(buf);
    return s;
}

char *rb_take_opt_str(RustBuffer buf) {
    Reader r = r_open(buf);
    char *s = r_opt_str(&r);
    rb_free(buf);
    return s;
}

RustBuffer ffi_music_and_more_core_rustbuffer_alloc(int64_t size, RustCallStatus *st) {
    (void) st;
    RustBuffer b = rb_alloc(size);
    return b;
}

void ffi_music_and_more_core_rustbuffer_free(RustBuffer buf, RustCallStatus *st) {
    (void) st;
    rb_free(buf);
}

RustBuffer ffi_music_and_more_core_rustbuffer_from_bytes(int32_t len, const uint8_t *data, RustCallStatus *st) {
    (void) st;
    return rb_from_bytes(data, len);
}

RustBuffer ffi_music_and_more_core_rustbuffer_reserve(RustBuffer buf, int64_t additional, RustCallStatus *st) {
    (void) st;
    if (buf.len + additional > buf.capacity) {
        buf.capacity = buf.len + additional;
        buf.data = realloc(buf.data, (size_t) buf.capacity);
    }
    return buf;
}

/* ---- call status ---- */

void set_error(RustCallStatus *st, int variant, const char *message) {
    Writer w = {0};
    w_i32(&w, variant);
    w_str(&w, message);
    st->code = CALL_ERROR;
    st->error_buf = w_finish(&w);
}

void set_panic(RustCallStatus *st, const char *message) {
    st->code = CALL_PANIC;
    st->error_buf = rb_from_str(message);
}

int fallback(RustCallStatus *st, const char *function) {
    char *msg = xprintf("%s: not provided by the stand-in core", function);
    set_panic(st, msg);
    free(msg);
    return 0;
}

/* ---- writer ---- */

void w_bytes(Writer *w, const void *p, int64_t n) {
    if (w->len + n > w->cap) {
        w->cap = (w->len + n) * 2 + 16;
        w->data = realloc(w->data, (size_t) w->cap);
    }
    if (n > 0) memcpy(w->data + w->len, p, (size_t) n);
    w->len += n;
}

static void w_be(Writer *w, uint64_t v, int n) {
    uint8_t b[8];
    for (int i = 0; i < n; i++) b[i] = (uint8_t) (v >> (8 * (n - 1 - i)));
    w_bytes(w, b, n);
}

void w_i8(Writer *w, int8_t v) { w_bytes(w, &v, 1); }
void w_i32(Writer *w, int32_t v) { w_be(w, (uint32_t) v, 4); }
void w_i64(Writer *w, int64_t v) { w_be(w, (uint64_t) v, 8); }

void w_f32(Writer *w, float v) {
    uint32_t u;
    memcpy(&u, &v, 4);
    w_be(w, u, 4);
}

void w_f64(Writer *w, double v) {
    uint64_t u;
    memcpy(&u, &v, 8);
    w_be(w, u, 8);
}

void w_str(Writer *w, const char *s) {
    if (!s) s = "";
    int32_t n = (int32_t) strlen(s);
    w_i32(w, n);
    w_bytes(w, s, n);
}

void w_opt_str(Writer *w, const char *s) {
    w_i8(w, s ? 1 : 0);
    if (s) w_str(w, s);
}

void w_text(Writer *w, const char *s) {
    if (s) w_bytes(w, s, (int64_t) strlen(s));
}

RustBuffer w_finish(Writer *w) {
    RustBuffer b;
    if (!w->data) w_bytes(w, "", 0), w->data = malloc(1);
    b.capacity = w->cap > 0 ? w->cap : 1;
    b.len = w->len;
    b.data = w->data;
    w->data = NULL;
    w->len = w->cap = 0;
    return b;
}

/* ---- reader ---- */

Reader r_open(RustBuffer buf) {
    Reader r = {buf.data, buf.len, 0, 0};
    return r;
}

static uint64_t r_be(Reader *r, int n) {
    uint64_t v = 0;
    if (r->pos + n > r->len) {
        r->bad = 1;
        r->pos = r->len;
        return 0;
    }
    for (int i = 0; i < n; i++) v = (v << 8) | r->data[r->pos + i];
    r->pos += n;
    return v;
}

int8_t r_i8(Reader *r) { return (int8_t) r_be(r, 1); }
int32_t r_i32(Reader *r) { return (int32_t) (uint32_t) r_be(r, 4); }
int64_t r_i64(Reader *r) { return (int64_t) r_be(r, 8); }

float r_f32(Reader *r) {
    uint32_t u = (uint32_t) r_be(r, 4);
    float f;
    memcpy(&f, &u, 4);
    return f;
}

double r_f64(Reader *r) {
    uint64_t u = r_be(r, 8);
    double d;
    memcpy(&d, &u, 8);
    return d;
}

char *r_str(Reader *r) {
    int32_t n = r_i32(r);
    if (n < 0 || r->pos + n > r->len) {
        r->bad = 1;
        n = 0;
    }
    char *s = malloc((size_t) n + 1);
    if (n > 0) memcpy(s, r->data + r->pos, (size_t) n);
    s[n] = 0;
    r->pos += n;
    return s;
}

char *r_opt_str(Reader *r) {
    return r_i8(r) ? r_str(r) : NULL;
}

/* ---- handles ---- */

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

void core_lock(void) { pthread_mutex_lock(&lock); }
void core_unlock(void) { pthread_mutex_unlock(&lock); }

int64_t obj_new(const char *type, void *self, void (*destroy)(void *)) {
    Obj *o = calloc(1, sizeof(Obj));
    o->type = type;
    o->refs = 1;
    o->self = self;
    o->destroy = destroy;
    return (int64_t) (intptr_t) o;
}

void *obj_get(int64_t handle, const char *type, RustCallStatus *st) {
    Obj *o = (Obj *) (intptr_t) handle;
    if (!o || strcmp(o->type, type) != 0) {
        char msg[128];
        snprintf(msg, sizeof msg, "handle is not a live %s", type);
        set_panic(st, msg);
        return NULL;
    }
    return o->self;
}

int64_t obj_clone(int64_t handle, RustCallStatus *st) {
    Obj *o = (Obj *) (intptr_t) handle;
    if (!o) {
        set_panic(st, "clone of a null handle");
        return 0;
    }
    core_lock();
    o->refs++;
    core_unlock();
    return handle;
}

void obj_release(int64_t handle) {
    Obj *o = (Obj *) (intptr_t) handle;
    if (!o) return;
    core_lock();
    int64_t left = --o->refs;
    core_unlock();
    if (left == 0) {
        if (o->destroy) o->destroy(o->self);
        free(o);
    }
}

/* ---- callback tables ----
 * The Java side hands its callback tables over once at class load. No exported function takes a
 * callback handle, so they are only kept. */
static const void *vtable_clock, *vtable_http, *vtable_metrics, *vtable_observer, *vtable_port, *vtable_token;

void uniffi_music_and_more_core_fn_init_callback_vtable_clockffi(const void *v) { vtable_clock = v; }
void uniffi_music_and_more_core_fn_init_callback_vtable_httptransportcallbackffi(const void *v) { vtable_http = v; }
void uniffi_music_and_more_core_fn_init_callback_vtable_metricssinkffi(const void *v) { vtable_metrics = v; }
void uniffi_music_and_more_core_fn_init_callback_vtable_nowplayingobserver(const void *v) { vtable_observer = v; }
void uniffi_music_and_more_core_fn_init_callback_vtable_nowplayingportffi(const void *v) { vtable_port = v; }
void uniffi_music_and_more_core_fn_init_callback_vtable_tokenproviderffi(const void *v) { vtable_token = v; }

/* ---- strings ---- */

char *xstrdup(const char *s) {
    if (!s) return NULL;
    size_t n = strlen(s);
    char *d = malloc(n + 1);
    memcpy(d, s, n + 1);
    return d;
}

char *xprintf(const char *fmt, ...) {
    va_list ap, ap2;
    va_start(ap, fmt);
    va_copy(ap2, ap);
    int n = vsnprintf(NULL, 0, fmt, ap);
    va_end(ap);
    char *s = malloc((size_t) n + 1);
    vsnprintf(s, (size_t) n + 1, fmt, ap2);
    va_end(ap2);
    return s;
}

/* ---- settings and request records ---- */

static const char *env_or(const char *name, const char *fallback) {
    const char *v = getenv(name);
    return v && *v ? v : fallback;
}

/* Set by the cloud stand-in the start runs (stubs/java CloudStandIn), over the environment. */
static char set_host[128], set_port[16];

void music_and_more_core_set_cloud(const char *host, const char *port) {
    core_lock();
    snprintf(set_host, sizeof set_host, "%s", host ? host : "");
    snprintf(set_port, sizeof set_port, "%s", port ? port : "");
    core_unlock();
}

const char *cloud_host(void) { return *set_host ? set_host : env_or("MUSIC_AND_MORE_CORE_HOST", "127.0.0.1"); }
const char *cloud_port(void) { return *set_port ? set_port : env_or("MUSIC_AND_MORE_CORE_PORT", "8080"); }
const char *cloud_scheme(void) { return env_or("MUSIC_AND_MORE_CORE_SCHEME", "http"); }

void w_http_request(Writer *w, const char *path, const char *const *headers, const char *query,
                    const char *body) {
    char host[256];
    snprintf(host, sizeof host, "%s:%s", cloud_host(), cloud_port());
    w_str(w, cloud_scheme());
    w_str(w, host);
    w_str(w, path);
    int n = 0;
    while (headers && headers[2 * n]) n++;
    w_i32(w, n);
    for (int i = 0; i < n; i++) {
        w_str(w, headers[2 * i]);
        w_str(w, headers[2 * i + 1]);
    }
    w_str(w, query ? query : "");
    w_str(w, "");
    w_opt_str(w, NULL);
    w_opt_str(w, body);
}

Auth r_auth(RustBuffer buf) {
    Reader r = r_open(buf);
    Auth a;
    a.token = r_str(&r);
    a.serial = r_str(&r);
    a.type = r_str(&r);
    rb_free(buf);
    return a;
}

void auth_free(Auth *a) {
    free(a->token);
    free(a->serial);
    free(a->type);
}

void w_auth_request(Writer *w, const Auth *a, const char *path, const char *query, const char *body) {
    const char *headers[12];
    int n = 0;
    char *bearer = xprintf("Bearer %s", a->token);
    headers[n++] = "Authorization";
    headers[n++] = bearer;
    if (a->serial && *a->serial) {
        headers[n++] = "x-amzn-device-serial";
        headers[n++] = a->serial;
    }
    if (a->type && *a->type) {
        headers[n++] = "x-amzn-device-type";
        headers[n++] = a->type;
    }
    if (body) {
        headers[n++] = "Content-Type";
        headers[n++] = "application/json";
    }
    headers[n] = NULL;
    w_http_request(w, path, headers, query, body);
    free(bearer);
}

char *url_escape(const char *s) {
    static const char hex[] = "0123456789ABCDEF";
    Writer w = {0};
    for (const unsigned char *p = (const unsigned char *) (s ? s : ""); *p; p++) {
        if (isalnum(*p) || *p == '-' || *p == '_' || *p == '.' || *p == '~') {
            w_bytes(&w, p, 1);
        } else {
            char e[3] = {'%', hex[*p >> 4], hex[*p & 15]};
            w_bytes(&w, e, 3);
        }
    }
    w_bytes(&w, "", 1);
    return (char *) w.data;
}
