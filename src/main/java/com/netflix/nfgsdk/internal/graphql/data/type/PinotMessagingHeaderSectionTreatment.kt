/*
 * Declares the GraphQL object type PinotMessagingHeaderSectionTreatment with two implemented
 * interfaces, the second obtained from ErrorCodesBlobStore.CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotMessagingHeaderSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType("PinotMessagingHeaderSectionTreatment",
        implements = listOf(ServePlayerAutoGenHandle.type,
        ErrorCodesBlobStore.CompositeMetrics()))
  }
}
