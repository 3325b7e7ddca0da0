/*
 * Reports through one boolean whether telemetry is active.
 */
package com.netflix.games.performance.telemetry;

public interface TelemetryState {
  boolean isActive();
}
