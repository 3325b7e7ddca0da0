/*
 * Declares one Apollo object-type descriptor, named by a string-table lookup, that implements five
 * interface types; reading each listed type here loads that class first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

public class NProcessorsConfInterfaces {
  public companion object {
    public val type: ObjectType =
        ObjectType(StringTableAdapterE.lookupLabel(6758), implements = listOf(CpuMetrics.type,
        NetflixAccessButtonRequest.type,
        LegacyNetflixAccessTokenGet.type,
        AchievementDatabase.type, NProcessorsConfBaseInterface.type))
  }
}
