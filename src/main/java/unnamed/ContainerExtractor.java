package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Implementations supply release, sniff, init, seek and read. getSelf and getTrackGroups have
 * defaults.
 */
public interface ContainerExtractor {

  /** Returns the underlying instance; by default this one. */
  default ContainerExtractor getSelf() {
    return this;
  }

  /** Returns an empty list by default. */
  default List getTrackGroups() {
    ListIteratorBase emptyIterator = ListBase.emptyIterator;
    return ArrayListView.EMPTY;
  }

  void release();

  boolean sniff(InputSource input);

  void init(OutputSink output);

  void seek(long position, long timeUs);

  int read(InputSource input, SeekPosition positionHolder) throws IOException;
}
