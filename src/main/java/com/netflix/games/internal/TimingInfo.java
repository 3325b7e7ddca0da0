/*
 * Exposes start, end and creation times as longs, plus a duration and a label.
 */
package com.netflix.games.internal;

public interface TimingInfo {
  long getStartTime();

  long getEndTime();

  long getCreatedAt();

  long getDuration();

  String getLabel();
}
