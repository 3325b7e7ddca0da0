/*
 * Describes the union UPIConfigurationOutcome, whose two possible members are
 * UPIConfiguration.type and DeviceBatteryMetrics.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public class UpiConfigurationOutcomeType {
  public companion object {
    public val type: UnionType = UnionType("UPIConfigurationOutcome", UPIConfiguration.type, DeviceBatteryMetrics.type)
  }
}
