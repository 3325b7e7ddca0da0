package com.netflix.depp.impl.pinot.util;

import com.netflix.nfgsdk.internal.graphql.data.fragment.BatteryMetricsSection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.DeviceBatteryMetrics;

import java.util.List;

public final class BatteryMetricsChecker {
  /**
   * Returns true when there are fewer samples than getUnlockCount. A null anywhere in the chain
   * counts as 0, so a null metric gives 0 < 0, which is false. Three samples with unlockCount 5
   * gives true.
   */
  public static final boolean isBelowLimit(BatteryMetricsSection.Item metric) {
    DeviceBatteryMetrics deviceBatteryMetrics;
    List<DeviceBatteryMetrics.Sample> samples;
    int collectorLightSampleCount = (metric == null
        || (deviceBatteryMetrics = metric.getDeviceBatteryMetrics()) == null || (
        samples = deviceBatteryMetrics.getSamples()) == null) ? 0 : samples.size();
    int minCollectorLightSampleCount =
        (metric == null || (deviceBatteryMetrics = metric.getDeviceBatteryMetrics()) == null) ? 0
            : deviceBatteryMetrics.getUnlockCount();
    return collectorLightSampleCount < minCollectorLightSampleCount;
  }
}
