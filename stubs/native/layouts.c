/*
 * Stand-in for the native core library libmusic_and_more_core: the screens' layout and appearance
 * functions (Now Playing's recommendations, queue panel and video grid, the home screen's browse
 * grid and carousel, the side panel, the scroll hint and the upsell's timing), worked out from the
 * arguments the screens pass. Lengths are dp; the GridSpec is read as nowplaying.c reads it
 * (read_grid_values). A value that nothing in the repository gives is a plain one (LAYOUTS.md).
 */
#include "core.h"

#include <stdlib.h>

/* Indexes of GridSpec values (FfiRecordConverter's write order, nested specs inline). */
enum {
    S_NP_MARGIN = 1, S_SAFE_Y = 3, S_HEADER = 4, S_META_GAP = 41,
    S_REC_TILE = 68, S_REC_TITLE_GAP = 71, S_REC_TITLE_LINE = 72, S_REC_HEADING_LINE = 73,
    S_REC_HEADING_ABOVE = 74, S_REC_GRID_GAP = 75, S_REC_ROW_PITCH = 76, S_REC_SUBTITLE_LINE = 78,
    S_REC_END_PAD = 79, S_ERROR_LINE = 175, S_ERROR_TRACK_GAP = 176, S_ERROR_GAP = 177, S_ERROR_TITLE_GAP = 178,
    S_ERROR_GLYPH = 179, S_ERROR_TEXT_GAP = 180, S_CUE_GAP = 182, S_CUE_MAX_W = 183, S_REC_HEADING_GAP = 191,
    S_SKELETON_BAR_H = 139, S_SKELETON_SHELF_BAR_W = 141, S_IMAGE_SCRIM = 239, S_QUEUE_PAD = 247, S_QUEUE_HEADER = 248,
    /* the video spec, inline */
    V_TITLE_LINE = 207, V_SUBTITLE_LINE, V_TITLE_GAP, V_CONTROL_SIZE, V_CONTROL_GAP, V_PLAY_SIZE, V_SCRUBBER_H,
    V_THUMB_SIZE, V_TIME_LINE, V_BOTTOM_PAD, V_TITLE_MAX_LINES, V_TOP_PAD, V_SIDE_PAD, V_SCRIM_TOP, V_SCRIM_BOTTOM,
    V_ASPECT = 226
};

/* Plain values: nothing in the repository gives them. */
#define SCROLL_HINT_REPEAT_MS (7LL * 24 * 60 * 60 * 1000)
#define UPSELL_SHOW_AFTER_MS 2000
#define VIDEO_CONTROLS 5                           /* back, seek back, play, seek forward, next */
#define LOADING_DOTS 3                             /* np_grid_loading_dot_opacity gives three */
#define CUE_MAX_LINES 3

static void w_rect(Writer *w, float left, float top, float right, float bottom) {
    w_f32(w, left);
    w_f32(w, top);
    w_f32(w, right);
    w_f32(w, bottom);
}

static float max_f(float a, float b) { return a > b ? a : b; }
static float min_f(float a, float b) { return a < b ? a : b; }

typedef struct Rect { float left, top, right, bottom; } Rect;

static Rect r_rect(Reader *r) {
    Rect x;
    x.left = r_f32(r), x.top = r_f32(r), x.right = r_f32(r), x.bottom = r_f32(r);
    return x;
}

static void w_box(Writer *w, Rect x) { w_rect(w, x.left, x.top, x.right, x.bottom); }

