/*
 * Shared metrics constants: the predefined platform dimensions that go with metrics, and a default
 * value.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

import androidx.annotation.NonNull;

import com.amazon.minerva.client.common.api.Predefined;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The three-dimension list is wrapped as unmodifiable, so adding or removing entries throws
 * UnsupportedOperationException; the default value is a boxed 1L shared by all callers.
 */
public class MetricsConstants {

  // List of platform dimensions.

  @NonNull
  public static final List<Predefined> predefinedAttributes =
      Collections.unmodifiableList(
          Arrays.asList(
              Predefined.COUNTRY_OF_RESIDENCE, Predefined.PLATFORM, Predefined.OTA_GROUP_NAME));

  public static final Long defaultValue = 1L;
}
