/*
 * Holds app version, its state, OS version and SDK version as Optional inputs; the public
 * constructor lets any subset be set, and equals, hashCode and toString use all four fields in
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class LeaderboardOption(
  public val appVersion: Optional<String> = Optional.Absent,
  public val appVersionState: Optional<AppVersionState> = Optional.Absent,
  public val osVersion: Optional<String> = Optional.Absent,
  public val sdkVersion: Optional<String> = Optional.Absent,
) {
  /**
   * Has the same effect as calling the primary constructor with its defaults, so all four fields
   * are Absent.
   */
  public constructor() : this(
      appVersion = Optional.Absent,
      appVersionState = Optional.Absent,
      osVersion = Optional.Absent,
      sdkVersion = Optional.Absent,
)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardOption) return false
    if (appVersion != other.appVersion) return false
    if (appVersionState != other.appVersionState) return false
    if (osVersion != other.osVersion) return false
    if (sdkVersion != other.sdkVersion) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the four hashes as ((a*31 + b)*31 + c)*31 + d, and Int overflow wraps; for hashes 1,
    // 2, 3 and 4 that gives 1026*31 + 4 = 31810.
    var result = appVersion.hashCode()
    result = 31 * result + appVersionState.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    return result
  }

  override fun toString(): String =
      "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, " +
          "osVersion=$osVersion, sdkVersion=$sdkVersion)"
}