/* ---- Now Playing's recommendations ----
 * RecsState (GroupListConverter) for the page's size (Size2Converter), the block np_grid leaves for
 * them (BoundsConverter: x, y, scale, the column's rect? whose right edge ends the rows) and the tile
 * count of each row (IdListConverter [i32]): one section per row, its heading recHeadingAbove under
 * the last one and recHeadingLine tall, then its tiles recHeadingGap lower, recTile square and
 * recGridGap apart, each with its title line recTitleGap under it and its subtitle line (the three
 * rects of SectionTile); rows are recRowPitch apart (at least a tile and its lines), all sizes times
 * the block's scale. scrollTo brings the first heading under the header, scrollEnd is what the page
 * grows by to show the last row and recEndPad, and the mini player docks from scrollTo on. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_recs(RustBuffer spec, RustBuffer sizes, RustBuffer bounds,
                                                           RustBuffer counts, RustCallStatus *status) {
    float g[GRID_READ];
    read_grid_values(spec, g);
    Reader rs = r_open(sizes), rb = r_open(bounds), rc = r_open(counts);
    r_f32(&rs);
    float h = r_f32(&rs);
    float x = r_f32(&rb), y = r_f32(&rb), scale = r_f32(&rb);
    if (scale <= 0) scale = 1;
    float right = x;
    if (r_i8(&rb)) {
        r_f32(&rb), r_f32(&rb);
        right = r_f32(&rb);
    }
    float tile = g[S_REC_TILE] * scale, gap = g[S_REC_GRID_GAP] * scale;
    float title_gap = g[S_REC_TITLE_GAP] * scale, title = g[S_REC_TITLE_LINE] * scale;
    float subtitle = g[S_REC_SUBTITLE_LINE] * scale;
    float pitch = max_f(g[S_REC_ROW_PITCH] * scale, tile + title_gap + title + subtitle);
    int32_t sections = r_i32(&rc);
    if (rc.bad || sections < 0) sections = 0;
    Writer w = {0};
    w_i32(&w, sections);
    float first = y + g[S_REC_HEADING_ABOVE] * scale, bottom = y;
    for (int i = 0; i < sections; i++) {
        int32_t n = r_i32(&rc);
        if (n < 0) n = 0;
        float heading = bottom + g[S_REC_HEADING_ABOVE] * scale;
        float heading_bottom = heading + g[S_REC_HEADING_LINE] * scale;
        float row_right = max_f(right, x + n * tile + (n > 0 ? (n - 1) * gap : 0));
        w_i8(&w, 1);
        w_rect(&w, x, heading, row_right, heading_bottom);
        float top = heading_bottom + g[S_REC_HEADING_GAP] * scale;
        w_i32(&w, n);
        for (int k = 0; k < n; k++) {
            float left = x + k * (tile + gap), caption = top + tile + title_gap;
            w_rect(&w, left, top, left + tile, top + tile);
            w_rect(&w, left, caption, left + tile, caption + title);
            w_rect(&w, left, caption + title, left + tile, caption + title + subtitle);
        }
        bottom = top + pitch;
    }
    rb_free(sizes), rb_free(bounds), rb_free(counts);
    float scroll_to = max_f(0, first - (g[S_SAFE_Y] + g[S_HEADER]));
    w_f32(&w, sections ? scroll_to : 0);
    w_f32(&w, max_f(0, bottom + g[S_REC_END_PAD] * scale - h));
    w_i8(&w, (int8_t) (sections > 0));
    if (sections) w_f32(&w, scroll_to);
    return w_finish(&w);
}

/* ---- Now Playing's queue panel ----
 * NpQueuePanel? (NullableTransformConverter) for the page's size, its fit (FloatVectorConverter: art
 * side, art left, art top, text column left and width), repeat, the rows with the header row and the
 * up-next count: the panel takes the text column's place from under the header to npMargin above
 * the bottom; its content (inside queuePad) holds the header (queueHeader) and the rows (the pitch
 * np_grid_queue_rows gives), the clip is the panel inside queuePad, the gap under the header is
 * metaGap, and the rows scroll when they do not fit. No up-next rows, no panel. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_queue_rows(RustBuffer spec, RustCallStatus *status);

RustBuffer uniffi_music_and_more_core_fn_func_np_grid_queue_panel(RustBuffer spec, RustBuffer sizes, RustBuffer fit,
                                                                  int8_t repeat, int32_t rows, int32_t up_next,
                                                                  RustCallStatus *status) {
    float g[GRID_READ];
    RustBuffer copy = rb_from_bytes(spec.data, spec.len);
    read_grid_values(spec, g);
    RustBuffer queue = uniffi_music_and_more_core_fn_func_np_grid_queue_rows(copy, status);
    Reader rs = r_open(sizes), rf = r_open(fit), rq = r_open(queue);
    r_f32(&rs);
    float h = r_f32(&rs);
    r_f32(&rf), r_f32(&rf), r_f32(&rf);
    float left = r_f32(&rf), right = left + r_f32(&rf);
    float metrics[8];
    for (int i = 0; i < 8; i++) metrics[i] = r_f32(&rq);
    rb_free(sizes), rb_free(fit), rb_free(queue);
    Writer w = {0};
    if (up_next <= 0) {
        w_i8(&w, 0);
        return w_finish(&w);
    }
    float top = g[S_SAFE_Y] + g[S_HEADER], bottom = h - g[S_NP_MARGIN], pad = g[S_QUEUE_PAD];
    float content = g[S_QUEUE_HEADER] + g[S_META_GAP] + (rows - 1) * metrics[2];
    w_i8(&w, 1);
    w_rect(&w, left, top, right, bottom);
    w_rect(&w, left + pad, top + pad, right - pad, top + pad + content);
    w_rect(&w, left + pad, top + pad, right - pad, bottom - pad);
    w_f32(&w, g[S_META_GAP]);
    for (int i = 0; i < 8; i++) w_f32(&w, metrics[i]);
    w_i8(&w, (int8_t) (top + pad + content > bottom - pad));
    w_f32(&w, 0);                                  /* rotation: plain (repeat turns no glyph here) */
    (void) repeat;
    return w_finish(&w);
}

