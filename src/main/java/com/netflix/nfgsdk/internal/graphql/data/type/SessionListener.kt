/*
 * Declares a GraphQL object type named by a string-table lookup that implements six interface
 * types, the last supplied by calling set() on setPreferredLanguage.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class SessionListener {
  companion object {
  val type: ObjectType = ObjectType(StringTable5.decodeString(14370), implements = listOf(RequestPlayerAccess.type, AlertPresented.type, SignedOut.type, onStartSession.type, ServerElementSectionDataSingleItemSectionData.type, setPreferredLanguage.set()))
}
}
