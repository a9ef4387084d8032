package com.amazon.timesequencebuilder.api;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.timesequencebuilder.api.utils.LogTag;

/**
 * Trace entry describing an error
 */
@SuppressWarnings("WeakerAccess")
public class TimeSequenceErrorEntry extends TimeSequenceEntry {
  /**
   * These payload keys are shared by the getters and the builder, so renaming one orphans values
   * already stored under the old name.
   */
  private static final String PAYLOAD_NAME = "name";
  private static final String PAYLOAD_DESCRIPTION = "description";
  private static final String PAYLOAD_RECOVERABLE = "recoverable";

  /**
   * Constructor used by the builder
   */
  public TimeSequenceErrorEntry(final String segmentId, final String actor, final long timestamp, final Bundle metadata, final Bundle payloadExtras) {
    super(TYPE_ERROR, segmentId, actor, timestamp, metadata, payloadExtras);
  }

  /**
   * Parceling constructor
   */
  public TimeSequenceErrorEntry(Parcel parcel) {
    super(TYPE_ERROR, parcel);
  }

  /**
   * Human readable error description
   *
   * @return error description
   */
  public String getDescription() {
    return mPayloadExtras.getString(PAYLOAD_DESCRIPTION);
  }

  /**
   * Name of the error
   *
   * @return name of error
   */
  public String getName() {
    return mPayloadExtras.getString(PAYLOAD_NAME);
  }

  /**
   * Indicates the session in which the errors occurred can be recovered
   *
   * @return true if session can be recovered
   */
  public boolean isRecoverable() {
    // This returns false when the key is absent; the builder makes the key required so false is
    // never implied.
    return mPayloadExtras.getBoolean(PAYLOAD_RECOVERABLE);
  }

  public static class Builder extends BaseBuilder<TimeSequenceErrorEntry, Builder> {
    private static final String TAG = LogTag.forClass(Builder.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public TimeSequenceErrorEntry buildFinalType(String segmentId, String actor, long timestamp, Bundle metadata, Bundle payloadExtras) {
      return new TimeSequenceErrorEntry(segmentId, actor, timestamp, metadata, payloadExtras);
    }

    /**
     * Human readable description of error
     *
     * @param description explains the specifics of the error
     * @return this object for chaining
     */
    public Builder description(final String description) {
      mPayloadExtras.putString(PAYLOAD_DESCRIPTION, description);
      return this;
    }

    /**
     * Name of error
     *
     * @param name of the error
     * @return this object for chaining
     */
    public Builder name(final String name) {
      mPayloadExtras.putString(PAYLOAD_NAME, name);
      return this;
    }

    /**
     * Indicates the session can be resumed/restored
     *
     * @param recoverable the session when the error occurred
     * @return this object for chaining
     */
    public Builder recoverable(final boolean recoverable) {
      mPayloadExtras.putBoolean(PAYLOAD_RECOVERABLE, recoverable);
      return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean validateFinalTypeFields() {
      // Checks run in order (name, description, recoverable), and only the first failure is
      // logged.
      if (TextUtils.isEmpty(mPayloadExtras.getString(PAYLOAD_NAME))) {
        Log.e(TAG, "Name cannot be empty");
        return false;
      }
      if (TextUtils.isEmpty(mPayloadExtras.getString(PAYLOAD_DESCRIPTION))) {
        Log.e(TAG, "Description cannot be empty");
        return false;
      }
      // containsKey is used because false is a valid value, and getBoolean can't tell it apart
      // from a missing key.
      if (!mPayloadExtras.containsKey(PAYLOAD_RECOVERABLE)) {
        Log.e(TAG, "Recoverability cannot be empty");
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
