/*
 * Stand-in for the native core library libmusic_and_more_core: the external player's play queue
 * (EmpQueue, wrapped by core.PlayQueue) and the loop-mode mapping to Android's repeat modes.
 *
 * start(token) reads the playback context token, a JSON object
 *   {"tracks": [track...], "startIndex": n, "nextToken": "..."}
 * (tracks as in track.c). While a nextToken is held, a skip past the last loaded track answers a
 * fetch {request id, HttpRequest} instead of a track; the caller sends it and hands the response
 * body ({"tracks": [...], "nextToken": ...}) to on_track/on_prefetch with the same id. The id is
 * the queue's generation, which start, end and a shuffle move on, so an answer for an older queue
 * reads as "changed".
 *
 * Enums (1-based): LoopMode OFF, ONE, ALL. AdvanceReason NEXT (user), ENDED (track end), ERROR.
 * SkipResult: 1 track (QueuedTrack) | 2 fetch (i64 id, HttpRequest).
 * OnTrackResult: 1 advanced (QueuedTrack) | 2 exhausted | 3 changed.
 */
#include "track.h"

#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { LOOP_OFF = 1, LOOP_ONE, LOOP_ALL };
enum { REASON_NEXT = 1, REASON_ENDED, REASON_ERROR };

typedef struct EmpQueue {
    Track **tracks;
    int n, cap;
    int *order;          /* play order: indexes into tracks */
    int pos;             /* position in order, -1 when nothing is current */
    int shuffle;
    int loop;
    double speed;
    int64_t generation;
    char *next_token;    /* more of the queue is in the cloud */
    uint32_t seed;
} EmpQueue;

static const char *loop_names[] = {"", "OFF", "ONE", "ALL"};

static void queue_clear(EmpQueue *q) {
    for (int i = 0; i < q->n; i++) track_free(q->tracks[i]);
    q->n = 0;
    q->pos = -1;
    free(q->next_token);
    q->next_token = NULL;
}

static void queue_destroy(void *self) {
    EmpQueue *q = self;
    queue_clear(q);
    free(q->tracks);
    free(q->order);
    free(q);
}

static void queue_append(EmpQueue *q, Track *t) {
    if (q->n == q->cap) {
        q->cap = q->cap * 2 + 8;
        q->tracks = realloc(q->tracks, sizeof(Track *) * (size_t) q->cap);
        q->order = realloc(q->order, sizeof(int) * (size_t) q->cap);
    }
    q->tracks[q->n] = t;
    q->order[q->n] = q->n;
    q->n++;
}

static uint32_t next_random(EmpQueue *q) {
    q->seed = q->seed * 1103515245u + 12345u;
    return q->seed >> 8;
}

/* Shuffles the order after the current track; off puts it back in list order at the current one. */
static void queue_reorder(EmpQueue *q) {
    int current = q->pos >= 0 ? q->order[q->pos] : -1;
    for (int i = 0; i < q->n; i++) q->order[i] = i;
    if (!q->shuffle) {
        q->pos = current;
        return;
    }
    int first = 0;
    if (current >= 0) {
        q->order[0] = current;
        q->order[current] = 0;
        first = 1;
        q->pos = 0;
    }
    for (int i = q->n - 1; i > first; i--) {
        int j = first + (int) (next_random(q) % (uint32_t) (i - first + 1));
        int tmp = q->order[i];
        q->order[i] = q->order[j];
        q->order[j] = tmp;
    }
}

/* Appends the tracks of a token or a queue page; returns how many, or -1 when it is unreadable. */
static int queue_take_page(EmpQueue *q, const char *text) {
    Json *j = json_parse(text);
    Json *tracks = json_get(j, "tracks");
    if (!tracks || tracks->type != J_ARR) {
        json_free(j);
        return -1;
    }
    int added = 0;
    int before = q->n;
    for (int i = 0; i < json_len(tracks); i++) {
        Track *t = track_from_json(json_at(tracks, i), q->n);
        if (t) queue_append(q, t), added++;
    }
    if (q->shuffle && added) {
        /* new tracks join the shuffled part after the ones already ordered */
        for (int i = q->n - 1; i > before; i--) {
            int j2 = before + (int) (next_random(q) % (uint32_t) (i - before + 1));
            int tmp = q->order[i];
            q->order[i] = q->order[j2];
            q->order[j2] = tmp;
        }
    }
    free(q->next_token);
    q->next_token = xstrdup(json_str(j, "nextToken", NULL));
    json_free(j);
    return added;
}

