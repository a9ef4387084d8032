/*
 * Stand-in for the native core library libmusic_and_more_core: JSON from the cloud turned into the
 * records the converters read: feature gates and media lists.
 */
#include "core.h"

#include <stdlib.h>
#include <string.h>
#include <strings.h>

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

/* The names the remote-config clients' attributes go under (StringPairConverter3: customer id,
 * profile), as the app's config initializer names them. */
RustBuffer uniffi_music_and_more_core_fn_func_arcus_attribute_names(RustCallStatus *status) {
    Writer w = {0};
    w_str(&w, "customerId");
    w_str(&w, "pfm");
    return w_finish(&w);
}

/* MediaList: title, items [Item], saveTarget? (id, title, kind?, owner?), saved. The page JSON holds
 * {"title", "cards": [{"id", "title", "items", "saveTarget", "saved"}]}; the card asked for is
 * read, or the page itself when it has no cards. The list request's answer (media_list_request), a
 * JSON object of the same fields, comes in the card's place and is read instead. */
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
    Json *answer = json_parse(card_id);
    const Json *list = answer && answer->type == J_OBJ ? answer : j;
    Json *cards = list == j ? json_get(j, "cards") : NULL;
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
    json_free(j), json_free(answer);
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

/* ---- captions: the player's tracks (CaptionTrackListConverter: id, label, language, kind 1 in-band /
 * 2 subtitles, default, forced, closed caption), the preferences (enabled, language?) and the caption
 * locale decide what shows (CaptionsViewConverter: showText, selection, options, button 1 ON /
 * 2 HIDDEN) ---- */

typedef struct CaptionTrack {
    char *id, *label, *language;
    int32_t kind;
    int8_t is_default, forced, cc;
} CaptionTrack;

static void read_caption_track(Reader *r, CaptionTrack *t) {
    t->id = r_str(r);
    t->label = r_str(r);
    t->language = r_str(r);
    t->kind = r_i32(r);
    t->is_default = r_i8(r);
    t->forced = r_i8(r);
    t->cc = r_i8(r);
}

static void write_caption_track(Writer *w, const CaptionTrack *t) {
    w_str(w, t->id);
    w_str(w, t->label);
    w_str(w, t->language);
    w_i32(w, t->kind);
    w_i8(w, t->is_default);
    w_i8(w, t->forced);
    w_i8(w, t->cc);
}

static void free_caption_track(CaptionTrack *t) { free(t->id), free(t->label), free(t->language); }

/* Same language when the primary subtags agree ("en-US" and "en_GB" are both "en"). */
static int same_language(const char *a, const char *b) {
    if (!a || !b || !*a || !*b) return 0;
    size_t n = strcspn(a, "-_"), m = strcspn(b, "-_");
    return n == m && !strncasecmp(a, b, n);
}

/* Captions on: the track in the preferred language, else in the caption locale's, else the
 * default one, else the first. Off, or when the item has no captions: none. */
RustBuffer uniffi_music_and_more_core_fn_func_captions_view(int8_t has_captions, RustBuffer tracks, RustBuffer prefs, RustBuffer locale,
                                                            RustCallStatus *status) {
    Reader r = r_open(tracks);
    int32_t n = r_i32(&r);
    if (n < 0 || n > 1024) n = 0;
    CaptionTrack *t = calloc(n ? n : 1, sizeof(CaptionTrack));
    for (int i = 0; i < n; i++) read_caption_track(&r, &t[i]);
    rb_free(tracks);
    Reader p = r_open(prefs);
    int enabled = r_i8(&p);
    char *language = r_opt_str(&p);
    rb_free(prefs);
    char *loc = rb_take_opt_str(locale);
    int chosen = -1;
    if (enabled && has_captions && n > 0) {
        for (int i = 0; i < n && chosen < 0; i++) if (same_language(t[i].language, language)) chosen = i;
        for (int i = 0; i < n && chosen < 0; i++) if (same_language(t[i].language, loc)) chosen = i;
        for (int i = 0; i < n && chosen < 0; i++) if (t[i].is_default) chosen = i;
        if (chosen < 0) chosen = 0;
    }
    Writer w = {0};
    w_i8(&w, (int8_t) (chosen >= 0));
    w_i8(&w, (int8_t) (chosen >= 0));
    if (chosen >= 0) write_caption_track(&w, &t[chosen]);
    w_i8(&w, (int8_t) (chosen >= 0));
    if (chosen >= 0) w_i32(&w, t[chosen].kind);
    w_i32(&w, n);
    for (int i = 0; i < n; i++) {
        w_str(&w, *t[i].language ? t[i].language : "und");
        w_str(&w, t[i].label);
        w_i8(&w, (int8_t) (*t[i].label != 0));
        w_i8(&w, (int8_t) (i == chosen));
    }
    w_i32(&w, has_captions && n > 0 ? 1 : 2);
    for (int i = 0; i < n; i++) free_caption_track(&t[i]);
    free(t), free(language), free(loc);
    return w_finish(&w);
}

/* In-band captions come with the video stream, so a chosen in-band track keeps video decoding. */
int8_t uniffi_music_and_more_core_fn_func_captions_need_video(RustBuffer tracks, RustBuffer selection, RustCallStatus *status) {
    rb_free(tracks);
    Reader r = r_open(selection);
    int need = 0;
    if (r_i8(&r)) {
        CaptionTrack t;
        read_caption_track(&r, &t);
        need = t.kind == 1;
        free_caption_track(&t);
    }
    rb_free(selection);
    return (int8_t) need;
}
