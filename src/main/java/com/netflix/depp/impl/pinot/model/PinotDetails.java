/*
 * Extends PinotMetrics with a description string next to the id, name and counts.
 */
package com.netflix.depp.impl.pinot.model;

public interface PinotDetails extends PinotMetrics {
  String getDescription();
}
