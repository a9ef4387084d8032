package com.amazon.timesequencebuilder.api;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.timesequencebuilder.api.utils.LogTag;
import com.amazon.timesequencebuilder.api.utils.StringConverter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;


/**
 * Base class for all supported Entry types
 */
@SuppressWarnings("WeakerAccess")
public abstract class TimeSequenceEntry implements Parcelable {
  /**
   * Trace Entry type indicating that this a simple instance.
   */
  public static final int TYPE_INSTANCE = 0;
  /**
   * Trace Entry type indicating that this contains error metadata.
   */
  public static final int TYPE_ERROR = 1;
  /**
   * Trace Entry type indicating that this contains Entry metadata.
   */
  public static final int TYPE_SESSION_META = 2;
  /**
   * Deparceling goes through this creator, which reads the type tag and picks the subclass.
   */
  public static final Parcelable.Creator<TimeSequenceEntry> CREATOR = new TimeSequenceEntry.Creator();
  /**
   * Timestamps render in UTC with milliseconds; for example, 0 formats as
   * 1970-01-01T00:00:00.000Z.
   */
  private static final DateFormat DATE_FORMAT;
  private final int mType;
  private final String mSegmentId;
  private final String mActor;
  private final long mTimestamp;
  private final Bundle mMetadata;
  protected final Bundle mPayloadExtras;