/* ---- side panel ----
 * Where a panel of the given width goes on a page of the given width (SheetSide, PlatformEnumConverter:
 * 1 SHEET, 2 SIDE): beside the content when it takes at most half the page, else as a sheet. */
RustBuffer uniffi_music_and_more_core_fn_func_ui_panel_surface(float page, float panel, RustCallStatus *status) {
    Writer w = {0};
    w_i32(&w, panel > 0 && panel * 2 <= page ? 2 : 1);
    return w_finish(&w);
}

/* ---- the home screen's scroll hint ----
 * Due when hints are on, animations run, the user has not dismissed it, and it was never shown or
 * last shown SCROLL_HINT_REPEAT_MS ago (the last time: OptionalLongIdConverter, i64?). */
int8_t uniffi_music_and_more_core_fn_func_browse_scroll_hint_due(RustBuffer last, int64_t now, int8_t enabled,
                                                                 int8_t animations_off, int8_t dismissed,
                                                                 RustCallStatus *status) {
    Reader r = r_open(last);
    int shown = r_i8(&r);
    int64_t at = shown ? r_i64(&r) : 0;
    rb_free(last);
    if (!enabled || animations_off || dismissed) return 0;
    return (int8_t) (!shown || now - at >= SCROLL_HINT_REPEAT_MS);
}

/* ---- Now Playing's upsell ----
 * Shown when the page (NpsPage, RecordConverter2: cloud item?, upsell?, promptSections, refusal?)
 * offers an upsell no refusal names, the first flag (dismissed) is clear, the second (eligible) set,
 * and the time the page has been playing with it (i64?) reached UPSELL_SHOW_AFTER_MS. */
int8_t uniffi_music_and_more_core_fn_func_np_upsell_shown(RustBuffer page, RustBuffer elapsed, int8_t dismissed,
                                                          int8_t eligible, RustCallStatus *status) {
    Reader r = r_open(page);
    if (r_i8(&r)) {                                /* the cloud item: 6 strings, genres, 2 strings, i64, string */
        for (int i = 0; i < 6; i++) free(r_str(&r));
        int32_t genres = r_i32(&r);
        for (int i = 0; i < genres && !r.bad; i++) {
            free(r_str(&r));
            if (r_i8(&r)) r_i32(&r);
        }
        free(r_str(&r)), free(r_str(&r));
        r_i64(&r);
        free(r_str(&r));
    }
    int upsell = r_i8(&r);
    if (upsell) for (int i = 0; i < 5; i++) free(r_str(&r));
    r_i32(&r);
    int refused = r_i8(&r);
    upsell = upsell && !refused && !r.bad;
    rb_free(page);
    Reader e = r_open(elapsed);
    int timed = r_i8(&e);
    int64_t ms = timed ? r_i64(&e) : 0;
    rb_free(elapsed);
    return (int8_t) (upsell && !dismissed && eligible && timed && ms >= UPSELL_SHOW_AFTER_MS);
}

