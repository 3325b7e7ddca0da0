/*
 * Declares six void methods taking a Stat with a success flag, string pairs, lists of Stat, an int
 * code with a Throwable and error text, or a retry count with a message.
 */
package com.netflix.games.progression.stats.e;

import com.netflix.games.progression.stats.db.Stat;

import java.util.List;

public interface CompositeMetrics {
  void putMetric(Stat stat, boolean success);
  void set(String metric, String value);
  void set(List<Stat> stats);
  void diff(String id, int code, String body, String stats);
  void putMetric(int code, Throwable t, String errorBody);
  void getMetric(Stat stat, int retries, boolean success, String message);
}
