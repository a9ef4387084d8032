/*
 * Child-profile check for metrics compliance that always reports the current profile as not a
 * child profile.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

import com.amazon.minerva.client.common.compliance.ChildProfileVerifier;

public class FOSChildsProfileVerifier implements ChildProfileVerifier {



  @Override
  public final boolean isChildProfile() {
    return false;
  }
}
