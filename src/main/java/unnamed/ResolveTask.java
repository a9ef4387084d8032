/*
 * Reads a track's playlist file and hands the stream it names to the player. The task opens the
 * track's stream URL with the given headers, reads the whole body, decodes it as UTF-8 and passes
 * it to the native core, which returns the stream. The fetch and the core call run on whichever
 * thread runs the task. Only the final step, checked against the player's generation, is posted to
 * the player's main handler. While the fetch runs, the probe holds the open connection.
 */
package unnamed;

import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Fetches a track's playlist file (M3U or PLS) with the stream's headers, asks the core for the
 * stream it names and prepares that on the main thread, unless another play started meanwhile
 * (the player's generation moved on).
 */
public final class ResolveTask implements Runnable {
    public final MediaPlayerController player;
    public final TrackInfo track;
    public final Map headers;
    public final long generation;

    public ResolveTask(MediaPlayerController player, TrackInfo track, Map headers, long generation) {
        this.player = player;
        this.track = track;
        this.headers = headers;
        this.generation = generation;
    }

    @Override
    public final void run() {
        StreamProbe probe = (StreamProbe) player.lazyValue.getValue();
        String stream = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(track.streamInfo.streamId).openConnection();
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            // The probe reaches the live connection only during the fetch; the finally block
            // clears it whether the read succeeded or failed.
            probe.connection = connection;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is read into memory in 8192-byte chunks; try-with-resources closes the
            // stream before the finally block disconnects.
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[8192];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    body.write(chunk, 0, read);
                }
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue found = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_playlist_file_stream(
                    StringConverter2.INSTANCE.lowerString(new String(body.toByteArray(), StandardCharsets.UTF_8)), status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            stream = (String) StringConverter3.INSTANCE.lift(found);
        } catch (IOException e) {
            Log.w("EmpPlayer", "playlist file not read: " + e.getMessage());
        } finally {
            probe.connection = null;
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The lambda can capture only an effectively final local, and stream is reassigned above.
        String resolved = stream;
        player.mainHandler.post(() -> {
            // A generation that moved on while the fetch ran drops the result silently, without
            // reporting an error.
            if (player.generation != generation) {
                return;
            }
            if (resolved == null) {
                Log.w("EmpPlayer", "playlist file names no stream");
                player.listener.invoke(EnumValue.ERROR);
                return;
            }
            player.prepare(track, resolved);
        });
    }
}
