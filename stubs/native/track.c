/*
 * Stand-in for the native core library libmusic_and_more_core: the queued-track record
 * (TrackInfoConverter2's layout) built from its JSON form, the form the playback context token
 * and the cloud's queue pages carry. JSON keys are the record's field names.
 *
 * Record: primaryText (track id), secondaryText, number (position), tertiaryText,
 *   streamInfo {streamId, title, startTime, endTime?, active, tags [(first, second)],
 *               items [(first, second)], label},
 *   metadata {label, properties [(key, value)], summary, caption, note,
 *             primaryItems [{text, firstValue?, secondValue?}], secondaryItems [...],
 *             footer, detail (the provider's logo), optionalNumber?},
 *   settings {firstFlag, secondFlag, thirdFlag, optionalFlag?, label?,
 *             speedRange? {first, second, third}, optionalValue?, values [double]}
 */
#include "track.h"

#include <stdlib.h>
#include <string.h>
#include <strings.h>

static void w_pairs(Writer *w, const Json *arr, const char *k1, const char *k2) {
    int n = json_len(arr);
    w_i32(w, n);
    for (int i = 0; i < n; i++) {
        Json *p = json_at(arr, i);
        w_str(w, json_str(p, k1, ""));
        w_str(w, json_str(p, k2, ""));
    }
}

static void w_opt_i64(Writer *w, const Json *obj, const char *key) {
    Json *v = json_get(obj, key);
    int some = v && v->type == J_NUM;
    w_i8(w, (int8_t) some);
    if (some) w_i64(w, (int64_t) v->num);
}

static void w_opt_f64(Writer *w, const Json *obj, const char *key) {
    Json *v = json_get(obj, key);
    int some = v && v->type == J_NUM;
    w_i8(w, (int8_t) some);
    if (some) w_f64(w, v->num);
}

static void w_items(Writer *w, const Json *arr) {
    int n = json_len(arr);
    w_i32(w, n);
    for (int i = 0; i < n; i++) {
        Json *p = json_at(arr, i);
        w_str(w, json_str(p, "text", ""));
        w_opt_i64(w, p, "firstValue");
        w_opt_i64(w, p, "secondValue");
    }
}

void w_track_json(Writer *w, const Json *t, int64_t position) {
    const Json *s = json_get(t, "streamInfo");
    const Json *m = json_get(t, "metadata");
    const Json *g = json_get(t, "settings");
    w_str(w, json_str(t, "primaryText", ""));
    w_str(w, json_str(t, "secondaryText", ""));
    w_i64(w, position);
    w_str(w, json_str(t, "tertiaryText", ""));

    w_str(w, json_str(s, "streamId", json_str(t, "primaryText", "")));
    w_str(w, json_str(s, "title", ""));
    w_i64(w, (int64_t) json_num(s, "startTime", 0));
    w_opt_i64(w, s, "endTime");
    w_i8(w, (int8_t) json_bool(s, "active", 1));
    w_pairs(w, json_get(s, "tags"), "first", "second");
    w_pairs(w, json_get(s, "items"), "first", "second");
    w_str(w, json_str(s, "label", ""));

    w_str(w, json_str(m, "label", ""));
    w_pairs(w, json_get(m, "properties"), "key", "value");
    w_str(w, json_str(m, "summary", ""));
    w_str(w, json_str(m, "caption", ""));
    w_str(w, json_str(m, "note", ""));
    w_items(w, json_get(m, "primaryItems"));
    w_items(w, json_get(m, "secondaryItems"));
    w_str(w, json_str(m, "footer", ""));
    w_str(w, json_str(m, "detail", ""));
    w_opt_i64(w, m, "optionalNumber");

    w_i8(w, (int8_t) json_bool(g, "firstFlag", 0));
    w_i8(w, (int8_t) json_bool(g, "secondFlag", 0));
    w_i8(w, (int8_t) json_bool(g, "thirdFlag", 0));
    Json *of = json_get(g, "optionalFlag");
    w_i8(w, (int8_t) (of && of->type == J_BOOL));
    if (of && of->type == J_BOOL) w_i8(w, (int8_t) of->boolean);
    Json *label = json_get(g, "label");
    w_opt_str(w, label && label->type == J_STR ? label->str : NULL);
    Json *range = json_get(g, "speedRange");
    w_i8(w, (int8_t) (range && range->type == J_OBJ));
    if (range && range->type == J_OBJ) {
        w_f64(w, json_num(range, "first", 0));
        w_f64(w, json_num(range, "second", 0));
        w_f64(w, json_num(range, "third", 0));
    }
    w_opt_f64(w, g, "optionalValue");
    Json *values = json_get(g, "values");
    int n = json_len(values);
    w_i32(w, n);
    for (int i = 0; i < n; i++) w_f64(w, json_at(values, i)->num);
}

