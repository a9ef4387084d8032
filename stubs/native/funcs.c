/*
 * Stand-in for the native core library libmusic_and_more_core: small free functions: timings and
 * thresholds (plain values where nothing in the repository gives them), the background-exit
 * deadline, player policy checks, layout counts, metric names and the request records built from
 * their inputs.
 */
#include "core.h"

#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define OWN_PACKAGE "com.amazon.audiohome"
#define BACKGROUND_EXIT_MS (15L * 60 * 1000)
#define ROW_SWAP_TAP_GUARD_MS 500
#define PLAYBACK_RETRIES 2

int64_t uniffi_music_and_more_core_fn_func_emp_idle_teardown_ms(RustCallStatus *status) { return 5L * 60 * 1000; }
int64_t uniffi_music_and_more_core_fn_func_skip_pending_ms(RustCallStatus *status) { return 3000; }
int64_t uniffi_music_and_more_core_fn_func_short_seek_step_ms(RustCallStatus *status) { return 10000; }
int64_t uniffi_music_and_more_core_fn_func_launch_timeout_ms(RustCallStatus *status) { return LAUNCH_TIMEOUT_MS; }
int64_t uniffi_music_and_more_core_fn_func_launch_skeleton_fade_ms(RustCallStatus *status) { return 300; }
int64_t uniffi_music_and_more_core_fn_func_tile_launch_tick_ms(RustCallStatus *status) { return 100; }
int64_t uniffi_music_and_more_core_fn_func_rail_now_playing_hold_ms(RustCallStatus *status) { return 2000; /* nowplaying.c RAIL_HOLD_MS */ }
int64_t uniffi_music_and_more_core_fn_func_xray_rotate_ms(RustCallStatus *status) { return 8000; }
int64_t uniffi_music_and_more_core_fn_func_np_background_video_fade_in_ms(RustCallStatus *status) { return 500; }
float uniffi_music_and_more_core_fn_func_browse_scroll_hint_distance_share(RustCallStatus *status) { return 0.25f; }
float uniffi_music_and_more_core_fn_func_np_grid_control_plate_alpha(RustCallStatus *status) { return 0.6f; }
float uniffi_music_and_more_core_fn_func_np_grid_mini_player_overview_alpha(RustCallStatus *status) { return 0.9f; }

/* A manual scroll of the lyrics holds them in place a while before they follow the song again. */
int64_t uniffi_music_and_more_core_fn_func_lyrics_manual_hold_ms(int8_t manual, RustCallStatus *status) {
    return manual ? 5000 : 0;
}

RustBuffer uniffi_music_and_more_core_fn_func_own_player_package(RustCallStatus *status) {
    return rb_from_str(OWN_PACKAGE);
}

int8_t uniffi_music_and_more_core_fn_func_is_own_player(RustBuffer package, RustCallStatus *status) {
    char *p = rb_take_str(package);
    int8_t own = (int8_t) (strcmp(p, OWN_PACKAGE) == 0);
    free(p);
    return own;
}

RustBuffer uniffi_music_and_more_core_fn_func_captions_pref_key(RustCallStatus *status) {
    return rb_from_str("captions_prefs");
}

RustBuffer uniffi_music_and_more_core_fn_func_np_extension_tab_pref_key(RustCallStatus *status) {
    return rb_from_str("np_extension_tab");
}

/* The process ends a while after going to the background, unless a session is live or something
 * plays: Option<i64> background start in, Option<i64> deadline out. */
RustBuffer uniffi_music_and_more_core_fn_func_background_exit_at(RustBuffer since, int64_t now, int8_t live_session,
                                                                 int8_t now_playing, RustCallStatus *status) {
    Reader r = r_open(since);
    int some = r_i8(&r);
    int64_t at = some ? r_i64(&r) : 0;
    rb_free(since);
    Writer w = {0};
    int exits = some && !live_session && !now_playing;
    w_i8(&w, (int8_t) exits);
    if (exits) w_i64(&w, at + BACKGROUND_EXIT_MS);
    return w_finish(&w);
}

/* A tap right after the row's items were swapped under it is dropped; -1 means never swapped. */
int8_t uniffi_music_and_more_core_fn_func_row_tap_after_swap_ignored(int64_t swapped_at, int64_t now, RustCallStatus *status) {
    return (int8_t) (swapped_at >= 0 && now >= swapped_at && now - swapped_at < ROW_SWAP_TAP_GUARD_MS);
}

/* Progress shown while waiting: follows the expected time but stops short of the end. */
float uniffi_music_and_more_core_fn_func_simulated_progress_percent(int64_t elapsed, int64_t total, RustCallStatus *status) {
    if (total <= 0) return 0;
    double p = 100.0 * (double) elapsed / (double) total;
    return (float) (p > 95.0 ? 95.0 : p);
}

/* Jump 10/30 s: from the position by the step (default the short seek step), kept inside the
 * track and the bound (0 means none). */
