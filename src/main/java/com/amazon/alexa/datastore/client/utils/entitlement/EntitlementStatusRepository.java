/*
 * Keeps static state for a single shared repository: an instance slot and a debug flag, both
 * atomic so threads can read and update them without locks.
 */
package com.amazon.alexa.datastore.client.utils.entitlement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class EntitlementStatusRepository {
  private static final AtomicReference<EntitlementStatusRepository> sInstance =
      new AtomicReference<>();

  private static final AtomicBoolean DS_DEBUG =
      new AtomicBoolean(false);

  /**
   * Private, so instances come only from code inside this class.
   */
  private EntitlementStatusRepository() {}

}
