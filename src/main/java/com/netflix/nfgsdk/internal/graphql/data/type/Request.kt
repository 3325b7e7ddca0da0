/*
 * Apollo object type descriptor named by lookup that implements three interface types, each taken
 * from its own companion's type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class Request {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTableAdapterF.lookupLabel(14330),
      implements = listOf(
        RequestInterface.type,
        RequestContextInterface.type,
        NetflixAccessButtonRequest.type
      )
    )
  }
}
