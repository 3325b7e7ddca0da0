/*
 * Declares a GraphQL object type, named from a string table, implementing the type returned by
 * setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class SignInFailed {
  companion object {
  val type: ObjectType = ObjectType(StringTable6.decodeString2(11907), implements = listOf(setPreferredLanguage.set()))
}
}
