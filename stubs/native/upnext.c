/*
 * Stand-in for the native core library libmusic_and_more_core: the external player's up-next list
 * (EmpUpNext). It follows the play queue's current track and generation (sync), loads the tracks
 * that come next from the cloud (request, then on_track with the response body
 * {"tracks": [track...]} as in track.c; a stream path is on that cloud), lets the rows be reordered and played (skip_next makes
 * the first row the queue's current track), and keeps a log of what it did for the caller.
 *
 * Records: sync's QueueSnapshot = Option<QueuedTrack>; request = Option<(i64 id, HttpRequest)>;
 * items / track = the rows as QueuedTrack records (list, Option); skip_next = SkipResult
 * (1 track, or the queue's own skip with no row); take_log = [String].
 */
#include "track.h"

#include <stdlib.h>
#include <string.h>

typedef struct UpNext {
    int64_t generation;
    char *current;          /* the queue's current track */
    Track **rows;
    int n;
    int loaded;
    int64_t request;        /* id of the latest load */
    char **log;
    int nlog;
} UpNext;

static void rows_drop(UpNext *u) {
    for (int i = 0; i < u->n; i++) track_free(u->rows[i]);
    free(u->rows);
    u->rows = NULL;
    u->n = 0;
    u->loaded = 0;
}

static void note(UpNext *u, char *line) {
    u->log = realloc(u->log, sizeof(char *) * (size_t) (u->nlog + 1));
    u->log[u->nlog++] = line;
}

static void upnext_destroy(void *self) {
    UpNext *u = self;
    rows_drop(u);
    for (int i = 0; i < u->nlog; i++) free(u->log[i]);
    free(u->log);
    free(u->current);
    free(u);
}

int64_t uniffi_music_and_more_core_fn_constructor_empupnext_new(RustCallStatus *status) {
    return obj_new("empupnext", calloc(1, sizeof(UpNext)), upnext_destroy);
}

/* A new queue generation or current track makes the rows stale: a new current track drops them; the
 * same one in a new generation (the queue ordered anew) keeps them shown until the new ones come. */
void uniffi_music_and_more_core_fn_method_empupnext_sync(int64_t ptr, RustBuffer snapshot, int64_t generation, RustCallStatus *status) {
    Reader r = r_open(snapshot);
    Track *t = r_i8(&r) ? track_read(&r) : NULL;
    rb_free(snapshot);
    UpNext *u = obj_get(ptr, "empupnext", status);
    if (!u) {
        track_free(t);
        return;
    }
    core_lock();
    const char *id = t ? t->id : NULL;
    int same = generation == u->generation && ((!id && !u->current) || (id && u->current && !strcmp(id, u->current)));
    if (!same) {
        if (id && u->current && !strcmp(id, u->current)) u->loaded = 0;
        else rows_drop(u);
        free(u->current);
        u->current = xstrdup(id);
        u->generation = generation;
        note(u, xprintf("sync: generation %lld, current %s", (long long) generation, id ? id : "none"));
    }
    DONE(ptr);
    track_free(t);
}

/* The request for the rows after the current track, while they are not loaded. */
RustBuffer uniffi_music_and_more_core_fn_method_empupnext_request(int64_t ptr, RustBuffer auth, RustCallStatus *status) {
    Auth a = r_auth(auth);
    Writer w = {0};
    TAKE(UpNext, u, "empupnext", ptr, status, (auth_free(&a), rb_alloc(0)));
    int asks = u->current && !u->loaded;
    w_i8(&w, (int8_t) asks);
    if (asks) {
        char *id = url_escape(u->current);
        char *query = xprintf("current=%s", id);
        w_i64(&w, ++u->request);
        w_auth_request(&w, &a, "/v1/queue/upnext", query, NULL);
        free(id);
        free(query);
    }
    DONE(ptr);
    auth_free(&a);
    return w_finish(&w);
}

/* A row's stream path (a streamId from '/') is on the cloud that answered the request. */
static void stream_on_cloud(Json *t) {
    Json *id = json_get(json_get(t, "streamInfo"), "streamId");
    if (id && id->type == J_STR && id->str[0] == '/') {
        char *url = xprintf("%s://%s:%s%s", cloud_scheme(), cloud_host(), cloud_port(), id->str);
        free(id->str);
        id->str = url;
    }
}

/* The answer to the latest request; returns whether it was taken. */
int8_t uniffi_music_and_more_core_fn_method_empupnext_on_track(int64_t ptr, int64_t id, RustBuffer body, RustCallStatus *status) {
    char *text = rb_take_opt_str(body);
    Json *j = json_parse(text);
    free(text);
    Json *tracks = json_get(j, "tracks");
    TAKE(UpNext, u, "empupnext", ptr, status, (json_free(j), 0));
    int taken = id == u->request && tracks && tracks->type == J_ARR;
    if (taken) {
        rows_drop(u);
        u->rows = calloc((size_t) json_len(tracks) + 1, sizeof(Track *));
        for (int i = 0; i < json_len(tracks); i++) {
            stream_on_cloud(json_at(tracks, i));
            Track *t = track_from_json(json_at(tracks, i), i);
            if (t) u->rows[u->n++] = t;
        }
        u->loaded = 1;
        note(u, xprintf("loaded %d rows", u->n));
    }
    DONE(ptr);
    json_free(j);
    return (int8_t) taken;
}

