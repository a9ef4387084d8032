/*
 * Stand-in for the native core library libmusic_and_more_core: the session selector, which keeps
 * the device's media sessions as the now-playing feed hands them over and picks the one Now
 * Playing shows.
 *
 * A media session (TrackConverter2): id, player, type i32, durationMs, positionMs, speed f64,
 * bitrate, queue index i32, queue count i32, rating ThumbsRating (NOT_THUMBS, UNRATED, UP, DOWN),
 * metadata {string: string}, extras {string: string} (the rating, the advertised "actions", the
 * "shuffleMode" and "repeatMode" and the state's extras), queue item id, active i8. It plays while
 * active with a speed above 0. The selection (OptionalStringRecordConverter): player?, its
 * NowPlaying record? (DetailedRecordConverter3), active i8.
 */
#include "core.h"

#include <stdlib.h>
#include <string.h>

typedef struct Session {
    char *id, *player;
    int32_t type, index, count, rating;
    int64_t duration, position, bitrate, queue_item;
    double speed;
    int active;
    int n_meta;
    char **meta;            /* key, value pairs */
    struct Session *next;
} Session;

typedef struct Selector {
    Session *sessions;
    char *launched;         /* the player (or session) our own launch went to */
    char *restored;         /* the audio item the mini player's resume record holds */
    char *selected;
    int64_t play_at;        /* when our own play was sent; 0: none pending */
    int own_resume_failed;
} Selector;

static void session_free(Session *s) {
    free(s->id), free(s->player);
    for (int i = 0; i < s->n_meta * 2; i++) free(s->meta[i]);
    free(s->meta);
    free(s);
}

static void selector_destroy(void *self) {
    Selector *sel = self;
    while (sel->sessions) {
        Session *s = sel->sessions;
        sel->sessions = s->next;
        session_free(s);
    }
    free(sel->launched), free(sel->restored), free(sel->selected);
    free(sel);
}

int64_t uniffi_music_and_more_core_fn_constructor_sessionselector_new(RustCallStatus *status) {
    return obj_new("sessionselector", calloc(1, sizeof(Selector)), selector_destroy);
}

/* Reads one map into the pairs (metadata first, then extras: both are looked up alike). */
static void read_map(Reader *r, Session *s) {
    int32_t n = r_i32(r);
    if (n < 0 || r->bad) return;
    s->meta = realloc(s->meta, sizeof(char *) * 2 * (size_t) (s->n_meta + n));
    for (int i = 0; i < n; i++) {
        s->meta[2 * s->n_meta] = r_str(r);
        s->meta[2 * s->n_meta + 1] = r_str(r);
        s->n_meta++;
    }
}

static const char *meta(const Session *s, const char *key) {
    for (int i = 0; i < s->n_meta; i++)
        if (strcmp(s->meta[2 * i], key) == 0) return s->meta[2 * i + 1];
    return NULL;
}

/* The actions the session advertises (PlaybackState ACTION_ bits: 16 previous, 32 next, 1 << 18 repeat,
 * 1 << 21 shuffle, 1 << 22 speed). */
static int64_t actions(const Session *s) {
    const char *mask = meta(s, "actions");
    return mask ? strtoll(mask, NULL, 10) : 0;
}

/* A number of the session's state extras (the player's speed range), or 0. */
static double number(const Session *s, const char *key) {
    const char *text = meta(s, key);
    return text ? strtod(text, NULL) : 0;
}

static int playing(const Session *s) {
    return s->active && s->speed > 0;
}

/* A session by its id, its player or the audio item it plays. */
static int is(const Session *s, const char *name) {
    const char *item = meta(s, "android.media.metadata.MEDIA_ID");
    return name && (strcmp(s->id, name) == 0 || strcmp(s->player, name) == 0 || (item && strcmp(item, name) == 0));
}

static Session *find(Selector *sel, const char *name) {
    for (Session *s = sel->sessions; s; s = s->next)
        if (is(s, name)) return s;
    return NULL;
}

