/*
 * Declares a GraphQL object type, named by a string-table lookup, implementing the one type
 * returned by setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable9

class SignInSucceeded {
  companion object {
  val type: ObjectType = ObjectType(StringTable9.lookupString(11919), implements = listOf(setPreferredLanguage.set()))
}
}