RustBuffer uniffi_music_and_more_core_fn_method_empupnext_items(int64_t ptr, int8_t flag, RustCallStatus *status) {
    Writer w = {0};
    TAKE(UpNext, u, "empupnext", ptr, status, rb_alloc(0));
    w_i32(&w, u->n);
    for (int i = 0; i < u->n; i++) w_track(&w, u->rows[i], i);
    DONE(ptr);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_empupnext_track(int64_t ptr, int64_t index, RustCallStatus *status) {
    Writer w = {0};
    TAKE(UpNext, u, "empupnext", ptr, status, rb_alloc(0));
    int some = index >= 0 && index < u->n;
    w_i8(&w, (int8_t) some);
    if (some) w_track(&w, u->rows[index], index);
    DONE(ptr);
    return w_finish(&w);
}

int8_t uniffi_music_and_more_core_fn_method_empupnext_reorderable(int64_t ptr, RustCallStatus *status) {
    TAKE(UpNext, u, "empupnext", ptr, status, 0);
    int8_t r = (int8_t) (u->n > 1);
    DONE(ptr);
    return r;
}

int8_t uniffi_music_and_more_core_fn_method_empupnext_move_row(int64_t ptr, int32_t from, int32_t to, RustCallStatus *status) {
    TAKE(UpNext, u, "empupnext", ptr, status, 0);
    int moves = from >= 0 && to >= 0 && from < u->n && to < u->n && from != to;
    if (moves) {
        Track *t = u->rows[from];
        if (from < to) memmove(u->rows + from, u->rows + from + 1, sizeof(Track *) * (size_t) (to - from));
        else memmove(u->rows + to + 1, u->rows + to, sizeof(Track *) * (size_t) (from - to));
        u->rows[to] = t;
        note(u, xprintf("moved %s from %d to %d", t->id, from, to));
    }
    DONE(ptr);
    return (int8_t) moves;
}

void uniffi_music_and_more_core_fn_method_empupnext_tapped(int64_t ptr, int64_t index, RustCallStatus *status) {
    TAKE(UpNext, u, "empupnext", ptr, status, );
    if (index > 0 && index < u->n) {
        /* the tapped row plays next: it moves to the top */
        Track *t = u->rows[index];
        memmove(u->rows + 1, u->rows, sizeof(Track *) * (size_t) index);
        u->rows[0] = t;
        note(u, xprintf("tapped %s", t->id));
    }
    DONE(ptr);
}

/* Whether the track the player prefetched is the first row. */
int8_t uniffi_music_and_more_core_fn_method_empupnext_note_prefetched(int64_t ptr, RustBuffer track, RustCallStatus *status) {
    Reader r = r_open(track);
    Track *t = r_i8(&r) ? track_read(&r) : NULL;
    rb_free(track);
    TAKE(UpNext, u, "empupnext", ptr, status, (track_free(t), 0));
    int8_t first = (int8_t) (t && u->n > 0 && !strcmp(u->rows[0]->id, t->id));
    DONE(ptr);
    track_free(t);
    return first;
}

/* Plays the first row: the queue (its handle comes as the caller's clone) makes it current. With no
 * row (none loaded yet, or none after the current track) the queue goes on by its own order. */
RustBuffer uniffi_music_and_more_core_fn_method_empupnext_skip_next(int64_t ptr, int64_t queue, int8_t flag, RustBuffer auth, RustCallStatus *status) {
    Auth a = r_auth(auth);
    Writer w = {0};
    void *q = obj_get(queue, "empqueue", status);
    if (!q) return (auth_free(&a), rb_alloc(0));
    TAKE(UpNext, u, "empupnext", ptr, status, (auth_free(&a), obj_release(queue), rb_alloc(0)));
    if (u->n == 0) {
        empqueue_skip_locked(q, 1, 1, &a, &w, status);
    } else {
        Track *t = u->rows[0];
        memmove(u->rows, u->rows + 1, sizeof(Track *) * (size_t) --u->n);
        note(u, xprintf("skip to %s", t->id));
        free(u->current);
        u->current = xstrdup(t->id);
        w_i32(&w, 1);
        empqueue_play_track(q, t, &w);
    }
    DONE(ptr);
    obj_release(queue);
    auth_free(&a);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_empupnext_take_log(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(UpNext, u, "empupnext", ptr, status, rb_alloc(0));
    w_i32(&w, u->nlog);
    for (int i = 0; i < u->nlog; i++) {
        w_str(&w, u->log[i]);
        free(u->log[i]);
    }
    u->nlog = 0;
    DONE(ptr);
    return w_finish(&w);
}
