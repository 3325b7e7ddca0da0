/*
 * Exposes a single GraphQL object type descriptor whose name comes from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.PackageStrings

class ExternalControllerConnected {
  companion object {
    val type: ObjectType = ObjectType(PackageStrings.resolve(7025))
  }
}
