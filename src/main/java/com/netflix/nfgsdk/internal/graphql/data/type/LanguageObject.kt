/*
 * Declares one shared Apollo descriptor for an object type with the same two interfaces as
 * AlternateLanguageObject and SecondaryLanguageObject.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed._u6dbu6cbu6f3u6edu6d6

/**
 * GraphQL object type implementing [PreferredLanguageSetCached] and [LanguagePeerInterface].
 */
class LanguageObject {
  companion object {
    /**
     * This value is set once, when the companion initializes.
     */
    val type: ObjectType = ObjectType(
      name = _u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(70),
      implements = listOf(PreferredLanguageSetCached.type, LanguagePeerInterface.type)
    )
  }
}
