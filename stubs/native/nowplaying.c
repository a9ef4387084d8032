/*
 * Stand-in for the native core library libmusic_and_more_core: the Now Playing screen's state
 * machines: the position model (extrapolated position, seek and speed holds, optimistic play/pause
 * and skip), the seek hold (taps and long presses of the seek keys), the speed coalescer (speed
 * taps sent once they settle), the transport's optimistic taps, the feed (grace for a dropped
 * item, tile launches), the mini-player resume, the video chrome and the empty-return timer.
 *
 * NowPlaying record (DetailedRecordConverter3): uri, audioItemId, playbackSourceId, playerType,
 * playbackSessionId, playRequestorType, mediaCategory, contentFormatType, playbackSpeed f64,
 * canSpeed, title, subtitle, collection, playingCollection, provider, providerLogo, artwork,
 * images [(url, size i32?)], background, durationMs, positionMs, positionAtMs i64,
 * positionUnknown, status enum, playing, canPlay, canPause, canSeek, canNext, canPrevious,
 * canShuffle, canRepeat, canRate, shuffle, repeat enum (NONE, ONE, ALL, OFF), thumb enum (2 up, 3 down),
 * metadataPending, canJump, creators [(name, role)], hasBackgroundVideo, speedValues [f64]
 * (only the fields up to hasBackgroundVideo are read here).
 */
#include "core.h"

#include <stdlib.h>
#include <stdio.h>
#include <string.h>
#include <strings.h>

/* Plain values: nothing in the repository gives them. */
#define OPTIMISTIC_HOLD_MS 2000
#define SPEED_SETTLE_MS 400
#define SEEK_SETTLE_MS 600
#define SEEK_STEP_MS 10000
#define HOLD_REPEAT_MS 250
#define SEEK_MATCH_MS 1500

typedef struct NowPlayingFields {
    char *item;
    double speed;
    int64_t duration, position, position_at;
    int position_unknown, status, playing;
    int shuffle, repeat, thumb;
    int video;              /* a video format, or a background video */
    int can_speed;
    int can[8];             /* canPlay, canPause, canSeek, canNext, canPrevious, canShuffle, canRepeat, canRate */
} NowPlayingFields;

static void skip_s(Reader *r) { free(r_str(r)); }

static NowPlayingFields read_now_playing(RustBuffer buf) {
    NowPlayingFields f = {0};
    Reader r = r_open(buf);
    skip_s(&r);
    f.item = r_str(&r);
    for (int i = 0; i < 5; i++) skip_s(&r);
    char *format = r_str(&r);
    f.speed = r_f64(&r);
    f.can_speed = r_i8(&r);
    for (int i = 0; i < 7; i++) skip_s(&r);
    int32_t images = r_i32(&r);
    for (int i = 0; i < images && !r.bad; i++) {
        skip_s(&r);
        if (r_i8(&r)) r_i32(&r);
    }
    skip_s(&r);
    f.duration = r_i64(&r);
    f.position = r_i64(&r);
    f.position_at = r_i64(&r);
    f.position_unknown = r_i8(&r);
    f.status = r_i32(&r);
    f.playing = r_i8(&r);
    for (int i = 0; i < 8; i++) f.can[i] = r_i8(&r);
    f.shuffle = r_i8(&r);
    f.repeat = r_i32(&r);
    f.thumb = r_i32(&r);
    r_i8(&r);                                  /* metadataPending */
    r_i8(&r);                                  /* canJump */
    int32_t creators = r_i32(&r);
    for (int i = 0; i < creators && !r.bad; i++) skip_s(&r), skip_s(&r);
    f.video = r_i8(&r) || strstr(format, "VIDEO") || strstr(format, "video");
    free(format);
    rb_free(buf);
    return f;
}

static void w_opt_i64(Writer *w, int some, int64_t v) {
    w_i8(w, (int8_t) some);
    if (some) w_i64(w, v);
}

int64_t uniffi_music_and_more_core_fn_func_optimistic_hold_ms(RustCallStatus *status) {
    return OPTIMISTIC_HOLD_MS;
}

/* ---- the rail's Now Playing entry ----
 * PlaybackSnapshot (OptionalEnumRecordConverter): the look (PlaybackState2, 1-based: PLAYING, PAUSED,
 * IDLE), whether the entry shows, the hold (RailHold?: look, since ms). Playing (or buffering) shows
 * as playing and (re)starts the hold; once it stops, the playing look stays for the hold time
 * (rail_now_playing_hold_ms), so a gap between tracks does not flicker the rail. */
int64_t uniffi_music_and_more_core_fn_func_rail_now_playing_hold_ms(RustCallStatus *status);

RustBuffer uniffi_music_and_more_core_fn_func_rail_now_playing_entry(RustBuffer source, int8_t insights, RustBuffer hold_buf,
                                                                     int64_t now, RustCallStatus *status) {
    Reader p = r_open(source);
    int present = r_i8(&p);
    int look = 3;
    if (present) {
        RustBuffer rest = rb_from_bytes(p.data + p.pos, p.len - p.pos);
        NowPlayingFields f = read_now_playing(rest);
        free(f.item);
        look = f.status == 1 || f.status == 2 ? 1 : f.status == 6 ? 2 : 3;
    }
    rb_free(source);
    Reader h = r_open(hold_buf);
    int held = r_i8(&h);
    int32_t held_look = held ? r_i32(&h) : 0;
    int64_t since = held ? r_i64(&h) : 0;
    rb_free(hold_buf);
    if (look == 1) held = 1, held_look = 1, since = now;
    else if (held && now - since < uniffi_music_and_more_core_fn_func_rail_now_playing_hold_ms(status)) look = held_look;
    else held = 0;
    Writer w = {0};
    w_i32(&w, look);
    w_i8(&w, (int8_t) (look != 3 || insights));
    w_i8(&w, (int8_t) held);
    if (held) w_i32(&w, held_look), w_i64(&w, since);
    return w_finish(&w);
}

/* ---- position model ---- */

typedef struct PositionModel {
    int known;
    char *item;
    double speed;
    int64_t duration, position, position_at;
    int playing;
    int holding;            /* a seek target shown until the player reaches it */
    int64_t hold_target, hold_at;
    int speed_held;         /* a chosen speed shown until the player reports it */
    double chosen_speed;
    int64_t speed_at;
    int toggled;            /* play/pause pressed: the opposite state is shown for a while */
    int64_t toggled_at;
    int skipping;           /* a skip asked for: shown until the item changes */
    int64_t skip_at;
} PositionModel;

static void model_destroy(void *self) {
    PositionModel *m = self;
    free(m->item);
    free(m);
}

int64_t uniffi_music_and_more_core_fn_constructor_positionmodel_new(RustCallStatus *status) {
    PositionModel *m = calloc(1, sizeof(PositionModel));
    m->speed = 1.0;
    return obj_new("positionmodel", m, model_destroy);
}

/* A new playback context: what was held for the old one ends. The view model observes the new
 * item before it calls this, so the observed position stays. */
void uniffi_music_and_more_core_fn_method_positionmodel_new_item(int64_t ptr, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, );
    m->holding = m->speed_held = m->toggled = m->skipping = 0;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_positionmodel_observe(int64_t ptr, RustBuffer buf, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = read_now_playing(buf);
    PositionModel *m = obj_get(ptr, "positionmodel", status);
    if (!m) {
        free(f.item);
        return;
    }
    core_lock();
    if (!m->item || strcmp(m->item, f.item) != 0) {
        m->holding = m->speed_held = m->toggled = m->skipping = 0;
    }
    free(m->item);
    m->item = f.item;
    m->known = !f.position_unknown;
    m->speed = f.speed > 0 ? f.speed : 1.0;
    m->duration = f.duration;
    m->position = f.position;
    m->position_at = f.position_at ? f.position_at : now;
    if (m->holding) {
        int64_t off = f.position - m->hold_target;
        if ((off < SEEK_MATCH_MS && off > -SEEK_MATCH_MS) || now - m->hold_at >= OPTIMISTIC_HOLD_MS) m->holding = 0;
    }
    if (m->speed_held && (f.speed == m->chosen_speed || now - m->speed_at >= OPTIMISTIC_HOLD_MS)) m->speed_held = 0;
    if (m->toggled && m->toggled_at < 0) m->toggled_at = now;
    if (m->toggled && (f.playing != m->playing || now - m->toggled_at >= OPTIMISTIC_HOLD_MS)) m->toggled = 0;
    m->playing = f.playing;
    DONE(ptr);
}

static int64_t model_position(PositionModel *m, int64_t now, int64_t duration) {
    int64_t p = m->holding ? m->hold_target
        : m->position + (m->playing && now > m->position_at ? (int64_t) ((double) (now - m->position_at) * m->speed) : 0);
    if (duration > 0 && p > duration) p = duration;
    return p < 0 ? 0 : p;
}

int64_t uniffi_music_and_more_core_fn_method_positionmodel_position(int64_t ptr, int64_t now, int64_t duration, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, 0);
    int64_t p = model_position(m, now, duration > 0 ? duration : m->duration);
    DONE(ptr);
    return p;
}

void uniffi_music_and_more_core_fn_method_positionmodel_hold_target(int64_t ptr, int64_t target, int64_t now, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, );
    m->holding = 1;
    m->hold_target = target;
    m->hold_at = now;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_positionmodel_seek(int64_t ptr, int64_t target, int64_t now, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, );
    m->holding = 1;
    m->hold_target = target < 0 ? 0 : m->duration > 0 && target > m->duration ? m->duration : target;
    m->hold_at = now;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_positionmodel_choose_speed(int64_t ptr, double speed, int64_t now, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, );
    m->speed_held = 1;
    m->chosen_speed = speed;
    m->speed_at = now;
    DONE(ptr);
}

double uniffi_music_and_more_core_fn_method_positionmodel_shown_speed(int64_t ptr, double speed, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, 0);
    double s = m->speed_held ? m->chosen_speed : speed;
    DONE(ptr);
    return s;
}

void uniffi_music_and_more_core_fn_method_positionmodel_play_pause_pressed(int64_t ptr, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, );
    /* the press carries no time: the hold starts with the next call that does */
    m->toggled = !m->toggled;
    m->toggled_at = -1;
    DONE(ptr);
}

int8_t uniffi_music_and_more_core_fn_method_positionmodel_shows_playing(int64_t ptr, RustBuffer buf, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = read_now_playing(buf);
    free(f.item);
    TAKE(PositionModel, m, "positionmodel", ptr, status, 0);
    if (m->toggled && m->toggled_at < 0) m->toggled_at = now;
    int held = m->toggled && now - m->toggled_at < OPTIMISTIC_HOLD_MS && f.playing == m->playing;
    int8_t playing = (int8_t) (held ? !f.playing : f.playing);
    DONE(ptr);
    return playing;
}

int8_t uniffi_music_and_more_core_fn_method_positionmodel_try_skip(int64_t ptr, RustBuffer buf, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = read_now_playing(buf);
    TAKE(PositionModel, m, "positionmodel", ptr, status, (free(f.item), 0));
    int busy = m->skipping && now - m->skip_at < OPTIMISTIC_HOLD_MS && m->item && !strcmp(m->item, f.item);
    if (!busy) {
        m->skipping = 1;
        m->skip_at = now;
    }
    DONE(ptr);
    free(f.item);
    return (int8_t) !busy;
}

int8_t uniffi_music_and_more_core_fn_method_positionmodel_skipping(int64_t ptr, RustBuffer buf, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = read_now_playing(buf);
    TAKE(PositionModel, m, "positionmodel", ptr, status, (free(f.item), 0));
    int8_t s = (int8_t) (m->skipping && now - m->skip_at < OPTIMISTIC_HOLD_MS && m->item && !strcmp(m->item, f.item));
    DONE(ptr);
    free(f.item);
    return s;
}

void uniffi_music_and_more_core_fn_method_positionmodel_skip_failed(int64_t ptr, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, );
    m->skipping = 0;
    DONE(ptr);
}

int8_t uniffi_music_and_more_core_fn_method_positionmodel_known(int64_t ptr, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, 0);
    int8_t k = (int8_t) m->known;
    DONE(ptr);
    return k;
}

int8_t uniffi_music_and_more_core_fn_method_positionmodel_duration_known(int64_t ptr, RustCallStatus *status) {
    TAKE(PositionModel, m, "positionmodel", ptr, status, 0);
    int8_t k = (int8_t) (m->duration > 0);
    DONE(ptr);
    return k;
}

/* ---- seek hold ----
 * A tap moves the target one step and commits it once the taps settle; a held key moves it one
 * step per repeat interval and commits on release. */

typedef struct SeekHold {
    int64_t step;
    int pending;            /* a tapped target waits to settle */
    int64_t target, last_tap;
    int pressed, forward;   /* a key is held */
    int64_t pressed_at, last_tick;
    int moved;              /* the held key has moved the target */
} SeekHold;

static int64_t clamp_pos(int64_t p, int64_t duration) {
    if (duration > 0 && p > duration) p = duration;
    return p < 0 ? 0 : p;
}

int64_t uniffi_music_and_more_core_fn_constructor_seekhold_new(RustCallStatus *status) {
    SeekHold *h = calloc(1, sizeof(SeekHold));
    h->step = SEEK_STEP_MS;
    return obj_new("seekhold", h, free);
}

