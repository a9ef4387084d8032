/*
 * Stand-in for the native core library libmusic_and_more_core (UniFFI scaffolding), which can't be
 * had here. The Java bindings in com.amazon.audiohome.core.UniffiLib bind every exported function
 * by name through JNA direct mapping; this header holds the shared pieces of the replacement:
 * buffers, call status, object handles, the big-endian reader and writer of the converters' wire
 * format, a small JSON reader, and the setting that names the cloud host.
 *
 * Wire format (as the Java converters read and write it): big-endian; a top-level string argument
 * or result is the bare UTF-8 bytes; inside records a string is i32 length + UTF-8, an Option is an
 * i8 tag (0 none, 1 some) then the value, a sequence is an i32 count then the items, an enum is the
 * i32 variant index (1-based) then its fields, a record is its fields in order, bool is one byte.
 */
#ifndef MUSIC_AND_MORE_CORE_H
#define MUSIC_AND_MORE_CORE_H

/* strtok_r, strcasecmp: POSIX beside C99 */
#define _POSIX_C_SOURCE 200809L

#include <stdint.h>
#include <stddef.h>

typedef struct RustBuffer {
    int64_t capacity;
    int64_t len;
    uint8_t *data;
} RustBuffer;

typedef struct RustCallStatus {
    int8_t code;
    RustBuffer error_buf;
} RustCallStatus;

#define CALL_OK 0
#define CALL_ERROR 1
#define CALL_PANIC 2

/* Variants of the project's error enum, as ErrorConverter reads them (1-based). */
enum core_error {
    ERR_NETWORK = 1, ERR_PARSE, ERR_TIMEOUT, ERR_AUTH, ERR_NOT_FOUND, ERR_SERVER, ERR_UNKNOWN
};

/* ---- buffers ---- */
RustBuffer rb_alloc(int64_t size);
void rb_free(RustBuffer buf);
RustBuffer rb_from_bytes(const void *bytes, int64_t len);
RustBuffer rb_from_str(const char *s);
/* Copies a top-level string argument into a NUL-terminated heap string and frees the buffer. */
char *rb_take_str(RustBuffer buf);
/* The same for an Option<String> argument: NULL for none. */
char *rb_take_opt_str(RustBuffer buf);

/* ---- call status ---- */
void set_error(RustCallStatus *st, int variant, const char *message);
void set_panic(RustCallStatus *st, const char *message);
/* What a function the stand-in does not provide answers (fallback.c): a panic naming it; 0. */
int fallback(RustCallStatus *st, const char *function);

/* ---- growable writer ---- */
typedef struct Writer {
    uint8_t *data;
    int64_t len;
    int64_t cap;
} Writer;

void w_bytes(Writer *w, const void *p, int64_t n);
void w_i8(Writer *w, int8_t v);
void w_i32(Writer *w, int32_t v);
void w_i64(Writer *w, int64_t v);
void w_f32(Writer *w, float v);
void w_f64(Writer *w, double v);
void w_str(Writer *w, const char *s);            /* i32 length + UTF-8 (NULL as "") */
void w_opt_str(Writer *w, const char *s);        /* tag + string, NULL as none */
RustBuffer w_finish(Writer *w);                  /* hands the bytes over as a RustBuffer */

/* ---- reader over an argument buffer ---- */
typedef struct Reader {
    const uint8_t *data;
    int64_t len;
    int64_t pos;
    int bad;                                     /* set when a read runs past the end */
} Reader;

Reader r_open(RustBuffer buf);
int8_t r_i8(Reader *r);
int32_t r_i32(Reader *r);
int64_t r_i64(Reader *r);
float r_f32(Reader *r);
double r_f64(Reader *r);
char *r_str(Reader *r);                          /* heap copy, NUL-terminated */
char *r_opt_str(Reader *r);                      /* NULL for none */

/* ---- object handles ----
 * A handle is the address of an Obj. clone adds a reference and returns the same handle; a method
 * call takes over the handle it is given (the bindings pass a fresh clone each time) and drops
 * that reference when done; free drops one. The object is released with the last reference. */
typedef struct Obj {
    const char *type;
    int64_t refs;
    void (*destroy)(void *self);
    void *self;
} Obj;

