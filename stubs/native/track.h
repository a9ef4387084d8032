/*
 * Stand-in for the native core library libmusic_and_more_core: the queued-track record shared by
 * the play queue and the up-next list (see track.c).
 */
#ifndef MUSIC_AND_MORE_CORE_TRACK_H
#define MUSIC_AND_MORE_CORE_TRACK_H

#include "core.h"

typedef struct Track {
    char *id;           /* primaryText */
    uint8_t *bytes;     /* the encoded record */
    int64_t len;
} Track;

Track *track_from_json(const Json *t, int64_t position);
Track *track_read(Reader *r);
Track *track_copy(const Track *t);
void w_track_json(Writer *w, const Json *t, int64_t position);
void w_track(Writer *w, const Track *t, int64_t position);   /* with its position field set */
void track_free(Track *t);

/* The play queue (empqueue.c): makes the track current, writing it to w; lock held. */
void empqueue_play_track(void *queue, Track *t, Writer *w);
/* The queue's skip (SkipResult into w; reason 1 NEXT, 2 ENDED), the lock held. */
void empqueue_skip_locked(void *queue, int reason, int forward, const Auth *a, Writer *w, RustCallStatus *status);

#endif
