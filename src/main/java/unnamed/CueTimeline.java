/*
 * Holds three Object fields whose types depend on the constructor. Built from TimeRanges, it is a
 * subtitle timeline: start and end pairs go in timingPairs, and all start and end times go,
 * sorted, in sortedEventTimes for getIndexOf, getCount and getTimeOf. Built from three lists, it
 * is a template that formatTemplate renders. The no-argument form fills the fields with
 * WeakHashMaps. Each method casts the fields to the types its own constructor stored, so a method
 * meant for another form throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import android.graphics.Bitmap;
import android.text.Layout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public final class CueTimeline implements TimelineIndex {
	public final Object cues;
	public final Object sortedEventTimes;
	public final Object timingPairs;

	public CueTimeline(ArrayList timeRanges) {
		this.cues = Collections.unmodifiableList(new ArrayList(timeRanges));
		// Each range gets two slots, start at 2*i and end at 2*i+1; e.g. ranges [0,5) and [3,8)
		// give {0,5,3,8}.
		this.timingPairs = new long[timeRanges.size() * 2];

		for (int i = 0; i < timeRanges.size(); ++i) {
			TimeRange timeRange = (TimeRange) timeRanges.get(i);
			int pairIndex = i * 2;
			long[] arrayOfLong = (long[]) timingPairs;
			arrayOfLong[pairIndex] = timeRange.startMs;
			arrayOfLong[pairIndex + 1] = timeRange.endMs;
		}

		long[] timingPairs = (long[]) this.timingPairs;
		// The copy is sorted so timingPairs keeps range order while sortedEventTimes becomes
		// {0,3,5,8} for the example above; duplicate times stay as separate entries.
		this.sortedEventTimes = Arrays.copyOf(timingPairs, timingPairs.length);
		Arrays.sort((long[]) sortedEventTimes);
	}

	public CueTimeline() {
		this.cues = new WeakHashMap();
		this.timingPairs = new WeakHashMap();
		this.sortedEventTimes = new WeakHashMap();
	}

	public CueTimeline(ArrayList fragments, ArrayList kinds, ArrayList formats) {
		this.cues = fragments;
		this.timingPairs = kinds;
		this.sortedEventTimes = formats;
	}

	@Override
	public int getIndexOf(long timeUs) {
		long[] sortedEventTimes = (long[]) this.sortedEventTimes;
		// With inclusive false this finds the first time strictly greater than timeUs: for
		// {0,3,5,8} and timeUs 5 it gives 3 (time 8). Any time at or past 8 gives the array
		// length, which is returned as -1.
		int index = Util.binarySearchCeil(sortedEventTimes, timeUs, false, false);
		return index < sortedEventTimes.length ? index : -1;
	}

	public String formatTemplate(String sessionId, long number, int bandwidth, long time) {
		ArrayList formatStrings = (ArrayList) sortedEventTimes;
		ArrayList kinds = (ArrayList) timingPairs;
		ArrayList fragments = (ArrayList) cues;
		StringBuilder builder = new StringBuilder();

		// Fragment i is appended before the value for kind i. Kind 1 inserts sessionId, 2 the
		// number, 3 the bandwidth and 4 the time; other kinds add nothing. E.g. fragments ["a/",
		// "/b"] with kinds [1] give "a/" + sessionId + "/b".
		for (int index = 0; index < kinds.size(); ++index) {
			builder.append((String) fragments.get(index));
			if (((Integer) kinds.get(index)).intValue() == 1) {
				builder.append(sessionId);
			} else if (((Integer) kinds.get(index)).intValue() == 2) {
				String format = (String) formatStrings.get(index);
				Object[] args = new Object[]{Long.valueOf(number)};
				// Locale.US keeps the formatted digits independent of the device locale.
				Locale locale = Locale.US;
				builder.append(String.format(locale, format, args));
			} else if (((Integer) kinds.get(index)).intValue() == 3) {
				String format = (String) formatStrings.get(index);
				Object[] args = new Object[]{Integer.valueOf(bandwidth)};
				Locale locale = Locale.US;
				builder.append(String.format(locale, format, args));
			} else if (((Integer) kinds.get(index)).intValue() == 4) {
				String format = (String) formatStrings.get(index);
				Object[] args = new Object[]{Long.valueOf(time)};
				Locale locale = Locale.US;
				builder.append(String.format(locale, format, args));
			}
		}

		// Needs exactly one more fragment than kinds; otherwise get throws
		// IndexOutOfBoundsException.
		builder.append((String) fragments.get(kinds.size()));
		return builder.toString();
	}

	@Override
	public int getCount() {
		return ((long[]) sortedEventTimes).length;
	}

	@Override
	public long getTimeOf(int index) {
		long[] sortedEventTimes = (long[]) this.sortedEventTimes;
		// Indices outside [0, getCount()) fail checkArgument.
		Assertions.checkArgument(index >= 0);
		Assertions.checkArgument(index < sortedEventTimes.length);
		return sortedEventTimes[index];
	}

	@Override
	public List getCuesAt(long timeUs) {
		List timeRanges = (List) cues;
		ArrayList cuesForTime = new ArrayList();
		ArrayList verticalCues = new ArrayList();

		for (int i = 0; i < timeRanges.size(); i++) {
			int pairIndex = i * 2;
			// The interval is half-open: a range from 5 to 8 is active at 5 but not at 8.
			if (((long[]) timingPairs)[pairIndex] <= timeUs && timeUs < ((long[]) timingPairs)[pairIndex + 1]) {
				TimeRange timeRange = (TimeRange) timeRanges.get(i);
				// Cues without a line position get one assigned below.
				if (timeRange.cue.line == -3.4028235E38F) {
					verticalCues.add(timeRange);
				} else {
					cuesForTime.add(timeRange.cue);
				}
			}
		}

		// Sorts with the SegmentFactory(21) comparator, then rebuilds each cue with -1 - i and 1
		// as its fifth and sixth constructor arguments, so successive cues get -1, -2, -3 and so
		// on. Every other field is copied from the source cue.
		Collections.sort(verticalCues, new SegmentFactory(21));
		for (int i = 0; i < verticalCues.size(); ++i) {
			SubtitleCue source = ((TimeRange) verticalCues.get(i)).cue;
			CharSequence content = source.text;
			Bitmap cue = source.bitmap;
			Layout.Alignment vAnchor = source.textAlignment;
			Layout.Alignment hAnchor = source.multiRowAlignment;
			int lineType = source.lineType;
			float lineAnchor = source.lineAnchor;
			int position = source.position;
			int textSizeType = source.textSizeType;
			float textSize = source.textSize;
			float positionAnchor = source.positionAnchor;
			float shearDegrees = source.shearDegrees;
			boolean windowColorSet = source.windowColorSet;
			int windowColor = source.windowColor;
			int size = source.size;
			float bitmapHeight = source.bitmapHeight;
			cuesForTime.add(new SubtitleCue(content, vAnchor, hAnchor, cue, -1 - i, 1, lineType, lineAnchor, position, textSizeType, textSize, positionAnchor, shearDegrees, windowColorSet, windowColor, size, bitmapHeight));
		}

		// Cues that already have a line come first, followed by the rebuilt cues in sorted order.
		return cuesForTime;
	}
}
