/*
 * Declares a boolean query and a method that accepts a double value.
 */
package com.netflix.nfgsdk.internal.i;

public interface set {
  boolean getMetric();

  void putMetric(double value);
}