int64_t obj_new(const char *type, void *self, void (*destroy)(void *));
/* Clones and frees need nothing type-specific: fallback.c defines them for every type. */
void *obj_get(int64_t handle, const char *type, RustCallStatus *st);
int64_t obj_clone(int64_t handle, RustCallStatus *st);
void obj_release(int64_t handle);
void core_lock(void);
void core_unlock(void);

/* In a method: the object behind the handle it was given, under the lock. On a stale handle the
 * status reports a panic and the method returns `fail`. DONE unlocks and drops the handle. */
#define TAKE(type, var, name, handle, status, fail) \
    type *var = obj_get(handle, name, status); \
    if (!var) return fail; \
    core_lock()
#define DONE(handle) core_unlock(); obj_release(handle)

/* ---- the GridSpec the layout functions take (nowplaying.c) ----
 * Its first GRID_READ values as FfiRecordConverter writes them, each as a float. */
#define GRID_READ 250
void read_grid_values(RustBuffer spec, float all[GRID_READ]);

/* ---- a small JSON reader ---- */
typedef enum { J_NULL, J_BOOL, J_NUM, J_STR, J_ARR, J_OBJ } JType;
typedef struct Json {
    JType type;
    double num;
    int boolean;
    char *str;                                   /* J_STR value, or the key of an object member */
    struct Json *child;                          /* first element or member */
    struct Json *next;                           /* next sibling */
    char *key;
} Json;

Json *json_parse(const char *text);              /* NULL when the text is not JSON */
void json_free(Json *j);
Json *json_get(const Json *obj, const char *key);
const char *json_str(const Json *obj, const char *key, const char *fallback);
double json_num(const Json *obj, const char *key, double fallback);
int json_bool(const Json *obj, const char *key, int fallback);
int json_len(const Json *arr);
Json *json_at(const Json *arr, int index);
void json_write(Writer *w, const Json *j);       /* writes the value back as JSON text (no NUL) */

/* ---- strings ---- */
char *xstrdup(const char *s);
char *xprintf(const char *fmt, ...);
void w_text(Writer *w, const char *s);           /* raw bytes, no length */
void w_json_string(Writer *w, const char *s);    /* quoted and escaped */

/* ---- settings ----
 * The cloud host, port and scheme that request records name come from the environment
 * (MUSIC_AND_MORE_CORE_HOST, default 127.0.0.1; MUSIC_AND_MORE_CORE_PORT, default 8080;
 * MUSIC_AND_MORE_CORE_SCHEME, default http), or from music_and_more_core_set_cloud, which the
 * cloud stand-in calls when the start runs it, so requests reach this machine. */
void music_and_more_core_set_cloud(const char *host, const char *port);
const char *cloud_host(void);
const char *cloud_scheme(void);
const char *cloud_port(void);

/* HttpRequest record (MetadataConverter): scheme, host, path, headers [(name, value)], query,
 * fragment, userInfo?, body?. headers is a NULL-terminated array of name, value pairs. */
void w_http_request(Writer *w, const char *path, const char *const *headers, const char *query,
                    const char *body);
/* Headers from AuthCredentials (three strings: access token, device serial, device type). */
typedef struct Auth {
    char *token;
    char *serial;
    char *type;
} Auth;
Auth r_auth(RustBuffer buf);
void auth_free(Auth *a);
/* A request to the cloud with the credentials' headers; a body makes it a POST. */
void w_auth_request(Writer *w, const Auth *a, const char *path, const char *query, const char *body);

/* How long a tile launch may take before it counts as failed (plain value). */
#define LAUNCH_TIMEOUT_MS 10000

/* One OperationalEvent record (MetadataConverter2, telemetry.c): kind 1 COUNT or 2 TIMER, the value
 * in the field of its kind. */
void w_operational_event(Writer *w, const char *name, int kind, const char *component, const char *subcomponent,
                         int64_t value);
/* Content item record from its JSON form (item.c). */
void w_item_json(Writer *w, const Json *item);
/* A home row (TrackRecordConverter's layout) from its JSON form (browse.c); a fetch id overrides the
 * first optional detail. */
void w_row_json(Writer *w, const Json *row, const char *fetch_id);
/* Query-string escaping of a value. */
char *url_escape(const char *s);

#endif
