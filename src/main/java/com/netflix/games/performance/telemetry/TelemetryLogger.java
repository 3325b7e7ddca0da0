/*
 * Logs in-game events and sets string key-value properties.
 */
package com.netflix.games.performance.telemetry;

public interface TelemetryLogger {
  void logEvent(InGameEvent event);

  void setProperty(String key, String value);
}