  static {
    // Simple date format with millisecond resolution.
    DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  /**
   * Parceling constructor
   */
  public TimeSequenceEntry(int type, Parcel parcel) {
    // The type is not read here, because the Creator has already consumed it from the parcel.
    mType = type;
    // Read order must match writeToParcel after the type: segment id, actor, timestamp, metadata,
    // payload extras.
    mSegmentId = parcel.readString();
    mActor = parcel.readString();
    mTimestamp = parcel.readLong();
    // The subclass's class loader is used to resolve the bundle contents.
    mMetadata = parcel.readBundle(getClass().getClassLoader());
    mPayloadExtras = parcel.readBundle(getClass().getClassLoader());
  }

  /**
   * Bundles are stored as given; the builder passes in copies so later builder changes don't reach
   * the entry.
   */
  public TimeSequenceEntry(@TimeSequenceEntry.Type final int type, final String segmentId, final String actor, final long timestamp, final Bundle metadata, final Bundle payloadExtras) {
    mType = type;
    mSegmentId = segmentId;
    mActor = actor;
    mTimestamp = timestamp;
    mMetadata = metadata;
    mPayloadExtras = payloadExtras;
  }

  private static synchronized DateFormat getDateFormatter() {
    return DATE_FORMAT;
  }

  private static synchronized String formatDate(final Date date) {
    return getDateFormatter().format(date);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Gets the actor (implementation) for this Trace Entry.
   *
   * @return the actor
   */
  public String getActor() {
    return mActor;
  }

  /**
   * Gets metadata associated with this Trace Entry.
   *
   * @return the metadata
   */
  public Bundle getMetadata() {
    return mMetadata;
  }

  /**
   * Gets segment id for this Trace Entry.
   *
   * @return the segment id
   */
  public String getSegmentId() {
    return mSegmentId;
  }

  /**
   * Gets timestamp for this Trace Entry in milliseconds.
   *
   * @return the timestamp
   */
  public long getTimestamp() {
    return mTimestamp;
  }

  /**
   * Gets the type of this Trace Entry.
   *
   * @return the type
   */
  public int getType() {
    return mType;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    // The segment id is not included in this text.
    return "Entry [Type: " +
        StringConverter.typeToString(mType) +
        ", Actor: " +
        mActor +
        ", Timestamp: " +
        formatDate(new Date(getTimestamp())) +
        ", Metadata: " +
        mMetadata +
        ", PayloadExtras: " +
        mPayloadExtras +
        "]";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The type must be written first, because createFromParcel reads it to choose the subclass
    // constructor.
    parcel.writeInt(mType);
    parcel.writeString(mSegmentId);
    parcel.writeString(mActor);
    parcel.writeLong(mTimestamp);
    parcel.writeBundle(mMetadata);
    parcel.writeBundle(mPayloadExtras);
  }

  @Retention(RetentionPolicy.SOURCE)
  /**
   * Enum for storing the valid types a TimeSequenceEntry can take.
   */
  public @interface Type {
  }

  /**
   * Parcelable creator for android conversion.
   */
  public static class Creator implements Parcelable.Creator<TimeSequenceEntry> {
    private static final String TAG = LogTag.forClass(Creator.class);

    private Creator() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TimeSequenceEntry createFromParcel(Parcel parcel) {
      // An entry written as null never reaches this point, because readTypedObject checks the
      // marker first.
      final int type = parcel.readInt();
      switch (type) {
        case TimeSequenceEntry.TYPE_ERROR:
          return new TimeSequenceErrorEntry(parcel);
        case TimeSequenceEntry.TYPE_INSTANCE:
          return new TimeSequenceInstanceEntry(parcel);
        case TimeSequenceEntry.TYPE_SESSION_META:
          return new TimeSequenceSessionMetaEntry(parcel);
        default:
          // An unknown type produces a null entry after logging, and the rest of that entry's data
          // is left unread.
          Log.wtf(TAG, "Cannot deparcel unknown entry type: " + type);
          return null;
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TimeSequenceEntry[] newArray(int size) {
      return new TimeSequenceEntry[size];
    }
  }

  /**
   * Builder class for producing the different final types of TimeSequenceEntry.
   *
   * @param <T> Concrete subclasses of TimeSequenceEntry
   * @param <S> Builder derived from this class
   */
  public static abstract class BaseBuilder<T extends TimeSequenceEntry, S extends BaseBuilder<T, S>> {
    private final String mTag;

    private String mSegmentId;
    private String mActor;
    private long mTimestamp;
    protected final Bundle mMetadata;
    protected final Bundle mPayloadExtras;

    /**
     * Default constructor
     */
    public BaseBuilder() {
      mSegmentId = null;
      mActor = null;
      // The timestamp defaults to when the builder was created, not when build is called.
      mTimestamp = System.currentTimeMillis();
      mMetadata = new Bundle();
      mPayloadExtras = new Bundle();
      mTag = LogTag.forClass(getClass());
    }

    /**
     * The subclass of BaseBuilder only needs to override buildFinalType to enable
     * super class accessible formatted data be built as a specific type
     *
     * @param segmentId     segment id of the entry
     * @param actor         actor of the entry
     * @param timestamp     timestamp of the entry
     * @param metadata      Optional inputs to capture additional information from the caller
     * @param payloadExtras Reserved for internal subclass processing
     * @return specific type of trace entry
     */
    public abstract T buildFinalType(String segmentId, String actor, long timestamp, Bundle metadata, Bundle payloadExtras);

    /**
     * Validates fields that are unique to this TimeSequenceEntry type.
     *
     * @return true if fields are valid otherwise false
     */
    public abstract boolean validateFinalTypeFields();

    /**
     * Returns this builder typed as its concrete subclass.
     *
     * @return this builder
     */
    public abstract S getThis();

    /**
     * A null or empty segment id or actor fails validation; only the first failure is logged.
     */
    private boolean validateBasicEntryFields() {
      if (TextUtils.isEmpty(mSegmentId)) {
        Log.e(mTag, "SegmentId cannot be empty");
        return false;
      }
      if (TextUtils.isEmpty(mActor)) {
        Log.e(mTag, "Actor cannot be empty");
        return false;
      }
      return true;
    }

    /**
     * Sets the actor
     *
     * @param actor implementation for this trace entry identifier
     * @return this object for chaining
     */
    public S actor(final String actor) {
      mActor = actor;
      return getThis();
    }

    /**
     * Completes initialization of TimeSequenceEntry subclass IF valid and throws an IllegalArgumentException
     * otherwise
     *
     * @return instance of a TimeSequenceEntry subclass
     * @throws IllegalArgumentException if the subclass or base class fail input validation
     */
    public T build() throws IllegalArgumentException {
      // Short-circuit evaluation means the subclass checks run only after the segment id and actor
      // pass.
      if (validateBasicEntryFields() && validateFinalTypeFields()) { //prioritize basic validations and produce simplest error messages
        // need to create a deep copy of the metadata and payloadExtras bundles, but this method is not present unless built for Android Oreo and later
        Bundle deepCopyMetadata;
        Bundle deepCopyPayloadExtras;
        if (Build.VERSION.SDK_INT >= 26) {
          deepCopyMetadata = mMetadata.deepCopy();
          deepCopyPayloadExtras = mPayloadExtras.deepCopy();
        } else {
          // The Bundle copy constructor copies the key mapping only, so mutable values are still
          // shared with the builder.
          deepCopyMetadata = new Bundle(mMetadata);
          deepCopyPayloadExtras = new Bundle(mPayloadExtras);
        }
        // The copies let the builder be changed or reused after build without altering the built
        // entry.
        return buildFinalType(mSegmentId, mActor, mTimestamp, deepCopyMetadata, deepCopyPayloadExtras);
      } else {
        throw new IllegalArgumentException("Invalid configuration, could not instantiate TimeSequenceEntry");
      }
    }

    /**
     * Identifier for this trace
     *
     * @param segmentId token assigned to this trace entry
     * @return this object for chaining
     */
    public S segmentId(final String segmentId) {
      mSegmentId = segmentId;
      return getThis();
    }

    /**
     * Timestamp passed in as the creation date for this trace entry
     *
     * @param timestamp identifier for this trace entry
     * @return this object for chaining
     */
    public S timestamp(long timestamp) {
      mTimestamp = timestamp;
      return getThis();
    }

    /**
     * Allows for associating additional metadata with the TimeSequenceEntry.
     *
     * @param metadata map containing string values
     * @return this object for chaining
     */
    public S withAllMetadata(Map<String, String> metadata) {
      // Each pair overwrites any existing metadata value under the same key.
      for (Map.Entry<String, String> element : metadata.entrySet()) {
        mMetadata.putString(element.getKey(), element.getValue());
      }
      return getThis();
    }

    /**
     * Allows for associating additional metadata with the TimeSequenceEntry.
     *
     * @param key   identifier for this metadata set
     * @param value additional context provided by the caller
     * @return this object for chaining
     */
    @SuppressWarnings("UnusedReturnValue")
    public S withMetadata(final String key, final String value) {
      mMetadata.putString(key, value);
      return getThis();
    }

    @SuppressWarnings("unused")
    public S withUplCorrelator(final UPLCorrelator correlator, final String value) {
      // without an explicit segment id, the correlator value becomes the segment id
      if (null == mSegmentId) {
        // This applies only while no segment id has been set; a later call to segmentId still
        // replaces it.
        segmentId(value);
      }
      // The value is stored under the correlator's key whether or not it also became the segment
      // id.
      return withMetadata(correlator.getKey(), value);
    }

    /**
     * Allows for associating additional metadata with the TimeSequenceEntry.
     *
     * @param key   identifier for this metadata set
     * @param value additional context provided by the caller
     * @return this object for chaining
     */
    @SuppressWarnings("unused")
    public S withMetadata(final String key, final long value) {
      // Putting a key that already exists replaces its earlier value, even one of another type.
      mMetadata.putLong(key, value);
      return getThis();
    }

    /**
     * Allows for associating additional metadata with the TimeSequenceEntry.
     *
     * @param key   identifier for this metadata set
     * @param value additional context provided by the caller
     * @return this object for chaining
     */
    @SuppressWarnings("unused")
    public S withMetadata(final String key, final boolean value) {
      mMetadata.putBoolean(key, value);
      return getThis();
    }
  }
}
