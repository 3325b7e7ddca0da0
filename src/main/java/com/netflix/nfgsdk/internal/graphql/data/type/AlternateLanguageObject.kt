/*
 * Declares one shared Apollo descriptor for a GraphQL object type, linking its name to the two
 * interface descriptors it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed._u6e3u6d0u6f7u6cdu6d0

/**
 * GraphQL object type implementing [PreferredLanguageSetCached] and [LanguagePeerInterface].
 */
class AlternateLanguageObject {
  companion object {
    /**
     * This value is built once, when the companion initializes.
     */
    val type: ObjectType = ObjectType(
      name = _u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(9504),
      implements = listOf(PreferredLanguageSetCached.type, LanguagePeerInterface.type)
    )
  }
}
