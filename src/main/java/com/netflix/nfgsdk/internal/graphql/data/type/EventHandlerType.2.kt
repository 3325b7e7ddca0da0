/*
 * Declares a GraphQL object type, named from a string table when the companion initializes, that
 * implements the four interface types in its implements list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class EventHandlerType {
  companion object {
    val  type: ObjectType = ObjectType(
        name = StringTable5.read(14529),
        implements = listOf(RequestPlayerAccess.type,
        AlertPresented.type,
        ServerElementSectionDataSingleItemSectionData.type,
        PreferredLanguageInterface.type),
    )
  }
}
