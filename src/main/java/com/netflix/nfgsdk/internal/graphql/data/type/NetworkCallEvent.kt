/*
 * Holds a single Apollo UnionType that lists eight member types taken from other type classes and
 * hands it out through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterD

class NetworkCallEvent {
  companion object {
    /**
     * Created once when the companion initializes, so every type() call returns this same
     * instance.
     */
    private val metric: UnionType = UnionType(
          StringTableAdapterD.decodeString(14139), *arrayOf(
          PushCredentialsRequestedStatus.type,

          ContextType.type,

          Data.type,

          ErrorDetails.putMetric(),

          HistogramBucket.metric,

          Id.type,

          NetworkCallEventRecord.type,

          NetflixTraceEventTypeSample.type

          )
        )

    
    fun type(): UnionType = metric
    
  }
}