static void w_current(Writer *w, EmpQueue *q) {
    int i = q->order[q->pos];
    w_track(w, q->tracks[i], i);
}

static void w_fetch(Writer *w, EmpQueue *q, const Auth *a) {
    char *token = url_escape(q->next_token);
    char *query = xprintf("token=%s", token);
    free(token);
    w_i64(w, q->generation);
    w_auth_request(w, a, "/v1/queue/next", query, NULL);
    free(query);
}

int64_t uniffi_music_and_more_core_fn_constructor_empqueue_new(RustCallStatus *status) {
    EmpQueue *q = calloc(1, sizeof(EmpQueue));
    q->pos = -1;
    q->loop = LOOP_OFF;
    q->speed = 1.0;
    q->seed = 0x5eef;
    return obj_new("empqueue", q, queue_destroy);
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_start(int64_t ptr, RustBuffer token, RustCallStatus *status) {
    char *text = rb_take_str(token);
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, rb_alloc(0));
    EmpQueue fresh = {0};
    fresh.pos = -1;
    fresh.seed = q->seed;
    int added = queue_take_page(&fresh, text);
    Json *j = json_parse(text);
    int start = (int) json_num(j, "startIndex", 0);
    json_free(j);
    if (added <= 0) {
        queue_clear(&fresh);
        free(fresh.tracks);
        free(fresh.order);
        set_error(status, ERR_PARSE, added < 0 ? "unreadable playback token" : "the token names no track");
    } else {
        queue_clear(q);
        free(q->tracks);
        free(q->order);
        fresh.loop = q->loop;
        fresh.speed = q->speed;
        fresh.shuffle = q->shuffle;
        fresh.generation = q->generation + 1;
        *q = fresh;
        /* the start index counts in list order; a shuffled queue starts there and shuffles the rest */
        q->pos = start >= 0 && start < q->n ? start : 0;
        if (q->shuffle) queue_reorder(q);
        w_current(&w, q);
    }
    DONE(ptr);
    free(text);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_current(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, rb_alloc(0));
    w_i8(&w, q->pos >= 0);
    if (q->pos >= 0) w_current(&w, q);
    DONE(ptr);
    return w_finish(&w);
}

void uniffi_music_and_more_core_fn_method_empqueue_end(int64_t ptr, RustCallStatus *status) {
    TAKE(EmpQueue, q, "empqueue", ptr, status, );
    queue_clear(q);
    q->generation++;
    DONE(ptr);
}

int64_t uniffi_music_and_more_core_fn_method_empqueue_generation(int64_t ptr, RustCallStatus *status) {
    TAKE(EmpQueue, q, "empqueue", ptr, status, 0);
    int64_t g = q->generation;
    DONE(ptr);
    return g;
}

static int find_track(EmpQueue *q, const char *id) {
    for (int p = 0; p < q->n; p++)
        if (!strcmp(q->tracks[q->order[p]]->id, id)) return p;
    return -1;
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_jump_to(int64_t ptr, RustBuffer buf, RustCallStatus *status) {
    Reader r = r_open(buf);
    Track *t = track_read(&r);
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, (rb_free(buf), track_free(t), rb_alloc(0)));
    int p = t ? find_track(q, t->id) : -1;
    if (!t) set_error(status, ERR_PARSE, "unreadable track");
    else if (p < 0) set_error(status, ERR_NOT_FOUND, "the track is not in the queue");
    else {
        q->pos = p;
        w_current(&w, q);
    }
    DONE(ptr);
    track_free(t);
    rb_free(buf);
    return w_finish(&w);
}

/* Makes the track current: where the queue holds it, or (a track from before a restart, or one
 * from up next) right after the current one. Takes the track over; the lock is held. */