void uniffi_music_and_more_core_fn_method_seekhold_set_step(int64_t ptr, int64_t step, RustCallStatus *status) {
    TAKE(SeekHold, h, "seekhold", ptr, status, );
    if (step > 0) h->step = step;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_seekhold_new_item(int64_t ptr, RustCallStatus *status) {
    TAKE(SeekHold, h, "seekhold", ptr, status, );
    int64_t step = h->step;
    memset(h, 0, sizeof *h);
    h->step = step;
    DONE(ptr);
}

int64_t uniffi_music_and_more_core_fn_method_seekhold_tap(int64_t ptr, int8_t forward, int64_t now, int64_t position, int64_t duration, RustCallStatus *status) {
    TAKE(SeekHold, h, "seekhold", ptr, status, 0);
    int64_t from = h->pending ? h->target : position;
    h->target = clamp_pos(from + (forward ? h->step : -h->step), duration);
    h->pending = 1;
    h->last_tap = now;
    int64_t t = h->target;
    DONE(ptr);
    return t;
}

void uniffi_music_and_more_core_fn_method_seekhold_press(int64_t ptr, int8_t forward, int64_t now, RustCallStatus *status) {
    TAKE(SeekHold, h, "seekhold", ptr, status, );
    if (!h->pressed) {
        h->pressed = 1;
        h->forward = forward != 0;
        h->pressed_at = h->last_tick = now;
        h->moved = 0;
    }
    DONE(ptr);
}

int8_t uniffi_music_and_more_core_fn_method_seekhold_tick(int64_t ptr, int64_t now, int64_t position, int64_t duration, RustCallStatus *status) {
    TAKE(SeekHold, h, "seekhold", ptr, status, 0);
    int moved = 0;
    if (h->pressed && now - h->last_tick >= HOLD_REPEAT_MS) {
        if (!h->moved && !h->pending) h->target = position;
        int64_t steps = (now - h->last_tick) / HOLD_REPEAT_MS;
        h->target = clamp_pos(h->target + (h->forward ? 1 : -1) * steps * h->step, duration);
        h->last_tick += steps * HOLD_REPEAT_MS;
        h->moved = moved = 1;
        h->pending = 0;
    }
    DONE(ptr);
    return (int8_t) moved;
}

RustBuffer uniffi_music_and_more_core_fn_method_seekhold_preview(int64_t ptr, int64_t now, int64_t position, RustCallStatus *status) {
    Writer w = {0};
    TAKE(SeekHold, h, "seekhold", ptr, status, rb_alloc(0));
    int some = (h->pressed && h->moved) || h->pending;
    w_opt_i64(&w, some, h->target);
    DONE(ptr);
    return w_finish(&w);
}

/* SeekRelease: target i64?, handled bool (the release ended a hold that moved). */
RustBuffer uniffi_music_and_more_core_fn_method_seekhold_release(int64_t ptr, int64_t now, int64_t position, int64_t duration, RustCallStatus *status) {
    Writer w = {0};
    TAKE(SeekHold, h, "seekhold", ptr, status, rb_alloc(0));
    int handled = h->pressed && h->moved;
    w_opt_i64(&w, handled, clamp_pos(h->target, duration));
    w_i8(&w, (int8_t) handled);
    h->pressed = h->moved = 0;
    DONE(ptr);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_seekhold_take_due(int64_t ptr, int64_t now, RustCallStatus *status) {
    Writer w = {0};
    TAKE(SeekHold, h, "seekhold", ptr, status, rb_alloc(0));
    int due = h->pending && now - h->last_tap >= SEEK_SETTLE_MS;
    w_opt_i64(&w, due, h->target);
    if (due) h->pending = 0;
    DONE(ptr);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_seekhold_wait_ms(int64_t ptr, int64_t now, RustCallStatus *status) {
    Writer w = {0};
    TAKE(SeekHold, h, "seekhold", ptr, status, rb_alloc(0));
    int64_t left = h->pending ? h->last_tap + SEEK_SETTLE_MS - now
        : h->pressed ? h->last_tick + HOLD_REPEAT_MS - now : 0;
    w_opt_i64(&w, h->pending || h->pressed, left > 0 ? left : 0);
    DONE(ptr);
    return w_finish(&w);
}

int8_t uniffi_music_and_more_core_fn_method_seekhold_cancel(int64_t ptr, RustCallStatus *status) {
    TAKE(SeekHold, h, "seekhold", ptr, status, 0);
    int8_t any = (int8_t) (h->pending || h->pressed);
    h->pending = h->pressed = h->moved = 0;
    DONE(ptr);
    return any;
}

/* ---- speed coalescer ---- */

typedef struct SpeedCoalescer {
    int pending, in_flight;
    double speed;
    int64_t tapped_at;
} SpeedCoalescer;

int64_t uniffi_music_and_more_core_fn_constructor_speedcoalescer_new(RustCallStatus *status) {
    return obj_new("speedcoalescer", calloc(1, sizeof(SpeedCoalescer)), free);
}

void uniffi_music_and_more_core_fn_method_speedcoalescer_tap(int64_t ptr, double speed, int64_t now, RustCallStatus *status) {
    TAKE(SpeedCoalescer, c, "speedcoalescer", ptr, status, );
    c->pending = 1;
    c->speed = speed;
    c->tapped_at = now;
    DONE(ptr);
}

RustBuffer uniffi_music_and_more_core_fn_method_speedcoalescer_take_due(int64_t ptr, int64_t now, RustCallStatus *status) {
    Writer w = {0};
    TAKE(SpeedCoalescer, c, "speedcoalescer", ptr, status, rb_alloc(0));
    int due = c->pending && !c->in_flight && now - c->tapped_at >= SPEED_SETTLE_MS;
    w_i8(&w, (int8_t) due);
    if (due) {
        w_f64(&w, c->speed);
        c->pending = 0;
        c->in_flight = 1;
    }
    DONE(ptr);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_speedcoalescer_wait_ms(int64_t ptr, int64_t now, RustCallStatus *status) {
    Writer w = {0};
    TAKE(SpeedCoalescer, c, "speedcoalescer", ptr, status, rb_alloc(0));
    int64_t left = c->tapped_at + SPEED_SETTLE_MS - now;
    w_opt_i64(&w, c->pending && !c->in_flight, left > 0 ? left : 0);
    DONE(ptr);
    return w_finish(&w);
}

void uniffi_music_and_more_core_fn_method_speedcoalescer_answered(int64_t ptr, RustCallStatus *status) {
    TAKE(SpeedCoalescer, c, "speedcoalescer", ptr, status, );
    c->in_flight = 0;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_speedcoalescer_new_item(int64_t ptr, RustCallStatus *status) {
    TAKE(SpeedCoalescer, c, "speedcoalescer", ptr, status, );
    memset(c, 0, sizeof *c);
    DONE(ptr);
}

/* ---- transport ----
 * A tap shows its outcome at once and holds it until the player reports it or the hold runs out.
 * Thumbs travel as ScrollDirection (NONE, UP, DOWN). */

typedef struct HeldFlag {
    int set, value;
    int64_t at;
} HeldFlag;

typedef struct NpTransport {
    HeldFlag playing, shuffle, repeat, thumb;
    int speed_set;
    double speed;
    int64_t speed_at;
} NpTransport;

static int held(HeldFlag *h, int reported, int64_t now) {
    if (h->set && (h->value == reported || now - h->at >= OPTIMISTIC_HOLD_MS)) h->set = 0;
    return h->set ? h->value : reported;
}

static void hold(HeldFlag *h, int value, int64_t now) {
    h->set = 1;
    h->value = value;
    h->at = now;
}

static int thumb_of(int rating) { return rating == 2 ? 2 : rating == 3 ? 3 : 1; }

int64_t uniffi_music_and_more_core_fn_constructor_nptransport_new(RustCallStatus *status) {
    return obj_new("nptransport", calloc(1, sizeof(NpTransport)), free);
}

void uniffi_music_and_more_core_fn_method_nptransport_new_item(int64_t ptr, RustCallStatus *status) {
    TAKE(NpTransport, t, "nptransport", ptr, status, );
    memset(t, 0, sizeof *t);
    DONE(ptr);
}

/* Play/pause: returns whether the tap asks to play. */
int8_t uniffi_music_and_more_core_fn_method_nptransport_tap_play(int64_t ptr, int8_t playing, int64_t now, RustCallStatus *status) {
    TAKE(NpTransport, t, "nptransport", ptr, status, 0);
    int play = !held(&t->playing, playing != 0, now);
    hold(&t->playing, play, now);
    DONE(ptr);
    return (int8_t) play;
}

int8_t uniffi_music_and_more_core_fn_method_nptransport_playing(int64_t ptr, int8_t playing, int64_t now, RustCallStatus *status) {
    TAKE(NpTransport, t, "nptransport", ptr, status, 0);
    int8_t shown = (int8_t) held(&t->playing, playing != 0, now);
    DONE(ptr);
    return shown;
}

/* Returns whether the chosen speed differs from the one shown, i.e. has to be sent. */
int8_t uniffi_music_and_more_core_fn_method_nptransport_choose_speed(int64_t ptr, double speed, double current, int64_t now, RustCallStatus *status) {
    TAKE(NpTransport, t, "nptransport", ptr, status, 0);
    double shown = t->speed_set && now - t->speed_at < OPTIMISTIC_HOLD_MS ? t->speed : current;
    int changed = speed != shown;
    if (changed) {
        t->speed_set = 1;
        t->speed = speed;
        t->speed_at = now;
    }
    DONE(ptr);
    return (int8_t) changed;
}

double uniffi_music_and_more_core_fn_method_nptransport_speed(int64_t ptr, double reported, int64_t now, RustCallStatus *status) {
    TAKE(NpTransport, t, "nptransport", ptr, status, 0);
    if (t->speed_set && (t->speed == reported || now - t->speed_at >= OPTIMISTIC_HOLD_MS)) t->speed_set = 0;
    double shown = t->speed_set ? t->speed : reported;
    DONE(ptr);
    return shown;
}

int8_t uniffi_music_and_more_core_fn_method_nptransport_tap_shuffle(int64_t ptr, RustBuffer np, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = read_now_playing(np);
    free(f.item);
    TAKE(NpTransport, t, "nptransport", ptr, status, 0);
    int on = !held(&t->shuffle, f.shuffle != 0, now);
    hold(&t->shuffle, on, now);
    DONE(ptr);
    return (int8_t) on;
}

int8_t uniffi_music_and_more_core_fn_method_nptransport_shuffle_on(int64_t ptr, RustBuffer np, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = read_now_playing(np);
    free(f.item);
    TAKE(NpTransport, t, "nptransport", ptr, status, 0);
    int8_t on = (int8_t) held(&t->shuffle, f.shuffle != 0, now);
    DONE(ptr);
    return on;
}

/* Repeat toggles between off and on; returns whether it is on after the tap. */
int8_t uniffi_music_and_more_core_fn_method_nptransport_tap_repeat(int64_t ptr, RustBuffer np, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = read_now_playing(np);
    free(f.item);
    TAKE(NpTransport, t, "nptransport", ptr, status, 0);
    int on = !held(&t->repeat, f.repeat == 2 || f.repeat == 3, now);
    hold(&t->repeat, on, now);
    DONE(ptr);
    return (int8_t) on;
}

/* A thumb tap sets that thumb, or clears it when it is the one shown; returns the thumb to send. */
RustBuffer uniffi_music_and_more_core_fn_method_nptransport_tap_thumb(int64_t ptr, RustBuffer np, RustBuffer direction, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = read_now_playing(np);
    free(f.item);
    Reader r = r_open(direction);
    int tapped = r_i32(&r);
    rb_free(direction);
    Writer w = {0};
    TAKE(NpTransport, t, "nptransport", ptr, status, rb_alloc(0));
    int shown = held(&t->thumb, thumb_of(f.thumb), now);
    int next = shown == tapped ? 1 : tapped;
    hold(&t->thumb, next, now);
    w_i8(&w, next != 1);
    if (next != 1) w_i32(&w, next);
    DONE(ptr);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_nptransport_thumb(int64_t ptr, RustBuffer np, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = read_now_playing(np);
    free(f.item);
    Writer w = {0};
    TAKE(NpTransport, t, "nptransport", ptr, status, rb_alloc(0));
    int shown = held(&t->thumb, thumb_of(f.thumb), now);
    w_i8(&w, shown != 1);
    if (shown != 1) w_i32(&w, shown);
    DONE(ptr);
    return w_finish(&w);
}

/* ---- now playing feed: what the screen shows (a player that drops its item for a moment, as
 * between tracks, keeps it shown for a grace time), and the launch of a tile, tracked until
 * playback starts (the feed is offered a playing item other than the one playing when the launch
 * began), it fails or it times out ---- */

#define FEED_GRACE_MS 1500

typedef struct Feed {
    int launching, has_uri, rated;
    int64_t launch_at;
    int64_t page;           /* the page request of page_item (a pagerequest object), 0 for none */
    char *page_item;
    uint8_t *shown;         /* the NowPlaying record on screen */
    char *playing_at_launch;    /* the item playing when the launch began, NULL for none */
    int64_t shown_len, missing_since;
} Feed;

static void feed_destroy(void *self) {
    if (((Feed *) self)->page) obj_release(((Feed *) self)->page);
    free(((Feed *) self)->page_item);
    free(((Feed *) self)->shown);
    free(((Feed *) self)->playing_at_launch);
    free(self);
}

int64_t uniffi_music_and_more_core_fn_constructor_nowplayingfeed_new(RustCallStatus *status) {
    return obj_new("nowplayingfeed", calloc(1, sizeof(Feed)), feed_destroy);
}

void uniffi_music_and_more_core_fn_method_nowplayingfeed_note_launch(int64_t ptr, RustBuffer item, int64_t now, RustCallStatus *status) {
    rb_free(item);
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, );
    fd->launching = 1;
    fd->has_uri = 0;
    fd->rated = 0;
    fd->launch_at = now;
    NowPlayingFields f = {0};
    if (fd->shown) f = read_now_playing(rb_from_bytes(fd->shown, fd->shown_len));
    free(fd->playing_at_launch);
    fd->playing_at_launch = f.playing ? f.item : (free(f.item), NULL);
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_nowplayingfeed_note_launch_uri(int64_t ptr, RustBuffer uri, int64_t now, RustCallStatus *status) {
    rb_free(uri);
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, );
    if (fd->launching) fd->has_uri = 1;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_nowplayingfeed_launch_failed(int64_t ptr, RustCallStatus *status) {
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, );
    fd->launching = 0;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_nowplayingfeed_note_rated(int64_t ptr, RustCallStatus *status) {
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, );
    fd->rated = 1;
    DONE(ptr);
}

static int launch_live(Feed *fd, int64_t now) {
    return fd->launching && now - fd->launch_at < LAUNCH_TIMEOUT_MS;
}

int8_t uniffi_music_and_more_core_fn_method_nowplayingfeed_launching(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, 0);
    int8_t l = (int8_t) launch_live(fd, now);
    DONE(ptr);
    return l;
}

/* A launch that outlived the launch timeout ends here, once. */
int8_t uniffi_music_and_more_core_fn_method_nowplayingfeed_timed_out(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, 0);
    int out = fd->launching && !launch_live(fd, now);
    if (out) fd->launching = 0;
    DONE(ptr);
    return (int8_t) out;
}

int8_t uniffi_music_and_more_core_fn_method_nowplayingfeed_waits_for_launch_uri(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, 0);
    int8_t w = (int8_t) (launch_live(fd, now) && !fd->has_uri);
    DONE(ptr);
    return w;
}

/* ---- mini-player resume ----
 * Remembers the last item launched from the app and where it played, so the mini player can
 * resume it after a restart: the player is asked to resume, then sent to the saved position once
 * it reports the item. Stored form: {"key", "item" (hex of the launch's TileItem record), "token"?,
 * "audioItemId", "positionMs"}. */

#define RESUME_SEEK_SLACK_MS 2000
#define RESUME_SAVE_STEP_MS 5000

typedef struct MiniResume {
    char *key, *item_hex, *token, *audio_item;
    int64_t position;
    int resuming, failed, own_failed;
    int64_t resume_at;
} MiniResume;

static void mini_destroy(void *self) {
    MiniResume *m = self;
    free(m->key), free(m->item_hex), free(m->token), free(m->audio_item);
    free(m);
}

int64_t uniffi_music_and_more_core_fn_constructor_miniresume_new(RustCallStatus *status) {
    return obj_new("miniresume", calloc(1, sizeof(MiniResume)), mini_destroy);
}

/* A stored record of another account (key) or an unreadable one is refused. */
int64_t uniffi_music_and_more_core_fn_constructor_miniresume_from_json(RustBuffer json, RustBuffer key, RustCallStatus *status) {
    char *text = rb_take_str(json);
    char *k = rb_take_str(key);
    Json *j = json_parse(text);
    free(text);
    const char *stored = json_str(j, "key", NULL);
    int64_t handle = 0;
    if (!stored || strcmp(stored, k) != 0) {
        set_error(status, ERR_PARSE, j ? "the stored resume record is another account's" : "unreadable resume record");
    } else {
        MiniResume *m = calloc(1, sizeof(MiniResume));
        m->key = xstrdup(k);
        m->item_hex = xstrdup(json_str(j, "item", NULL));
        m->token = xstrdup(json_str(j, "token", NULL));
        m->audio_item = xstrdup(json_str(j, "audioItemId", NULL));
        m->position = (int64_t) json_num(j, "positionMs", 0);
        handle = obj_new("miniresume", m, mini_destroy);
    }
    json_free(j);
    free(k);
    return handle;
}

int8_t uniffi_music_and_more_core_fn_method_miniresume_has_record(int64_t ptr, RustCallStatus *status) {
    TAKE(MiniResume, mr, "miniresume", ptr, status, 0);
    int8_t has = (int8_t) (mr->item_hex != NULL);
    DONE(ptr);
    return has;
}

/* What the session selector restores (sessionselector_set_restored): the record's audio item, then
 * its launch token; empty before something played. */
RustBuffer uniffi_music_and_more_core_fn_method_miniresume_record_session(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(MiniResume, mr, "miniresume", ptr, status, rb_alloc(0));
    w_i32(&w, !mr->audio_item ? 0 : mr->token ? 2 : 1);
    if (mr->audio_item) w_str(&w, mr->audio_item);
    if (mr->audio_item && mr->token) w_str(&w, mr->token);
    DONE(ptr);
    return w_finish(&w);
}

/* A launch from the app becomes the record: the Item, the launch token, nothing played yet. */
void uniffi_music_and_more_core_fn_method_miniresume_note_launch(int64_t ptr, RustBuffer item, RustBuffer token, int64_t now, RustCallStatus *status) {
    Writer hex = {0};
    static const char digits[] = "0123456789abcdef";
    for (int64_t i = 0; i < item.len; i++) {
        char h[2] = {digits[item.data[i] >> 4], digits[item.data[i] & 15]};
        w_bytes(&hex, h, 2);
    }
    w_bytes(&hex, "", 1);
    rb_free(item);
    char *t = rb_take_opt_str(token);
    MiniResume *mr = obj_get(ptr, "miniresume", status);
    if (!mr) {
        free(hex.data);
        free(t);
        return;
    }
    core_lock();
    free(mr->item_hex), free(mr->token), free(mr->audio_item);
    mr->item_hex = (char *) hex.data;
    mr->token = t;
    mr->audio_item = NULL;
    mr->position = 0;
    mr->resuming = 0;
    DONE(ptr);
}

/* Follows what plays. Returns whether a resume in progress was given up because something else
 * plays now. */
int8_t uniffi_music_and_more_core_fn_method_miniresume_observe(int64_t ptr, RustBuffer np, RustBuffer snapshot, int64_t position, int64_t now,
                                                              RustCallStatus *status) {
    rb_free(snapshot);
    NowPlayingFields f = {0};
    int some = np.len > 0 && np.data[0];
    if (some) {
        RustBuffer inner = rb_from_bytes(np.data + 1, np.len - 1);
        f = read_now_playing(inner);
    }
    rb_free(np);
    TAKE(MiniResume, mr, "miniresume", ptr, status, (free(f.item), 0));
    int cancelled = 0;
    if (some && *f.item) {
        if (mr->resuming && mr->audio_item && strcmp(mr->audio_item, f.item) != 0) {
            mr->resuming = 0;
            cancelled = 1;
        } else if (!mr->resuming && mr->item_hex) {
            free(mr->audio_item);
            mr->audio_item = xstrdup(f.item);
            mr->position = position;
        }
    }
    DONE(ptr);
    free(f.item);
    return (int8_t) cancelled;
}

RustBuffer uniffi_music_and_more_core_fn_method_miniresume_to_json(int64_t ptr, RustBuffer key, RustCallStatus *status) {
    char *k = rb_take_str(key);
    Writer w = {0};
    TAKE(MiniResume, mr, "miniresume", ptr, status, (free(k), rb_alloc(0)));
    char num[32];
    w_text(&w, "{\"key\":");
    w_json_string(&w, k);
    if (mr->item_hex) w_text(&w, ",\"item\":"), w_json_string(&w, mr->item_hex);
    if (mr->token) w_text(&w, ",\"token\":"), w_json_string(&w, mr->token);
    if (mr->audio_item) w_text(&w, ",\"audioItemId\":"), w_json_string(&w, mr->audio_item);
    snprintf(num, sizeof num, ",\"positionMs\":%lld}", (long long) mr->position);
    w_text(&w, num);
    DONE(ptr);
    free(k);
    return w_finish(&w);
}

/* Whether a resume (begun by resume_with) is under way: the mini player's refresh keeps checking
 * it while it is. */
int8_t uniffi_music_and_more_core_fn_method_miniresume_resuming(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(MiniResume, mr, "miniresume", ptr, status, 0);
    int8_t resuming = (int8_t) mr->resuming;
    DONE(ptr);
    return resuming;
}

/* Once the player reports the resumed item away from the saved position, it is sent there. */
RustBuffer uniffi_music_and_more_core_fn_method_miniresume_seek_due(int64_t ptr, RustBuffer np, int64_t position, RustCallStatus *status) {
    NowPlayingFields f = {0};
    int some = np.len > 0 && np.data[0];
    if (some) {
        RustBuffer inner = rb_from_bytes(np.data + 1, np.len - 1);
        f = read_now_playing(inner);
    }
    rb_free(np);
    Writer w = {0};
    TAKE(MiniResume, mr, "miniresume", ptr, status, (free(f.item), rb_alloc(0)));
    int due = some && mr->resuming && mr->audio_item && !strcmp(mr->audio_item, f.item) &&
              (position - mr->position > RESUME_SEEK_SLACK_MS || mr->position - position > RESUME_SEEK_SLACK_MS);
    w_opt_i64(&w, due, mr->position);
    if (some && mr->resuming && mr->audio_item && !strcmp(mr->audio_item, f.item)) mr->resuming = 0;
    DONE(ptr);
    free(f.item);
    return w_finish(&w);
}

int8_t uniffi_music_and_more_core_fn_method_miniresume_resume_failed(int64_t ptr, RustCallStatus *status) {
    TAKE(MiniResume, mr, "miniresume", ptr, status, 0);
    int was = mr->resuming;
    if (was) mr->resuming = 0, mr->failed = mr->own_failed = 1;
    DONE(ptr);
    return (int8_t) was;
}

/* The resume's clock starts with the first check after it began. */
int8_t uniffi_music_and_more_core_fn_method_miniresume_resume_timed_out(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(MiniResume, mr, "miniresume", ptr, status, 0);
    int out = 0;
    if (mr->resuming) {
        if (mr->resume_at < 0) mr->resume_at = now;
        else if (now - mr->resume_at >= LAUNCH_TIMEOUT_MS) out = 1, mr->resuming = 0, mr->failed = mr->own_failed = 1;
    }
    DONE(ptr);
    return (int8_t) out;
}

/* Reports (once) that the app's own resume failed. */
int8_t uniffi_music_and_more_core_fn_method_miniresume_own_resume_failed(int64_t ptr, RustCallStatus *status) {
    TAKE(MiniResume, mr, "miniresume", ptr, status, 0);
    int8_t f = (int8_t) mr->own_failed;
    mr->own_failed = 0;
    DONE(ptr);
    return f;
}

int8_t uniffi_music_and_more_core_fn_func_is_own_player(RustBuffer package, RustCallStatus *status);

/* What the app's last resume record and the players now offer (resume_with): the player of the
 * last item still has a media session (Track2 records: id, player, ...) -> 1 Started (play it through
 * the transport); the last item is the app's own player -> 4 Paused (connect to it); a launch is
 * recorded -> 2 KeyedEntry (an Item record of the launch's tile, launch token?) to launch again;
 * else 5 Finished. */
RustBuffer uniffi_music_and_more_core_fn_method_miniresume_resume_with(int64_t ptr, RustBuffer np, int64_t now, RustBuffer sessions,
                                                                      RustCallStatus *status) {
    char *package = NULL;
    if (np.len > 0 && np.data[0]) {
        Reader rn = r_open(np);
        r_i8(&rn);
        package = r_str(&rn);
    }
    rb_free(np);
    int live = 0;
    Reader r = r_open(sessions);
    int32_t n = r_i32(&r);
    for (int32_t i = 0; i < n && !r.bad; i++) {
        skip_s(&r);
        char *player = r_str(&r);
        live |= package && *package && strcmp(player, package) == 0;
        free(player);
        r_i32(&r), r_i64(&r), r_i64(&r), r_f64(&r), r_i64(&r), r_i32(&r), r_i32(&r), r_i32(&r);
        for (int m = 0; m < 2; m++)
            for (int32_t k = r_i32(&r); k > 0 && !r.bad; k--) skip_s(&r), skip_s(&r);
        r_i64(&r), r_i8(&r);
    }
    rb_free(sessions);
    Writer w = {0};
    TAKE(MiniResume, mr, "miniresume", ptr, status, (free(package), rb_alloc(0)));
    /* a resume from the record begins: it times out unless the player reports the item */
    if (mr->item_hex && !mr->resuming) {
        mr->resuming = 1;
        mr->failed = 0;
        mr->resume_at = -1;
    }
    if (live) {
        w_i32(&w, 1);
    } else if (package && uniffi_music_and_more_core_fn_func_is_own_player(rb_from_str(package), status)) {
        w_i32(&w, 4);
    } else if (mr->item_hex) {
        /* The launch's TileItem (id, title, kind, type, 2 flags) goes back as the Item record
         * (DetailedRecordConverter2) the relaunch takes: its id, title and kind as category. */
        Writer tile = {0};
        for (const char *h = mr->item_hex; h[0] && h[1]; h += 2) {
            uint8_t b = (uint8_t) strtol((char[]) {h[0], h[1], 0}, NULL, 16);
            w_bytes(&tile, &b, 1);
        }
        RustBuffer tile_buf = w_finish(&tile);
        Reader rt = r_open(tile_buf);
        char *id = r_str(&rt), *title = r_str(&rt), *kind = r_str(&rt);
        rb_free(tile_buf);
        w_i32(&w, 2);
        w_str(&w, id), w_str(&w, title), w_str(&w, ""), w_str(&w, "");
        w_i32(&w, 0);
        w_str(&w, "");
        w_i8(&w, 0);
        w_str(&w, ""), w_str(&w, "");
        w_i8(&w, 1), w_i8(&w, 0);
        w_str(&w, kind), w_str(&w, "");
        for (int i = 0; i < 8; i++) w_i8(&w, 0);
        w_str(&w, "");
        w_i32(&w, 0);
        free(id), free(title), free(kind);
        w_opt_str(&w, mr->token);
    } else {
        w_i32(&w, 5);
    }
    DONE(ptr);
    free(package);
    return w_finish(&w);
}

/* ---- mini player: what it shows while browsing (none on the Now Playing screen or with nothing
 * playing): mode ScreenMode (1 BROWSE, 2 NOW_PLAYING), NowPlaying?, the merged cloud item?, held
 * (the toggle state the player is taken to be in), the transport's thumb ScrollDirection?, the
 * position, the jump SeekMode. MiniPlayerView (ComplexRecordConverter): title, subtitle, artwork,
 * images, toggle ToggleMode (1 PLAY, 2 PAUSE), toggle enabled, next enabled, progress f32?,
 * thumbs ThumbState?, jump. */
RustBuffer uniffi_music_and_more_core_fn_func_mini_player_view_with(RustBuffer mode, RustBuffer np, RustBuffer snapshot, int8_t held,
                                                                   RustBuffer thumb, int64_t position, RustBuffer jump,
                                                                   RustCallStatus *status) {
    Reader rm = r_open(mode), rt = r_open(thumb), rj = r_open(jump);
    int32_t screen = r_i32(&rm);
    int32_t thumbs = r_i8(&rt) ? r_i32(&rt) : 0;
    int32_t seek = r_i32(&rj);
    rb_free(mode), rb_free(thumb), rb_free(jump), rb_free(snapshot);
    Writer w = {0};
    if (screen != 1 || np.len == 0 || !np.data[0]) {
        rb_free(np);
        w_i8(&w, 0);
        return w_finish(&w);
    }
    Reader r = r_open(np);
    r_i8(&r);
    for (int i = 0; i < 8; i++) skip_s(&r);
    r_f64(&r), r_i8(&r);
    char *title = r_str(&r), *subtitle = r_str(&r);
    for (int i = 0; i < 4; i++) skip_s(&r);
    char *artwork = r_str(&r);
    w_i8(&w, 1);
    w_str(&w, title), w_str(&w, subtitle), w_str(&w, artwork);
    free(title), free(subtitle), free(artwork);
    int32_t images = r_i32(&r);
    w_i32(&w, images < 0 ? 0 : images);
    for (int32_t i = 0; i < images && !r.bad; i++) {
        char *url = r_str(&r);
        w_str(&w, url);
        free(url);
        int8_t sized = r_i8(&r);
        w_i8(&w, sized);
        if (sized) w_i32(&w, r_i32(&r));
    }
    skip_s(&r);
    int64_t duration = r_i64(&r);
    r_i64(&r), r_i64(&r);
    int8_t unknown = r_i8(&r);
    r_i32(&r), r_i8(&r);
    int8_t can_play = r_i8(&r), can_pause = r_i8(&r);
    r_i8(&r);
    int8_t can_next = r_i8(&r);
    rb_free(np);
    w_i32(&w, held ? 2 : 1);
    w_i8(&w, held ? can_pause : can_play);
    w_i8(&w, can_next);
    w_i8(&w, duration > 0 && !unknown);
    if (duration > 0 && !unknown) {
        double p = (double) position / (double) duration;
        w_f32(&w, (float) (p < 0 ? 0 : p > 1 ? 1 : p));
    }
    w_i8(&w, thumbs > 0);
    if (thumbs > 0) w_i32(&w, thumbs);
    w_i32(&w, seek);
    return w_finish(&w);
}

/* ---- video chrome: the controls over a video show on interaction and hide after a while ----
 * VideoViewState: video, controls, canSwitch, audioMode, recheckAtMs?, press, fades, fadeMs,
 * mounted, holdsPage, hidesClock. Holds (5 flags: menus, dialogs and the like) keep the controls
 * up. */

#define CHROME_SHOW_MS 5000
#define CHROME_FADE_MS 300

typedef struct VideoChrome {
    int video, error, loading, audio_mode, controls, held, pressed;
    int64_t hide_at;
} VideoChrome;

int64_t uniffi_music_and_more_core_fn_constructor_videochrome_new(RustCallStatus *status) {
    return obj_new("videochrome", calloc(1, sizeof(VideoChrome)), free);
}

static void chrome_show(VideoChrome *v, int64_t now) {
    v->controls = 1;
    v->hide_at = now + CHROME_SHOW_MS;
}

static RustBuffer chrome_state(VideoChrome *v, int64_t now) {
    if (v->controls && !v->held && now >= v->hide_at) v->controls = 0;
    int video = v->video && !v->audio_mode;
    int waits = v->controls && !v->held;
    Writer w = {0};
    w_i8(&w, (int8_t) video);
    w_i8(&w, (int8_t) (v->controls || !video));
    w_i8(&w, (int8_t) v->video);
    w_i8(&w, (int8_t) v->audio_mode);
    w_opt_i64(&w, waits, v->hide_at);
    w_i8(&w, (int8_t) v->pressed);
    w_i8(&w, (int8_t) video);
    w_i64(&w, CHROME_FADE_MS);
    w_i8(&w, (int8_t) (v->video && !v->error));
    w_i8(&w, (int8_t) (v->controls || v->loading));
    w_i8(&w, (int8_t) (video && !v->controls));
    v->pressed = 0;
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_method_videochrome_update(int64_t ptr, RustBuffer np, RustBuffer error_text, int8_t error,
                                                                  int8_t loading, int64_t now, RustCallStatus *status) {
    NowPlayingFields f = {0};
    int some = np.len > 0 && np.data[0];
    if (some) f = read_now_playing(rb_from_bytes(np.data + 1, np.len - 1));
    rb_free(np);
    rb_free(error_text);
    TAKE(VideoChrome, v, "videochrome", ptr, status, (free(f.item), rb_alloc(0)));
    int video = some && f.video;
    if (video && !v->video) chrome_show(v, now);
    v->video = video;
    v->error = error != 0;
    v->loading = loading != 0;
    if (!video) v->audio_mode = 0;
    RustBuffer b = chrome_state(v, now);
    DONE(ptr);
    free(f.item);
    return b;
}

/* A tap on the video toggles the controls; elsewhere it shows them. */
RustBuffer uniffi_music_and_more_core_fn_method_videochrome_tap(int64_t ptr, int8_t on_video, int64_t now, RustCallStatus *status) {
    TAKE(VideoChrome, v, "videochrome", ptr, status, rb_alloc(0));
    if (on_video && v->controls) v->controls = 0;
    else chrome_show(v, now);
    v->pressed = 1;
    RustBuffer b = chrome_state(v, now);
    DONE(ptr);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_method_videochrome_interact(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(VideoChrome, v, "videochrome", ptr, status, rb_alloc(0));
    chrome_show(v, now);
    RustBuffer b = chrome_state(v, now);
    DONE(ptr);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_method_videochrome_tick(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(VideoChrome, v, "videochrome", ptr, status, rb_alloc(0));
    RustBuffer b = chrome_state(v, now);
    DONE(ptr);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_method_videochrome_set_holds(int64_t ptr, RustBuffer flags, int64_t now, RustCallStatus *status) {
    int held = 0;
    for (int64_t i = 0; i < flags.len && i < 5; i++) held |= flags.data[i] != 0;
    rb_free(flags);
    TAKE(VideoChrome, v, "videochrome", ptr, status, rb_alloc(0));
    /* when the last hold goes, the controls stay for another while */
    if (v->held && !held && v->controls) chrome_show(v, now);
    v->held = held;
    RustBuffer b = chrome_state(v, now);
    DONE(ptr);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_method_videochrome_set_audio_mode(int64_t ptr, int8_t audio, int64_t now, RustCallStatus *status) {
    TAKE(VideoChrome, v, "videochrome", ptr, status, rb_alloc(0));
    v->audio_mode = v->video && audio;
    chrome_show(v, now);
    RustBuffer b = chrome_state(v, now);
    DONE(ptr);
    return b;
}

/* GateDecision: the NowPlaying to show (Option), the time to ask again (Option<i64>). */
RustBuffer uniffi_music_and_more_core_fn_method_nowplayingfeed_offer(int64_t ptr, RustBuffer pending, int64_t now, RustCallStatus *status) {
    int some = pending.len > 0 && pending.data[0];
    Writer w = {0};
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, (rb_free(pending), rb_alloc(0)));
    int64_t recheck = -1;
    if (some) {
        NowPlayingFields f = read_now_playing(rb_from_bytes(pending.data + 1, pending.len - 1));
        if (f.playing && (!fd->playing_at_launch || strcmp(f.item, fd->playing_at_launch))) fd->launching = 0;
        free(f.item);
        free(fd->shown);
        fd->shown_len = pending.len - 1;
        fd->shown = malloc((size_t) fd->shown_len);
        memcpy(fd->shown, pending.data + 1, (size_t) fd->shown_len);
        fd->missing_since = 0;
    } else if (fd->shown) {
        if (!fd->missing_since) fd->missing_since = now;
        if (now - fd->missing_since < FEED_GRACE_MS) {
            recheck = fd->missing_since + FEED_GRACE_MS;
        } else {
            free(fd->shown);
            fd->shown = NULL;
            fd->missing_since = 0;
        }
    }
    w_i8(&w, fd->shown != NULL);
    if (fd->shown) w_bytes(&w, fd->shown, fd->shown_len);
    w_opt_i64(&w, recheck >= 0, recheck);
    DONE(ptr);
    rb_free(pending);
    return w_finish(&w);
}

/* ---- empty return: Now Playing with nothing playing goes back after a while ----
 * tick(item?, idle, now) runs the timer while nothing plays; close(now) stops it when the screen
 * goes, keeping how long the empty screen was up for take_held_ms. */

#define EMPTY_RETURN_MS 30000

typedef struct EmptyReturn {
    int running, shown, has_held;
    int64_t since, held;
} EmptyReturn;

int64_t uniffi_music_and_more_core_fn_constructor_emptyreturntimer_new(RustCallStatus *status) {
    return obj_new("emptyreturntimer", calloc(1, sizeof(EmptyReturn)), free);
}

void uniffi_music_and_more_core_fn_method_emptyreturntimer_open(int64_t ptr, RustCallStatus *status) {
    TAKE(EmptyReturn, e, "emptyreturntimer", ptr, status, );
    e->running = 0;
    DONE(ptr);
}

void uniffi_music_and_more_core_fn_method_emptyreturntimer_close(int64_t ptr, int64_t now, RustCallStatus *status) {
    TAKE(EmptyReturn, e, "emptyreturntimer", ptr, status, );
    if (e->running) {
        e->held = now - e->since;
        e->has_held = 1;
        e->running = 0;
    }
    DONE(ptr);
}

int8_t uniffi_music_and_more_core_fn_method_emptyreturntimer_has_shown(int64_t ptr, RustCallStatus *status) {
    TAKE(EmptyReturn, e, "emptyreturntimer", ptr, status, 0);
    int8_t shown = (int8_t) e->shown;
    DONE(ptr);
    return shown;
}

RustBuffer uniffi_music_and_more_core_fn_method_emptyreturntimer_take_held_ms(int64_t ptr, RustCallStatus *status) {
    Writer w = {0};
    TAKE(EmptyReturn, e, "emptyreturntimer", ptr, status, rb_alloc(0));
    w_opt_i64(&w, e->has_held, e->held);
    e->has_held = 0;
    DONE(ptr);
    return w_finish(&w);
}

/* Returns true once the empty screen has been up for the whole return time. */
int8_t uniffi_music_and_more_core_fn_method_emptyreturntimer_tick(int64_t ptr, RustBuffer item, int8_t idle, int64_t now, RustCallStatus *status) {
    int playing = item.len > 0 && item.data[0];
    rb_free(item);
    TAKE(EmptyReturn, e, "emptyreturntimer", ptr, status, 0);
    int expired = 0;
    if (playing || !idle) {
        e->running = 0;
    } else if (!e->running) {
        e->running = e->shown = 1;
        e->since = now;
    } else if (now - e->since >= EMPTY_RETURN_MS) {
        expired = 1;
        e->running = 0;
    }
    DONE(ptr);
    return (int8_t) expired;
}

/* ---- layout during a launch ----
 * Mode (ModeEnumConverter): 1 VIDEO, 2 AUDIO. ContentKind: 1 VIDEO, 2 AUDIO, 3 UNKNOWN. While a
 * launch switches content, a known content kind decides the layout; otherwise the mode asked for
 * stays. */
RustBuffer uniffi_music_and_more_core_fn_func_nps_layout_during_launch(RustBuffer mode, int8_t switching, RustBuffer kind,
                                                                       RustCallStatus *status) {
    Reader rm = r_open(mode), rk = r_open(kind);
    int32_t asked = r_i32(&rm), content = r_i32(&rk);
    rb_free(mode);
    rb_free(kind);
    Writer w = {0};
    w_i32(&w, switching && (content == 1 || content == 2) ? content : asked);
    return w_finish(&w);
}

/* The grid's progress section (np_grid_progress): GridProgress travels as an empty record. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_progress(RustBuffer controls, RustBuffer facts, RustCallStatus *status) {
    rb_free(controls);
    rb_free(facts);
    return rb_alloc(0);
}

/* Whether the grid keeps room for the upsell: there is a label and the item is eligible. */
int8_t uniffi_music_and_more_core_fn_func_np_upsell_reserved(RustBuffer grid, int8_t has_label, int8_t eligible, RustCallStatus *status) {
    rb_free(grid);
    return (int8_t) (has_label && eligible);
}

/* The upsell layout mirrored for a right-to-left page (np_upsell_mirrored): the grid's sizes
 * (Size2Converter: width, height) and the layout (UpsellLayoutConverter: the scrim, then the panel,
 * each left, top, right, bottom) give the same layout with each rect's left and right reflected
 * across the page's width. */
RustBuffer uniffi_music_and_more_core_fn_func_np_upsell_mirrored(RustBuffer sizes, RustBuffer layout, RustCallStatus *status) {
    Reader rs = r_open(sizes), rl = r_open(layout);
    float width = r_f32(&rs);
    Writer w = {0};
    for (int i = 0; i < 2; i++) {
        float left = r_f32(&rl), top = r_f32(&rl), right = r_f32(&rl), bottom = r_f32(&rl);
        w_f32(&w, width - right);
        w_f32(&w, top);
        w_f32(&w, width - left);
        w_f32(&w, bottom);
    }
    rb_free(sizes);
    rb_free(layout);
    return w_finish(&w);
}

/* ---- upsell connection ----
 * The upsell (RecordConverter5: id, title, subtitle, imageUrl, deepLink) connects through a skill
 * connection when its link is one (connection://...): Option<UpsellConnection> = namespace
 * Alexa.Skill.Connections, name StartConnection, payload {"uri", "requesterId", "onCompletion"} as the
 * app's other skill connections send it. Any other link gives none. */
RustBuffer uniffi_music_and_more_core_fn_func_np_upsell_connection(RustBuffer upsell, RustCallStatus *status) {
    Reader r = r_open(upsell);
    char *fields[5] = {0};
    for (int i = 0; i < 5; i++) fields[i] = r_str(&r);
    rb_free(upsell);
    const char *link = fields[4];
    Writer w = {0};
    int some = !r.bad && link && !strncmp(link, "connection://", 13);
    w_i8(&w, (int8_t) some);
    if (some) {
        Writer payload = {0};
        w_text(&payload, "{\"uri\":");
        w_json_string(&payload, link);
        w_text(&payload, ",\"requesterId\":\"Domain:Application:Music\",\"onCompletion\":\"SEND_ERRORS_ONLY\"}");
        w_bytes(&payload, "", 1);
        w_str(&w, "Alexa.Skill.Connections");
        w_str(&w, "StartConnection");
        w_str(&w, (const char *) payload.data);
        free(payload.data);
    }
    for (int i = 0; i < 5; i++) free(fields[i]);
    return w_finish(&w);
}

/* ---- provider logos: checks over a w x h RGBA grid (ByteArrayConverter: i32 length + bytes) ---- */

#define LOGO_VISIBLE_ALPHA 64
#define LOGO_COLOUR_SPREAD 24

/* The pixels of the grid, or NULL when the buffer is shorter than the grid. */
static const uint8_t *logo_pixels(Reader *r, int32_t w, int32_t h) {
    int32_t n = r_i32(r);
    if (r->bad || w <= 0 || h <= 0 || n < (int64_t) w * h * 4 || r->pos + n > r->len) return NULL;
    return r->data + r->pos;
}

/* The bounds of the logo's visible pixels as fractions of the grid (left, top, right, bottom); the
 * whole grid when nothing shows. */
RustBuffer uniffi_music_and_more_core_fn_func_np_logo_trim(RustBuffer grid, int32_t w, int32_t h, RustCallStatus *status) {
    Reader r = r_open(grid);
    const uint8_t *p = logo_pixels(&r, w, h);
    int minx = w, miny = h, maxx = -1, maxy = -1;
    for (int y = 0; p && y < h; y++)
        for (int x = 0; x < w; x++)
            if (p[((int64_t) y * w + x) * 4 + 3] > LOGO_VISIBLE_ALPHA) {
                if (x < minx) minx = x;
                if (x > maxx) maxx = x;
                if (y < miny) miny = y;
                if (y > maxy) maxy = y;
            }
    Writer out = {0};
    int any = maxx >= 0;
    w_f32(&out, any ? (float) minx / w : 0.0f);
    w_f32(&out, any ? (float) miny / h : 0.0f);
    w_f32(&out, any ? (float) (maxx + 1) / w : 1.0f);
    w_f32(&out, any ? (float) (maxy + 1) / h : 1.0f);
    rb_free(grid);
    return w_finish(&out);
}

/* Whether all visible pixels of the logo have one colour (each channel within a small spread of
 * the first visible pixel's); a logo with no visible pixel is not. */
int8_t uniffi_music_and_more_core_fn_func_np_logo_single_colour(RustBuffer grid, int32_t w, int32_t h, RustCallStatus *status) {
    Reader r = r_open(grid);
    const uint8_t *p = logo_pixels(&r, w, h);
    const uint8_t *first = NULL;
    int single = 1;
    for (int64_t i = 0; p && single && i < (int64_t) w * h; i++) {
        const uint8_t *px = p + i * 4;
        if (px[3] <= LOGO_VISIBLE_ALPHA) continue;
        if (!first) {
            first = px;
            continue;
        }
        for (int c = 0; c < 3; c++)
            if (abs(px[c] - first[c]) > LOGO_COLOUR_SPREAD) single = 0;
    }
    rb_free(grid);
    return (int8_t) (single && first);
}

/* ---- the player controls ----
 * ControlSet (ControlSetConverter): [PlayerControl] as i32 indexes from 1: MUSIC_AND_MORE, SWITCH,
 * CAST, UPSELL, MORE, PLAY_PAUSE, PREV_NEXT, SEEK, SHUFFLE_REPEAT, THUMBS, LYRICS_XRAY, CAPTIONS,
 * SPEED, QUEUE. ControlFacts (ControlFactsConverter): title, compact, panel (PanelKind?), live, alarm
 * count i32, upsell (string?), captions visible, media kind (ContentKind?), device, casting, font
 * padding, rated, queue count i32, caption. */
enum { PC_MUSIC_AND_MORE = 1, PC_SWITCH, PC_CAST, PC_UPSELL, PC_MORE, PC_PLAY_PAUSE, PC_PREV_NEXT, PC_SEEK,
       PC_SHUFFLE_REPEAT, PC_THUMBS, PC_LYRICS_XRAY, PC_CAPTIONS, PC_SPEED, PC_QUEUE, PC_COUNT = PC_QUEUE };

/* The controls the facts leave: no panel drops LYRICS_XRAY, hidden captions drop CAPTIONS, a live
 * item drops SEEK and SPEED, an empty queue drops QUEUE; an upsell adds UPSELL. */
RustBuffer uniffi_music_and_more_core_fn_func_np_controls_with_facts(RustBuffer controls, RustBuffer facts,
                                                                     RustCallStatus *status) {
    Reader rf = r_open(facts);
    free(r_str(&rf));
    r_i8(&rf);
    int panel = r_i8(&rf);
    if (panel) r_i32(&rf);
    int live = r_i8(&rf);
    r_i32(&rf);
    char *upsell = r_opt_str(&rf);
    int captions = r_i8(&rf);
    if (r_i8(&rf)) r_i32(&rf);
    for (int i = 0; i < 4; i++) r_i8(&rf);
    int queue = r_i32(&rf);
    rb_free(facts);
    Reader rc = r_open(controls);
    int32_t n = r_i32(&rc);
    int32_t kept[PC_COUNT + 1];
    int count = 0, has_upsell = 0;
    for (int i = 0; i < n && !rc.bad; i++) {
        int32_t c = r_i32(&rc);
        if ((c == PC_LYRICS_XRAY && !panel) || (c == PC_CAPTIONS && !captions) || ((c == PC_SEEK || c == PC_SPEED) && live)
            || (c == PC_QUEUE && queue <= 0) || count > PC_COUNT)
            continue;
        has_upsell |= c == PC_UPSELL;
        kept[count++] = c;
    }
    rb_free(controls);
    if (upsell && !has_upsell && count <= PC_COUNT) kept[count++] = PC_UPSELL;
    free(upsell);
    Writer w = {0};
    w_i32(&w, count);
    for (int i = 0; i < count; i++) w_i32(&w, kept[i]);
    return w_finish(&w);
}

/* Where np_controls_place puts each control (SlotId indexes from 1: H1, H2, UP, P, R1, R2, R3, BL1,
 * BR1), and the slot it takes when that one is already used; a control with both slots used stays
 * in its first slot, hidden. */
static const int8_t CONTROL_SLOTS[PC_COUNT + 1][2] = {
    [PC_MUSIC_AND_MORE] = {1, 2}, [PC_SWITCH] = {1, 2}, [PC_CAST] = {1, 2}, [PC_UPSELL] = {2, 1}, [PC_MORE] = {2, 1},
    [PC_PLAY_PAUSE] = {4, 4}, [PC_PREV_NEXT] = {5, 6}, [PC_SEEK] = {6, 5}, [PC_SHUFFLE_REPEAT] = {8, 9},
    [PC_THUMBS] = {9, 8}, [PC_LYRICS_XRAY] = {7, 8}, [PC_CAPTIONS] = {7, 8}, [PC_SPEED] = {7, 9}, [PC_QUEUE] = {3, 3},
};

/* ControlsLayout (ControlsLayoutConverter): [control i32, slot i32, hidden i8]: the controls Now Playing
 * can't draw hidden first, in the set's order, then CAST and the pair controls (PREV_NEXT, SEEK,
 * SHUFFLE_REPEAT, THUMBS), the only ones it leaves out when hidden.
 * The grid spec and the slot frame do not change the slots; the boxes come from np_controls_slot_box. */
RustBuffer uniffi_music_and_more_core_fn_func_np_controls_place(RustBuffer controls, RustBuffer spec, RustBuffer frame,
                                                                RustCallStatus *status) {
    rb_free(spec);
    rb_free(frame);
    Reader r = r_open(controls);
    int32_t n = r_i32(&r);
    int used[10] = {0};
    Writer w = {0};
    Writer items = {0};
    int count = 0;
    int32_t set[PC_COUNT + 1];
    for (int i = 0; i < n && !r.bad; i++) {
        int32_t c = r_i32(&r);
        if (c >= 1 && c <= PC_COUNT && count <= PC_COUNT) set[count++] = c;
    }
    for (int pass = 0; pass < 2; pass++)
        for (int i = 0; i < count; i++) {
            int32_t c = set[i];
            if (pass != (c == PC_CAST || (c >= PC_PREV_NEXT && c <= PC_THUMBS))) continue;
            int slot = CONTROL_SLOTS[c][0], hidden = 0;
            if (used[slot]) {
                if (!used[CONTROL_SLOTS[c][1]]) slot = CONTROL_SLOTS[c][1];
                else hidden = 1;
            }
            used[slot] = 1;
            w_i32(&items, c);
            w_i32(&items, slot);
            w_i8(&items, (int8_t) hidden);
        }
    rb_free(controls);
    w_i32(&w, count);
    w_bytes(&w, items.data, items.len);
    free(items.data);
    return w_finish(&w);
}

/* SlotFill (i32 from 1: ACCENT, INACTIVE, NONE): play/pause sits on the accent colour, the upsell on
 * the inactive one, the others on nothing. */
RustBuffer uniffi_music_and_more_core_fn_func_np_controls_slot_fill(RustBuffer control, RustCallStatus *status) {
    Reader r = r_open(control);
    int32_t c = r_i32(&r);
    rb_free(control);
    Writer w = {0};
    w_i32(&w, c == PC_PLAY_PAUSE ? 1 : c == PC_UPSELL ? 2 : 3);
    return w_finish(&w);
}

/* Whether Now Playing's background goes without art (PlayerMetaConverter: art, background art and
 * image as string? each, station i8): when the listener asks for it, or when the item has no art
 * of any kind. */
int8_t uniffi_music_and_more_core_fn_func_np_background_art_less(RustBuffer meta, int8_t art_less, RustCallStatus *status) {
    Reader r = r_open(meta);
    int any = 0;
    for (int i = 0; i < 3; i++) {
        char *s = r_opt_str(&r);
        any |= s && *s;
        free(s);
    }
    rb_free(meta);
    return (int8_t) (art_less || !any);
}

/* The page laid out with an upsell (np_grid_upsell_page): the grid spec, the page's size
 * (Size2Converter), the plain grid and the page's fitted grid (NpGridConverter: eight rects title,
 * art, controls, primary, track, trailing, alarms, header, then the captions box?), the captions'
 * title rect (RectConverter2?) and the upsell's width. UpsellPage (NullableTrackConverter): the
 * fitted grid as it came, then the upsell: the scrim over the whole page and the panel at the right
 * end of the header row, before the clock's slot (the spec's clockSlot and headerGap), as wide as asked. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_upsell_page(RustBuffer spec, RustBuffer sizes, RustBuffer grid,
                                                                  RustBuffer page, RustBuffer caption, float width,
                                                                  RustCallStatus *status) {
    Reader rs = r_open(sizes), rp = r_open(page);
    float page_w = r_f32(&rs), page_h = r_f32(&rs), all[GRID_READ];
    read_grid_values(spec, all);
    float header[4] = {0};
    for (int i = 0; i < 8 * 4; i++) {
        float v = r_f32(&rp);
        if (i >= 7 * 4) header[i - 7 * 4] = v;
    }
    Writer w = {0};
    w_bytes(&w, page.data, page.len);
    w_i8(&w, 1);
    w_f32(&w, 0.0f);
    w_f32(&w, 0.0f);
    w_f32(&w, page_w);
    w_f32(&w, page_h);
    float right = header[2] - all[18] - all[16], left = right - width; /* clockSlot, headerGap */
    w_f32(&w, left > header[0] ? left : header[0]);
    w_f32(&w, header[1]);
    w_f32(&w, right);
    w_f32(&w, header[3]);
    rb_free(sizes);
    rb_free(grid);
    rb_free(page);
    rb_free(caption);
    return w_finish(&w);
}

/* ---- Now Playing's grid ----
 * GridSpec (FfiRecordConverter) opens with these values (dp), in this order; titleMaxLines is the
 * one i32 among them. A value the profile leaves at 0 takes the
 * plain value after it in GRID_DEFAULTS. */
enum { G_MARGIN, G_NP_MARGIN, G_SAFE_X, G_SAFE_Y, G_HEADER, G_TARGET, G_TOUCH, G_TOGGLE_TOUCH, G_TOGGLE_TOUCH_MIN,
       G_SKIP_TOUCH, G_PLAY_TOUCH, G_CONTROLS_RISE, G_CONTROLS_RISE_FULL, G_TIMES_ROW_GAP_FULL, G_CONTROL,
       G_HEADER_CONTROL, G_HEADER_GAP, G_HEADER_FIT_GAP, G_CLOCK_SLOT, G_CLOCK_LINE, G_SPEED_W, G_SPEED_TARGET,
       G_CHIP_PAD, G_CHIP_GLYPH, G_CHIP_GLYPH_GAP, G_CHIP_MIN_W, G_CONTENT_GAP, G_COLUMN_MIN, G_COLUMN_MAX,
       G_RECS_PEEK, G_ART_GIVE_WAY, G_STACK_ART_CUT, G_STACK_ART_SHARE, G_GUTTER, G_WORDMARK_H, G_WORDMARK_MAX_W,
       G_WORDMARK_GAP, G_META_BAND_END, G_TITLE_LINE, G_TITLE_MAX_LINES, G_CREATOR_LINE, G_META_GAP, G_TRACK,
       G_TRACK_GAP, G_TIME_LINE, G_THUMB, G_THUMB_SCRUB, G_BUBBLE_W, G_BUBBLE_H, G_BUBBLE_GAP, G_LIVE_PAD,
       G_LIVE_DOT, G_LIVE_GAP, G_COUNT };

static const float GRID_DEFAULTS[G_COUNT] = {
    [G_MARGIN] = 24, [G_NP_MARGIN] = 48, [G_HEADER] = 64, [G_TARGET] = 48, [G_CONTROL] = 64, [G_CONTENT_GAP] = 32,
    [G_COLUMN_MAX] = 560, [G_TITLE_LINE] = 44, [G_TITLE_MAX_LINES] = 2, [G_CREATOR_LINE] = 28, [G_META_GAP] = 8,
    [G_TRACK] = 24, [G_TRACK_GAP] = 8, [G_TIME_LINE] = 20, [G_BUBBLE_W] = 72, [G_BUBBLE_H] = 32, [G_BUBBLE_GAP] = 8,
    [G_LIVE_PAD] = 8, [G_LIVE_DOT] = 8, [G_LIVE_GAP] = 12,
};

/* The first GRID_READ values of GridSpec as FfiRecordConverter writes them (nested specs inline): f32
 * but for the i32 at GRID_INTS (line counts and the alignments' indexes) and the i8 npLabels. */
enum { G_QUEUE_TITLE_LINE = 245, G_QUEUE_SUBTITLE_LINE, G_QUEUE_PAD, G_QUEUE_HEADER, G_QUEUE_PANEL_W };
static const short GRID_INTS[] = {39, 86, 88, 117, 148, 167, 168, 181, 195, 196, 203, 204, 217, 225};
#define G_NP_LABELS 202

void read_grid_values(RustBuffer spec, float all[GRID_READ]) {
    Reader r = r_open(spec);
    for (int i = 0; i < GRID_READ; i++) {
        int is_int = 0;
        for (size_t k = 0; k < sizeof GRID_INTS / sizeof GRID_INTS[0]; k++) is_int |= GRID_INTS[k] == i;
        all[i] = i == G_NP_LABELS ? (float) r_i8(&r) : is_int ? (float) r_i32(&r) : r_f32(&r);
        if (r.bad) all[i] = 0;
    }
    rb_free(spec);
}

static void read_grid_spec(RustBuffer spec, float g[G_COUNT]) {
    float all[GRID_READ];
    read_grid_values(spec, all);
    for (int i = 0; i < G_COUNT; i++) g[i] = all[i] > 0 ? all[i] : GRID_DEFAULTS[i];
}

static float min_f(float a, float b) { return a < b ? a : b; }

static void w_rect(Writer *w, float left, float top, float right, float bottom) {
    w_f32(w, left);
    w_f32(w, top);
    w_f32(w, right);
    w_f32(w, bottom);
}

/* The page's fit (FloatVectorConverter: x, y, z, w, v) for the page's size (Size2Converter) and axis
 * (ModeConverter2: 1 ROW, 2 COLUMN): the art's side, left and top, and the text column's left and
 * width. A row puts the art left of the column; a column puts it above, centred. Without art the
 * column takes the page's width up to columnMax. */
typedef struct PageFit { float side, art_left, art_top, col_left, col_w; } PageFit;

static PageFit fit_page(const float g[G_COUNT], float w, float h, int row, int captions, int art) {
    float m = g[G_NP_MARGIN], top = g[G_SAFE_Y] + g[G_HEADER], avail_h = h - top - m, avail_w = w - 2 * m;
    if (captions) avail_h -= g[G_TITLE_LINE];
    PageFit f = {0, m, top, m, avail_w};
    if (art && row) {
        f.side = min_f(avail_h, (avail_w - g[G_CONTENT_GAP]) * 0.42f);
        f.art_top = top + (avail_h - f.side) / 2;
        f.col_left = m + f.side + g[G_CONTENT_GAP];
        f.col_w = w - m - f.col_left;
    } else if (art) {
        f.side = min_f(avail_w, avail_h * 0.45f);
        f.art_left = (w - f.side) / 2;
    }
    if (f.col_w > g[G_COLUMN_MAX]) {
        if (!art || !row) f.col_left += (f.col_w - g[G_COLUMN_MAX]) / 2;
        f.col_w = g[G_COLUMN_MAX];
    }
    if (f.side < 0) f.side = 0;
    if (f.col_w < 0) f.col_w = 0;
    return f;
}

static RustBuffer page_fit(RustBuffer spec, RustBuffer sizes, RustBuffer axis, int8_t captions, int art) {
    float g[G_COUNT];
    read_grid_spec(spec, g);
    Reader rs = r_open(sizes), ra = r_open(axis);
    float w = r_f32(&rs), h = r_f32(&rs);
    int row = r_i32(&ra) == 1;
    rb_free(sizes);
    rb_free(axis);
    PageFit f = fit_page(g, w, h, row, captions, art);
    Writer out = {0};
    w_f32(&out, f.side);
    w_f32(&out, f.art_left);
    w_f32(&out, f.art_top);
    w_f32(&out, f.col_left);
    w_f32(&out, f.col_w);
    return w_finish(&out);
}

RustBuffer uniffi_music_and_more_core_fn_func_np_grid_page_fit(RustBuffer spec, RustBuffer sizes, RustBuffer axis,
                                                               int8_t captions, RustCallStatus *status) {
    return page_fit(spec, sizes, axis, captions, 1);
}

RustBuffer uniffi_music_and_more_core_fn_func_np_grid_page_fit_art_less(RustBuffer spec, RustBuffer sizes, RustBuffer axis,
                                                                        int8_t captions, RustCallStatus *status) {
    return page_fit(spec, sizes, axis, captions, 0);
}

/* The playing page's grid (NpGridConverter) from the page fit: the header row across the top, the
 * art where the fit puts it, and down the text column the title (lines x titleLine), the subtitle
 * (primary), the secondary line when there is one, the progress track with the times (trailing)
 * under it, the controls and the alarm chips. A row starts the column level with the art; a column
 * starts it under the art. With captions the page ends with a captions box under the controls. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid(RustBuffer spec, RustBuffer sizes, RustBuffer axis, int8_t captions,
                                                      int32_t lines, int8_t subtitle, int8_t secondary, RustBuffer fit,
                                                      RustCallStatus *status) {
    float g[G_COUNT];
    read_grid_spec(spec, g);
    Reader rs = r_open(sizes), ra = r_open(axis), rf = r_open(fit);
    float w = r_f32(&rs);
    r_f32(&rs);
    int row = r_i32(&ra) == 1;
    float side = r_f32(&rf), art_left = r_f32(&rf), art_top = r_f32(&rf), left = r_f32(&rf), width = r_f32(&rf);
    rb_free(sizes);
    rb_free(axis);
    rb_free(fit);
    float right = left + width, m = g[G_NP_MARGIN];
    float y = row || side <= 0 ? art_top : art_top + side + g[G_CONTENT_GAP];
    if (lines < 1) lines = 1;
    Writer out = {0};
    float title_bottom = y + lines * g[G_TITLE_LINE];
    w_rect(&out, left, y, right, title_bottom);                                       /* title */
    w_rect(&out, art_left, art_top, art_left + side, art_top + side);                  /* art */
    float primary_bottom = title_bottom + (subtitle ? g[G_META_GAP] + g[G_CREATOR_LINE] : 0);
    float track_top = primary_bottom + (secondary ? g[G_META_GAP] + g[G_CREATOR_LINE] : 0) + g[G_META_GAP];
    float trailing_bottom = track_top + g[G_TRACK] + g[G_TIME_LINE];
    float controls_top = trailing_bottom + g[G_TRACK_GAP], controls_bottom = controls_top + g[G_CONTROL];
    w_rect(&out, left, controls_top, right, controls_bottom);                          /* controls */
    w_rect(&out, left, title_bottom + (subtitle ? g[G_META_GAP] : 0), right, primary_bottom); /* primary */
    w_rect(&out, left, track_top, right, track_top + g[G_TRACK]);                      /* track */
    w_rect(&out, left, track_top + g[G_TRACK], right, trailing_bottom);                /* trailing */
    w_rect(&out, left, controls_bottom + g[G_META_GAP], right, controls_bottom + g[G_META_GAP] + g[G_TARGET]); /* alarms */
    w_rect(&out, g[G_SAFE_X] + m, g[G_SAFE_Y], w - g[G_SAFE_X] - m, g[G_SAFE_Y] + g[G_HEADER]); /* header */
    w_i8(&out, (int8_t) (captions != 0));
    if (captions) {
        /* Bounds (BoundsConverter): x, y, scale, then the captions' title rect as its clip. */
        float caption_top = controls_bottom + g[G_META_GAP];
        w_f32(&out, left);
        w_f32(&out, caption_top);
        w_f32(&out, 1.0f);
        w_i8(&out, 1);
        w_rect(&out, left, caption_top, right, caption_top + g[G_TITLE_LINE]);
    }
    return w_finish(&out);
}

/* A header slot (SelectionConverter): the 1-based SlotKind, the drawn (content) rect, the touch box
 * as its target when there is one, and the ghost byte (never set here). */
static void w_header_slot(Writer *w, int32_t kind, float left, float top, float right, float bottom, int has_target,
                          float target_left, float target_top, float target_right, float target_bottom) {
    w_i32(w, kind);
    w_rect(w, left, top, right, bottom);
    w_i8(w, (int8_t) (has_target != 0));
    if (has_target) w_rect(w, target_left, target_top, target_right, target_bottom);
    w_i8(w, 0);
}

/* The Now Playing header (np_grid_header, SceneConverter2) for the page's size (Size2Converter),
 * the destination's width, the chip's params (FlagsConverter3: four flags, the chip's width if there
 * is a chip, a value) and the clock's width (FloatConverter), all in dp: np_grid's header row, then
 * its slots (SlotKind 1 DESTINATION, 2 CHIP, 3 CLOCK): the destination at the row's start when it
 * has a width, the clock at the row's end and the chip headerGap before it; no placements. The
 * destination and the chip are drawn as their content, padded by chipPad across into a touch box
 * target tall, centred in the row. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_header(RustBuffer spec, RustBuffer sizes, float destination,
                                                             RustBuffer chip, RustBuffer clock, RustCallStatus *status) {
    float g[G_COUNT];
    read_grid_spec(spec, g);
    Reader rs = r_open(sizes), rc = r_open(chip), rk = r_open(clock);
    float w = r_f32(&rs);
    for (int i = 0; i < 4; i++) r_i8(&rc);
    int has_chip = r_i8(&rc) != 0;
    float chip_w = has_chip ? r_f32(&rc) : 0;
    float clock_w = r_i8(&rk) ? r_f32(&rk) : 0;
    rb_free(sizes);
    rb_free(chip);
    rb_free(clock);
    float m = g[G_NP_MARGIN], left = g[G_SAFE_X] + m, top = g[G_SAFE_Y], right = w - g[G_SAFE_X] - m;
    float bottom = top + g[G_HEADER], mid = (top + bottom) / 2, half = g[G_TARGET] / 2, pad = g[G_CHIP_PAD];
    Writer out = {0};
    w_rect(&out, left, top, right, bottom);
    w_i32(&out, (destination > 0) + has_chip + 1);
    if (destination > 0)
        w_header_slot(&out, 1, left + pad, mid - half, left + pad + destination, mid + half, 1,
                      left, mid - half, left + destination + 2 * pad, mid + half);
    float clock_left = right - clock_w;
    if (has_chip) {
        float chip_right = clock_left - g[G_HEADER_GAP];
        w_header_slot(&out, 2, chip_right - pad - chip_w, mid - half, chip_right - pad, mid + half, 1,
                      chip_right - chip_w - 2 * pad, mid - half, chip_right, mid + half);
    }
    w_header_slot(&out, 3, clock_left, top, right, bottom, 0, 0, 0, 0, 0);
    w_i32(&out, 0);
    return w_finish(&out);
}

/* The extension panel's header (np_grid_extension_header_with, SceneConverter) for the page's size
 * (Size2Converter), the destination's width, the tab count, the clock's width (FloatConverter, when
 * there is a clock), the widest tab title and a last width (unused here), all in dp: np_grid_header's row; the
 * destination (SlotKind 1) at its start; the back button, a target square, after it; the tabs
 * side by side from contentGap after the back, each the widest title plus a target across (or
 * tabW when wider), target tall, metaGap apart, each tab's segment its own cell; the track, a
 * line under the tabs as long as they reach; the clock at the row's end. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_extension_header_with(RustBuffer spec, RustBuffer sizes, float destination,
                                                                            int32_t tabs, RustBuffer clock, float title,
                                                                            float extra, RustCallStatus *status) {
    float all[GRID_READ], g[G_COUNT];
    read_grid_values(spec, all);
    for (int i = 0; i < G_COUNT; i++) g[i] = all[i] > 0 ? all[i] : GRID_DEFAULTS[i];
    Reader rs = r_open(sizes), rc = r_open(clock);
    float w = r_f32(&rs);
    float clock_w = r_i8(&rc) ? r_f32(&rc) : -1;
    rb_free(sizes);
    rb_free(clock);
    float m = g[G_NP_MARGIN], left = g[G_SAFE_X] + m, top = g[G_SAFE_Y], right = w - g[G_SAFE_X] - m;
    float bottom = top + g[G_HEADER], mid = (top + bottom) / 2, half = g[G_TARGET] / 2;
    float cell = title + g[G_TARGET] > all[157] ? title + g[G_TARGET] : all[157]; /* tabW */
    Writer out = {0};
    w_rect(&out, left, top, right, bottom);
    w_header_slot(&out, 1, left, mid - half, left + destination, mid + half, 0, 0, 0, 0, 0);
    float back_left = left + destination;
    w_rect(&out, back_left, mid - half, back_left + g[G_TARGET], mid + half);
    w_rect(&out, back_left, mid - half, back_left + g[G_TARGET], mid + half);
    float first = back_left + g[G_TARGET] + g[G_CONTENT_GAP], end = first + tabs * (cell + g[G_META_GAP]) - g[G_META_GAP];
    w_i8(&out, (int8_t) (tabs > 0));
    if (tabs > 0) w_rect(&out, first, mid + half, end, mid + half + g[G_META_GAP] / 4);
    w_i32(&out, tabs > 0 ? tabs : 0);
    for (int i = 0; i < tabs; i++) {
        float x = first + i * (cell + g[G_META_GAP]);
        w_rect(&out, x, mid - half, x + cell, mid + half);
        w_rect(&out, x, mid - half, x + cell, mid + half);
    }
    w_i8(&out, (int8_t) (clock_w >= 0));
    if (clock_w >= 0) w_rect(&out, right - clock_w, top, right, bottom);
    return w_finish(&out);
}

/* The live row (np_grid_live_row) for the row's rect (RectConverter2) and the LIVE label's width
 * (dp): LiveRow (RectStateConverter): the track, shortened to leave room for the badge; the badge
 * at the row's right end, left of the header slots' cells (H1, H2, UP of np_controls_slot_box);
 * the dot inside it; and the x where the label starts. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_live_row(RustBuffer spec, RustBuffer rect, float label,
                                                               RustCallStatus *status) {
    float g[G_COUNT];
    read_grid_spec(spec, g);
    Reader r = r_open(rect);
    float left = r_f32(&r), top = r_f32(&r), right = r_f32(&r), bottom = r_f32(&r);
    rb_free(rect);
    right -= 3 * (bottom - top + g[G_META_GAP]);
    float badge_left = right - (2 * g[G_LIVE_PAD] + g[G_LIVE_DOT] + g[G_LIVE_GAP] + label);
    if (badge_left < left) badge_left = left;
    float mid = (top + bottom) / 2, dot_left = badge_left + g[G_LIVE_PAD];
    Writer out = {0};
    w_rect(&out, left, top, badge_left - g[G_LIVE_GAP] > left ? badge_left - g[G_LIVE_GAP] : left, bottom);
    w_rect(&out, badge_left, top, right, bottom);
    w_rect(&out, dot_left, mid - g[G_LIVE_DOT] / 2, dot_left + g[G_LIVE_DOT], mid + g[G_LIVE_DOT] / 2);
    w_f32(&out, dot_left + g[G_LIVE_DOT] + g[G_LIVE_GAP]);
    return w_finish(&out);
}

/* The failure line (np_grid_failed_line, RectConverter2): one creator line under the grid's
 * primary rect (the fourth of NpGridConverter's rects). */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_failed_line(RustBuffer spec, RustBuffer grid, RustCallStatus *status) {
    float g[G_COUNT];
    read_grid_spec(spec, g);
    Reader r = r_open(grid);
    float rects[4][4];
    for (int i = 0; i < 4; i++)
        for (int j = 0; j < 4; j++) rects[i][j] = r_f32(&r);
    rb_free(grid);
    float *primary = rects[3], top = primary[3] + g[G_META_GAP];
    Writer out = {0};
    w_rect(&out, primary[0], top, primary[2], top + g[G_CREATOR_LINE]);
    return w_finish(&out);
}

/* The scrub bubble (np_grid_scrub_bubble, RectConverter2) over the track at the scrub position
 * (0..1): bubbleW x bubbleH, bubbleGap above the track, centred on the position and kept within
 * the track's ends. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_scrub_bubble(RustBuffer spec, RustBuffer track, float position,
                                                                   RustCallStatus *status) {
    float g[G_COUNT];
    read_grid_spec(spec, g);
    Reader r = r_open(track);
    float left = r_f32(&r), top = r_f32(&r), right = r_f32(&r);
    rb_free(track);
    if (position < 0) position = 0;
    if (position > 1) position = 1;
    float x = left + (right - left) * position - g[G_BUBBLE_W] / 2;
    if (x > right - g[G_BUBBLE_W]) x = right - g[G_BUBBLE_W];
    if (x < left) x = left;
    float bottom = top - g[G_BUBBLE_GAP];
    Writer out = {0};
    w_rect(&out, x, bottom - g[G_BUBBLE_H], x + g[G_BUBBLE_W], bottom);
    return w_finish(&out);
}

/* ---- the control slots' boxes ----
 * The slot frame (RectPairConverter: track, then row, each x, y, width, height) gives the row the
 * bottom slots sit in: square cells as tall as the row, play/pause (P) in the middle, the previous
 * and next pair (R1) beside it, the seek pair (R2) beyond, shuffle and repeat (BL1) at the left end,
 * the thumbs (BR1) at the right end, speed (R3) left of the thumbs, the panel and captions beside
 * them; the header slots (H1, H2) and the queue (UP) sit at the right end of the track's row. */
static void slot_cell(float left, float top, float side, float out[4]) {
    out[0] = left;
    out[1] = top;
    out[2] = left + side;
    out[3] = top + side;
}

/* SlotBox? (NullableGroupConverter): drawn, target (RectConverter2 each), then the right-hand box
 * of a pair control (MemberBox?: drawn, target). */
RustBuffer uniffi_music_and_more_core_fn_func_np_controls_slot_box(RustBuffer spec, RustBuffer frame, RustBuffer layout,
                                                                   RustBuffer control, RustCallStatus *status) {
    float g[G_COUNT];
    read_grid_spec(spec, g);
    Reader rf = r_open(frame), rl = r_open(layout), rc = r_open(control);
    float track[4], row[4];
    for (int i = 0; i < 4; i++) track[i] = r_f32(&rf);
    for (int i = 0; i < 4; i++) row[i] = r_f32(&rf);
    int32_t wanted = r_i32(&rc), slot = 0;
    int32_t n = r_i32(&rl);
    for (int i = 0; i < n && !rl.bad; i++) {
        int32_t c = r_i32(&rl), s = r_i32(&rl);
        r_i8(&rl);
        if (c == wanted && !slot) slot = s;
    }
    rb_free(frame);
    rb_free(layout);
    rb_free(control);
    Writer w = {0};
    if (!slot || row[3] <= 0 || row[2] <= 0) {
        w_i8(&w, 0);
        return w_finish(&w);
    }
    /* cells as tall as the row, narrower where they would not fit its width: each half holds half of
     * P, R1, R2, R3 (right) and a corner pair, so the row eleven cells and ten gaps */
    float gap = g[G_META_GAP], side = min_f(row[3], (row[2] - 10 * gap) / 11), mid = row[0] + row[2] / 2, top = row[1],
          end = row[0] + row[2];
    float head_side = track[3] > 0 ? track[3] : side, head_top = track[1], head_end = track[0] + track[2];
    float left[4], right[4];
    int pair = 0;
    switch (slot) {
        case 1: slot_cell(head_end - 2 * (head_side + gap), head_top, head_side, left); break;   /* H1 */
        case 2: slot_cell(head_end - (head_side + gap), head_top, head_side, left); break;       /* H2 */
        case 3: slot_cell(head_end - 3 * (head_side + gap), head_top, head_side, left); break;   /* UP */
        case 4: slot_cell(mid - side / 2, top, side, left); break;                               /* P */
        case 5: pair = 1;                                                                       /* R1 */
            slot_cell(mid - side / 2 - gap - side, top, side, left);
            slot_cell(mid + side / 2 + gap, top, side, right);
            break;
        case 6: pair = 1;                                                                       /* R2 */
            slot_cell(mid - side / 2 - 2 * (gap + side), top, side, left);
            slot_cell(mid + side / 2 + gap + side + gap, top, side, right);
            break;
        case 7: slot_cell(end - 3 * side - 2 * gap, top, side, left); break;                    /* R3 */
        case 8: pair = 1;                                                                       /* BL1 */
            slot_cell(row[0], top, side, left);
            slot_cell(row[0] + side + gap, top, side, right);
            break;
        default: pair = 1;                                                                      /* BR1 */
            slot_cell(end - 2 * side - gap, top, side, left);
            slot_cell(end - side, top, side, right);
            break;
    }
    w_i8(&w, 1);
    for (int k = 0; k < 2; k++) w_rect(&w, left[0], left[1], left[2], left[3]);
    w_i8(&w, (int8_t) pair);
    if (pair)
        for (int k = 0; k < 2; k++) w_rect(&w, right[0], right[1], right[2], right[3]);
    return w_finish(&w);
}

/* The box the creator's controls take (np_controls_creator_box, RectConverter2): the grid's
 * controls rect as it came; the placed controls keep to it. */
RustBuffer uniffi_music_and_more_core_fn_func_np_controls_creator_box(RustBuffer spec, RustBuffer frame, RustBuffer layout,
                                                                      RustBuffer controls, RustCallStatus *status) {
    rb_free(spec);
    rb_free(frame);
    rb_free(layout);
    return controls;
}

/* The launch skeleton of the audio page (np_grid_audio_skeleton, AudioSkeletonConverter): the
 * header row, the art where the page fit puts it (none for a station), the text column's lines
 * (a two-line title, then a subtitle line; a podcast or book adds a detail line), the controls row
 * and its five button cells. SkeletonKind (SkeletonKindConverter): 1 MUSIC, 2 PODCAST, 3 BOOK,
 * 4 STATION, 5 VIDEO. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_audio_skeleton(RustBuffer spec, RustBuffer sizes, RustBuffer axis,
                                                                     RustBuffer kind, RustCallStatus *status) {
    float g[G_COUNT];
    read_grid_spec(spec, g);
    Reader rs = r_open(sizes), ra = r_open(axis), rk = r_open(kind);
    float w = r_f32(&rs), h = r_f32(&rs);
    int row = r_i32(&ra) == 1, k = r_i32(&rk);
    rb_free(sizes);
    rb_free(axis);
    rb_free(kind);
    PageFit f = fit_page(g, w, h, row, 0, k != 4);
    float m = g[G_NP_MARGIN], left = f.col_left, right = f.col_left + f.col_w;
    Writer out = {0};
    w_rect(&out, g[G_SAFE_X] + m, g[G_SAFE_Y], w - g[G_SAFE_X] - m, g[G_SAFE_Y] + g[G_HEADER]);
    w_rect(&out, f.art_left, f.art_top, f.art_left + f.side, f.art_top + f.side);
    float y = row || f.side <= 0 ? f.art_top : f.art_top + f.side + g[G_CONTENT_GAP];
    int lines = k == 2 || k == 3 ? 4 : 3;
    w_i32(&out, lines);
    for (int i = 0; i < lines; i++) {
        float height = i < 2 ? g[G_TITLE_LINE] : g[G_CREATOR_LINE];
        float line_right = i == 1 || i == 3 ? left + (right - left) * 0.6f : right;
        w_rect(&out, left, y, line_right, y + height - g[G_META_GAP]);
        y += height;
    }
    y += g[G_META_GAP] + g[G_TRACK] + g[G_TIME_LINE] + g[G_TRACK_GAP];
    /* the five controls fit the column: narrower than a column of them, each shrinks */
    float side = min_f(g[G_CONTROL], (right - left - 4 * g[G_META_GAP]) / 5), mid = (left + right) / 2;
    if (side < 0) side = 0;
    w_rect(&out, left, y, right, y + side);
    w_i32(&out, 5);
    for (int i = -2; i <= 2; i++) {
        float x = mid - side / 2 + i * (side + g[G_META_GAP]);
        w_rect(&out, x, y, x + side, y + side);
    }
    return w_finish(&out);
}

/* The live band (np_grid_live_band, LiveBandConverter) for the band's rect, the sweep's start time
 * and whether animations are off: five gradient stops bright in the middle, and a sweep from a
 * half band before the start to a half band past the end every 2.4 s; with animations off the
 * sweep stands still (no span, no period). */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_live_band(RustBuffer rect, int64_t start, int8_t off,
                                                                RustCallStatus *status) {
    rb_free(rect);
    static const float STOPS[5][2] = {{0.0f, 0.2f}, {0.35f, 0.6f}, {0.5f, 1.0f}, {0.65f, 0.6f}, {1.0f, 0.2f}};
    Writer out = {0};
    w_i32(&out, 5);
    for (int i = 0; i < 5; i++) {
        w_f32(&out, STOPS[i][0]);
        w_f32(&out, STOPS[i][1]);
    }
    w_f32(&out, off ? 0.0f : -0.5f);
    w_f32(&out, off ? 0.0f : 2.0f);
    w_i64(&out, off ? 0 : 2400);
    return w_finish(&out);
}

/* The alarm chips (np_grid_alarm_chips, RectPairListConverter) for the chips' row and their widths
 * (FloatListConverter: [f32]): left to right from the row's left, metaGap apart and as tall as the
 * row, each chip's drawn and target rect the same; a chip that no longer fits is left out. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_alarm_chips(RustBuffer spec, RustBuffer rect, RustBuffer widths,
                                                                  RustCallStatus *status) {
    float g[G_COUNT];
    read_grid_spec(spec, g);
    Reader rr = r_open(rect), rw = r_open(widths);
    float left = r_f32(&rr), top = r_f32(&rr), right = r_f32(&rr), bottom = r_f32(&rr);
    int32_t n = r_i32(&rw);
    Writer items = {0};
    int count = 0;
    float x = left;
    for (int i = 0; i < n && !rw.bad; i++) {
        float chip = r_f32(&rw);
        if (chip < g[G_CHIP_MIN_W]) chip = g[G_CHIP_MIN_W];
        if (x + chip > right) break;
        for (int k = 0; k < 2; k++) w_rect(&items, x, top, x + chip, bottom);
        x += chip + g[G_META_GAP];
        count++;
    }
    rb_free(rect);
    rb_free(widths);
    Writer out = {0};
    w_i32(&out, count);
    w_bytes(&out, items.data, items.len);
    free(items.data);
    return w_finish(&out);
}

/* A panel on the screen (Size2Converter: width, height): the grid spec's values, and the box
 * between the header and the bottom margin (left, top, right, bottom). */
static void panel_box(RustBuffer spec, RustBuffer metrics, float g[G_COUNT], float box[4], float *height) {
    read_grid_spec(spec, g);
    Reader r = r_open(metrics);
    float w = r_f32(&r), h = r_f32(&r);
    rb_free(metrics);
    box[0] = g[G_NP_MARGIN];
    box[1] = g[G_SAFE_Y] + g[G_HEADER];
    box[2] = w - g[G_NP_MARGIN];
    box[3] = h - g[G_NP_MARGIN] < box[1] ? box[1] : h - g[G_NP_MARGIN];
    if (height) *height = h;
}

/* The lyrics panel (np_grid_lyrics, LyricsLayoutConverter) on a screen (Size2Converter): the
 * viewport between the header and the bottom margin, a fade band of two title lines at its top
 * and bottom, and the padding above and below the lines: timed lyrics start and end mid-viewport
 * so the current line can sit in the middle; untimed ones only keep off the fades. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_lyrics(RustBuffer spec, RustBuffer metrics, int8_t timed,
                                                             RustCallStatus *status) {
    float g[G_COUNT], b[4];
    panel_box(spec, metrics, g, b, NULL);
    float top = b[1], bottom = b[3], fade = 2 * g[G_TITLE_LINE];
    Writer out = {0};
    w_rect(&out, b[0], top, b[2], bottom);
    w_rect(&out, b[0], top, b[2], min_f(top + fade, bottom));
    w_rect(&out, b[0], bottom - fade > top ? bottom - fade : top, b[2], bottom);
    float pad = timed ? (bottom - top) / 2 : fade;
    w_f32(&out, pad);
    w_f32(&out, pad);
    return w_finish(&out);
}

/* The X-Ray panel (np_grid_xray, XrayLayoutConverter) on a screen: the content box between the
 * header and the bottom margin; the image a square on its left, half the box tall; the title line
 * right of the image; the caption under the title down to the box's bottom (empty without text). */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_xray(RustBuffer spec, RustBuffer metrics, int8_t text,
                                                           RustCallStatus *status) {
    float g[G_COUNT], b[4];
    panel_box(spec, metrics, g, b, NULL);
    float top = b[1], bottom = b[3];
    float side = (bottom - top) / 2, text_left = b[0] + side + g[G_CONTENT_GAP], title_bottom = top + g[G_TITLE_LINE];
    Writer out = {0};
    w_rect(&out, b[0], top, b[2], bottom);                                             /* content */
    w_rect(&out, text_left, title_bottom + g[G_META_GAP], b[2], text ? bottom : title_bottom + g[G_META_GAP]); /* caption */
    w_rect(&out, b[0], top, b[0] + side, top + side);                                  /* image */
    w_rect(&out, text_left, top, b[2], title_bottom);                                  /* title */
    return w_finish(&out);
}

/* The X-Ray page dots (np_grid_xray_dots, [RectConverter2]): one liveDot-sized dot per fact,
 * liveGap apart, centred across the screen above the bottom margin; the selected one is twice as
 * wide. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_xray_dots(RustBuffer spec, RustBuffer metrics, int32_t total,
                                                                int32_t selected, RustCallStatus *status) {
    float g[G_COUNT], b[4], h;
    panel_box(spec, metrics, g, b, &h);
    float w = b[2] + g[G_NP_MARGIN];
    if (total < 0) total = 0;
    float dot = g[G_LIVE_DOT], gap = g[G_LIVE_GAP];
    float width = total * dot + (total > 0 ? (total - 1) * gap : 0) + (selected >= 0 && selected < total ? dot : 0);
    float x = (w - width) / 2, bottom = h - g[G_NP_MARGIN] / 2;
    Writer out = {0};
    w_i32(&out, total);
    for (int i = 0; i < total; i++) {
        float size = i == selected ? 2 * dot : dot;
        w_rect(&out, x, bottom - dot, x + size, bottom);
        x += size + gap;
    }
    return w_finish(&out);
}

/* The up-next rows (np_grid_queue_rows, Vector8Converter: row height, art, pitch, title line,
 * subtitle line, pad, text gap, icon) from the spec's queue lines and pad: a row holds the two
 * lines and a pad above and below; the art is as tall as the two lines; rows follow each other a
 * metaGap apart. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_queue_rows(RustBuffer spec, RustCallStatus *status) {
    float all[GRID_READ];
    read_grid_values(spec, all);
    float title = all[G_QUEUE_TITLE_LINE] > 0 ? all[G_QUEUE_TITLE_LINE] : 24;
    float subtitle = all[G_QUEUE_SUBTITLE_LINE] > 0 ? all[G_QUEUE_SUBTITLE_LINE] : 20;
    float pad = all[G_QUEUE_PAD] > 0 ? all[G_QUEUE_PAD] : 12;
    float gap = all[G_META_GAP] > 0 ? all[G_META_GAP] : GRID_DEFAULTS[G_META_GAP];
    float row = title + subtitle + 2 * pad;
    Writer out = {0};
    w_f32(&out, row);
    w_f32(&out, title + subtitle);
    w_f32(&out, row + gap);
    w_f32(&out, title);
    w_f32(&out, subtitle);
    w_f32(&out, pad);
    w_f32(&out, 2 * gap);
    w_f32(&out, title);
    return w_finish(&out);
}

/* The mini player on a page (np_grid_mini_player, MiniPlayer: its rect, RectConverter2) for the
 * page's size (Size2Converter) and bar mode (BarModeConverter: 1 BAR, 2 DOCKED): a bar spans the
 * page's width at its bottom edge; docked, it sits miniInset in from the sides and miniBottom up
 * from the bottom. miniH tall either way. The playlist id and the player state change nothing of
 * its place. */
enum { G_MINI_H = 100, G_MINI_INSET = 102, G_MINI_BOTTOM = 192 };

RustBuffer uniffi_music_and_more_core_fn_func_np_grid_mini_player(RustBuffer spec, RustBuffer sizes, RustBuffer mode,
                                                                  RustBuffer playlist, RustBuffer player,
                                                                  RustCallStatus *status) {
    float all[GRID_READ];
    read_grid_values(spec, all);
    Reader rs = r_open(sizes), rm = r_open(mode);
    float w = r_f32(&rs), h = r_f32(&rs);
    int docked = r_i32(&rm) == 2;
    rb_free(sizes);
    rb_free(mode);
    rb_free(playlist);
    rb_free(player);
    float inset = docked ? all[G_MINI_INSET] : 0, bottom = h - (docked ? all[G_MINI_BOTTOM] : 0);
    Writer out = {0};
    w_rect(&out, inset, bottom - all[G_MINI_H], w - inset, bottom);
    return w_finish(&out);
}

/* ---- metadata: what Now Playing shows of the item, the player's report completed by the
 * cloud's record of the item (CloudItem) and the provider logos the store remembers ---- */

#define LONG_SEEK_STEP_MS 30000

typedef struct Image { char *url; int sized; int32_t width; } Image;

typedef struct ItemText {
    char *uri, *category, *title, *subtitle, *collection, *provider, *provider_logo, *artwork;
    Image *images;
    int n_images;
    int64_t duration;
    char **creators;        /* name, role, name, role ... */
    int n_creators;
} ItemText;

typedef struct CloudText {
    int some;
    char *title, *subtitle, *image, *artist, *album, *provider, *type;
    int64_t duration;
} CloudText;

static Image *read_images(Reader *r, int *n) {
    *n = r_i32(r);
    if (*n < 0 || r->bad) *n = 0;
    Image *images = calloc((size_t) *n + 1, sizeof(Image));
    for (int i = 0; i < *n && !r->bad; i++) {
        images[i].url = r_str(r);
        images[i].sized = r_i8(r);
        if (images[i].sized) images[i].width = r_i32(r);
    }
    return images;
}

static void w_images(Writer *w, const Image *images, int n) {
    w_i32(w, n);
    for (int i = 0; i < n; i++) {
        w_str(w, images[i].url);
        w_i8(w, (int8_t) images[i].sized);
        if (images[i].sized) w_i32(w, images[i].width);
    }
}

static void free_images(Image *images, int n) {
    for (int i = 0; i < n; i++) free(images[i].url);
    free(images);
}

/* The NowPlaying record (DetailedRecordConverter3) at the reader's position. */
static ItemText read_item_text(Reader *r) {
    ItemText t = {0};
    t.uri = r_str(r);
    for (int i = 0; i < 5; i++) skip_s(r);     /* audioItemId .. playRequestorType */
    t.category = r_str(r);
    skip_s(r);                                 /* contentFormatType */
    r_f64(r);
    r_i8(r);
    t.title = r_str(r);
    t.subtitle = r_str(r);
    t.collection = r_str(r);
    skip_s(r);                                 /* playingCollection */
    t.provider = r_str(r);
    t.provider_logo = r_str(r);
    t.artwork = r_str(r);
    t.images = read_images(r, &t.n_images);
    skip_s(r);                                 /* background */
    t.duration = r_i64(r);
    r_i64(r), r_i64(r), r_i8(r), r_i32(r), r_i8(r);
    for (int i = 0; i < 9; i++) r_i8(r);       /* canPlay .. canRate, shuffle */
    r_i32(r), r_i32(r), r_i8(r), r_i8(r);      /* repeat, thumb, metadataPending, canJump */
    t.n_creators = r_i32(r);
    if (t.n_creators < 0 || r->bad) t.n_creators = 0;
    t.creators = calloc((size_t) t.n_creators * 2 + 1, sizeof(char *));
    for (int i = 0; i < t.n_creators * 2 && !r->bad; i++) t.creators[i] = r_str(r);
    return t;
}

static void free_item_text(ItemText *t) {
    free(t->uri), free(t->category), free(t->title), free(t->subtitle), free(t->collection);
    free(t->provider), free(t->provider_logo), free(t->artwork);
    free_images(t->images, t->n_images);
    for (int i = 0; i < t->n_creators * 2; i++) free(t->creators[i]);
    free(t->creators);
}

/* An optional CloudItem (NullableMediaItemConverter); frees the buffer. */
static CloudText read_cloud(RustBuffer buf) {
    CloudText c = {0};
    Reader r = r_open(buf);
    c.some = r_i8(&r);
    if (c.some) {
        skip_s(&r);                            /* id */
        c.title = r_str(&r);
        c.subtitle = r_str(&r);
        c.image = r_str(&r);
        c.artist = r_str(&r);
        c.album = r_str(&r);
        int n;
        Image *genres = read_images(&r, &n);
        free_images(genres, n);
        c.provider = r_str(&r);
        c.type = r_str(&r);
        c.duration = r_i64(&r);
    }
    rb_free(buf);
    return c;
}

static void free_cloud(CloudText *c) {
    free(c->title), free(c->subtitle), free(c->image), free(c->artist), free(c->album);
    free(c->provider), free(c->type);
}

static const char *either(const char *first, const char *second) {
    return first && *first ? first : second ? second : "";
}

char *logos_url_of(void *store, const char *provider);

/* The merged InnerRecord (DocumentConverter2): the player's fields, the cloud's where the player
 * left them empty; the provider's logo from the store when the item names none. */
static void w_merged(Writer *w, ItemText *t, CloudText *c, int64_t store, RustCallStatus *status) {
    const char *provider = either(t->provider, c->provider);
    char *stored = NULL;
    if (!*t->provider_logo && *provider) {
        void *logos = obj_get(store, "providerlogos", status);
        if (!logos) return;
        core_lock();
        stored = logos_url_of(logos, provider);
        core_unlock();
    }
    obj_release(store);
    w_str(w, either(t->title, c->title));
    w_str(w, either(t->subtitle, c->subtitle));
    w_str(w, either(c->artist, t->subtitle));
    w_str(w, either(t->collection, c->album));
    w_str(w, either(t->category, c->type));
    w_str(w, provider);
    w_str(w, either(t->provider_logo, stored));
    w_i8(w, 0);                                /* key */
    w_str(w, "");                              /* label */
    w_images(w, t->images, t->n_images);
    w_i64(w, t->duration > 0 ? t->duration : c->duration);
    w_str(w, t->uri);
    w_str(w, either(t->artwork, c->image));
    w_i32(w, t->n_creators);
    for (int i = 0; i < t->n_creators * 2; i++) w_str(w, t->creators[i]);
    free(stored);
}

RustBuffer uniffi_music_and_more_core_fn_func_merge(RustBuffer item, RustBuffer cloud, int64_t store, RustCallStatus *status) {
    Reader r = r_open(item);
    ItemText t = read_item_text(&r);
    CloudText c = read_cloud(cloud);
    Writer w = {0};
    if (r.bad) {
        set_panic(status, "merge: the item record is short");
        obj_release(store);
    } else {
        w_merged(&w, &t, &c, store, status);
    }
    rb_free(item);
    free_item_text(&t);
    free_cloud(&c);
    return w_finish(&w);
}

/* The item on screen (offer) merged with the cloud's record; none while nothing is shown. */
RustBuffer uniffi_music_and_more_core_fn_method_nowplayingfeed_merged(int64_t ptr, RustBuffer cloud, int64_t store, RustCallStatus *status) {
    CloudText c = read_cloud(cloud);
    Writer w = {0};
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, (free_cloud(&c), obj_release(store), rb_alloc(0)));
    RustBuffer shown = fd->shown ? rb_from_bytes(fd->shown, fd->shown_len) : rb_alloc(0);
    DONE(ptr);
    Reader r = r_open(shown);
    ItemText t = shown.len ? read_item_text(&r) : (ItemText) {0};
    w_i8(&w, shown.len && !r.bad);
    if (shown.len && !r.bad) w_merged(&w, &t, &c, store, status);
    else obj_release(store);
    if (shown.len) free_item_text(&t);
    rb_free(shown);
    free_cloud(&c);
    return w_finish(&w);
}

/* A video launch is offered when this context asked for one and the cloud's record is there. */
int8_t uniffi_music_and_more_core_fn_method_nowplayingfeed_launch_video(int64_t ptr, RustBuffer cloud, int8_t requested, RustCallStatus *status) {
    CloudText c = read_cloud(cloud);
    int launch = requested && c.some;
    free_cloud(&c);
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, 0);
    DONE(ptr);
    return (int8_t) launch;
}

