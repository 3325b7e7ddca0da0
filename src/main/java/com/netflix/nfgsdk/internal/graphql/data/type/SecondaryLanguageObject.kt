/*
 * Declares one shared Apollo descriptor for an object type that implements the preferred-language
 * and language peer interfaces, with a name from a helper call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da

/**
 * GraphQL object type implementing [PreferredLanguageSetCached] and [LanguagePeerInterface].
 */
class SecondaryLanguageObject {
  companion object {
    /**
     * This value is built once, when the companion initializes.
     */
    val type: ObjectType = ObjectType(
      name = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(13928),
      implements = listOf(PreferredLanguageSetCached.type, LanguagePeerInterface.type)
    )
  }
}
