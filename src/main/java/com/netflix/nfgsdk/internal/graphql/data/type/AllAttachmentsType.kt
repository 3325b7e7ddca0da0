/*
 * Declares one Apollo object type, named by a string-table lookup, that implements
 * NetflixAccessButtonRequest and getTelemetryApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class AllAttachmentsType {
  companion object {
    val type: ObjectType =   ObjectType(StringTable2.lookupLabel(14357),
        implements = listOf(NetflixAccessButtonRequest.type, getTelemetryApi.type))
  }
}
