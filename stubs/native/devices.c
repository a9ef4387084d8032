/*
 * Stand-in for the native core library libmusic_and_more_core: the device picker's part. The
 * requests for the devices that can play an item and for playing it on picked devices, the
 * parsing of the device list the cloud answers, the picker's hint and its band geometry.
 * Device records are TrackListConverter's (name, endpoint, this device, selectable, group, type,
 * icon and status as i32 from 1, now playing); see LAYOUTS.md for the JSON the list is read from.
 */
#include "core.h"

#include <stdlib.h>
#include <string.h>

static const char *const STATUSES[] = {"NONE", "DO_NOT_DISTURB", "AMAZON_KIDS", "UPDATE_PENDING", "UNAVAILABLE", "ON_CALL"};
#define ICON_KINDS 7

typedef struct Device {
    char *name, *endpoint, *type, *playing;
    int8_t self, selectable, group;
    int32_t icon, status;
} Device;

/* Reads the [DeviceInfo] list; *count gets its length. */
static Device *r_devices(RustBuffer buf, int32_t *count) {
    Reader r = r_open(buf);
    int32_t n = r_i32(&r);
    if (n < 0) n = 0;
    Device *d = calloc((size_t) n + 1, sizeof(Device));
    for (int32_t i = 0; i < n && !r.bad; i++) {
        d[i].name = r_str(&r);
        d[i].endpoint = r_str(&r);
        d[i].self = r_i8(&r);
        d[i].selectable = r_i8(&r);
        d[i].group = r_i8(&r);
        d[i].type = r_str(&r);
        d[i].icon = r_i32(&r);
        d[i].status = r_i32(&r);
        d[i].playing = r_str(&r);
        *count = i + 1;
    }
    rb_free(buf);
    return d;
}

static void devices_free(Device *d, int32_t n) {
    for (int32_t i = 0; i < n; i++) free(d[i].name), free(d[i].endpoint), free(d[i].type), free(d[i].playing);
    free(d);
}

/* A POST of the item to the picked devices' endpoints, the locale as its query. */
static RustBuffer play_on_request(RustBuffer items, const char *item, const char *session, RustBuffer auth,
                                  RustBuffer locale, const char *path) {
    int32_t n = 0;
    Device *d = r_devices(items, &n);
    Auth a = r_auth(auth);
    char *loc = rb_take_str(locale);
    char *esc = url_escape(loc);
    char *q = xprintf("locale=%s", esc);
    Writer body = {0};
    w_text(&body, "{\"item\":");
    w_json_string(&body, item);
    if (session) {
        w_text(&body, ",\"session\":");
        w_json_string(&body, session);
    }
    w_text(&body, ",\"endpoints\":[");
    for (int32_t i = 0; i < n; i++) {
        if (i) w_text(&body, ",");
        w_json_string(&body, d[i].endpoint);
    }
    w_text(&body, "]}");
    w_bytes(&body, "", 1);
    Writer w = {0};
    w_auth_request(&w, &a, path, q, (char *) body.data);
    free(body.data), free(loc), free(esc), free(q);
    auth_free(&a);
    devices_free(d, n);
    return w_finish(&w);
}

/* The devices that can play the item now playing (NowPlaying record: package, audio item id, ...),
 * after the devices config (its text) was fetched under request id tag; credentials. */
RustBuffer uniffi_music_and_more_core_fn_func_devices_request(RustBuffer config, RustBuffer now_playing, RustBuffer auth,
                                                              RustBuffer tag, RustCallStatus *status) {
    rb_free(config);
    Reader r = r_open(now_playing);
    free(r_str(&r));
    char *item = r_str(&r);
    rb_free(now_playing);
    Auth a = r_auth(auth);
    char *id = rb_take_str(tag);
    char *esc_item = url_escape(item), *esc_id = url_escape(id);
    char *q = xprintf("item=%s&request=%s", esc_item, esc_id);
    Writer w = {0};
    w_auth_request(&w, &a, "/v1/devices/playable", q, NULL);
    free(item), free(id), free(esc_item), free(esc_id), free(q);
    auth_free(&a);
    return w_finish(&w);
}

/* The devices that can play an item named by the devices config (the first response, not read
 * here): credentials, the request id; as devices_request without an item. */
RustBuffer uniffi_music_and_more_core_fn_func_devices_for_item_request(RustBuffer config, RustBuffer auth, RustBuffer tag,
                                                                      RustCallStatus *status) {
    rb_free(config);
    Auth a = r_auth(auth);
    char *id = rb_take_str(tag);
    char *esc_id = url_escape(id);
    char *q = xprintf("request=%s", esc_id);
    Writer w = {0};
    w_auth_request(&w, &a, "/v1/devices/playable", q, NULL);
    free(id), free(esc_id), free(q);
    auth_free(&a);
    return w_finish(&w);
}

/* The device list as the cloud answers it: {"devices": [{name, endpoint, thisDevice, selectable,
 * group, type, icon (1..7), status (NONE, DO_NOT_DISTURB, ...), nowPlaying}]}; text that is not
 * such a document is an error. */
