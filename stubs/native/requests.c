/*
 * Stand-in for the native core library libmusic_and_more_core: request records for the cloud,
 * built from their inputs (credentials as AuthCredentials: access token, device serial, device
 * type; locale as a bare string). The host comes from the setting in runtime.c.
 */
#include "core.h"

#include <stdlib.h>
#include <string.h>

/* A request with the credentials' headers and the locale as its query; a body makes it a POST. */
static RustBuffer locale_request(RustBuffer auth, RustBuffer locale, const char *path, const char *body) {
    Auth a = r_auth(auth);
    char *loc = rb_take_str(locale);
    char *esc = url_escape(loc);
    char *q = xprintf("locale=%s", esc);
    Writer w = {0};
    w_auth_request(&w, &a, path, q, body);
    free(loc), free(esc), free(q);
    auth_free(&a);
    return w_finish(&w);
}

/* The view config of the home screen (its tabs and sections): credentials, locale. */
RustBuffer uniffi_music_and_more_core_fn_func_home_view_config_request(RustBuffer auth, RustBuffer locale, RustCallStatus *status) {
    return locale_request(auth, locale, "/v1/view-config/home", NULL);
}

/* A home section's rows page: RowRequest (RecordConverter3, its title the section id), credentials,
 * locale, the tab it shows on (none: the page's own). */
RustBuffer uniffi_music_and_more_core_fn_func_section_request_for_person(RustBuffer section, RustBuffer auth, RustBuffer locale,
                                                                        RustBuffer tab, RustCallStatus *status) {
    Reader r = r_open(section);
    char *id = r_str(&r);
    rb_free(section);
    Auth a = r_auth(auth);
    char *loc = rb_take_str(locale);
    char *t = rb_take_opt_str(tab);
    char *esc_id = url_escape(id), *esc_loc = url_escape(loc), *esc_tab = url_escape(t ? t : "");
    char *path = xprintf("/v1/sections/%s", esc_id);
    char *q = t ? xprintf("locale=%s&tab=%s", esc_loc, esc_tab) : xprintf("locale=%s", esc_loc);
    Writer w = {0};
    w_auth_request(&w, &a, path, q, NULL);
    free(id), free(loc), free(t), free(esc_id), free(esc_loc), free(esc_tab), free(path), free(q);
    auth_free(&a);
    return w_finish(&w);
}

/* The view config of the Now Playing screen. The page request handle is the caller's clone. */
RustBuffer uniffi_music_and_more_core_fn_func_nps_view_config_request(RustBuffer auth, RustBuffer locale, int64_t page,
                                                                     RustCallStatus *status) {
    obj_release(page);
    return locale_request(auth, locale, "/v1/view-config/now-playing", NULL);
}

/* A media list page's config: PageLink (pageId, title), credentials, locale. */
RustBuffer uniffi_music_and_more_core_fn_func_media_list_config_request(RustBuffer link, RustBuffer auth, RustBuffer locale,
                                                                       RustCallStatus *status) {
    Reader r = r_open(link);
    char *page = r_str(&r);
    rb_free(link);
    char *id = url_escape(page);
    char *path = xprintf("/v1/view-config/pages/%s", id);
    RustBuffer b = locale_request(auth, locale, path, NULL);
    free(page), free(id), free(path);
    return b;
}

/* Saves a section (LabelInfo: id, title, kind?, owner?) to the library. */
RustBuffer uniffi_music_and_more_core_fn_func_save_request(RustBuffer section, RustBuffer auth, RustBuffer locale,
                                                          RustCallStatus *status) {
    Reader r = r_open(section);
    char *id = r_str(&r);
    char *title = r_str(&r);
    char *kind = r_opt_str(&r);
    rb_free(section);
    Writer body = {0};
    w_text(&body, "{\"id\":");
    w_json_string(&body, id);
    w_text(&body, ",\"title\":");
    w_json_string(&body, title);
    if (kind) {
        w_text(&body, ",\"kind\":");
        w_json_string(&body, kind);
    }
    w_text(&body, "}");
    w_bytes(&body, "", 1);
    RustBuffer b = locale_request(auth, locale, "/v1/library/save", (char *) body.data);
    free(body.data);
    free(id), free(title), free(kind);
    return b;
}

/* The devices that can play, for the device picker: credentials, locale. */
RustBuffer uniffi_music_and_more_core_fn_func_devices_config_request(RustBuffer auth, RustBuffer locale, RustCallStatus *status) {
    return locale_request(auth, locale, "/v1/devices", NULL);
}

/* The sessions of one device endpoint; none without an endpoint. */
RustBuffer uniffi_music_and_more_core_fn_func_device_sessions_request(RustBuffer endpoint, RustBuffer auth, RustBuffer client,
                                                                     RustCallStatus *status) {
    char *ep = rb_take_str(endpoint);
    Auth a = r_auth(auth);
    char *cl = rb_take_str(client);
    Writer w = {0};
    w_i8(&w, *ep != 0);
    if (*ep) {
        char *id = url_escape(ep);
        char *path = xprintf("/v1/devices/%s/sessions", id);
        char *q = *cl ? xprintf("client=%s", cl) : NULL;
        w_auth_request(&w, &a, path, q, NULL);
        free(id), free(path), free(q);
    }
    free(ep), free(cl);
    auth_free(&a);
    return w_finish(&w);
}

/* Playback speed sent to the cloud: update_speed_request(speed, credentials, locale). */
RustBuffer uniffi_music_and_more_core_fn_func_update_speed_request(double speed, RustBuffer auth, RustBuffer locale,
                                                                  RustCallStatus *status) {
    char *body = xprintf("{\"speed\":%g}", speed);
    RustBuffer b = locale_request(auth, locale, "/v1/playback/speed", body);
    free(body);
    return b;
}