void empqueue_play_track(void *queue, Track *t, Writer *w) {
    EmpQueue *q = queue;
    int p = find_track(q, t->id);
    if (p >= 0) {
        track_free(t);
    } else {
        queue_append(q, t);
        p = q->n - 1;
        if (q->pos >= 0 && q->pos + 1 < p) {
            int moved = q->order[p];
            memmove(q->order + q->pos + 2, q->order + q->pos + 1, sizeof(int) * (size_t) (p - q->pos - 1));
            q->order[q->pos + 1] = moved;
            p = q->pos + 1;
        }
    }
    q->pos = p;
    w_current(w, q);
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_restore(int64_t ptr, RustBuffer buf, RustCallStatus *status) {
    Reader r = r_open(buf);
    Track *t = track_read(&r);
    rb_free(buf);
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, (track_free(t), rb_alloc(0)));
    if (!t) set_error(status, ERR_PARSE, "unreadable track");
    else empqueue_play_track(q, t, &w);
    DONE(ptr);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_loop_mode(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, rb_alloc(0));
    w_i32(&w, q->loop);
    DONE(ptr);
    return w_finish(&w);
}

static int read_enum(RustBuffer buf) {
    Reader r = r_open(buf);
    int v = r_i32(&r);
    rb_free(buf);
    return v;
}

/* The next forward move needs a page from the cloud first. */
static int waits(EmpQueue *q, int reason) {
    if (q->pos < 0) return 0;
    if (q->loop == LOOP_ONE && reason == REASON_ENDED) return 0;
    return q->pos + 1 >= q->n && q->next_token != NULL;
}

int8_t uniffi_music_and_more_core_fn_method_empqueue_next_waits(int64_t ptr, RustBuffer buf, int8_t flag, RustCallStatus *status) {
    int reason = read_enum(buf);
    TAKE(EmpQueue, q, "empqueue", ptr, status, 0);
    int8_t result = (int8_t) waits(q, reason);
    DONE(ptr);
    return result;
}

/* Moves the queue (SkipResult into w); the lock is held. Up next's skip_next moves it so too when
 * it has no row. */
void empqueue_skip_locked(void *queue, int reason, int forward, const Auth *a, Writer *w, RustCallStatus *status) {
    EmpQueue *q = queue;
    if (q->pos < 0) {
        set_error(status, ERR_NOT_FOUND, "the queue is empty");
    } else if (!forward) {
        if (q->pos > 0) q->pos--;
        else if (q->loop == LOOP_ALL) q->pos = q->n - 1;
        w_i32(w, 1);
        w_current(w, q);
    } else if (q->loop == LOOP_ONE && reason == REASON_ENDED) {
        w_i32(w, 1);
        w_current(w, q);
    } else if (q->pos + 1 < q->n) {
        q->pos++;
        w_i32(w, 1);
        w_current(w, q);
    } else if (q->next_token) {
        w_i32(w, 2);
        w_fetch(w, q, a);
    } else if (q->loop == LOOP_ALL) {
        q->pos = 0;
        w_i32(w, 1);
        w_current(w, q);
    } else {
        set_error(status, ERR_NOT_FOUND, "no track after the last one");
    }
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_skip(int64_t ptr, RustBuffer buf, int8_t forward, RustBuffer auth, RustCallStatus *status) {
    int reason = read_enum(buf);
    Auth a = r_auth(auth);
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, (auth_free(&a), rb_alloc(0)));
    empqueue_skip_locked(q, reason, forward, &a, &w, status);
    DONE(ptr);
    auth_free(&a);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_on_track(int64_t ptr, int64_t id, RustBuffer body, RustCallStatus *status) {
    char *text = rb_take_str(body);
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, (free(text), rb_alloc(0)));
    if (id != q->generation) {
        w_i32(&w, 3);
    } else if (queue_take_page(q, text) < 0) {
        set_error(status, ERR_PARSE, "unreadable queue page");
    } else if (q->pos >= 0 && q->pos + 1 < q->n) {
        q->pos++;
        w_i32(&w, 1);
        w_current(&w, q);
    } else {
        w_i32(&w, 2);
    }
    DONE(ptr);
    free(text);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_prefetch(int64_t ptr, RustBuffer auth, RustCallStatus *status) {
    Auth a = r_auth(auth);
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, (auth_free(&a), rb_alloc(0)));
    /* Option: none when the whole queue is loaded (nothing to prefetch) */
    w_i8(&w, q->next_token != NULL);
    if (q->next_token) w_fetch(&w, q, &a);
    DONE(ptr);
    auth_free(&a);
    return w_finish(&w);
}

