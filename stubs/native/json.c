/*
 * Stand-in for the native core library libmusic_and_more_core: a small JSON reader and writer for
 * the responses and stored state that the core turns into records.
 */
#include "core.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct Parser {
    const char *p;
    int bad;
} Parser;

static void skip_ws(Parser *ps) {
    while (*ps->p == ' ' || *ps->p == '\t' || *ps->p == '\n' || *ps->p == '\r') ps->p++;
}

static void put_utf8(Writer *w, unsigned cp) {
    char b[4];
    int n;
    if (cp < 0x80) b[0] = (char) cp, n = 1;
    else if (cp < 0x800) b[0] = (char) (0xC0 | (cp >> 6)), b[1] = (char) (0x80 | (cp & 0x3F)), n = 2;
    else if (cp < 0x10000) b[0] = (char) (0xE0 | (cp >> 12)), b[1] = (char) (0x80 | ((cp >> 6) & 0x3F)),
        b[2] = (char) (0x80 | (cp & 0x3F)), n = 3;
    else b[0] = (char) (0xF0 | (cp >> 18)), b[1] = (char) (0x80 | ((cp >> 12) & 0x3F)),
        b[2] = (char) (0x80 | ((cp >> 6) & 0x3F)), b[3] = (char) (0x80 | (cp & 0x3F)), n = 4;
    w_bytes(w, b, n);
}

static unsigned hex4(Parser *ps) {
    unsigned v = 0;
    for (int i = 0; i < 4; i++) {
        char c = *ps->p;
        if (!c) { ps->bad = 1; return 0; }
        ps->p++;
        v <<= 4;
        if (c >= '0' && c <= '9') v |= (unsigned) (c - '0');
        else if (c >= 'a' && c <= 'f') v |= (unsigned) (c - 'a' + 10);
        else if (c >= 'A' && c <= 'F') v |= (unsigned) (c - 'A' + 10);
        else ps->bad = 1;
    }
    return v;
}

static char *parse_string(Parser *ps) {
    Writer w = {0};
    ps->p++; /* opening quote */
    while (*ps->p && *ps->p != '"') {
        char c = *ps->p++;
        if (c != '\\') {
            w_bytes(&w, &c, 1);
            continue;
        }
        c = *ps->p++;
        switch (c) {
            case 'n': w_bytes(&w, "\n", 1); break;
            case 't': w_bytes(&w, "\t", 1); break;
            case 'r': w_bytes(&w, "\r", 1); break;
            case 'b': w_bytes(&w, "\b", 1); break;
            case 'f': w_bytes(&w, "\f", 1); break;
            case 'u': {
                unsigned cp = hex4(ps);
                if (cp >= 0xD800 && cp < 0xDC00 && ps->p[0] == '\\' && ps->p[1] == 'u') {
                    ps->p += 2;
                    unsigned lo = hex4(ps);
                    cp = 0x10000 + ((cp - 0xD800) << 10) + (lo - 0xDC00);
                }
                put_utf8(&w, cp);
                break;
            }
            case 0: ps->bad = 1; ps->p--; break;
            default: w_bytes(&w, &c, 1);
        }
    }
    if (*ps->p != '"') ps->bad = 1;
    else ps->p++;
    w_bytes(&w, "", 1);
    return (char *) w.data;
}

