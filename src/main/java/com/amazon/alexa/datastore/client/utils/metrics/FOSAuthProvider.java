/*
 * Access-token provider for the metrics transport; every call to getAccessToken returns null.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

import com.amazon.minerva.client.common.transport.OAuthProvider;

public class FOSAuthProvider implements OAuthProvider {


  @Override
  public final String getAccessToken() {
    return null;
  }
}
