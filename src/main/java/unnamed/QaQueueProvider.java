/*
 * Produces JSON for a synthetic next track when the current session's queue id starts with
 * "emp-test-" and a positive track limit is supplied. The next index is the request body's
 * currentTrackIndex plus one, or the current track's number plus one when that field cannot be
 * read. Past the limit, the result only marks the queue finished. Otherwise it builds a track that
 * reuses the session's queue id, its first primary item text and its stream id.
 */
package unnamed;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import org.json.JSONArray;
import org.json.JSONObject;

public final class QaQueueProvider {
    public final com.amazon.audiohome.core.PlayQueue session;
    public final Function0 trackLimitProvider;

    public QaQueueProvider(com.amazon.audiohome.core.PlayQueue playQueue) {
        DefaultLoadable always = DefaultLoadable.INSTANCE;
        // getClass() only fails fast when playQueue is null.
        playQueue.getClass();
        this.session = playQueue;
        // The limit is asked of this function on every call rather than stored as a number.
        this.trackLimitProvider = always;
    }

    // Builds the next synthetic QA track for "emp-test-" queues, or null when not applicable.
    public final String nextTrackJson(final TrackInfo trackInfo) {
        try {
            TrackInfo playbackSessionCurrent = session.current();
            // No current track, or a queue id without the test prefix, gives null rather than
            // JSON.
            if (playbackSessionCurrent == null || !playbackSessionCurrent.secondaryText.startsWith("emp-test-")) {
                return null;
            }
            Integer num = (Integer) trackLimitProvider.invoke();
            // A null, zero or negative limit also gives null.
            if (num == null || num.intValue() <= 0) {
                return null;
            }

            final int playQueueTrackLimit = num.intValue();
            Object currentIndexResult;
            try {
                currentIndexResult = new JSONObject(trackInfo.request.body).getLong("currentTrackIndex");
            } catch (Throwable e) {
                // Any failure, such as a missing field or an unparsable body, is kept as a
                // Result.Failure and becomes null below instead of being thrown.
                currentIndexResult = new Result.Failure(e);
            }
            Long currentIndex = (Long) (!(currentIndexResult instanceof Result.Failure) ? currentIndexResult : null);
            long nextIndex = (currentIndex != null ? currentIndex.longValue() : playbackSessionCurrent.number) + 1L;
            // Example: limit 5 and currentTrackIndex 5 give nextIndex 6, which is past the limit,
            // so only the finished marker is returned; currentTrackIndex 4 gives 5 and a full
            // track.
            if (nextIndex > playQueueTrackLimit) {
                return "{\"isQueueFinished\":true}";
            }

            // substringBefore returns the whole id when it has no '#'. Example: stream id abc#old
            // with nextIndex 3 ends up as abc#qa-3.
            String streamUrl = StringsKt.substringBefore(playbackSessionCurrent.streamInfo.streamId, '#', playbackSessionCurrent.streamInfo.streamId);
            // Anything from a '#' on is dropped from the stream url, which then gets a marker such as
            // "#qa-3".
            final String nativeStreamUrl = new StringBuilder(streamUrl).append("#qa-").append(nextIndex).toString();
            JSONArray art = new JSONArray();
            // Only the first primary item's text becomes an art url; with no items the art array
            // stays empty.
            StringAndLongs first = (StringAndLongs) CollectionsKt.firstOrNull(playbackSessionCurrent.metadata.primaryItems);
            if (first != null) {
                art.put(new JSONObject().put("url", first.text));
            }

            // The duration grows with the index at 60000 ms per step plus 300000, so index 3 gives
            // 480000 ms.
            return new JSONObject().put("isQueueFinished", false).put("track", new JSONObject().put("trackId", "t" + nextIndex)
                    .put("playQueueId", playbackSessionCurrent.secondaryText).put("trackIndex", nextIndex).put("stream",
                            new JSONObject().put("url", nativeStreamUrl))
                    .put("metadata", new JSONObject()
                            .put("name", "QA Episode " + nextIndex)
                            .put("creators", new JSONArray().put(new JSONObject().put("name", "AudioHome QA").put("role", "ARTIST")))
                            .put("mediaCategory", new JSONObject().put("type", "PODCAST"))
                            .put("durationMs", 60000L * nextIndex + 300000L).put("art", art)))
                    .toString();
        } catch (Throwable e) {
            // Rethrows the original throwable without wrapping, checked exceptions from the JSON
            // calls included.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
