/*
 * Declares one shared Apollo descriptor for an object type with four interfaces, including the
 * common interface that CommonInterfaceObject also implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed._u6e3u6d0u6f7u6cdu6d0

/**
 * GraphQL object type implementing [SignedOut], [SignedOutPeerInterface],
 * [ServerElementSectionDataSingleItemSectionData] and [CommonInterface].
 */
class SignedOutObject {
  companion object {
    /**
     * All four interface descriptors are read while this value initializes.
     */
    val type: ObjectType = ObjectType(
      name = _u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(5062),
      implements = listOf(SignedOut.type, SignedOutPeerInterface.type, ServerElementSectionDataSingleItemSectionData.type,
          CommonInterface.type)
    )
  }
}