/* A session as the feed saw it: added, or replacing the one of its id. Whether it changed. */
int8_t uniffi_music_and_more_core_fn_method_sessionselector_update(int64_t ptr, RustBuffer session, RustCallStatus *status) {
    Reader r = r_open(session);
    Session *s = calloc(1, sizeof(Session));
    s->id = r_str(&r);
    s->player = r_str(&r);
    s->type = r_i32(&r);
    s->duration = r_i64(&r);
    s->position = r_i64(&r);
    s->speed = r_f64(&r);
    s->bitrate = r_i64(&r);
    s->index = r_i32(&r);
    s->count = r_i32(&r);
    s->rating = r_i32(&r);
    read_map(&r, s);
    read_map(&r, s);
    s->queue_item = r_i64(&r);
    s->active = r_i8(&r) != 0;
    rb_free(session);
    if (r.bad) {
        session_free(s);
        set_panic(status, "sessionselector_update: short session record");
        return 0;
    }
    TAKE(Selector, sel, "sessionselector", ptr, status, (session_free(s), 0));
    Session **at = &sel->sessions;
    while (*at && strcmp((*at)->id, s->id) != 0) at = &(*at)->next;
    Session *old = *at;
    int changed = !old || old->active != s->active || old->speed != s->speed || old->position != s->position
                  || old->duration != s->duration || old->n_meta != s->n_meta || strcmp(old->player, s->player) != 0;
    for (int i = 0; old && !changed && i < s->n_meta * 2; i++) changed = strcmp(old->meta[i], s->meta[i]) != 0;
    s->next = old ? old->next : NULL;
    *at = s;
    if (old) session_free(old);
    DONE(ptr);
    return (int8_t) changed;
}

/* The ids of the sessions that still exist: the others are dropped. */
void uniffi_music_and_more_core_fn_method_sessionselector_set_active(int64_t ptr, RustBuffer ids, RustCallStatus *status) {
    Reader r = r_open(ids);
    int32_t n = r_i32(&r);
    if (n < 0 || r.bad) n = 0;
    char **names = calloc((size_t) n + 1, sizeof(char *));
    for (int i = 0; i < n; i++) names[i] = r_str(&r);
    rb_free(ids);
    TAKE(Selector, sel, "sessionselector", ptr, status, (free(names), (void) 0));
    Session **at = &sel->sessions;
    while (*at) {
        int kept = 0;
        for (int i = 0; i < n && !kept; i++) kept = names[i] && strcmp(names[i], (*at)->id) == 0;
        if (kept) {
            at = &(*at)->next;
        } else {
            Session *gone = *at;
            *at = gone->next;
            session_free(gone);
        }
    }
    DONE(ptr);
    for (int i = 0; i < n; i++) free(names[i]);
    free(names);
}

static void replace(char **field, char *value) {
    free(*field);
    *field = value;
}

/* Our own launch went to this player (or none). */
void uniffi_music_and_more_core_fn_method_sessionselector_set_launched(int64_t ptr, RustBuffer player, RustCallStatus *status) {
    char *name = rb_take_opt_str(player);
    TAKE(Selector, sel, "sessionselector", ptr, status, (free(name), (void) 0));
    replace(&sel->launched, name);
    DONE(ptr);
}

/* What the mini player's resume record holds (miniresume_record_session): the audio item, then its
 * launch token (not needed to find the session). */
void uniffi_music_and_more_core_fn_method_sessionselector_set_restored(int64_t ptr, RustBuffer item, RustBuffer token,
                                                                      RustCallStatus *status) {
    char *i = rb_take_opt_str(item);
    rb_free(token);
    TAKE(Selector, sel, "sessionselector", ptr, status, (free(i), (void) 0));
    replace(&sel->restored, i);
    DONE(ptr);
}

/* Our own play was sent at this time: the launched or restored player should play by the launch
 * timeout. */
void uniffi_music_and_more_core_fn_method_sessionselector_note_play(int64_t ptr, int64_t at, RustCallStatus *status) {
    TAKE(Selector, sel, "sessionselector", ptr, status, );
    sel->play_at = at;
    DONE(ptr);
}

/* When the selection should be made again: the launch timeout of a play still waited for. */
RustBuffer uniffi_music_and_more_core_fn_method_sessionselector_recheck_at_ms(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(Selector, sel, "sessionselector", ptr, status, rb_alloc(0));
    w_i8(&w, (int8_t) (sel->play_at != 0));
    if (sel->play_at) w_i64(&w, sel->play_at + LAUNCH_TIMEOUT_MS);
    DONE(ptr);
    return w_finish(&w);
}