/* ---- Now Playing's video page ----
 * VideoGrid (LayoutConverter): the picture, the top and bottom scrims (Shape: rect, [at, opacity]),
 * then art, eyebrow, title, show, track, times and controls (RectConverter2 each) and the
 * recommendations' block (BoundsConverter). */
typedef struct VideoGrid {
    Rect picture, scrim_top, scrim_bottom, art, eyebrow, title, show, track, times, controls;
    float recs_x, recs_y;
} VideoGrid;

/* The grid for the page's size: the picture at the video's aspect ratio, as wide as the page allows
 * and centred; from the bottom up, inside sidePad, bottomPad above the page's end (and `lift` more):
 * the controls (controlSize), the times (timeLine) controlGap above them, the scrubber track above
 * the times, then the show line, the title and the eyebrow (subtitle lines, titleGap apart). With a
 * logo the art (a square as tall as the three lines) starts the lines and they move right of it. The
 * scrims shade the top scrimTop and the bottom scrimBottom of the page, fading in to imageScrim at
 * the page's edge. The recommendations start below the page. */
static VideoGrid video_grid(const float g[GRID_READ], float w, float h, float lift, int logo) {
    VideoGrid v;
    float aspect = g[V_ASPECT] > 0 ? g[V_ASPECT] : 16.0f / 9, pw = min_f(w, h * aspect), ph = pw / aspect;
    v.picture = (Rect) {(w - pw) / 2, (h - ph) / 2, (w + pw) / 2, (h + ph) / 2};
    v.scrim_top = (Rect) {0, 0, w, g[V_SCRIM_TOP]};
    v.scrim_bottom = (Rect) {0, h - g[V_SCRIM_BOTTOM], w, h};
    float left = g[V_SIDE_PAD], right = w - g[V_SIDE_PAD], bottom = h - g[V_BOTTOM_PAD] - lift;
    v.controls = (Rect) {left, bottom - g[V_CONTROL_SIZE], right, bottom};
    float y = v.controls.top - g[V_CONTROL_GAP];
    v.times = (Rect) {left, y - g[V_TIME_LINE], right, y};
    y = v.times.top;
    v.track = (Rect) {left, y - g[V_SCRUBBER_H], right, y};
    y = v.track.top - g[V_TITLE_GAP];
    float lines = 2 * g[V_SUBTITLE_LINE] + g[V_TITLE_LINE] + 2 * g[V_TITLE_GAP];
    float text = logo ? left + lines + g[V_TITLE_GAP] : left;
    v.art = (Rect) {left, y - lines, logo ? left + lines : left, y};
    v.show = (Rect) {text, y - g[V_SUBTITLE_LINE], right, y};
    y = v.show.top - g[V_TITLE_GAP];
    v.title = (Rect) {text, y - g[V_TITLE_LINE], right, y};
    y = v.title.top - g[V_TITLE_GAP];
    v.eyebrow = (Rect) {text, y - g[V_SUBTITLE_LINE], right, y};
    v.recs_x = left, v.recs_y = h + g[V_TOP_PAD];
    return v;
}

static void w_scrim(Writer *w, Rect band, float from, float to) {
    w_box(w, band);
    w_i32(w, 2);
    w_f32(w, 0), w_f32(w, from);
    w_f32(w, 1), w_f32(w, to);
}

static void w_video_grid(Writer *w, const VideoGrid *v, const float g[GRID_READ]) {
    w_box(w, v->picture);
    w_scrim(w, v->scrim_top, g[S_IMAGE_SCRIM], 0);
    w_scrim(w, v->scrim_bottom, 0, g[S_IMAGE_SCRIM]);
    w_box(w, v->art), w_box(w, v->eyebrow), w_box(w, v->title), w_box(w, v->show);
    w_box(w, v->track), w_box(w, v->times), w_box(w, v->controls);
    w_f32(w, v->recs_x), w_f32(w, v->recs_y), w_f32(w, 1);
    w_i8(w, 1);
    w_rect(w, v->recs_x, v->recs_y, v->controls.right, v->recs_y + g[S_REC_HEADING_LINE]);
}

