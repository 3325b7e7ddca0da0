package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTableAdapterB

/**
* Object type descriptor; the type name is read from the string table.
*/
class PlayerAuthorizationCode {
  companion object {
    /**
     * Built once on first companion access; this type implements no interfaces.
     */
    val type = ObjectType(
        StringTableAdapterB.decode(14026)
      )
  }
}