Track *track_from_json(const Json *t, int64_t position) {
    if (!t || t->type != J_OBJ || !json_str(t, "primaryText", NULL)) return NULL;
    Writer w = {0};
    w_track_json(&w, t, position);
    Track *tr = calloc(1, sizeof(Track));
    tr->id = xstrdup(json_str(t, "primaryText", ""));
    tr->bytes = w.data;
    tr->len = w.len;
    return tr;
}

/* Walks one encoded record to find its end; returns 0 when the bytes are short. */
static void skip_str(Reader *r) { int32_t n = r_i32(r); if (n < 0 || r->pos + n > r->len) r->bad = 1; else r->pos += n; }
static void skip_opt(Reader *r, int n) { if (r_i8(r)) r->pos += n; }
static void skip_pairs(Reader *r) { int32_t n = r_i32(r); for (int i = 0; i < n && !r->bad; i++) skip_str(r), skip_str(r); }
static void skip_items(Reader *r) { int32_t n = r_i32(r); for (int i = 0; i < n && !r->bad; i++) skip_str(r), skip_opt(r, 8), skip_opt(r, 8); }

Track *track_read(Reader *r) {
    int64_t start = r->pos;
    char *id = r_str(r);
    skip_str(r); r_i64(r); skip_str(r);
    skip_str(r); skip_str(r); r_i64(r); skip_opt(r, 8); r_i8(r); skip_pairs(r); skip_pairs(r); skip_str(r);
    skip_str(r); skip_pairs(r); skip_str(r); skip_str(r); skip_str(r); skip_items(r); skip_items(r);
    skip_str(r); skip_str(r); skip_opt(r, 8);
    r_i8(r); r_i8(r); r_i8(r); skip_opt(r, 1);
    if (r_i8(r)) skip_str(r);
    skip_opt(r, 24); skip_opt(r, 8);
    int32_t n = r_i32(r);
    r->pos += 8L * (n > 0 ? n : 0);
    if (r->bad || r->pos > r->len) {
        free(id);
        r->bad = 1;
        return NULL;
    }
    Track *tr = calloc(1, sizeof(Track));
    tr->id = id;
    tr->len = r->pos - start;
    tr->bytes = malloc((size_t) tr->len);
    memcpy(tr->bytes, r->data + start, (size_t) tr->len);
    return tr;
}

void w_track(Writer *w, const Track *t, int64_t position) {
    /* the position field follows the first two strings */
    Reader r = {t->bytes, t->len, 0, 0};
    skip_str(&r);
    skip_str(&r);
    w_bytes(w, t->bytes, r.pos);
    w_i64(w, position);
    w_bytes(w, t->bytes + r.pos + 8, t->len - r.pos - 8);
}

Track *track_copy(const Track *t) {
    Track *c = calloc(1, sizeof(Track));
    c->id = xstrdup(t->id);
    c->len = t->len;
    c->bytes = malloc((size_t) t->len);
    memcpy(c->bytes, t->bytes, (size_t) t->len);
    return c;
}

void track_free(Track *t) {
    if (!t) return;
    free(t->id);
    free(t->bytes);
    free(t);
}

/* A track is video when its stream's label (the content format) says VIDEO, in any case. */
int8_t uniffi_music_and_more_core_fn_func_emp_is_video(RustBuffer buf, RustCallStatus *status) {
    Reader r = r_open(buf);
    skip_str(&r); skip_str(&r); r_i64(&r); skip_str(&r);
    skip_str(&r); skip_str(&r); r_i64(&r); skip_opt(&r, 8); r_i8(&r); skip_pairs(&r); skip_pairs(&r);
    char *label = r.bad ? NULL : r_str(&r);
    rb_free(buf);
    int video = !r.bad && label && !strcasecmp(label, "VIDEO");
    if (r.bad) set_panic(status, "emp_is_video: the track record is short");
    free(label);
    return (int8_t) video;
}