/* Our own player: the one our launch went to, else the restored one, else the session Now Playing
 * shows (the tracker follows the selection, so our transport commands and plays go to it). */
static Session *own_session(Selector *sel) {
    const char *name = sel->launched ? sel->launched : sel->restored;
    return find(sel, name ? name : sel->selected);
}

/* The NowPlaying record (DetailedRecordConverter3) of a session at a time. */
static void w_session_now_playing(Writer *w, const Session *s, int64_t now) {
    const char *art = meta(s, "android.media.metadata.ALBUM_ART_URI");
    if (!art) art = meta(s, "android.media.metadata.ART_URI");
    const char *media_id = meta(s, "android.media.metadata.MEDIA_ID");
    const char *title = meta(s, "android.media.metadata.TITLE");
    const char *artist = meta(s, "android.media.metadata.ARTIST");
    const char *album = meta(s, "android.media.metadata.ALBUM");
    int on = playing(s);
    int64_t can = actions(s);
    double min = number(s, "com.amazon.audiohome.player.SPEED_MIN"), max = number(s, "com.amazon.audiohome.player.SPEED_MAX");
    double step = number(s, "com.amazon.audiohome.player.SPEED_STEP");
    int speeds = (can & (1L << 22)) && min > 0 && step > 0 && max >= min ? (int) ((max - min) / step + 1e-9) + 1 : 0;
    w_str(w, s->player);
    w_str(w, media_id);
    w_str(w, NULL);                                /* playbackSourceId */
    w_str(w, NULL);                                /* playerType */
    w_str(w, s->id);
    w_str(w, NULL);                                /* playRequestorType */
    w_str(w, NULL);                                /* mediaCategory */
    w_str(w, meta(s, "com.amazon.alexa.metadata.CONTENT_FORMAT_TYPE"));
    w_f64(w, s->speed > 0 ? s->speed : 1.0);
    w_i8(w, (int8_t) (speeds > 0));                /* canSpeed */
    w_str(w, title ? title : meta(s, "android.media.metadata.DISPLAY_TITLE"));
    w_str(w, artist ? artist : meta(s, "android.media.metadata.DISPLAY_SUBTITLE"));
    w_str(w, album);
    w_str(w, NULL);                                /* playingCollection */
    w_str(w, s->player);                           /* provider */
    w_str(w, meta(s, "android.media.metadata.DISPLAY_ICON_URI"));   /* providerLogo: the player's icon */
    w_str(w, art);
    w_i32(w, art ? 1 : 0);
    if (art) w_str(w, art), w_i8(w, 0);
    w_str(w, NULL);                                /* background */
    w_i64(w, s->duration);
    w_i64(w, s->position);
    w_i64(w, now);
    w_i8(w, 0);                                    /* positionUnknown */
    w_i32(w, on ? 1 : s->active ? 6 : 5);          /* PlaybackStatus PLAYING, PAUSED, IDLE */
    w_i8(w, (int8_t) on);
    w_i8(w, 1), w_i8(w, 1);                        /* canPlay, canPause */
    w_i8(w, (int8_t) (s->duration > 0));           /* canSeek */
    w_i8(w, (int8_t) ((can & 32) || s->index + 1 < s->count));   /* canNext */
    w_i8(w, (int8_t) ((can & 16) || s->index > 0));              /* canPrevious */
    w_i8(w, (int8_t) ((can & (1L << 21)) != 0));  /* canShuffle */
    w_i8(w, (int8_t) ((can & (1L << 18)) != 0));  /* canRepeat */
    w_i8(w, (int8_t) (s->rating >= 2));            /* canRate: a thumbs rating */
    w_i8(w, (int8_t) (number(s, "shuffleMode") > 0));   /* shuffle: all or group */
    int repeat = (int) number(s, "repeatMode");
    w_i32(w, repeat == 1 ? 2 : repeat >= 2 ? 3 : 1);       /* RepeatMode NONE, ONE, ALL (group: all) */
    w_i32(w, s->rating == 3 ? 2 : s->rating == 4 ? 3 : 1);  /* ThumbState */
    w_i8(w, (int8_t) (title == NULL));             /* metadataPending */
    w_i8(w, 0);                                    /* canJump */
    w_i32(w, artist ? 1 : 0);
    if (artist) w_str(w, artist), w_str(w, "artist");
    w_i8(w, 0);                                    /* hasBackgroundVideo */
    w_i32(w, speeds);                              /* speedValues: the range by its step */
    for (int i = 0; i < speeds; i++) w_f64(w, min + i * step);
}

