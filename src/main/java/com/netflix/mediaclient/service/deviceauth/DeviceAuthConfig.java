/*
 * Holds device-auth feature flags and two hour thresholds, each fixed by its field initializer;
 * the class only exposes them through read-only getters and never changes them.
 */
package com.netflix.mediaclient.service.deviceauth;

/**
 * Device auth settings with their default values.
 */
public final class DeviceAuthConfig {
  private boolean debugIntervalEnabled = false;

  private boolean metadataQueryEnabled = true;

  private boolean remainingTimeQueryEnabled = true;

  private boolean testModeEnabled = false;

  private boolean sendDeviceTypeEnabled = true;

  /**
   * 24 hours, written as one day times 24.
   */
  private int deactivationThresholdHours = 1 * 24;

  /**
   * 72 hours (3 × 24), three times the deactivation threshold.
   */
  private int warningThresholdHours = 3 * 24;

  public final int getWarningThresholdHours() {
    return warningThresholdHours;
  }

  public final boolean isTestModeEnabled() {
    return testModeEnabled;
  }

  public final boolean isDebugIntervalEnabled() {
    return debugIntervalEnabled;
  }

  public final boolean isMetadataQueryEnabled() {
    return metadataQueryEnabled;
  }

  public final boolean isSendDeviceTypeEnabled() {
    return sendDeviceTypeEnabled;
  }

  public final boolean isRemainingTimeQueryEnabled() {
    return remainingTimeQueryEnabled;
  }

  public final int getDeactivationThresholdHours() {
    return deactivationThresholdHours;
  }
};
