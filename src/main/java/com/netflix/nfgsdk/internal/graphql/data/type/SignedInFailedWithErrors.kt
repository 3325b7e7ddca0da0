/*
 * Declares a GraphQL object type, named from a string table, that implements five interface types,
 * the last obtained by calling setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

class SignedInFailedWithErrors {
  companion object {
  val type: ObjectType = ObjectType(StringTable4.decodeString(11926), implements = listOf(AlertPresented.type, SignedOut.type, onStartSession.type, ServerElementSectionDataSingleItemSectionData.type, setPreferredLanguage.set()))
}
}