static Json *parse_value(Parser *ps, int depth) {
    skip_ws(ps);
    if (depth > 200) { ps->bad = 1; return NULL; }
    Json *j = calloc(1, sizeof(Json));
    char c = *ps->p;
    if (c == '{' || c == '[') {
        char close = c == '{' ? '}' : ']';
        j->type = c == '{' ? J_OBJ : J_ARR;
        ps->p++;
        skip_ws(ps);
        Json **tail = &j->child;
        if (*ps->p == close) { ps->p++; return j; }
        while (!ps->bad) {
            char *key = NULL;
            if (j->type == J_OBJ) {
                skip_ws(ps);
                if (*ps->p != '"') { ps->bad = 1; break; }
                key = parse_string(ps);
                skip_ws(ps);
                if (*ps->p != ':') { free(key); ps->bad = 1; break; }
                ps->p++;
            }
            Json *item = parse_value(ps, depth + 1);
            if (!item) { free(key); break; }
            item->key = key;
            *tail = item;
            tail = &item->next;
            skip_ws(ps);
            if (*ps->p == ',') { ps->p++; continue; }
            if (*ps->p == close) { ps->p++; break; }
            ps->bad = 1;
        }
    } else if (c == '"') {
        j->type = J_STR;
        j->str = parse_string(ps);
    } else if (!strncmp(ps->p, "true", 4)) {
        j->type = J_BOOL, j->boolean = 1, ps->p += 4;
    } else if (!strncmp(ps->p, "false", 5)) {
        j->type = J_BOOL, ps->p += 5;
    } else if (!strncmp(ps->p, "null", 4)) {
        j->type = J_NULL, ps->p += 4;
    } else if (c == '-' || (c >= '0' && c <= '9')) {
        char *end;
        j->type = J_NUM;
        j->num = strtod(ps->p, &end);
        ps->p = end;
    } else {
        ps->bad = 1;
    }
    return j;
}

Json *json_parse(const char *text) {
    if (!text) return NULL;
    Parser ps = {text, 0};
    Json *j = parse_value(&ps, 0);
    skip_ws(&ps);
    if (ps.bad || *ps.p) {
        json_free(j);
        return NULL;
    }
    return j;
}

void json_free(Json *j) {
    while (j) {
        Json *next = j->next;
        json_free(j->child);
        free(j->str);
        free(j->key);
        free(j);
        j = next;
    }
}

Json *json_get(const Json *obj, const char *key) {
    if (!obj || obj->type != J_OBJ) return NULL;
    for (Json *m = obj->child; m; m = m->next)
        if (m->key && !strcmp(m->key, key)) return m;
    return NULL;
}

const char *json_str(const Json *obj, const char *key, const char *fallback) {
    Json *v = json_get(obj, key);
    return v && v->type == J_STR ? v->str : fallback;
}

double json_num(const Json *obj, const char *key, double fallback) {
    Json *v = json_get(obj, key);
    return v && v->type == J_NUM ? v->num : fallback;
}

int json_bool(const Json *obj, const char *key, int fallback) {
    Json *v = json_get(obj, key);
    return v && v->type == J_BOOL ? v->boolean : fallback;
}

int json_len(const Json *arr) {
    int n = 0;
    if (arr && (arr->type == J_ARR || arr->type == J_OBJ))
        for (Json *m = arr->child; m; m = m->next) n++;
    return n;
}

Json *json_at(const Json *arr, int index) {
    if (!arr || arr->type != J_ARR) return NULL;
    Json *m = arr->child;
    while (m && index-- > 0) m = m->next;
    return m;
}

void w_json_string(Writer *w, const char *s) {
    w_bytes(w, "\"", 1);
    for (const unsigned char *p = (const unsigned char *) (s ? s : ""); *p; p++) {
        if (*p == '"' || *p == '\\') {
            w_bytes(w, "\\", 1);
            w_bytes(w, p, 1);
        } else if (*p < 0x20) {
            char esc[8];
            snprintf(esc, sizeof esc, "\\u%04x", *p);
            w_text(w, esc);
        } else {
            w_bytes(w, p, 1);
        }
    }
    w_bytes(w, "\"", 1);
}

void json_write(Writer *w, const Json *j) {
    char num[40];
    if (!j) { w_text(w, "null"); return; }
    switch (j->type) {
        case J_NULL: w_text(w, "null"); break;
        case J_BOOL: w_text(w, j->boolean ? "true" : "false"); break;
        case J_NUM: snprintf(num, sizeof num, "%.17g", j->num); w_text(w, num); break;
        case J_STR: w_json_string(w, j->str); break;
        case J_ARR:
        case J_OBJ:
            w_text(w, j->type == J_ARR ? "[" : "{");
            for (Json *m = j->child; m; m = m->next) {
                if (m != j->child) w_text(w, ",");
                if (j->type == J_OBJ) {
                    w_json_string(w, m->key);
                    w_text(w, ":");
                }
                json_write(w, m);
            }
            w_text(w, j->type == J_ARR ? "]" : "}");
            break;
    }
}