int64_t uniffi_music_and_more_core_fn_func_jump_target(RustBuffer step, int64_t position, int8_t forward, int64_t total,
                                                      int64_t bound, RustCallStatus *status) {
    Reader r = r_open(step);
    int64_t s = r_i8(&r) ? r_i64(&r) : 10000;
    rb_free(step);
    int64_t t = position + (forward ? s : -s);
    if (bound > 0 && t > bound) t = bound;
    if (total > 0 && t > total) t = total;
    return t < 0 ? 0 : t;
}

/* A held value (Option<bool>) stands for the player's state until the hold runs out. */
int8_t uniffi_music_and_more_core_fn_func_held_bool(RustBuffer held, int64_t held_at, int8_t playing, int64_t now,
                                                   RustCallStatus *status) {
    Reader r = r_open(held);
    int some = r_i8(&r);
    int value = some ? r_i8(&r) : 0;
    rb_free(held);
    if (some && now - held_at < 2000) return (int8_t) value;
    return playing;
}

/* The player is prepared again after an error until it has played or the retries are used up. */
int8_t uniffi_music_and_more_core_fn_func_emp_retry_playback_error(int32_t category, int8_t played, int32_t retries,
                                                                   RustCallStatus *status) {
    return (int8_t) (!played && retries < PLAYBACK_RETRIES);
}

int8_t uniffi_music_and_more_core_fn_func_emp_stall_give_up(int64_t stalled_ms, int8_t playing, RustCallStatus *status) {
    return (int8_t) (playing && stalled_ms >= 30000);
}

int8_t uniffi_music_and_more_core_fn_func_emp_last_track_saves_on_seek(int8_t playing, RustCallStatus *status) {
    /* a paused player saves on seek; a playing one saves with its regular progress */
    return (int8_t) !playing;
}

int8_t uniffi_music_and_more_core_fn_func_xray_rotates(int32_t size, RustCallStatus *status) {
    return (int8_t) (size > 1);
}

/* Whole rows of square tiles that fit the height, at least one row, never more than there are. */
int32_t uniffi_music_and_more_core_fn_func_browse_visible_tiles(float width, float height, float columns, float spacing,
                                                               int32_t count, RustCallStatus *status) {
    int cols = (int) columns;
    if (cols <= 0 || width <= 0) return count;
    float tile = (width - spacing * (float) (cols - 1)) / (float) cols;
    int rows = tile > 0 ? (int) ((height + spacing) / (tile + spacing)) : 1;
    if (rows < 1) rows = 1;
    return rows * cols < count ? rows * cols : count;
}

float uniffi_music_and_more_core_fn_func_browse_carousel_settle_velocity(float velocity, float min, float max,
                                                                        RustCallStatus *status) {
    float v = (velocity < 0 ? -velocity : velocity) < min ? 0 : velocity;
    if (v > max) v = max;
    if (v < -max) v = -max;
    return v;
}

/* ---- metric names ----
 * MetricKey variants in the order unnamed.MetricKey declares them (1-based); the name is the key in
 * upper camel case. */
static const char *metric_keys[] = {
    "APP_LOADED", "CONTENT_HOME_FULLY_LOADED", "COMPONENT_AUDIO_HOME", "CONTENT_HOME",
    "PLAYER_PRE_START_BUFFER_UNDERRUN_COUNT", "PLAYER_BUFFER_UNDERRUN_COUNT",
    "PLAYER_BUFFER_UNDERRUN_DURATION", "PLAYER_REACHED_PLAYING", "PLAYER_STARTUP_TOTAL",
    "PLAYER_STARTUP_PLAYER", "PLAYER_PROGRESSION_LATENCY", "PLAYER_PROGRESSION_FATAL_ERROR",
    "PLAYER_FATAL_ERROR", "PLAYER_PREPARE_ERROR", "PLAYER_REACHED_END",
    "PLAYER_DRM_LICENSE_LATENCY", "PLAYER_STARTUP_VIDEO", "PLAYER_BITRATE_UP_COUNT",
    "PLAYER_BITRATE_UP_RUNGS", "PLAYER_BITRATE_DOWN_COUNT", "PLAYER_BITRATE_DOWN_RUNGS",
    "PLAYER_DRM_LICENSE_ERROR", "PLAYER_DROPPED_FRAME", "PLAYER_PLAYBACK_TIME",
    "PLAYER_NON_FATAL_COUNT", "PLAYER_RENDERED_FRAME", "PLAYER_VIDEO_TIER_TOP",
    "PLAYER_VIDEO_TIER_MIDDLE", "PLAYER_VIDEO_TIER_LOWEST", "PLAYER_ABANDONED_BEFORE_READY",
};

static char *camel(const char *key) {
    char *out = malloc(strlen(key) + 1);
    int j = 0, up = 1;
    for (const char *p = key; *p; p++) {
        if (*p == '_') { up = 1; continue; }
        out[j++] = (char) (up ? toupper((unsigned char) *p) : tolower((unsigned char) *p));
        up = 0;
    }
    out[j] = 0;
    return out;
}

