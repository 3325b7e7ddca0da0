/*
 * Apollo object type descriptor without interfaces, its name fetched by a numeric lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class RemovedContext {
  companion object {
    val type: ObjectType =
        ObjectType(name = StringTable6.decodeString5(6663))
  }
}