int8_t uniffi_music_and_more_core_fn_method_empqueue_on_prefetch(int64_t ptr, int64_t id, RustBuffer body, RustCallStatus *status) {
    char *text = rb_take_opt_str(body);
    TAKE(EmpQueue, q, "empqueue", ptr, status, (free(text), 0));
    int8_t taken = (int8_t) (id == q->generation && text && queue_take_page(q, text) > 0);
    DONE(ptr);
    free(text);
    return taken;
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_prefetched(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, rb_alloc(0));
    int next = -1;
    if (q->pos >= 0) {
        if (q->loop == LOOP_ONE) next = q->pos;
        else if (q->pos + 1 < q->n) next = q->pos + 1;
        else if (q->loop == LOOP_ALL && !q->next_token) next = 0;
    }
    w_i8(&w, next >= 0);
    if (next >= 0) w_track(&w, q->tracks[q->order[next]], q->order[next]);
    DONE(ptr);
    return w_finish(&w);
}

static void w_setting(Writer *w, EmpQueue *q, const Auth *a, const char *path, const char *body) {
    w_i64(w, q->generation);
    w_auth_request(w, a, path, NULL, body);
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_set_shuffle(int64_t ptr, int8_t on, RustBuffer auth, RustCallStatus *status) {
    Auth a = r_auth(auth);
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, (auth_free(&a), rb_alloc(0)));
    q->shuffle = on != 0;
    queue_reorder(q);
    q->generation++;    /* a new order: what comes next (the up-next rows) is asked again */
    /* the request stores the queue's play order in the cloud, which answers up next from it */
    Writer body_w = {0};
    w_text(&body_w, q->shuffle ? "{\"shuffle\":true,\"order\":[" : "{\"shuffle\":false,\"order\":[");
    for (int p = 0; p < q->n; p++) {
        if (p) w_text(&body_w, ",");
        w_json_string(&body_w, q->tracks[q->order[p]]->id);
    }
    w_text(&body_w, "]}");
    w_bytes(&body_w, "", 1);
    char *body = (char *) body_w.data;
    w_setting(&w, q, &a, "/v1/queue/shuffle", body);
    DONE(ptr);
    free(body);
    auth_free(&a);
    return w_finish(&w);
}