/* Recommendations wait for the page while an item with a context plays that can't be sought. */
int8_t uniffi_music_and_more_core_fn_func_np_recs_shown(RustBuffer page, int8_t seekable, int8_t has_context, RustCallStatus *status) {
    int some = page.len > 0 && page.data[0];
    rb_free(page);
    return (int8_t) (!some && !seekable && has_context);
}

static char *fill_names(const char *pattern, const char *names) {
    const char *at = strstr(pattern, "{names}");
    if (!at) return xstrdup(pattern);
    return xprintf("%.*s%s%s", (int) (at - pattern), pattern, names, at + 7);
}

/* Title line, and the creators line: the artist, or for credited creators (name, role) the
 * "by" line of the authors and the "narrated by" line of the narrators. */
RustBuffer uniffi_music_and_more_core_fn_func_np_meta_lines(RustBuffer record, RustBuffer strings, RustCallStatus *status) {
    Reader r = r_open(record);
    char *title = r_str(&r), *subtitle = r_str(&r), *artist = r_str(&r);
    for (int i = 0; i < 4; i++) skip_s(&r);    /* album, genre, provider, logo */
    free(r_opt_str(&r));
    skip_s(&r);
    int n;
    Image *tags = read_images(&r, &n);
    free_images(tags, n);
    r_i64(&r);
    skip_s(&r), skip_s(&r);
    int pairs = r_i32(&r);
    Writer by = {0}, narrated = {0};
    for (int i = 0; i < pairs && !r.bad; i++) {
        char *name = r_str(&r), *role = r_str(&r);
        Writer *list = strstr(role, "arrat") ? &narrated : &by;
        if (list->len) w_text(list, ", ");
        w_text(list, name);
        free(name), free(role);
    }
    rb_free(record);
    Reader s = r_open(strings);
    char *by_pattern = r_str(&s), *narrated_pattern = r_str(&s);
    rb_free(strings);
    w_i8(&by, 0), w_i8(&narrated, 0);
    char *line;
    if (narrated.len > 1) {
        char *a = by.len > 1 ? fill_names(by_pattern, (char *) by.data) : xstrdup("");
        char *b = fill_names(narrated_pattern, (char *) narrated.data);
        line = xprintf("%s%s%s", a, *a ? " · " : "", b);
        free(a), free(b);
    } else {
        line = xstrdup(either(artist, subtitle));
    }
    Writer w = {0};
    w_str(&w, title);
    w_str(&w, line);
    free(title), free(subtitle), free(artist), free(line), free(by_pattern), free(narrated_pattern);
    free(by.data), free(narrated.data);
    return w_finish(&w);
}

