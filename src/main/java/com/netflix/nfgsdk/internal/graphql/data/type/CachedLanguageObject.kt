/*
 * Declares a GraphQL object type named by a string-table lookup that implements
 * PreferredLanguageSetCached and LanguageCachePeerInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class CachedLanguageObject {
  companion object {
    val type = ObjectType(
        StringTable6.decodeString2(11728),
        implements = listOf(
            PreferredLanguageSetCached.type,
            LanguageCachePeerInterface.type
        )
    )
  }
}