int8_t uniffi_music_and_more_core_fn_method_empqueue_shuffle(int64_t ptr, RustCallStatus *status) {
    TAKE(EmpQueue, q, "empqueue", ptr, status, 0);
    int8_t s = (int8_t) q->shuffle;
    DONE(ptr);
    return s;
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_set_loop(int64_t ptr, RustBuffer mode, RustBuffer auth, RustCallStatus *status) {
    int loop = read_enum(mode);
    Auth a = r_auth(auth);
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, (auth_free(&a), rb_alloc(0)));
    if (loop < LOOP_OFF || loop > LOOP_ALL) {
        set_error(status, ERR_PARSE, "unknown loop mode");
    } else {
        q->loop = loop;
        char *body = xprintf("{\"loop\":\"%s\"}", loop_names[loop]);
        w_setting(&w, q, &a, "/v1/queue/loop", body);
        free(body);
    }
    DONE(ptr);
    auth_free(&a);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_empqueue_set_speed(int64_t ptr, double speed, RustBuffer auth, RustCallStatus *status) {
    Auth a = r_auth(auth);
    Writer w = {0};
    TAKE(EmpQueue, q, "empqueue", ptr, status, (auth_free(&a), rb_alloc(0)));
    if (!isfinite(speed) || speed <= 0) {
        set_error(status, ERR_PARSE, "speed must be a positive number");
    } else {
        q->speed = speed;
        char *body = xprintf("{\"speed\":%g}", speed);
        w_auth_request(&w, &a, "/v1/playback/speed", NULL, body);
        free(body);
    }
    DONE(ptr);
    auth_free(&a);
    return w_finish(&w);
}

double uniffi_music_and_more_core_fn_method_empqueue_speed(int64_t ptr, RustCallStatus *status) {
    TAKE(EmpQueue, q, "empqueue", ptr, status, 0);
    double s = q->speed;
    DONE(ptr);
    return s;
}

/* A page request of this queue failed for good: the rest of it stays in the cloud. */
void uniffi_music_and_more_core_fn_method_empqueue_update_failed(int64_t ptr, int64_t id, RustCallStatus *status) {
    TAKE(EmpQueue, q, "empqueue", ptr, status, );
    if (id == q->generation) {
        free(q->next_token);
        q->next_token = NULL;
    }
    DONE(ptr);
}

int32_t uniffi_music_and_more_core_fn_func_emp_loop_mode_android(RustBuffer mode, RustCallStatus *status) {
    int loop = read_enum(mode);
    /* PlaybackStateCompat repeat modes: NONE 0, ONE 1, ALL 2 */
    return loop == LOOP_ONE ? 1 : loop == LOOP_ALL ? 2 : 0;
}

RustBuffer uniffi_music_and_more_core_fn_func_emp_loop_mode_from_android(int32_t mode, RustCallStatus *status) {
    Writer w = {0};
    /* ALL 2 and GROUP 3 both loop the whole queue */
    w_i32(&w, mode == 1 ? LOOP_ONE : mode >= 2 ? LOOP_ALL : LOOP_OFF);
    return w_finish(&w);
}

/* A play request from the voice service's player URI: the path's last segment is the playback
 * context token (start's input); the others come from the query and extras as given.
 * PlayRequest? : token, navigation, playbackSessionId, segmentId, directiveId. */
RustBuffer uniffi_music_and_more_core_fn_func_emp_parse_play(RustBuffer path, RustBuffer navigation, RustBuffer session,
                                                            RustBuffer segment, RustBuffer directive, RustCallStatus *status) {
    char *p = rb_take_str(path);
    RustBuffer rest[] = {navigation, session, segment, directive};
    char *values[4];
    for (int i = 0; i < 4; i++) values[i] = rb_take_opt_str(rest[i]);
    size_t n = strlen(p);
    while (n > 0 && p[n - 1] == '/') p[--n] = 0;
    char *token = strrchr(p, '/');
    token = token ? token + 1 : p;
    Writer w = {0};
    w_i8(&w, *token != 0);
    if (*token) {
        w_str(&w, token);
        for (int i = 0; i < 4; i++) w_str(&w, values[i]);
    }
    for (int i = 0; i < 4; i++) free(values[i]);
    free(p);
    return w_finish(&w);
}

/* ---- the last track, saved so playback can come back to it ----
 * Stored JSON: {"account", "trackId", "positionMs", "durationMs", "savedAt"}. */

#define LAST_TRACK_KEEP_MS (7L * 24 * 60 * 60 * 1000)

static RustBuffer last_track_json(const char *account, const char *track, int64_t position, int64_t duration, int64_t now) {
    Writer j = {0};
    char num[96];
    w_text(&j, "{\"account\":");
    w_json_string(&j, account);
    w_text(&j, ",\"trackId\":");
    w_json_string(&j, track);
    snprintf(num, sizeof num, ",\"positionMs\":%lld,\"durationMs\":%lld,\"savedAt\":%lld}", (long long) position,
             (long long) duration, (long long) now);
    w_text(&j, num);
    Writer w = {0};
    w_i8(&w, 1);
    w_i32(&w, (int32_t) j.len);
    w_bytes(&w, j.data, j.len);
    free(j.data);
    return w_finish(&w);
}

static RustBuffer none(void) {
    Writer w = {0};
    w_i8(&w, 0);
    return w_finish(&w);
}

/* Nothing is kept for a finished track. */
RustBuffer uniffi_music_and_more_core_fn_func_emp_last_track_json_for(RustBuffer track, int64_t position, int64_t duration, int64_t now,
                                                                     RustBuffer account, RustCallStatus *status) {
    Reader r = r_open(track);
    Track *t = track_read(&r);
    rb_free(track);
    char *acc = rb_take_str(account);
    int finished = duration > 0 && position >= duration - 1000;
    RustBuffer b = t && *t->id && !finished ? last_track_json(acc, t->id, position, duration, now) : none();
    track_free(t);
    free(acc);
    return b;
}

/* The stored record of this account, or NULL. Takes the text over. */
static Json *last_track_of(char *text, const char *account) {
    Json *j = json_parse(text);
    if (!json_str(j, "trackId", NULL) || strcmp(json_str(j, "account", ""), account) != 0) {
        json_free(j);
        j = NULL;
    }
    free(text);
    return j;
}

RustBuffer uniffi_music_and_more_core_fn_func_emp_last_track_after_seek_for(RustBuffer stored, int64_t position, int64_t now,
                                                                           RustBuffer account, RustCallStatus *status) {
    char *acc = rb_take_str(account);
    Json *j = last_track_of(rb_take_str(stored), acc);
    RustBuffer b = j ? last_track_json(acc, json_str(j, "trackId", ""), position < 0 ? 0 : position,
                                       (int64_t) json_num(j, "durationMs", 0), now)
                     : none();
    json_free(j);
    free(acc);
    return b;
}

/* The request that brings the saved track back where it stopped, while the record is fresh:
 * Option<(i64 saved at, HttpRequest)>. */
RustBuffer uniffi_music_and_more_core_fn_func_emp_last_track_restore_for(RustBuffer stored, int64_t now, RustBuffer account,
                                                                        RustCallStatus *status) {
    char *acc = rb_take_str(account);
    Json *j = last_track_of(rb_take_str(stored), acc);
    free(acc);
    int64_t saved = (int64_t) json_num(j, "savedAt", 0);
    Writer w = {0};
    int fresh = j && now - saved < LAST_TRACK_KEEP_MS;
    w_i8(&w, (int8_t) fresh);
    if (fresh) {
        char *id = url_escape(json_str(j, "trackId", ""));
        char *query = xprintf("trackId=%s&positionMs=%lld", id, (long long) json_num(j, "positionMs", 0));
        w_i64(&w, saved);
        w_http_request(&w, "/v1/queue/restore", NULL, query, NULL);
        free(id);
        free(query);
    }
    json_free(j);
    return w_finish(&w);
}

/* ---- the media session publisher (EmpPublisher): what the session shows after a player event ----
 * on_event(event, playing, media id) answers [TrackChange] (VariantListConverter): 1 active (i8),
 * 2 playback state (i32 PlaybackStateCompat code + 1), 3 metadata (i8 the track changed),
 * 4 metadata cleared. Events are unnamed.EnumValue's, from 1. */

enum { EV_PREPARED = 1, EV_STARTED, EV_PAUSED, EV_STOPPED, EV_SEEK_COMPLETED, EV_DURATION_CHANGED, EV_SPEED_CHANGED,
       EV_BUFFERING_STARTED, EV_BUFFERING_ENDED, EV_ERROR, EV_SURFACE_CHANGED = 13, EV_TRACK_ENDED, EV_QUEUE_ENDED,
       EV_IDLE_TIMEOUT };
enum { ST_STOPPED = 1, ST_PAUSED = 2, ST_PLAYING = 3, ST_ERROR = 7 };

typedef struct EmpPublisher {
    char *media_id;  /* the track whose metadata the session shows, NULL when none */
    int active;
} EmpPublisher;

static void publisher_destroy(void *self) {
    EmpPublisher *p = self;
    free(p->media_id);
    free(p);
}

int64_t uniffi_music_and_more_core_fn_constructor_emppublisher_new(RustCallStatus *status) {
    return obj_new("emppublisher", calloc(1, sizeof(EmpPublisher)), publisher_destroy);
}

static void change_flag(Writer *w, int *count, int tag, int8_t value) {
    w_i32(w, tag);
    w_i8(w, value);
    (*count)++;
}

static void change_state(Writer *w, int *count, int state) {
    w_i32(w, 2);
    w_i32(w, state + 1);
    (*count)++;
}

/* Forgets the shown track and deactivates the session: the changes that say so. */
static void publisher_reset(EmpPublisher *p, Writer *w, int *count) {
    if (p->media_id) {
        w_i32(w, 4);
        (*count)++;
    }
    free(p->media_id);
    p->media_id = NULL;
    if (p->active) change_flag(w, count, 1, 0);
    p->active = 0;
}

static RustBuffer changes_finish(Writer *body, int count) {
    Writer w = {0};
    w_i32(&w, count);
    w_bytes(&w, body->data, body->len);
    free(body->data);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_emppublisher_on_event(int64_t ptr, RustBuffer event, int8_t playing, RustBuffer media_id,
                                                                     RustCallStatus *status) {
    int ev = read_enum(event);
    char *id = rb_take_str(media_id);
    Writer w = {0};
    int count = 0;
    TAKE(EmpPublisher, p, "emppublisher", ptr, status, (free(id), rb_alloc(0)));
    if (ev == EV_STOPPED || ev == EV_QUEUE_ENDED || ev == EV_IDLE_TIMEOUT) {
        change_state(&w, &count, ST_STOPPED);
        publisher_reset(p, &w, &count);
    } else if (ev != EV_TRACK_ENDED) {
        /* a new track's metadata goes first; a new duration or surface redraws the same track's */
        int changed = *id && (!p->media_id || strcmp(p->media_id, id) != 0);
        if (changed) {
            free(p->media_id);
            p->media_id = xstrdup(id);
        }
        if (changed || ev == EV_DURATION_CHANGED || ev == EV_SURFACE_CHANGED) change_flag(&w, &count, 3, (int8_t) changed);
        /* a stall while playing keeps the playing state: the bridge shows it as rebuffering */
        if (ev == EV_ERROR) {
            change_state(&w, &count, ST_ERROR);
        } else if (ev != EV_BUFFERING_STARTED) {
            change_state(&w, &count, playing ? ST_PLAYING : ST_PAUSED);
        }
        if (!p->active && p->media_id) {
            p->active = 1;
            change_flag(&w, &count, 1, 1);
        }
    }
    DONE(ptr);
    free(id);
    return changes_finish(&w, count);
}

/* A new queue: the old track's metadata goes, and the session waits for the new track. */
RustBuffer uniffi_music_and_more_core_fn_method_emppublisher_clear(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    int count = 0;
    TAKE(EmpPublisher, p, "emppublisher", ptr, status, rb_alloc(0));
    publisher_reset(p, &w, &count);
    DONE(ptr);
    return changes_finish(&w, count);
}

/* The playback state's extras for the voice service: the track id, and the speed with the range
 * the track allows, if any ([OptionalDoubleEntry]: key, label, f64?). */
static void extra(Writer *w, int *count, const char *key, const char *label, int has_value, double value) {
    w_str(w, key);
    w_str(w, label);
    w_i8(w, (int8_t) has_value);
    if (has_value) w_f64(w, value);
    (*count)++;
}

RustBuffer uniffi_music_and_more_core_fn_func_emp_state_extras(RustBuffer track_id, double speed, RustBuffer settings, RustCallStatus *status) {
    char *id = rb_take_str(track_id);
    Reader r = r_open(settings);
    r_i8(&r), r_i8(&r), r_i8(&r);
    if (r_i8(&r)) r_i8(&r);
    if (r_i8(&r)) free(r_str(&r));
    int ranged = r_i8(&r);
    double min = ranged ? r_f64(&r) : 0, max = ranged ? r_f64(&r) : 0, step = ranged ? r_f64(&r) : 0;
    rb_free(settings);
    Writer w = {0};
    int count = 0;
    extra(&w, &count, "com.amazon.alexa.externalmediaplayer.metadata.TRACK_ID", id, 0, 0);
    if (ranged) {
        extra(&w, &count, "com.amazon.audiohome.player.SPEED", "", 1, speed);
        extra(&w, &count, "com.amazon.audiohome.player.SPEED_MIN", "", 1, min);
        extra(&w, &count, "com.amazon.audiohome.player.SPEED_MAX", "", 1, max);
        extra(&w, &count, "com.amazon.audiohome.player.SPEED_STEP", "", 1, step);
    }
    free(id);
    return changes_finish(&w, count);
}
