/*
 * Stand-in for the native core library libmusic_and_more_core: request records for the cloud,
 * built from their inputs (credentials as AuthCredentials: access token, device serial, device
 * type; locale as a bare string). The host comes from the setting in runtime.c.
 */
#include "core.h"

#include <stdlib.h>
#include <string.h>
#include <strings.h>

/* A request with the credentials' headers and the locale (and the item, if one is named) as its
 * query; a body makes it a POST. */
static RustBuffer item_request(RustBuffer auth, RustBuffer locale, const char *path, const char *item, const char *body) {
    Auth a = r_auth(auth);
    char *loc = rb_take_str(locale);
    char *esc = url_escape(loc), *esc_item = item ? url_escape(item) : NULL;
    char *q = item ? xprintf("locale=%s&item=%s", esc, esc_item) : xprintf("locale=%s", esc);
    Writer w = {0};
    w_auth_request(&w, &a, path, q, body);
    free(loc), free(esc), free(esc_item), free(q);
    auth_free(&a);
    return w_finish(&w);
}

static RustBuffer locale_request(RustBuffer auth, RustBuffer locale, const char *path, const char *body) {
    return item_request(auth, locale, path, NULL, body);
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

/* The view config of the Now Playing screen for the item the page request names. The page request
 * handle is the caller's clone. */
RustBuffer uniffi_music_and_more_core_fn_func_nps_view_config_request(RustBuffer auth, RustBuffer locale, int64_t page,
                                                                     RustCallStatus *status) {
    const char *item = obj_get(page, "pagerequest", status);
    RustBuffer b = item ? item_request(auth, locale, "/v1/view-config/now-playing", item, NULL)
                        : (rb_free(auth), rb_free(locale), rb_alloc(0));
    obj_release(page);
    return b;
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

/* The list of a media list page: PageLink (pageId, title), the page's config (the first response;
 * the list is the page's own, so it is not read), credentials, the request id both requests carry. */
RustBuffer uniffi_music_and_more_core_fn_func_media_list_request(RustBuffer link, RustBuffer config, RustBuffer auth, RustBuffer tag,
                                                                RustCallStatus *status) {
    Reader r = r_open(link);
    char *page = r_str(&r);
    rb_free(link), rb_free(config);
    Auth a = r_auth(auth);
    char *id = rb_take_str(tag);
    char *esc_page = url_escape(page), *esc_id = url_escape(id);
    char *path = xprintf("/v1/media-lists/%s", esc_page);
    char *q = xprintf("request=%s", esc_id);
    Writer w = {0};
    w_auth_request(&w, &a, path, q, NULL);
    free(page), free(id), free(esc_page), free(esc_id), free(path), free(q);
    auth_free(&a);
    return w_finish(&w);
}

/* ---- tile actions (PayloadVariantConverter): 1 Loaded, the voice service's event (namespace,
 * name, JSON payload) with its DCP form (HttpRequest); 2 Pending, the DCP request alone ---- */

#define PLAY_DCP_GATE "PLAY_VIA_DCP"

/* The JSON body both forms carry: the item's id and title (the first strings of its Item record),
 * then the given fields (name, value pairs, NULL-terminated; a NULL value is left out). */
static char *action_body(const char *id, const char *title, const char *const *fields) {
    Writer w = {0};
    w_text(&w, "{\"itemId\":");
    w_json_string(&w, id);
    w_text(&w, ",\"title\":");
    w_json_string(&w, title);
    for (int i = 0; fields[i]; i += 2) {
        if (!fields[i + 1]) continue;
        w_text(&w, ",");
        w_json_string(&w, fields[i]);
        w_text(&w, ":");
        w_json_string(&w, fields[i + 1]);
    }
    w_text(&w, "}");
    w_bytes(&w, "", 1);
    return (char *) w.data;
}

/* A tile's playback: the item, the prompt?, credentials, locale, the request id the body carries,
 * the feature gates ([(name, enabled)]). The voice service starts it through a skill connection
 * (Alexa.Skill.Connections StartConnection), with POST /v1/playback/play as its DCP form; with the
 * PLAY_VIA_DCP gate on, the DCP request goes alone. */
RustBuffer uniffi_music_and_more_core_fn_func_play_with_correlation(RustBuffer item, RustBuffer prompt, RustBuffer auth,
                                                                   RustBuffer locale, RustBuffer request_id, RustBuffer gates,
                                                                   RustCallStatus *status) {
    Reader r = r_open(item);
    char *id = r_str(&r), *title = r_str(&r);
    rb_free(item);
    char *p = rb_take_opt_str(prompt), *loc = rb_take_str(locale), *rid = rb_take_str(request_id);
    Reader g = r_open(gates);
    int n = r_i32(&g), via_dcp = 0;
    for (int i = 0; i < n && !g.bad; i++) {
        char *name = r_str(&g);
        if (r_i8(&g) && !strcasecmp(name, PLAY_DCP_GATE)) via_dcp = 1;
        free(name);
    }
    rb_free(gates);
    Auth a = r_auth(auth);
    const char *fields[] = {"requestId", rid, "prompt", p && *p ? p : NULL, "locale", loc, NULL};
    char *body = action_body(id, title, fields);
    char *esc = url_escape(loc), *q = xprintf("locale=%s", esc);
    Writer w = {0};
    w_i32(&w, via_dcp ? 2 : 1);
    if (!via_dcp) {
        w_str(&w, "Alexa.Skill.Connections");
        w_str(&w, "StartConnection");
        w_str(&w, body);
    }
    w_auth_request(&w, &a, "/v1/playback/play", q, body);
    free(id), free(title), free(p), free(loc), free(rid), free(body), free(esc), free(q);
    auth_free(&a);
    return w_finish(&w);
}

/* Linking the account of an item's provider: the item, credentials, locale; a DCP request alone
 * (POST /v1/accounts/link). */
RustBuffer uniffi_music_and_more_core_fn_func_link_account(RustBuffer item, RustBuffer auth, RustBuffer locale, RustCallStatus *status) {
    Reader r = r_open(item);
    char *id = r_str(&r), *title = r_str(&r);
    rb_free(item);
    const char *fields[] = {NULL};
    char *body = action_body(id, title, fields);
    Writer w = {0};
    w_i32(&w, 2);
    RustBuffer rest = locale_request(auth, locale, "/v1/accounts/link", body);
    w_bytes(&w, rest.data, rest.len);
    rb_free(rest);
    free(id), free(title), free(body);
    return w_finish(&w);
}
