package com.amazon.timesequencebuilder.api;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Strongly typed TimeSequenceEntry subclass
 */
@SuppressWarnings("WeakerAccess")
public class TimeSequenceSessionMetaEntry extends TimeSequenceEntry {
  /**
   * This type adds no payload fields of its own; validation depends only on the metadata keys.
   */
  public TimeSequenceSessionMetaEntry(final String segmentId, final String actor, final long timestamp, final Bundle metadata, final Bundle payloadExtras) {
    super(TYPE_SESSION_META, segmentId, actor, timestamp, metadata, payloadExtras);
  }

  /**
   * Parceling constructor
   */
  public TimeSequenceSessionMetaEntry(Parcel parcel) {
    super(TYPE_SESSION_META, parcel);
  }

  /**
   * Additional builder class for supporting specialized entry type.
   */
  public static class Builder extends BaseBuilder<TimeSequenceSessionMetaEntry, Builder> {
    /**
     * {@inheritDoc}
     */
    @Override
    public TimeSequenceSessionMetaEntry buildFinalType(String segmentId, String actor, long timestamp, Bundle metadata, Bundle payloadExtras) {
      return new TimeSequenceSessionMetaEntry(segmentId, actor, timestamp, metadata, payloadExtras);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean validateFinalTypeFields() {
      // With empty metadata, or only correlator keys, this is invalid; adding any other key, such
      // as "k", makes it valid.
      for (final String key : mMetadata.keySet()) {
        // valid only if there is at least one key other than an UPLCorrelator key
        if (!UPLCorrelator.isUplCorrelator(key)) {
          return true;
        }
      }
      return false;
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
