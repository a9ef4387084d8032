/*
 * Keeps a static map from attribute names to integer values, filled with one entry when the class
 * loads.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

import java.util.HashMap;

public class MinervaEventCreator {

  private static HashMap<String, Integer> CountAttrMap = new HashMap<>();

  static {
    CountAttrMap.put("DS_Total_Connections", 5);
  }

}
