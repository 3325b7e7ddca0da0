/*
 * Declares an Apollo GraphQL object type named by a string-table lookup, and records the six
 * interface descriptors it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class Location {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTableAdapterA.decodeString(14094),
      implements = listOf(RequestPlayerAccess.type, AlertPresented.type, SignedOut.type, LocationInterface.type, ServerElementSectionDataSingleItemSectionData.type, LocationBaseInterface.type),
    )
  }
}
