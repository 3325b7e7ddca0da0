/*
 * Declares an Apollo GraphQL object type named via a string-table lookup; its implements list
 * names three interface descriptors, one shared with MobileConnection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class Logger {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable1.decodeString2(14155),
      implements = listOf(LoggerInterface.type, LoggerBaseInterface.type, NetflixAccessButtonRequest.type),
    )
  }
}
