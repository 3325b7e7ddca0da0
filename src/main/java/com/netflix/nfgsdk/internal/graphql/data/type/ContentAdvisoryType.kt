/*
 * Describes the ContentAdvisory object type, which lists CpuFrequencyMetrics.type as the only type
 * it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ContentAdvisoryType {
  companion object {
    public val type: ObjectType = ObjectType(name = "ContentAdvisory", implements = listOf(CpuFrequencyMetrics.type))
  }
}
