/*
 * Stand-in for the native core library libmusic_and_more_core: the content item record
 * (DetailedRecordConverter2's layout) built from the cloud's JSON, whose keys are the record's
 * field names:
 *   id, title, subtitle, description, tags [{text, value?}], image, highlighted, primaryText,
 *   secondaryText, enabled, selected, category, context, badge?, caption?, label?, hint?, note?,
 *   summary?, footer?, detail?, source, tracks [{id, title, subtitle?}]
 */
#include "core.h"

static void w_opt_json_str(Writer *w, const Json *obj, const char *key) {
    Json *v = json_get(obj, key);
    w_opt_str(w, v && v->type == J_STR ? v->str : NULL);
}

void w_item_json(Writer *w, const Json *it) {
    static const char *optional[] = {"badge", "caption", "label", "hint", "note", "summary", "footer", "detail"};
    w_str(w, json_str(it, "id", ""));
    w_str(w, json_str(it, "title", ""));
    w_str(w, json_str(it, "subtitle", ""));
    w_str(w, json_str(it, "description", ""));
    Json *tags = json_get(it, "tags");
    w_i32(w, json_len(tags));
    for (int i = 0; i < json_len(tags); i++) {
        Json *t = json_at(tags, i);
        Json *v = json_get(t, "value");
        w_str(w, json_str(t, "text", ""));
        w_i8(w, (int8_t) (v && v->type == J_NUM));
        if (v && v->type == J_NUM) w_i32(w, (int32_t) v->num);
    }
    w_str(w, json_str(it, "image", ""));
    w_i8(w, (int8_t) json_bool(it, "highlighted", 0));
    w_str(w, json_str(it, "primaryText", ""));
    w_str(w, json_str(it, "secondaryText", ""));
    w_i8(w, (int8_t) json_bool(it, "enabled", 1));
    w_i8(w, (int8_t) json_bool(it, "selected", 0));
    w_str(w, json_str(it, "category", ""));
    w_str(w, json_str(it, "context", ""));
    for (int i = 0; i < 8; i++) w_opt_json_str(w, it, optional[i]);
    w_str(w, json_str(it, "source", ""));
    Json *tracks = json_get(it, "tracks");
    w_i32(w, json_len(tracks));
    for (int i = 0; i < json_len(tracks); i++) {
        Json *t = json_at(tracks, i);
        w_str(w, json_str(t, "id", ""));
        w_str(w, json_str(t, "title", ""));
        w_opt_json_str(w, t, "subtitle");
    }
}
