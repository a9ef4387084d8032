/*
 * Stand-in for the native core library libmusic_and_more_core: JSON from the cloud turned into the
 * records the converters read: feature gates and media lists.
 */
#include "core.h"

#include <stdlib.h>
#include <string.h>

/* FeatureGates: [(name, enabled)], from {"weblabs": {name: true | "T1" ...}} or
 * [{"name", "enabled"}]; a treatment other than "C" (control) counts as enabled. */
RustBuffer uniffi_music_and_more_core_fn_func_feature_gates_from_json(RustBuffer json, RustCallStatus *status) {
    char *text = rb_take_str(json);
    Json *j = json_parse(text);
    free(text);
    Json *gates = j && j->type == J_OBJ ? json_get(j, "weblabs") : j;
    Writer w = {0};
    if (!gates || (gates->type != J_OBJ && gates->type != J_ARR)) {
        set_error(status, ERR_PARSE, "feature gates: no weblabs");
    } else {
        w_i32(&w, json_len(gates));
        for (Json *g = gates->child; g; g = g->next) {
            const char *name = gates->type == J_OBJ ? g->key : json_str(g, "name", "");
            const Json *v = gates->type == J_OBJ ? g : json_get(g, "enabled");
            int on = v && ((v->type == J_BOOL && v->boolean) || (v->type == J_STR && strcmp(v->str, "C") != 0));
            w_str(&w, name);
            w_i8(&w, (int8_t) on);
        }
    }
    json_free(j);
    return w_finish(&w);
}

/* MediaList: title, items [Item], saveTarget? (id, title, kind?, owner?), saved. The page JSON holds
 * {"title", "cards": [{"id", "title", "items", "saveTarget", "saved"}]}; the card asked for is
 * read, or the page itself when it has no cards. */
RustBuffer uniffi_music_and_more_core_fn_func_parse_media_list_in(RustBuffer link, RustBuffer page, RustBuffer card,
                                                                 RustCallStatus *status) {
    Reader r = r_open(link);
    char *page_id = r_str(&r);
    char *page_title = r_str(&r);
    rb_free(link);
    char *text = rb_take_str(page);
    char *card_id = rb_take_str(card);
    Json *j = json_parse(text);
    free(text);
    const Json *list = j;
    Json *cards = json_get(j, "cards");
    for (int i = 0; i < json_len(cards); i++)
        if (!strcmp(json_str(json_at(cards, i), "id", ""), card_id)) list = json_at(cards, i);
    Writer w = {0};
    if (!j || j->type != J_OBJ || (cards && list == j)) {
        set_error(status, j ? ERR_NOT_FOUND : ERR_PARSE, j ? "no such card on the page" : "unreadable media list");
    } else {
        w_str(&w, json_str(list, "title", page_title));
        Json *items = json_get(list, "items");
        w_i32(&w, json_len(items));
        for (int i = 0; i < json_len(items); i++) w_item_json(&w, json_at(items, i));
        Json *save = json_get(list, "saveTarget");
        w_i8(&w, save && save->type == J_OBJ);
        if (save && save->type == J_OBJ) {
            w_str(&w, json_str(save, "id", page_id));
            w_str(&w, json_str(save, "title", ""));
            w_opt_str(&w, json_str(save, "kind", NULL));
            w_opt_str(&w, json_str(save, "owner", NULL));
        }
        w_i8(&w, (int8_t) json_bool(list, "saved", 0));
    }
    json_free(j);
    free(page_id), free(page_title), free(card_id);
    return w_finish(&w);
}

/* ---- caption preferences: enabled, language? ; stored as {"enabled": bool, "language": "..."} ---- */

static void w_prefs(Writer *w, int enabled, const char *language) {
    w_i8(w, (int8_t) (enabled != 0));
    w_opt_str(w, language);
}

/* From the stored form (Option<String>) or, without one, the system's captions setting. */
RustBuffer uniffi_music_and_more_core_fn_func_captions_prefs_initial(RustBuffer stored, int8_t system_on, RustCallStatus *status) {
    char *text = rb_take_opt_str(stored);
    Json *j = json_parse(text);
    Writer w = {0};
    if (j && j->type == J_OBJ) w_prefs(&w, json_bool(j, "enabled", system_on), json_str(j, "language", NULL));
    else w_prefs(&w, system_on, NULL);
    json_free(j);
    free(text);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_func_captions_prefs_toggled(RustBuffer prefs, RustCallStatus *status) {
    Reader r = r_open(prefs);
    int enabled = r_i8(&r);
    char *language = r_opt_str(&r);
    rb_free(prefs);
    Writer w = {0};
    w_prefs(&w, !enabled, language);
    free(language);
    return w_finish(&w);
}

/* Choosing a caption track turns captions on in that language. */
RustBuffer uniffi_music_and_more_core_fn_func_captions_prefs_with_choice(RustBuffer prefs, RustBuffer choice, RustCallStatus *status) {
    rb_free(prefs);
    char *language = rb_take_opt_str(choice);
    Writer w = {0};
    w_prefs(&w, language != NULL, language);
    free(language);
    return w_finish(&w);
}

RustBuffer uniffi_music_and_more_core_fn_func_captions_prefs_to_stored(RustBuffer prefs, RustCallStatus *status) {
    Reader r = r_open(prefs);
    int enabled = r_i8(&r);
    char *language = r_opt_str(&r);
    rb_free(prefs);
    Writer w = {0};
    w_text(&w, enabled ? "{\"enabled\":true" : "{\"enabled\":false");
    if (language) {
        w_text(&w, ",\"language\":");
        w_json_string(&w, language);
    }
    w_text(&w, "}");
    free(language);
    return w_finish(&w);
}