/* The transport's view of the item (SeekControls): what can be sought, played, skipped, rated,
 * and the speed shown; podcasts and books jump by 30 s, the rest by 10 s. */
RustBuffer uniffi_music_and_more_core_fn_method_nptransport_view(int64_t ptr, RustBuffer item, RustBuffer facts, int64_t now, RustCallStatus *status) {
    int has = item.len > 0 && item.data[0];
    NowPlayingFields f = {0};
    if (has) f = read_now_playing(rb_from_bytes(item.data + 1, item.len - 1));
    rb_free(item);
    Reader r = r_open(facts);
    char *category = r_str(&r);
    int64_t duration = r_i64(&r);
    r_i8(&r);
    int known = r_i8(&r), playing = r_i8(&r);
    double speed = r_f64(&r);
    int busy = r_i8(&r) | r_i8(&r);           /* skipping, launch holding */
    rb_free(facts);
    int seekable = has && f.can[2] && known && duration > 0;
    int64_t step = strstr(category, "PODCAST") || strstr(category, "BOOK") ? LONG_SEEK_STEP_MS : SEEK_STEP_MS;
    free(category);
    free(f.item);
    Writer w = {0};
    TAKE(NpTransport, t, "nptransport", ptr, status, rb_alloc(0));
    int thumb = held(&t->thumb, thumb_of(f.thumb), now);
    DONE(ptr);
    w_i8(&w, seekable);
    w_i8(&w, has && (f.can[0] || f.can[1]));
    w_i8(&w, has && f.can[5]);
    w_i8(&w, has && f.can[6]);
    /* seekInfo (PlaybackOptions): first modes, no timer or equalizer, the item's repeat and shuffle */
    w_i32(&w, 1), w_i32(&w, 1), w_i8(&w, 0), w_i8(&w, 0), w_i32(&w, 1), w_i32(&w, 1), w_i8(&w, 0);
    w_i8(&w, 0), w_i8(&w, 0), w_i8(&w, 0), w_i8(&w, 0), w_i8(&w, 0);
    w_i8(&w, f.repeat == 2 || f.repeat == 3), w_i8(&w, f.shuffle != 0), w_i32(&w, 0);
    w_i8(&w, 0), w_i8(&w, 0), w_i8(&w, 0);
    w_i8(&w, has && !playing), w_i8(&w, has && playing), w_i8(&w, 0), w_i8(&w, has), w_i8(&w, has);
    w_i8(&w, has), w_i8(&w, has && f.can[4] && !busy);
    w_i8(&w, has), w_i8(&w, has && f.can[3] && !busy);
    w_i32(&w, seekable ? 2 : 1);
    w_i64(&w, step);
    for (int i = 0; i < 2; i++) w_i8(&w, seekable), w_i8(&w, seekable && !busy), w_i8(&w, 0);
    w_i8(&w, has && f.can[7]);
    if (has && f.can[7]) w_i32(&w, thumb);
    w_i8(&w, has && f.can_speed);
    if (has && f.can_speed) w_f64(&w, speed);
    return w_finish(&w);
}

