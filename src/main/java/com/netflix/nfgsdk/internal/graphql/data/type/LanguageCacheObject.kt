/*
 * Declares a GraphQL object type with the same two interfaces as CachedLanguageObject,
 * PreferredLanguageSetCached and LanguageCachePeerInterface, but under its own looked-up name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class LanguageCacheObject {
  companion object {
    val type = ObjectType(
        StringTable5.decodeString3(14079),
        implements = listOf(
            PreferredLanguageSetCached.type,
            LanguageCachePeerInterface.type
        )
    )
  }
}
