/*
 * Holds an Apollo object type descriptor with no interfaces, its name fetched by lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

class PushCredentialsRequestedStatus {
  companion object {
    val type: ObjectType =
        ObjectType(name = StringTable4.decodeString3(6585))
  }
}
