/*
 * Exposes an id, a name, a primitive total and a boxed count that, unlike total, can be null.
 */
package com.netflix.depp.impl.pinot.model;

public interface PinotMetrics {
  String getId();

  String getName();

  int getTotal();

  Integer getCount();
}
