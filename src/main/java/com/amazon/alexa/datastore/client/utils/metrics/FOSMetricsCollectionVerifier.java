/*
 * User-control check for metrics compliance that always reports usage collection as disabled.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

import com.amazon.minerva.client.common.compliance.UserControlVerifier;

public class FOSMetricsCollectionVerifier implements UserControlVerifier {



  @Override
  public final boolean isUsageCollectionEnabled() {
    return false;
  }
}
