/*
 * Declares a string getter, a string-taking overload of it, and a no-argument method.
 */
package com.netflix.nfgsdk.internal.i;

public interface CompositeMetricsCollectorBuilder {
  String getMetric();
  void getMetric(String name);
  void set();
}
