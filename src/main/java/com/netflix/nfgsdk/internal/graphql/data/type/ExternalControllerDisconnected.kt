/*
 * Exposes a single GraphQL object type descriptor, named by looking up an index in a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class ExternalControllerDisconnected {
  companion object {
    val type: ObjectType = ObjectType(StringTableAdapterD.getText(6713))
  }
}
