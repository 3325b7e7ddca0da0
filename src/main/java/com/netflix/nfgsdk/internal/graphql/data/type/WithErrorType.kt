/*
 * Declares a GraphQL object type, named from a string table, that implements five interfaces: the
 * four that EventHandlerType implements, plus StartSessionInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class WithErrorType {
  companion object {
    val  type: ObjectType = ObjectType(
        name = StringTableAdapterF.read(14552),
        implements = listOf(RequestPlayerAccess.type,
        AlertPresented.type,
        StartSessionInterface.type,
        ServerElementSectionDataSingleItemSectionData.type,
        PreferredLanguageInterface.type),
    )
  }
}
