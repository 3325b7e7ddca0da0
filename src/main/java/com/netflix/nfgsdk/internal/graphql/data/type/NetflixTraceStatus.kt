/*
 * Declares a GraphQL union over three object types; reading their type fields initializes those
 * companions before the union is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable8

class NetflixTraceStatus {
  companion object {
    val type: UnionType = UnionType(StringTable8.lookupString(14121),
        NetflixTraceEventTypeDataAccess.type, DataAccessEvent.type,
        NetlixAppState.type)
  }
}