RustBuffer uniffi_music_and_more_core_fn_func_parse_devices(RustBuffer text, RustCallStatus *status) {
    char *s = rb_take_str(text);
    Json *doc = json_parse(s);
    free(s);
    Json *list = doc ? json_get(doc, "devices") : NULL;
    if (!list) {
        json_free(doc);
        set_panic(status, "parse_devices: the answer holds no device list");
        return rb_alloc(0);
    }
    int n = json_len(list);
    Writer w = {0};
    w_i32(&w, n);
    for (int i = 0; i < n; i++) {
        Json *d = json_at(list, i);
        w_str(&w, json_str(d, "name", ""));
        w_str(&w, json_str(d, "endpoint", ""));
        w_i8(&w, (int8_t) json_bool(d, "thisDevice", 0));
        w_i8(&w, (int8_t) json_bool(d, "selectable", 1));
        w_i8(&w, (int8_t) json_bool(d, "group", 0));
        w_str(&w, json_str(d, "type", ""));
        int icon = (int) json_num(d, "icon", 1);
        w_i32(&w, icon >= 1 && icon <= ICON_KINDS ? icon : 1);
        const char *st = json_str(d, "status", "NONE");
        int32_t variant = 1;
        for (int k = 0; k < (int) (sizeof STATUSES / sizeof *STATUSES); k++)
            if (strcmp(st, STATUSES[k]) == 0) variant = k + 1;
        w_i32(&w, variant);
        w_str(&w, json_str(d, "nowPlaying", ""));
    }
    json_free(doc);
    return w_finish(&w);
}

/* The picker's hint for the speakers (group 0) or the groups (1): create groups when there are
 * none, play everywhere when more than one can be picked, else play here (InstallState from 1). */
RustBuffer uniffi_music_and_more_core_fn_func_device_picker_hint(int8_t group, RustBuffer devices, RustCallStatus *status) {
    int32_t n = 0, of_kind = 0, selectable = 0;
    Device *d = r_devices(devices, &n);
    for (int32_t i = 0; i < n; i++) {
        if (!d[i].group != !group) continue;
        of_kind++;
        if (d[i].selectable) selectable++;
    }
    devices_free(d, n);
    Writer w = {0};
    w_i32(&w, group && of_kind == 0 ? 3 : selectable > 1 ? 2 : 1);
    return w_finish(&w);
}

/* Moves the item now playing to the picked devices: [DeviceInfo], NowPlaying, credentials, locale. */
RustBuffer uniffi_music_and_more_core_fn_func_move_to_many_request(RustBuffer items, RustBuffer now_playing, RustBuffer auth,
                                                                   RustBuffer locale, RustCallStatus *status) {
    Reader r = r_open(now_playing);
    free(r_str(&r));
    char *item = r_str(&r);
    free(r_str(&r));
    free(r_str(&r));
    char *session = r_str(&r);
    rb_free(now_playing);
    RustBuffer b = play_on_request(items, item, session, auth, locale, "/v1/devices/move");
    free(item), free(session);
    return b;
}

/* Plays an item (its id) on the picked devices: [DeviceInfo], item id, credentials, locale. */
RustBuffer uniffi_music_and_more_core_fn_func_play_item_on_request(RustBuffer items, RustBuffer item, RustBuffer auth,
                                                                   RustBuffer locale, RustCallStatus *status) {
    char *id = rb_take_str(item);
    RustBuffer b = play_on_request(items, id, NULL, auth, locale, "/v1/devices/play");
    free(id);
    return b;
}

/* The picker's bands for its width (Rect2: only the right edge, the width, counts): the list above,
 * the footer with the play-now button, that button's band, and the list's bottom fade (dp). */
RustBuffer uniffi_music_and_more_core_fn_func_np_picker_bands(RustBuffer grid, RustBuffer rect, RustCallStatus *status) {
    rb_free(grid);
    Reader r = r_open(rect);
    r_f32(&r), r_f32(&r);
    float width = r_f32(&r);
    rb_free(rect);
    const float button = 48.0f, footer = 80.0f, fade = 24.0f;
    Writer w = {0};
    float bands[12] = {0, 0, width, 0, 0, 0, width, footer, 0, (footer - button) / 2, width, (footer + button) / 2};
    for (int i = 0; i < 12; i++) w_f32(&w, bands[i]);
    w_f32(&w, fade);
    return w_finish(&w);
}

/* The play-now button in the footer: the label's width plus padding on each side, at least the
 * least width, inset from the start, the button band's height (Rect2: left, top, right, bottom). */
RustBuffer uniffi_music_and_more_core_fn_func_np_picker_play_on_rows(RustBuffer bands, float label, float pad, float least,
                                                                     float inset, RustCallStatus *status) {
    Reader r = r_open(bands);
    for (int i = 0; i < 9; i++) r_f32(&r);
    float top = r_f32(&r);
    r_f32(&r);
    float bottom = r_f32(&r);
    rb_free(bands);
    float width = label + 2 * pad < least ? least : label + 2 * pad;
    Writer w = {0};
    w_f32(&w, inset);
    w_f32(&w, top);
    w_f32(&w, inset + width);
    w_f32(&w, bottom);
    return w_finish(&w);
}
