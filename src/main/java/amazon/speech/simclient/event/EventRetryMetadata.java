package amazon.speech.simclient.event;

import amazon.speech.simclient.common.queue.delay.Delay;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Metadata associated with the retry for a failed event.
 */
public class EventRetryMetadata implements Parcelable {

    /* Delay used between retries if needed. */
    private Delay mRetryDelay;

    /* Maximum number of retries; also the number of delay values written to a parcel. */
    private int mMaxRetryCount;

    /* Whether retries should be initiated by the server, or by the device. */
    private boolean mUseServerProcessForRetry;

    /**
     * Convenience method to convert any Delay instance to an array of long values of milliseconds.
     * @param delay the delay sequences
     * @param size the number of delay values to assign.
     * @return an array of delays or null if size is negative.
     */
    private static long[] delayToArray(Delay delay, int size) {
        // A count of zero gives an empty array. A negative count gives null, which is written as a
        // null array; the reader turns that into an empty array, so the delay becomes zero.
        if (size >= 0) {
            long[] delayArray = new long[size];
            for (int i = 0; i < size; i++) {
                // Samples the delay once per retry index; for a count of 3 this stores delay(0),
                // delay(1) and delay(2).
                delayArray[i] = delay.delay(i);
            }
            return delayArray;
        } else {
            Log.w("EventRetryMetadata", "Negative retry count " + size);
            return null;
        }
    }

    /**
     * Convenience method to convert any array of ms values to a Delay instance.
     * @param delayArray the delay values to create the Delay instance.
     * @return a Delay instance.
     */
    private static Delay arrayToDelay(final long[] delayArray) {
        return new Delay() {
            @Override
            public long delay(int i) {
                // With no stored values, every retry waits zero milliseconds.
                if (delayArray.length == 0) {
                    return 0;
                } else if (i < delayArray.length) {
                    return delayArray[i];
                } else {
                    // Indices past the end repeat the last value, so {100, 200, 400} gives 400 for
                    // index 5.
                    return delayArray[delayArray.length - 1];
                }
            }
        };
    }

    /**
     * Construct an {@link EventRetryMetadata} instance with the specified values.
     * @param retryDelay the delay used for retrying events.
     * @param maxRetryCount the maximum number of retries.
     */
    public EventRetryMetadata(Delay retryDelay, int maxRetryCount) {
        // The server-retry flag keeps its default of false here.
        mRetryDelay = retryDelay;
        mMaxRetryCount = maxRetryCount;
    }

    /**
     * Construct an {@link EventRetryMetadata} instance with the specified values.
     * @param retryDelay the delay used for retrying events.
     * @param maxRetryCount the maximum number of retries.
     * @param useServerProcessForRetry if true, use the server process for retry.
     */
    public EventRetryMetadata(Delay retryDelay, int maxRetryCount, boolean useServerProcessForRetry) {
        mRetryDelay = retryDelay;
        mMaxRetryCount = maxRetryCount;
        mUseServerProcessForRetry = useServerProcessForRetry;
    }

    /**
     * Describe the things in the parcel.
     *
     * @return a bit-word of flags indicating the set of special object types in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Return the maximum retry count.
     *
     * @return The maximum retry count
     */
    public int getMaxRetryCount() {
        return mMaxRetryCount;
    }

    /**
     * Return the retry delay.
     *
     * @return The retry delay
     */
    public Delay getRetryDelay() {
        return mRetryDelay;
    }

    /**
     * Returns if the server process should be used for retry.
     *
     * @return if the server process should be used for retry.
     */
    public boolean getUseServerProcessForRetry() {
        return mUseServerProcessForRetry;
    }

    private static final String PARCEL_VERSION = "1.0";

    /**
     * Create and initialize the static, public Creator member field required for Parcelable.
     */
    public static final Creator<EventRetryMetadata> CREATOR = new Creator<EventRetryMetadata>() {
        @Override
        public EventRetryMetadata createFromParcel(Parcel in) {
            // Reads must follow the exact order of writeToParcel: version, count, two long arrays,
            // then one byte. The version is read only to move past it.
            String version = in.readString();
            int maxRetryCount = in.readInt();
            long[] delayArray = in.createLongArray();
            long[] nobackoffArray = in.createLongArray();
            // The delay is rebuilt from the second array alone. A null array, written for a
            // negative count, becomes an empty one, so every delay is zero.
            Delay retryDelay = arrayToDelay(nobackoffArray != null ? nobackoffArray : new long[0]);
            // Any nonzero byte means true, matching the 1/0 written by writeToParcel.
            boolean useServerProcessForRetry = in.readByte() != 0;

            return new EventRetryMetadata(retryDelay, maxRetryCount, useServerProcessForRetry);
        }

        @Override
        public EventRetryMetadata[] newArray(int size) {
            // A negative size yields an empty array instead of a NegativeArraySizeException.
            return new EventRetryMetadata[Math.max(size, 0)];
        }
    };

    /**
     * Writes the {@link EventRetryMetadata} into a parcel.
     * @param dest        The parcel which to write the state.
     * @param flags       Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this write order requires the same change in createFromParcel, or every field
        // after it is misread.
        dest.writeString(PARCEL_VERSION);
        dest.writeInt(mMaxRetryCount);
        long[] delayArray = delayToArray(mRetryDelay, mMaxRetryCount);
        dest.writeLongArray(delayArray);
        // The reader builds the delay from this second array, so it must stay in this position
        // even though it holds the same values as the first.
        long[] nobackoffArray = delayToArray(mRetryDelay, mMaxRetryCount);
        dest.writeLongArray(nobackoffArray);
        dest.writeByte((byte) (mUseServerProcessForRetry ? 1 : 0));
    }
}
