/*
 * Object type descriptor whose interface entries are ServePlayerAutoGenHandle.type and a new
 * ErrorCodesBlobStore.CompositeMetrics instance, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotMessagingSubjectLineSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType(
      name = "PinotMessagingSubjectLineSectionTreatment",
      implements = listOf(ServePlayerAutoGenHandle.type,
      ErrorCodesBlobStore.CompositeMetrics()))
  }
}
