/*
 * Runs one progressive load of uri. load() opens the tracked data source at the saved read
 * position, picks a raw or block-padded input from the container format parsed from the response
 * headers, prepares the extractor, and reads until the extractor returns a nonzero result or
 * cancel() sets the flag. Each read first waits on the shared gate. Once the input position passes
 * playerHolder.threshold beyond the current start, the gate is closed and playerHolder.retryTask
 * is posted, so reading resumes only after the gate is opened elsewhere. Between passes the
 * finally block stores where reading stopped and closes the source, so the next pass resumes from
 * positionHolder.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

/** Loads progressive media from a {@link Uri} by extracting and buffering media data. */
public final class ProgressiveMediaLoader
    implements
        MediaLoadable {
  /**
   * Volatile so that a cancel() from another thread is seen by the loops in load().
   */
  public volatile boolean canceled;
  public long bytesRead;
  public Component trackOutput;
  public boolean finished;
  public final PlayerHolder playerHolder;
  public final Uri uri;
  public final StatsTrackingSource dataSource;
  public final PlaybackStore extractorHolder;
  public final PlayerHolder listener;
  public final Gate gate;
  public final ReadPositionHolder positionHolder;
  /**
   * True until the first pass seeks the extractor; later passes skip that seek.
   */
  public boolean firstRequest;
  public final long loadId;
  public LoadSpec dataSpec;

  public ProgressiveMediaLoader(
      PlayerHolder playerHolder,
      Uri uri,
      UpstreamSource mediaDataSource,
      PlaybackStore extractorHolderProvider,
      PlayerHolder listener,
      Gate gate
  ) {
    this.playerHolder = playerHolder;
    this.uri = uri;
    dataSource = new StatsTrackingSource(mediaDataSource);
    extractorHolder = extractorHolderProvider;
    this.listener = listener;
    this.gate = gate;

    positionHolder = new ReadPositionHolder(0);
    firstRequest = true;
    // Each loader takes a distinct id from the shared counter.
    loadId = LoadIds.counter.getAndIncrement();

    // The initial spec starts at byte 0; load() rebuilds it for each pass.
    dataSpec = buildDataSpec(0L);
  }

  public final LoadSpec buildDataSpec(long position) {
    Map emptyHeaders = Collections.EMPTY_MAP;
    Map headers = PlayerHolder.DEFAULT_HEADERS;
    Uri uri = this.uri;
    Assertions.checkStateNotNull(uri, "The uri must be set.");
    return new LoadSpec(uri, 0L, 1, null, headers, position, -1L, null, 6);
  }

  @Override
  public final void load() throws IOException {
    int result = 0;

    // Each outer pass opens one connection. A result of 0 keeps going, and the finally block turns
    // a seek result of 1 back into 0 so that a new pass starts at the stored position.
    while (result == 0 && !canceled) {
      try {
        long position = positionHolder.position;
        LoadSpec spec = dataSpec = buildDataSpec(position);

        long length = dataSource.open(spec);

        // Checked right after open, so a cancel during the connect does no further work; the
        // finally block still closes the source.
        if (canceled) {
          break;
        }
        // A length of -1 is treated as unknown: no end offset is computed and no player
        // notification is posted.
        if (length != -1L) {
          // Turns a length counted from position into an absolute end; for example, position 500
          // and length 1000 give 1500, which is passed to prepare.
          length += position;

          playerHolder.handler.post(new PlayerRunnable(playerHolder, 0));
        }

        playerHolder.format = ContainerFormat.parse(dataSource.upstream.getResponseHeaders());
        StatsTrackingSource statsSource = dataSource;
        ContainerFormat format = playerHolder.format;

        UpstreamSource input;
        int blockSize;
        // A known block size makes the input go through ZeroPaddingDataSource and requests a track
        // set to the default format; -1 or no format uses the tracked source directly.
        if (format != null && (blockSize = format.blockSize) != -1) {
          input = new ZeroPaddingDataSource(statsSource, blockSize, this);

          (trackOutput = playerHolder.track(new TrackRequest(0, true))).setFormat(PlayerHolder.DEFAULT_FORMAT);
        } else {
          input = statsSource;
        }

        extractorHolder
            .prepare(
                input,
                uri,
                dataSource.upstream.getResponseHeaders(),
                position,
                length,
                listener);

        // Only when a container format was parsed is a ContinuousExtractor underneath switched to
        // forceRead.
        if (playerHolder.format != null) {
          ContainerExtractor extractor = (ContainerExtractor) extractorHolder.extractor;

          if (extractor != null) {
            ContainerExtractor extractorAdapter = extractor.getSelf();
            if (extractorAdapter instanceof ContinuousExtractor) {
              ((ContinuousExtractor) extractorAdapter).forceRead = true;
            }
          }
        }

        if (firstRequest) {
          ContainerExtractor extractor = (ContainerExtractor) extractorHolder.extractor;
          extractor.seek(position, bytesRead);

          firstRequest = false;
        }

        while (result == 0 && !canceled) {
          try {
            Gate loadGate = this.gate;
            synchronized (loadGate) {
              // Loops around wait() to tolerate spurious wakeups; reading stays paused while the
              // gate is closed.
              while (!loadGate.isOpen) {
                loadGate.wait();
              }
            }
          } catch (InterruptedException e) {
            // Interruption during the wait leaves load() as an IOException, after the finally
            // block has saved the position and closed the source.
            throw new InterruptedIOException();
          }

          ContainerExtractor extractor = (ContainerExtractor) extractorHolder.extractor;
          ReadInput extractorInput = (ReadInput) extractorHolder.extractorInput;
          // The extractor may write a seek target into positionHolder; a result of 1 ends this
          // inner loop so that the outer loop reopens at that position.
          result = extractor.read(extractorInput, positionHolder);
          long currentInputPosition = extractorHolder.getPosition();
          // For example, with threshold 1000 and position 0, passing 1000 closes the gate and
          // posts the retry task, and position moves up so the next check is against the new
          // position plus 1000.
          if (currentInputPosition > playerHolder.threshold + position) {
            this.gate.close();
            playerHolder.handler.post(playerHolder.retryTask);
            position = currentInputPosition;
          }
        }
      } finally {
        // A seek request (1) restarts the loop; otherwise remember where reading stopped.
        if (result == 1) {
          result = 0;
        } else if (extractorHolder.getPosition() != -1L) {
          positionHolder.position = extractorHolder.getPosition();
        }
        StreamUtils.closeQuietly(dataSource);
      }
    }
  }

  @Override
  public final void cancel() {
    // Only sets the flag. A load blocked on the closed gate keeps waiting until the gate opens,
    // then sees the flag.
    canceled = true;
  }
}
