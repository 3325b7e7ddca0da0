/*
 * Declares a schema object type whose only interface is NetflixAccessButtonRequest, which
 * AccessAlertObject and AccessButtonPairObject also implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class AccessButtonRequestObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTableAdapterA.decodeString2(6549),
            implements = listOf(NetflixAccessButtonRequest.type)
    )
  }
}
