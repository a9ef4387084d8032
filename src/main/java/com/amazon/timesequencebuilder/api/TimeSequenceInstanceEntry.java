package com.amazon.timesequencebuilder.api;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.timesequencebuilder.api.utils.LogTag;

/**
 * Trace entry that captures an instance of a higher level operation(step)
 */
@SuppressWarnings("WeakerAccess")
public class TimeSequenceInstanceEntry extends TimeSequenceEntry {
  private static final String PAYLOAD_NAME = "name";

  /**
   * Constructor called from the builder
   */
  private TimeSequenceInstanceEntry(final String segmentId, final String actor, final long timestamp, final Bundle metadata, final Bundle payloadExtras) {
    // This constructor is private, so new entries come only from the Builder, while parceling uses
    // the public constructor.
    super(TYPE_INSTANCE, segmentId, actor, timestamp, metadata, payloadExtras);
  }

  /**
   * Parceling constructor
   */
  public TimeSequenceInstanceEntry(Parcel parcel) {
    super(TYPE_INSTANCE, parcel);
  }

  /**
   * The type of instance that it represents
   *
   * @return name of instance
   */
  public String getName() {
    // This returns null when no name was stored in the payload extras.
    return mPayloadExtras.getString(PAYLOAD_NAME);
  }

  public static class Builder extends BaseBuilder<TimeSequenceInstanceEntry, Builder> {
    private static final String TAG = LogTag.forClass(Builder.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public TimeSequenceInstanceEntry buildFinalType(String segmentId, String actor, long timestamp, Bundle metadata, Bundle payloadeExtras) {
      return new TimeSequenceInstanceEntry(segmentId, actor, timestamp, metadata, payloadeExtras);
    }

    /**
     * The type of instance that it represents
     *
     * @param name of trace point
     * @return this object for chaining
     */
    public Builder name(final String name) {
      mPayloadExtras.putString(PAYLOAD_NAME, name);
      return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean validateFinalTypeFields() {
      // A null or empty name makes build throw.
      if (TextUtils.isEmpty(mPayloadExtras.getString(PAYLOAD_NAME))) {
        Log.e(TAG, "Name cannot be empty");
        return false;
      }
      return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Builder getThis() {
      return this;
    }
  }
}