/* The Now Playing page the item needs: one request per item, by its id or, for a player that names
 * none, by its playback session (the same request object while the item stays, as page requests
 * compare by identity; it names that id to the page's request); none for an item with neither. */
RustBuffer uniffi_music_and_more_core_fn_method_nowplayingfeed_page_request(int64_t ptr, RustBuffer item, int64_t now, RustCallStatus *status) {
    Reader ids = r_open(item);
    skip_s(&ids), skip_s(&ids), skip_s(&ids), skip_s(&ids);
    char *session = r_str(&ids);               /* playbackSessionId */
    NowPlayingFields f = read_now_playing(item);
    if (*f.item) free(session);
    else free(f.item), f.item = session;
    Writer w = {0};
    int64_t replaced = 0, page = 0;
    TAKE(Feed, fd, "nowplayingfeed", ptr, status, (free(f.item), rb_alloc(0)));
    if (*f.item && (!fd->page_item || strcmp(fd->page_item, f.item))) {
        replaced = fd->page;
        free(fd->page_item);
        fd->page = obj_new("pagerequest", xstrdup(f.item), free);
        fd->page_item = xstrdup(f.item);
    }
    if (*f.item) {
        page = fd->page;
        ((Obj *) (intptr_t) page)->refs++;     /* the caller's reference */
    }
    DONE(ptr);
    if (replaced) obj_release(replaced);
    w_i8(&w, (int8_t) (page != 0));
    if (page) w_i64(&w, page);
    free(f.item);
    return w_finish(&w);
}