/* The media session metadata of a track (RecordListConverter3: [(key, text, number?)]): its id,
 * title (the metadata's label, else the stream's title), artist (summary), album (caption), the
 * first art item, the provider's logo (detail) as its display icon, the content format (the stream's
 * label) and the duration when the record has one. The resume position and the two flags (track
 * change, video ready) change nothing here. */
static void w_text_entry(Writer *w, int *n, const char *key, const char *text) {
    if (!text || !*text) return;
    w_str(w, key), w_str(w, text), w_i8(w, 0), (*n)++;
}

RustBuffer uniffi_music_and_more_core_fn_func_emp_metadata(RustBuffer buf, RustBuffer resume, int8_t track_change, int8_t video_ready,
                                                          RustCallStatus *status) {
    Reader r = r_open(buf);
    char *id = r_str(&r);
    skip_str(&r); r_i64(&r); skip_str(&r);
    skip_str(&r);
    char *stream_title = r_str(&r);
    r_i64(&r); skip_opt(&r, 8); r_i8(&r); skip_pairs(&r); skip_pairs(&r);
    char *format = r_str(&r), *label = r_str(&r);
    skip_pairs(&r);
    char *summary = r_str(&r), *caption = r_str(&r);
    skip_str(&r);
    char *art = NULL;
    int32_t items = r_i32(&r);
    for (int i = 0; i < items && !r.bad; i++) {
        char *text = r_str(&r);
        skip_opt(&r, 8), skip_opt(&r, 8);
        if (!art) art = text; else free(text);
    }
    skip_items(&r); skip_str(&r);
    char *logo = r_str(&r);
    int has_duration = r_i8(&r);
    int64_t duration = has_duration ? r_i64(&r) : 0;
    rb_free(buf);
    rb_free(resume);
    Writer body = {0};
    int n = 0;
    if (r.bad) {
        set_panic(status, "emp_metadata: the track record is short");
    } else {
        w_text_entry(&body, &n, "android.media.metadata.MEDIA_ID", id);
        w_text_entry(&body, &n, "android.media.metadata.TITLE", label && *label ? label : stream_title);
        w_text_entry(&body, &n, "android.media.metadata.ARTIST", summary);
        w_text_entry(&body, &n, "android.media.metadata.ALBUM", caption);
        w_text_entry(&body, &n, "android.media.metadata.DISPLAY_ICON_URI", logo);
        w_text_entry(&body, &n, "android.media.metadata.ART_URI", art);
        w_text_entry(&body, &n, "com.amazon.alexa.metadata.CONTENT_FORMAT_TYPE", format);
        if (has_duration) w_str(&body, "android.media.metadata.DURATION"), w_str(&body, ""), w_i8(&body, 1), w_i64(&body, duration), n++;
    }
    free(id), free(stream_title), free(format), free(label), free(summary), free(caption), free(art), free(logo);
    Writer w = {0};
    w_i32(&w, n);
    w_bytes(&w, body.data, body.len);
    free(body.data);
    return w_finish(&w);
}

/* The DRM of a stream record (TrackConverter: streamId, title, start, end?, live, tags, items,
 * label): its items name the Widevine license server ("licenseUri") and the other items are the
 * license request's headers. None for a clear stream. Answer: (license uri, [(header, value)])?. */
RustBuffer uniffi_music_and_more_core_fn_func_emp_drm(RustBuffer buf, RustCallStatus *status) {
    Reader r = r_open(buf);
    skip_str(&r); skip_str(&r); r_i64(&r); skip_opt(&r, 8); r_i8(&r); skip_pairs(&r);
    int32_t n = r.bad ? 0 : r_i32(&r);
    char *uri = NULL;
    Writer headers = {0};
    int count = 0;
    for (int i = 0; i < n && !r.bad; i++) {
        char *key = r_str(&r), *value = r_str(&r);
        if (!uri && key && !strcmp(key, "licenseUri")) uri = value, value = NULL;
        else w_str(&headers, key), w_str(&headers, value), count++;
        free(key), free(value);
    }
    int bad = r.bad;
    rb_free(buf);
    Writer w = {0};
    if (bad) {
        set_panic(status, "emp_drm: the stream record is short");
    } else if (!uri) {
        w_i8(&w, 0);
    } else {
        w_i8(&w, 1), w_str(&w, uri), w_i32(&w, count), w_bytes(&w, headers.data, headers.len);
    }
    free(uri), free(headers.data);
    return w_finish(&w);
}
