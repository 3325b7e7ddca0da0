/*
 * Describes the PinotSmallBoxshotEntityTreatment object type and the three types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class SmallBoxshotEntityTreatmentType {
  companion object {
    public val type: ObjectType = ObjectType(
        name = "PinotSmallBoxshotEntityTreatment",
        implements = listOf(SignedOut.type, onStartSession.putMetric.putMetric(),
            UnifiedEntityContainerType.type))
  }
}