/* ---- playback speed: sent to the player as an event, or over DCP where a feature gate says so ---- */

#define SPEED_DCP_GATE "SPEED_VIA_DCP"

int8_t uniffi_music_and_more_core_fn_func_speed_via_dcp(RustBuffer gates, RustCallStatus *status) {
    Reader r = r_open(gates);
    int n = r_i32(&r), via = 0;
    for (int i = 0; i < n && !r.bad; i++) {
        char *name = r_str(&r);
        int enabled = r_i8(&r);
        if (enabled && !strcasecmp(name, SPEED_DCP_GATE)) via = 1;
        free(name);
    }
    rb_free(gates);
    return (int8_t) via;
}

/* The speed event (namespace, name, JSON payload) the player's event sender carries. */
RustBuffer uniffi_music_and_more_core_fn_func_update_speed_event(double speed, RustCallStatus *status) {
    Writer w = {0};
    char *payload = xprintf("{\"playbackSpeed\":%g}", speed);
    w_str(&w, "PlaybackController");
    w_str(&w, "PlaybackSpeedChanged");
    w_str(&w, payload);
    free(payload);
    return w_finish(&w);
}

/* ---- lyrics viewed: a lyrics view is reported once per playback context, with the number of
 * timed lines the view holds, when the lyrics carry a viewed action; hiding them, or another
 * customer, starts over ---- */