/* The camel-case name of an enum argument (i32 index from 1) among the given constant names. */
static RustBuffer camel_name(RustBuffer arg, const char *const *names, int n, const char *unknown, RustCallStatus *status) {
    Reader r = r_open(arg);
    int v = r_i32(&r);
    rb_free(arg);
    if (v < 1 || v > n) {
        set_panic(status, unknown);
        return rb_alloc(0);
    }
    char *name = camel(names[v - 1]);
    RustBuffer b = rb_from_str(name);
    free(name);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_func_metric_name(RustBuffer key, RustCallStatus *status) {
    return camel_name(key, metric_keys, (int) (sizeof metric_keys / sizeof *metric_keys), "unknown metric key", status);
}

/* PlayerAction (StatusEnumConverter), 1-based. */
static const char *player_actions[] = {
    "SUBGROUP_CARD", "SUBGROUP_EXTENSIONS", "PLAY", "PAUSE", "NEXT", "PREVIOUS", "LOOP_ON", "LOOP_OFF",
    "SHUFFLE_ON", "SHUFFLE_OFF", "THUMBS_UP", "THUMBS_DOWN", "PROGRESS_BAR_SCRUB", "MUSIC_AND_MORE",
    "LYRICS_TAB", "VISUAL_XRAY_TAB", "QUEUE_TAB", "EXTENSION_PANEL_OPEN", "EXTENSION_PANEL_CLOSE",
    "SEEK_FORWARD", "SEEK_BACKWARD", "VIEW_PLAYLIST", "SAVE_PLAYLIST", "CLOSED_CAPTIONS_ON",
    "CLOSED_CAPTIONS_OFF", "DISPLAY_MODE_VIDEO", "DISPLAY_MODE_AUDIO", "DEVICE_PICKER", "LYRICS",
    "VISUAL_XRAY", "QUEUE", "CONTINUE_ALARM", "DISMISS_ALARM", "SNOOZE_ALARM", "FLYOVER_MODAL",
};

/* The name a Now Playing control goes under in BI events: its action in camel case. */
RustBuffer uniffi_music_and_more_core_fn_func_np_ui_name(RustBuffer action, RustCallStatus *status) {
    return camel_name(action, player_actions, (int) (sizeof player_actions / sizeof *player_actions), "unknown player action",
                      status);
}

/* ---- streams ---- */

static int ends_with(const char *s, const char *suffix) {
    size_t n = strlen(s), k = strlen(suffix);
    return n >= k && !strcasecmp(s + n - k, suffix);
}

/* The URL without its query and fragment. */
static char *url_path(const char *url) {
    char *p = xstrdup(url);
    p[strcspn(p, "?#")] = 0;
    return p;
}

/* "dash", "hls" or "progressive", from the URL's file type. */
RustBuffer uniffi_music_and_more_core_fn_func_emp_stream_format(RustBuffer url, RustCallStatus *status) {
    char *u = rb_take_str(url);
    char *p = url_path(u);
    const char *f = ends_with(p, ".mpd") ? "dash" : ends_with(p, ".m3u8") ? "hls" : "progressive";
    free(u);
    free(p);
    return rb_from_str(f);
}

/* Streams are fetched over http(s) from a named host; an expected host (optional) must match. */
int8_t uniffi_music_and_more_core_fn_func_emp_stream_url_allowed(RustBuffer url, RustBuffer host, RustCallStatus *status) {
    char *u = rb_take_str(url);
    char *h = rb_take_opt_str(host);
    const char *rest = !strncasecmp(u, "https://", 8) ? u + 8 : !strncasecmp(u, "http://", 7) ? u + 7 : NULL;
    size_t len = rest ? strcspn(rest, ":/?#") : 0;
    int ok = rest && len > 0 && (!h || (strlen(h) == len && !strncasecmp(rest, h, len)));
    free(u);
    free(h);
    return (int8_t) ok;
}

/* A playlist file (.m3u, .pls) names the stream instead of being one. */
int8_t uniffi_music_and_more_core_fn_func_emp_follows_playlist_file(RustBuffer url, RustCallStatus *status) {
    char *u = rb_take_str(url);
    char *p = url_path(u);
    int8_t follows = (int8_t) (ends_with(p, ".m3u") || ends_with(p, ".pls"));
    free(u);
    free(p);
    return follows;
}

/* The first stream a playlist file (M3U lines or PLS "FileN=") names, if any. */
RustBuffer uniffi_music_and_more_core_fn_func_emp_playlist_file_stream(RustBuffer body, RustCallStatus *status) {
    char *text = rb_take_str(body);
    char *found = NULL;
    char *save = NULL;
    for (char *line = strtok_r(text, "\r\n", &save); line && !found; line = strtok_r(NULL, "\r\n", &save)) {
        while (*line == ' ' || *line == '\t') line++;
        if (!strncasecmp(line, "file", 4) && strchr(line, '=')) line = strchr(line, '=') + 1;
        else if (*line == '#' || *line == '[' || strchr(line, '=')) continue;
        if (!strncasecmp(line, "http://", 7) || !strncasecmp(line, "https://", 8)) found = line;
    }
    Writer w = {0};
    w_opt_str(&w, found);
    free(text);
    return w_finish(&w);
}

/* ---- player metric names ---- */

/* A player metric split by whether the stream had buffered before: "<key>.Buffered" or
 * "<key>.Unbuffered". */
RustBuffer uniffi_music_and_more_core_fn_func_player_metric_with_mode(RustBuffer key, int8_t buffered, RustCallStatus *status) {
    char *k = rb_take_str(key);
    char *name = xprintf("%s.%s", k, buffered ? "Buffered" : "Unbuffered");
    RustBuffer b = rb_from_str(name);
    free(k);
    free(name);
    return b;
}

static RustBuffer metric_under(const char *prefix, RustBuffer label) {
    char *l = rb_take_str(label);
    char *c = camel(*l ? l : "unknown");
    char *name = xprintf("%s.%s", prefix, c);
    RustBuffer b = rb_from_str(name);
    free(l), free(c), free(name);
    return b;
}

RustBuffer uniffi_music_and_more_core_fn_func_player_engine_error_metric_name(RustBuffer code, RustCallStatus *status) {
    return metric_under("PlayerEngineError", code);
}

RustBuffer uniffi_music_and_more_core_fn_func_player_media_session_metric_name(RustBuffer event, RustCallStatus *status) {
    return metric_under("PlayerMediaSession", event);
}

/* ---- launch ids and now-playing sessions ---- */

/* A launch id from a deep link: 1 to 128 characters of letters, digits, '.', '_', ':' or '-'. */
int8_t uniffi_music_and_more_core_fn_func_valid_launch_id(RustBuffer id, RustCallStatus *status) {
    char *s = rb_take_str(id);
    size_t n = strlen(s);
    int ok = n > 0 && n <= 128;
    for (size_t i = 0; ok && i < n; i++)
        ok = isalnum((unsigned char) s[i]) || strchr("._:-", s[i]) != NULL;
    free(s);
    return (int8_t) ok;
}

/* The playback session id of a now-playing record (its fifth string), if it has one. */
RustBuffer uniffi_music_and_more_core_fn_func_now_playing_session_id(RustBuffer np, RustCallStatus *status) {
    Reader r = r_open(np);
    char *s = NULL;
    for (int i = 0; i < 5; i++) free(s), s = r_str(&r);
    rb_free(np);
    Writer w = {0};
    w_opt_str(&w, !r.bad && *s ? s : NULL);
    free(s);
    return w_finish(&w);
}

/* The key of the Now Playing page an item is shown on: its audio item id, or its uri when the
 * item has none. */
RustBuffer uniffi_music_and_more_core_fn_func_page_key(RustBuffer np, RustCallStatus *status) {
    Reader r = r_open(np);
    char *uri = r_str(&r), *item = r_str(&r);
    rb_free(np);
    RustBuffer b = rb_from_str(*item ? item : uri);
    free(uri), free(item);
    return b;
}

/* The mini bar shows an item from the cloud (one with an audio item id), whose Now Playing page
 * the cloud has to give. */
int8_t uniffi_music_and_more_core_fn_func_mini_bar_needs_cloud(RustBuffer np, RustCallStatus *status) {
    Reader r = r_open(np);
    free(r_str(&r));
    char *item = r_str(&r);
    rb_free(np);
    int8_t needs = (int8_t) (!r.bad && *item);
    free(item);
    return needs;
}

/* ---- browse carousel and scroll hint ---- */

#define SCROLL_HINT_MS 1200

/* A tap on the carousel's current tile clicks it; on another tile it selects that one. */
RustBuffer uniffi_music_and_more_core_fn_func_browse_carousel_tap(int32_t tapped, int32_t current, RustCallStatus *status) {
    Writer w = {0};
    w_i32(&w, tapped == current ? 2 : 1);
    w_i32(&w, tapped);
    return w_finish(&w);
}

static char **read_strings(RustBuffer buf, int *n) {
    Reader r = r_open(buf);
    *n = r_i32(&r);
    if (*n < 0) *n = 0;
    char **s = calloc((size_t) *n + 1, sizeof(char *));
    for (int i = 0; i < *n; i++) s[i] = r_str(&r);
    rb_free(buf);
    return s;
}

static void free_strings(char **s, int n) {
    for (int i = 0; i < n; i++) free(s[i]);
    free(s);
}

/* After the items change, the carousel stays on the item it showed, or as near its place as the
 * new items allow. */
int32_t uniffi_music_and_more_core_fn_func_browse_carousel_keep_position(int32_t position, RustBuffer before, RustBuffer after,
                                                                        RustCallStatus *status) {
    int nb, na;
    char **b = read_strings(before, &nb), **a = read_strings(after, &na);
    int keep = position;
    if (position >= 0 && position < nb)
        for (int i = 0; i < na; i++)
            if (!strcmp(a[i], b[position])) { keep = i; goto done; }
    if (keep >= na) keep = na - 1;
    if (keep < 0) keep = 0;
done:
    free_strings(b, nb);
    free_strings(a, na);
    return keep;
}

/* The hint moves the row out and back once: share of the hint distance at a time since start. */
float uniffi_music_and_more_core_fn_func_browse_scroll_hint_shift(int64_t elapsed, RustCallStatus *status) {
    if (elapsed <= 0 || elapsed >= SCROLL_HINT_MS) return 0;
    float t = (float) elapsed / SCROLL_HINT_MS;
    return t < 0.5f ? 2 * t : 2 * (1 - t);
}

int8_t uniffi_music_and_more_core_fn_func_browse_scroll_hint_done(int64_t elapsed, RustCallStatus *status) {
    return (int8_t) (elapsed >= SCROLL_HINT_MS);
}

/* Moves one step through a carousel of count items, wrapping at both ends. */
int32_t uniffi_music_and_more_core_fn_func_browse_carousel_step(int32_t index, int32_t count, int8_t forward, RustCallStatus *status) {
    if (count <= 0) return 0;
    return ((forward ? index + 1 : index - 1) % count + count) % count;
}

/* Media-session actions (PlaybackStateCompat bits) for a track's settings record: seekable,
 * skips forward, skips back, shuffle/loop?, label?, speedRange?, ... Stop, pause, play and
 * play/pause are always there. */
int64_t uniffi_music_and_more_core_fn_func_emp_supported_actions(RustBuffer settings, RustCallStatus *status) {
    Reader r = r_open(settings);
    int seek = r_i8(&r), next = r_i8(&r), previous = r_i8(&r);
    int modes = r_i8(&r) ? r_i8(&r) : 0;
    if (r_i8(&r)) free(r_str(&r));
    int speeds = r_i8(&r);
    rb_free(settings);
    int64_t mask = 1 | 2 | 4 | 512;
    if (seek) mask |= 256;
    if (next) mask |= 32;
    if (previous) mask |= 16;
    if (modes) mask |= (1L << 18) | (1L << 21);
    if (speeds) mask |= 1L << 22;
    return mask;
}

/* Page requests compare by identity: the same request object. */
int8_t uniffi_music_and_more_core_fn_method_pagerequest_uniffi_trait_eq_eq(int64_t ptr, int64_t other, RustCallStatus *status) {
    int8_t same = (int8_t) (ptr == other);
    obj_release(ptr);
    obj_release(other);
    return same;
}

/* ---- player policy ---- */

#define TRACK_END_SLACK_MS 1000

/* Video tracks are on when there is a surface to show them on. */
int8_t uniffi_music_and_more_core_fn_func_emp_video_tracks_enabled(int8_t own_player, int8_t has_surface, RustCallStatus *status) {
    return (int8_t) (has_surface != 0);
}

/* Whether the position is at the end of the track: within a second of the duration the stream
 * reported, else of the one the track names (both Option<i64>). */
int8_t uniffi_music_and_more_core_fn_func_emp_at_track_end(int64_t position, RustBuffer stream_duration, RustBuffer track_duration,
                                                          RustCallStatus *status) {
    Reader a = r_open(stream_duration), b = r_open(track_duration);
    int has_a = r_i8(&a), has_b = r_i8(&b);
    int64_t da = has_a ? r_i64(&a) : 0, db = has_b ? r_i64(&b) : 0;
    rb_free(stream_duration);
    rb_free(track_duration);
    int64_t d = has_a && da > 0 ? da : db;
    return (int8_t) (d > 0 && position >= d - TRACK_END_SLACK_MS);
}

/* The BI page of a home tab: BiPage (pageId, pageContentType?). */
RustBuffer uniffi_music_and_more_core_fn_func_bi_page(RustBuffer tab, RustBuffer content_type, RustCallStatus *status) {
    char *t = rb_take_str(tab);
    char *ct = rb_take_opt_str(content_type);
    char *page = xprintf("home/%s", *t ? t : "main");
    Writer w = {0};
    w_str(&w, page);
    w_opt_str(&w, ct);
    free(t), free(ct), free(page);
    return w_finish(&w);
}

/* The app's version from its build name: the numeric parts ("2.135050.1.1.n" gives
 * "2.135050.1.1"). */
RustBuffer uniffi_music_and_more_core_fn_func_native_app_version(RustBuffer build, RustCallStatus *status) {
    char *b = rb_take_str(build);
    size_t end = 0;
    for (size_t i = 0; b[i]; i++) {
        if (isdigit((unsigned char) b[i])) end = i + 1;
        else if (b[i] != '.') break;
    }
    b[end] = 0;
    RustBuffer r = rb_from_str(b);
    free(b);
    return r;
}

/* ---- device classes ---- */

/* DisplayLayout (OptionalStatusEnumConverter), 1-based; the theme's device classes are named the
 * same in lower case with an underscore before the size ("hub_5", "tv_10ft"). */
static const char *const DISPLAY_LAYOUTS[] = {"HUB5", "HUB8", "HUB10", "HUB15", "PORTRAIT", "TV10FT"};

/* The display layout of a theme's device class, or none for a class the core does not know. */
RustBuffer uniffi_music_and_more_core_fn_func_device_class_id(RustBuffer theme_class, RustCallStatus *status) {
    char *t = rb_take_str(theme_class);
    size_t k = 0;
    for (size_t i = 0; t[i]; i++)
        if (t[i] != '_') t[k++] = (char) toupper((unsigned char) t[i]);
    t[k] = 0;
    int found = 0;
    for (int i = 0; i < (int) (sizeof DISPLAY_LAYOUTS / sizeof *DISPLAY_LAYOUTS); i++)
        if (!strcmp(t, DISPLAY_LAYOUTS[i])) found = i + 1;
    free(t);
    Writer w = {0};
    w_i8(&w, (int8_t) (found > 0));
    if (found) w_i32(&w, found);
    return w_finish(&w);
}

/* Whether browsing is blocked for a locale (the request key) on a device kind (DisplayTarget).
 * BlockingConfig names no blocked locale (it carries no field), so only a request with no locale
 * to browse in is blocked. */
int8_t uniffi_music_and_more_core_fn_func_browse_blocked(RustBuffer key, RustBuffer target, RustBuffer config, RustCallStatus *status) {
    char *locale = rb_take_str(key);
    int8_t blocked = (int8_t) (*locale == 0);
    free(locale);
    rb_free(target), rb_free(config);
    return blocked;
}

/* ---- the device's UI profile ----
 * ShapeInfo (ShapeStyle): the unit size f32, the GridSpec (FfiRecordConverter: GRID_VALUES values,
 * the i32 at PROFILE_INTS, the i8 npLabels, the carousel spec inline at its end, whose
 * velocityWindowMs is its one i32), then the row layout (the display layout itself), the home layout
 * (HomeLayout: 1 CAROUSEL, 2 SHELVES) and the axis (1 ROW, 2 COLUMN). The values are plain dp for a
 * 1280 dp wide hub; the other layouts scale the lengths by their unit size over 8. The home layout
 * is the setting MUSIC_AND_MORE_CORE_HOME_LAYOUT ("shelves"), else the carousel. */
#define GRID_VALUES 251
#define PROFILE_NP_LABELS 202
static const float PROFILE[GRID_VALUES + 33] = {
    24, 48, 32, 24, 64, 48, 48, 48, 40, 56, 72, 16, 32, 8, 64, 48, 16, 8, 200, 28,        /* margin .. clockLine */
    64, 48, 12, 20, 6, 64, 32, 320, 560, 48, 64, 120, 0.45f, 24, 24, 160, 12, 24, 44, 2,  /* speedW .. titleMaxLines */
    28, 8, 24, 8, 20, 12, 20, 72, 32, 8, 8, 8, 12, 8, 40, 48, 40, 56, 48, 80,             /* creatorLine .. play */
    24, 24, 20, 4, 2, 2, 2, 2, 160, 16, 16, 8, 24, 32, 24, 16, 224, 8, 20, 48,            /* groupGap .. recEndPad */
    16, 96, 16, 8, 64, 96, 7, 12, 2, 32, 200, 280, 12, 176, 8, 192, 4, 12, 24, 20,        /* railX .. itemSubtitleH */
    96, 0.6f, 16, 64, 16, 8, 8, 4, 2, 16, 4, 24, 48, 64, 120, 16, 32, 2, 24, 24,          /* miniH .. statusButtonGap */
    56, 160, 24, 24, 56, 16, 88, 64, 12, 16, 14, 16, 48, 24, 32, 88, 24, 48, 20, 20,      /* statusButtonH .. skeletonBarH */
    240, 320, 120, 320, 360, 8, 16, 5, 0, 56, 16, 320, 8, 24, 64, 96, 8, 120, 40, 56,     /* skeletonCardsBarW .. lyricPitch */
    96, 64, 96, 96, 16, 20, 32, 3, 2, 8, 96, 8, 8, 10, 24, 28, 16, 16, 8, 24,             /* lyricTop .. errorGlyph */
    8, 2, 16, 480, 16, 320, 400, 96, 56, 8, 56, 16, 16, 16, 48, 5, 2, 72, 80, 56,         /* errorTextGap .. secondary */
    24, 96, 1, 1, 1, 24, 12, 32, 24, 4, 56, 32, 72, 4, 16, 20, 32, 2, 32, 48,             /* trGap .. video.sidePad */
    160, 200, 200, 300, 5000, 1, 1.7778f, 48, 56, 160, 360, 64, 2, 30, 48, 24, 1, 0.5f, 0.8f, 0.6f, /* .. imageScrim */
    0.4f, 56, 12, 16, 1, 24, 20, 16, 64, 400, 400,                                        /* ambientScrim .. pickerPanelW */
    24, 64, 112, 96, 640, 320, 240, 180, 300, 520, 0.7f, 0.4f, 200, 48, 1032, 8, 12,      /* carousel: headerTop .. cardTextEnd */
    28, 22, 4, 24, 480, 400, 240, 12, 8, 48, 1, 0.85f, 400, 1, 100, 64,                   /* titleLine .. overscroll */
};
/* Counts, indexes and alignments (i32), and the values that are no length: shares, opacities,
 * times, speeds, rows, the hairline and the carousel's spring. */
static const short PROFILE_INTS[] = {39, 86, 88, 117, 148, 167, 168, 181, 195, 196, 203, 204, 217, 225, GRID_VALUES + 31};
static const short PROFILE_UNSCALED[] = {32, 101, 147, 222, 223, 224, 226, 233, 236, 237, 238, 239, 240, 244,
                                         GRID_VALUES + 10, GRID_VALUES + 11, GRID_VALUES + 27, GRID_VALUES + 28,
                                         GRID_VALUES + 29, GRID_VALUES + 30};
/* The unit size of each display layout (HUB5 .. TV10FT), in dp. */
static const float UNIT_SIZES[] = {6, 8, 8, 10, 8, 12};
enum { LAYOUT_PORTRAIT = 5 };

static int listed(const short *list, size_t n, int i) {
    for (size_t k = 0; k < n; k++)
        if (list[k] == i) return 1;
    return 0;
}

RustBuffer uniffi_music_and_more_core_fn_func_ui_profile(RustBuffer layout, RustCallStatus *status) {
    Reader r = r_open(layout);
    int32_t display = r_i32(&r);
    rb_free(layout);
    if (display < 1 || display > (int32_t) (sizeof UNIT_SIZES / sizeof *UNIT_SIZES)) {
        set_error(status, ERR_PARSE, "unknown display layout");
        return rb_alloc(0);
    }
    float unit = UNIT_SIZES[display - 1], scale = unit / 8;
    const char *home = getenv("MUSIC_AND_MORE_CORE_HOME_LAYOUT");
    Writer w = {0};
    w_f32(&w, unit);
    for (int i = 0; i < GRID_VALUES + 33; i++) {
        if (i == PROFILE_NP_LABELS) w_i8(&w, (int8_t) PROFILE[i]);
        else if (listed(PROFILE_INTS, sizeof PROFILE_INTS / sizeof *PROFILE_INTS, i)) w_i32(&w, (int32_t) PROFILE[i]);
        else if (listed(PROFILE_UNSCALED, sizeof PROFILE_UNSCALED / sizeof *PROFILE_UNSCALED, i)) w_f32(&w, PROFILE[i]);
        else w_f32(&w, PROFILE[i] * scale);
    }
    w_i32(&w, display);
    w_i32(&w, home && !strcasecmp(home, "shelves") ? 2 : 1);
    w_i32(&w, display == LAYOUT_PORTRAIT ? 2 : 1);
    return w_finish(&w);
}

/* ---- Now Playing grid ----
 * GridSpec (FfiRecordConverter): fields of 4 bytes each (floats, a few i32), but for the
 * one-byte npLabels at index 202. */
#define GRID_NP_MARGIN 1
#define GRID_REC_GRID_GAP 75
#define GRID_REC_GRID_TILE 229

static float grid_f(const RustBuffer *spec, int field) {
    Reader r = r_open(*spec);
    r.pos = field <= 202 ? 4L * field : 4L * field - 3;
    return r_f32(&r);
}

/* How many recommendation tiles fit side by side in the grid's width inside the Now Playing
 * margins; at least one. */
int32_t uniffi_music_and_more_core_fn_func_np_grid_rec_columns(RustBuffer spec, RustBuffer size, RustCallStatus *status) {
    Reader s = r_open(size);
    float width = r_f32(&s);
    float margin = grid_f(&spec, GRID_NP_MARGIN), gap = grid_f(&spec, GRID_REC_GRID_GAP);
    float tile = grid_f(&spec, GRID_REC_GRID_TILE);
    rb_free(spec), rb_free(size);
    int columns = tile + gap > 0 ? (int) ((width - 2 * margin + gap) / (tile + gap)) : 1;
    return columns < 1 ? 1 : columns;
}

/* The loading dots' opacities, one per dot, from dim to full. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_loading_dot_opacity(RustCallStatus *status) {
    static const float opacity[] = {0.3f, 0.6f, 1.0f};
    Writer w = {0};
    w_i32(&w, 3);
    for (int i = 0; i < 3; i++) w_f32(&w, opacity[i]);
    return w_finish(&w);
}

/* Where the background video starts: where it was released, when it is the same video as then
 * (its URL is the stored label); else at the start. */
int64_t uniffi_music_and_more_core_fn_func_np_background_video_resume_ms(RustBuffer url, RustBuffer label, int64_t released_at,
                                                                        RustCallStatus *status) {
    char *u = rb_take_str(url), *l = rb_take_str(label);
    int64_t at = !strcmp(u, l) && released_at > 0 ? released_at : 0;
    free(u), free(l);
    return at;
}

/* ---- the external player's tracks ---- */

/* The media id a player's item goes under: the item's id (its first field). */
RustBuffer uniffi_music_and_more_core_fn_func_emp_media_id(RustBuffer item, RustCallStatus *status) {
    Reader r = r_open(item);
    char *id = r_str(&r);
    rb_free(item);
    RustBuffer b = rb_from_str(id);
    free(id);
    return b;
}

/* The duration the stream reported stays when the track that follows is the same track (same
 * id, TrackInfoConverter2's first field) as the one before. */
int8_t uniffi_music_and_more_core_fn_func_emp_keeps_stream_duration(RustBuffer before, RustBuffer track, RustCallStatus *status) {
    Reader a = r_open(before), b = r_open(track);
    char *was = r_i8(&a) ? r_str(&a) : NULL;
    char *now = r_str(&b);
    rb_free(before), rb_free(track);
    int8_t keeps = (int8_t) (was && !strcmp(was, now));
    free(was), free(now);
    return keeps;
}

/* The display-mode toggle offers the other mode: back to audio while video shows. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_display_mode_label(int8_t showing_video, RustCallStatus *status) {
    return rb_from_str(showing_video ? "SWITCH_TO_AUDIO" : "SWITCH_TO_VIDEO");
}

/* A tile launch's step (WorkState, 1-based: WAIT, STARTED, FAILED) from whether the request failed,
 * the Option<PlaybackStatus> seen (1-based: PLAYING, BUFFERING, ERROR, ...) and the time since the
 * launch: a failed request or a playback error fail it, playing ends it, the deadline fails it. */
RustBuffer uniffi_music_and_more_core_fn_func_tile_launch_step(int8_t request_failed, RustBuffer status_buf,
                                                               int64_t elapsed_ms, RustCallStatus *status) {
    Reader r = r_open(status_buf);
    int32_t playback = r_i8(&r) ? r_i32(&r) : 0;
    rb_free(status_buf);
    int32_t step = 1;
    if (request_failed || playback == 3 || elapsed_ms >= LAUNCH_TIMEOUT_MS) step = 3;
    else if (playback == 1) step = 2;
    Writer w = {0};
    w_i32(&w, step);
    return w_finish(&w);
}

/* The Now Playing skeleton (SkeletonKind, 1-based: MUSIC, PODCAST, BOOK, STATION, VIDEO) from the
 * hint the app takes from the item's kind ("PODCAST", "BOOK" or ""), whether it is a station, and
 * the item's skeleton flag (a video item). */
RustBuffer uniffi_music_and_more_core_fn_func_np_skeleton_kind(RustBuffer hint_buf, int8_t station, int8_t video,
                                                               RustCallStatus *status) {
    char *hint = rb_take_str(hint_buf);
    int32_t kind = video ? 5 : strcmp(hint, "PODCAST") == 0 ? 2 : strcmp(hint, "BOOK") == 0 ? 3 : station ? 4 : 1;
    free(hint);
    Writer w = {0};
    w_i32(&w, kind);
    return w_finish(&w);
}

/* Whether a launch of the given TileType shows the launch skeleton (spinner) at a WorkState: while it
 * waits (WAIT = 1). */
int8_t uniffi_music_and_more_core_fn_func_shows_launch_skeleton(RustBuffer kind_buf, RustBuffer state_buf,
                                                                RustCallStatus *status) {
    Reader r = r_open(state_buf);
    int8_t shows = (int8_t) (r_i32(&r) == 1);
    rb_free(kind_buf);
    rb_free(state_buf);
    return shows;
}

/* Whether a fresh launch of the given TileType opens Now Playing (its launch skeleton) at the request,
 * before it plays: one whose launch skeleton shows while it waits does, a tile (TILE = 1). */
int8_t uniffi_music_and_more_core_fn_func_open_now_playing_at_request(RustBuffer kind_buf, RustCallStatus *status) {
    Reader r = r_open(kind_buf);
    int8_t opens = (int8_t) (r_i32(&r) == 1);
    rb_free(kind_buf);
    return opens;
}

/* Whether a failed launch of the given TileType cancels the controller's request that has not
 * started yet: a tile launch that failed (WorkState FAILED = 3) does. */
int8_t uniffi_music_and_more_core_fn_func_cancels_unstarted_on_failure(RustBuffer kind_buf, RustBuffer state_buf,
                                                                       RustCallStatus *status) {
    Reader r = r_open(state_buf);
    int8_t cancels = (int8_t) (r_i32(&r) == 3);
    rb_free(kind_buf);
    rb_free(state_buf);
    return cancels;
}

/* ---- app opens ----
 * AppState (ConfigConverter): the launch's ref?, whether it is a Now Playing link, whether that
 * names a queue or session, and the elapsed-realtime ms it was parsed at. A launch is the same app
 * open as the one before (NullableConfigConverter) when it repeats it within SAME_APP_OPEN_MS:
 * the same ref and the same kind of link (a launch delivered twice is counted once). */
#define SAME_APP_OPEN_MS 2000

typedef struct AppOpen {
    char *ref;
    int now_playing, has_queue;
    int64_t at;
} AppOpen;

static AppOpen read_app_open(Reader *r) {
    AppOpen a = {0};
    a.ref = r_opt_str(r);
    a.now_playing = r_i8(r);
    a.has_queue = r_i8(r);
    a.at = r_i64(r);
    return a;
}

int8_t uniffi_music_and_more_core_fn_func_same_app_open(RustBuffer previous, RustBuffer state, RustCallStatus *status) {
    Reader p = r_open(previous), s = r_open(state);
    int has_previous = r_i8(&p);
    AppOpen before = has_previous ? read_app_open(&p) : (AppOpen) {0};
    AppOpen now = read_app_open(&s);
    int same = has_previous && before.now_playing == now.now_playing && before.has_queue == now.has_queue
               && (before.ref ? now.ref && !strcmp(before.ref, now.ref) : !now.ref)
               && now.at >= before.at && now.at - before.at < SAME_APP_OPEN_MS;
    free(before.ref), free(now.ref);
    rb_free(previous), rb_free(state);
    return (int8_t) same;
}