static VideoGrid r_video_grid(RustBuffer buf) {
    Reader r = r_open(buf);
    VideoGrid v;
    v.picture = r_rect(&r);
    Rect *scrims[] = {&v.scrim_top, &v.scrim_bottom};
    for (int i = 0; i < 2; i++) {
        *scrims[i] = r_rect(&r);
        int32_t stops = r_i32(&r);
        for (int k = 0; k < stops && !r.bad; k++) r_f32(&r), r_f32(&r);
    }
    Rect *rects[] = {&v.art, &v.eyebrow, &v.title, &v.show, &v.track, &v.times, &v.controls};
    for (int i = 0; i < 7; i++) *rects[i] = r_rect(&r);
    v.recs_x = r_f32(&r), v.recs_y = r_f32(&r);
    rb_free(buf);
    return v;
}

static void read_size(RustBuffer sizes, float *w, float *h) {
    Reader r = r_open(sizes);
    *w = r_f32(&r), *h = r_f32(&r);
    rb_free(sizes);
}

RustBuffer uniffi_music_and_more_core_fn_func_np_grid_video_with(RustBuffer spec, RustBuffer sizes, float lift, int8_t logo,
                                                                 RustCallStatus *status) {
    float g[GRID_READ], w, h;
    read_grid_values(spec, g);
    read_size(sizes, &w, &h);
    VideoGrid v = video_grid(g, w, h, lift, logo);
    Writer out = {0};
    w_video_grid(&out, &v, g);
    return w_finish(&out);
}

/* The video page's skeleton (PlaylistConverter: VideoSkeleton): the grid without a logo, bars
 * (skeletonBarH tall) for the eyebrow, title and show lines, the spinner (playSize) in the
 * picture's centre, the art, the track, and a circle for each of the VIDEO_CONTROLS controls,
 * controlGap apart and centred in the controls' row, the middle one playSize. */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_video_skeleton(RustBuffer spec, RustBuffer sizes, RustCallStatus *status) {
    float g[GRID_READ], w, h;
    read_grid_values(spec, g);
    read_size(sizes, &w, &h);
    VideoGrid v = video_grid(g, w, h, 0, 0);
    Writer out = {0};
    w_video_grid(&out, &v, g);
    float bar = g[S_SKELETON_BAR_H];
    Rect lines[] = {v.eyebrow, v.title, v.show};
    w_i32(&out, 3);
    for (int i = 0; i < 3; i++) {
        float mid = (lines[i].top + lines[i].bottom) / 2;
        w_rect(&out, lines[i].left, mid - bar / 2, min_f(lines[i].right, lines[i].left + g[S_SKELETON_SHELF_BAR_W]), mid + bar / 2);
    }
    float cx = (v.picture.left + v.picture.right) / 2, cy = (v.picture.top + v.picture.bottom) / 2, play = g[V_PLAY_SIZE];
    w_rect(&out, cx - play / 2, cy - play / 2, cx + play / 2, cy + play / 2);
    w_box(&out, v.art);
    w_box(&out, v.track);
    float control = g[V_CONTROL_SIZE], gap = g[V_CONTROL_GAP];
    float row = (VIDEO_CONTROLS - 1) * (control + gap) + play, x = (v.controls.left + v.controls.right - row) / 2;
    float mid = (v.controls.top + v.controls.bottom) / 2;
    w_i32(&out, VIDEO_CONTROLS);
    for (int i = 0; i < VIDEO_CONTROLS; i++) {
        float side = i == VIDEO_CONTROLS / 2 ? play : control;
        w_rect(&out, x, mid - side / 2, x + side, mid + side / 2);
        x += side + gap;
    }
    return w_finish(&out);
}

/* The video page's state (LayoutConverter2: LayoutRecord) for the grid and the playback mode
 * (VariantConverter2: 1 idle, 2, 3 buffering, 4 buffering under the upsell, 5, 6 error with its line
 * count): skeleton (none of these modes: the skeleton is the launch's), the loading dots (three, as
 * wide as the scrubber's thumb and a thumb apart, centred in the picture, while buffering) on their
 * plate, dimmed (buffering or error), the track drawn as a placeholder (error), and for an error its
 * frame: the message box over the track (errorTrackGap above it, errorLine per line, cueMaxW wide at
 * most), its glyph and text (errorTextGap apart), the title errorTitleGap above the box, and errorGap
 * as the margin (RectFrame). */