/* Picks the session Now Playing shows at a time: one that plays (our own player first), else our
 * own player's (a pause of ours keeps it shown), else the first there is. A play of ours not
 * followed by our player within the launch timeout is a failed resume (taken once). */
RustBuffer uniffi_music_and_more_core_fn_method_sessionselector_select(int64_t ptr, int64_t now, RustCallStatus *status) {
    Writer w = {0};
    TAKE(Selector, sel, "sessionselector", ptr, status, rb_alloc(0));
    Session *own = own_session(sel);
    if (sel->play_at && own && playing(own)) {
        sel->play_at = 0;
    } else if (sel->play_at && now >= sel->play_at + LAUNCH_TIMEOUT_MS) {
        sel->play_at = 0;
        sel->own_resume_failed = 1;
    }
    Session *pick = own && playing(own) ? own : NULL;
    for (Session *s = sel->sessions; s && !pick; s = s->next)
        if (playing(s)) pick = s;
    if (!pick) pick = own ? own : sel->sessions;
    replace(&sel->selected, pick ? xstrdup(pick->id) : NULL);
    w_opt_str(&w, pick ? pick->player : NULL);
    w_i8(&w, (int8_t) (pick != NULL));
    if (pick) w_session_now_playing(&w, pick, now);
    w_i8(&w, (int8_t) (pick && pick->active));
    DONE(ptr);
    return w_finish(&w);
}

/* The id of the session the last selection picked (none before one). */
RustBuffer uniffi_music_and_more_core_fn_method_sessionselector_selected_session_id(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(Selector, sel, "sessionselector", ptr, status, rb_alloc(0));
    w_opt_str(&w, sel->selected);
    DONE(ptr);
    return w_finish(&w);
}

int8_t uniffi_music_and_more_core_fn_method_sessionselector_take_own_resume_failed(int64_t ptr, RustCallStatus *status) {
    TAKE(Selector, sel, "sessionselector", ptr, status, 0);
    int failed = sel->own_resume_failed;
    sel->own_resume_failed = 0;
    DONE(ptr);
    return (int8_t) failed;
}

static void store_destroy(void *loop) {
    obj_release((int64_t) (intptr_t) loop);
}

/* ---- the app store loop: the now-playing store the observer and the platform port attach to ---- */

typedef struct StoreLoop {
    int64_t started_at;
    int64_t observer, port;     /* callback handles of the Java side (0: none) */
} StoreLoop;

int64_t uniffi_music_and_more_core_fn_constructor_appstoreloop_new(int64_t started_at, RustCallStatus *status) {
    StoreLoop *l = calloc(1, sizeof(StoreLoop));
    l->started_at = started_at;
    return obj_new("appstoreloop", l, free);
}

/* The loop's now-playing store: a handle that keeps the loop alive (the reference this call was
 * given) until it is freed. */
int64_t uniffi_music_and_more_core_fn_method_appstoreloop_now_playing(int64_t ptr, RustCallStatus *status) {
    if (!obj_get(ptr, "appstoreloop", status)) return 0;
    return obj_new("nowplayingstorehandle", (void *) (intptr_t) ptr, store_destroy);
}

void uniffi_music_and_more_core_fn_method_appstoreloop_set_now_playing_observer(int64_t ptr, int64_t observer, RustCallStatus *status) {
    TAKE(StoreLoop, l, "appstoreloop", ptr, status, );
    l->observer = observer;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_appstoreloop_set_now_playing_platform_port(int64_t ptr, int64_t port, RustCallStatus *status) {
    TAKE(StoreLoop, l, "appstoreloop", ptr, status, );
    l->port = port;
    DONE(ptr);
}