typedef struct LyricsTracker {
    char *reported;         /* the context last reported */
    int shown;
} LyricsTracker;

static void lyrics_destroy(void *self) {
    free(((LyricsTracker *) self)->reported);
    free(self);
}

int64_t uniffi_music_and_more_core_fn_constructor_lyricsviewedtracker_new(RustCallStatus *status) {
    return obj_new("lyricsviewedtracker", calloc(1, sizeof(LyricsTracker)), lyrics_destroy);
}

RustBuffer uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lyrics_shown(int64_t ptr, RustBuffer context, RustBuffer state, RustCallStatus *status) {
    char *id = rb_take_str(context);
    Reader r = r_open(state);
    int viewed = r_i8(&r), lines = r_i32(&r);
    rb_free(state);
    Writer w = {0};
    TAKE(LyricsTracker, t, "lyricsviewedtracker", ptr, status, (free(id), rb_alloc(0)));
    int report = viewed && (!t->reported || strcmp(t->reported, id));
    t->shown = 1;
    if (report) {
        free(t->reported);
        t->reported = xstrdup(id);
    }
    DONE(ptr);
    w_i8(&w, (int8_t) report);
    if (report) w_str(&w, id), w_i32(&w, lines);
    free(id);
    return w_finish(&w);
}

void uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lyrics_hidden(int64_t ptr, RustCallStatus *status) {
    TAKE(LyricsTracker, t, "lyricsviewedtracker", ptr, status, );
    t->shown = 0;
    free(t->reported);
    t->reported = NULL;
    DONE(ptr);
}

