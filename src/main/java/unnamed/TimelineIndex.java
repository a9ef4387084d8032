/*
 * Index over timed cue entries that maps times to indices, indices to times, and times to cues.
 */
package unnamed;

import java.util.List;

public interface TimelineIndex {
	int getIndexOf(long presentationTimeUs);

	long getTimeOf(int index);

	List getCuesAt(long presentationTimeUs);

	int getCount();
}