RustBuffer uniffi_music_and_more_core_fn_func_np_grid_video_state(RustBuffer spec, RustBuffer sizes, RustBuffer grid,
                                                                  RustBuffer mode, RustCallStatus *status) {
    float g[GRID_READ], w, h;
    read_grid_values(spec, g);
    read_size(sizes, &w, &h);
    VideoGrid v = r_video_grid(grid);
    Reader rm = r_open(mode);
    int32_t kind = r_i32(&rm), lines = kind == 6 ? r_i32(&rm) : 0;
    rb_free(mode);
    int buffering = kind == 3 || kind == 4, error = kind == 6;
    Writer out = {0};
    w_i8(&out, 0);
    float dot = g[V_THUMB_SIZE], cx = (v.picture.left + v.picture.right) / 2, cy = (v.picture.top + v.picture.bottom) / 2;
    float row = (2 * LOADING_DOTS - 1) * dot, x = cx - row / 2;
    w_i32(&out, buffering ? LOADING_DOTS : 0);
    for (int i = 0; buffering && i < LOADING_DOTS; i++) w_rect(&out, x + 2 * i * dot, cy - dot / 2, x + 2 * i * dot + dot, cy + dot / 2);
    w_i8(&out, (int8_t) buffering);
    if (buffering) w_rect(&out, x - dot, cy - dot * 1.5f, x + row + dot, cy + dot * 1.5f);
    w_i8(&out, (int8_t) (buffering || error));
    w_i8(&out, (int8_t) error);
    w_i8(&out, (int8_t) error);
    if (error) {
        if (lines < 1) lines = 1;
        float bottom = v.track.top - g[S_ERROR_TRACK_GAP], top = bottom - lines * g[S_ERROR_LINE];
        float right = min_f(v.track.right, v.track.left + g[S_CUE_MAX_W]), glyph = g[S_ERROR_GLYPH];
        w_rect(&out, v.track.left, top, right, bottom);
        w_rect(&out, v.track.left, top, v.track.left + glyph, top + glyph);
        w_rect(&out, v.track.left + glyph + g[S_ERROR_TEXT_GAP], top, right, bottom);
        float title = top - g[S_ERROR_TITLE_GAP];
        w_rect(&out, v.title.left, title - (v.title.bottom - v.title.top), v.title.right, title);
        w_f32(&out, g[S_ERROR_GAP]);
    }
    return w_finish(&out);
}

/* Where the video's captions end (dp from the top): cueGap above the eyebrow while the controls
 * show, else cueGap above the page's bottom pad; above an error's box (the frame, RectFrame?) too. */
static float cue_bottom(const float g[GRID_READ], float h, const VideoGrid *v, int controls, RustBuffer frame) {
    float bottom = (controls ? v->eyebrow.top : h - g[V_BOTTOM_PAD]) - g[S_CUE_GAP];
    Reader r = r_open(frame);
    if (r_i8(&r)) bottom = min_f(bottom, r_rect(&r).top - g[S_CUE_GAP]);
    rb_free(frame);
    return bottom;
}

float uniffi_music_and_more_core_fn_func_np_grid_cue_bottom(RustBuffer spec, RustBuffer sizes, RustBuffer grid, int8_t controls,
                                                            RustBuffer frame, RustCallStatus *status) {
    float g[GRID_READ], w, h;
    read_grid_values(spec, g);
    read_size(sizes, &w, &h);
    VideoGrid v = r_video_grid(grid);
    return cue_bottom(g, h, &v, controls, frame);
}

/* How many caption lines of the given height fit between the top pad and the captions' end: at
 * least one, at most CUE_MAX_LINES. */
int32_t uniffi_music_and_more_core_fn_func_np_grid_cue_lines(RustBuffer spec, RustBuffer sizes, RustBuffer grid, int8_t controls,
                                                             RustBuffer frame, float line, RustCallStatus *status) {
    float g[GRID_READ], w, h;
    read_grid_values(spec, g);
    read_size(sizes, &w, &h);
    VideoGrid v = r_video_grid(grid);
    float room = cue_bottom(g, h, &v, controls, frame) - g[V_TOP_PAD];
    int32_t n = line > 0 ? (int32_t) (room / line) : 1;
    return n < 1 ? 1 : n > CUE_MAX_LINES ? CUE_MAX_LINES : n;
}