/* The outgoing customer's views still to send: none, as each view is reported when shown. */
RustBuffer uniffi_music_and_more_core_fn_method_lyricsviewedtracker_customer_changed(int64_t ptr, RustCallStatus *status) {
    uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lyrics_hidden(ptr, status);
    Writer w = {0};
    w_i8(&w, 0);
    return w_finish(&w);
}

/* The lines the lyrics view laid out: nothing to keep beyond the view being shown. */
void uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lines_at(int64_t ptr, RustBuffer lines, float first, float next, RustCallStatus *status) {
    rb_free(lines);
    TAKE(LyricsTracker, t, "lyricsviewedtracker", ptr, status, );
    DONE(ptr);
}

/* The up-next sheet's shuffle pill (np_up_next_sheet, TripleRectConverter) on a screen
 * (Size2Converter), as the up-next grid reads it (the pill's height, its touch target's height and
 * how far the target reaches above the pill): a target-high pill centred in a header-high band at
 * the top of the panel box, the band its touch target; then the panel box (not read). The last
 * argument is not read. */
RustBuffer uniffi_music_and_more_core_fn_func_np_up_next_sheet(RustBuffer spec, RustBuffer metrics, float unused,
                                                               RustCallStatus *status) {
    float g[G_COUNT], b[4];
    panel_box(spec, metrics, g, b, NULL);
    float mid = b[1] + g[G_HEADER] / 2;
    Writer out = {0};
    w_rect(&out, b[0], mid - g[G_TARGET] / 2, b[2], mid + g[G_TARGET] / 2);
    w_rect(&out, b[0], b[1], b[2], b[1] + g[G_HEADER]);
    w_rect(&out, b[0], b[1], b[2], b[3]);
    return w_finish(&out);
}
