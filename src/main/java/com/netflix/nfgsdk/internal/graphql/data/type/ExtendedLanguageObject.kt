/*
 * Declares one shared Apollo descriptor for an object type that implements the same three
 * interfaces, in the same order, as AlternateExtendedLanguageObject.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

/**
 * GraphQL object type implementing [PreferredLanguageSetCached], [LanguagePeerInterface]
 * and [LanguageExtensionInterface].
 */
class ExtendedLanguageObject {
  companion object {
    /**
     * The name comes from a helper call with a fixed argument.
     */
    val type: ObjectType = ObjectType(
      name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(13932),
      implements = listOf(PreferredLanguageSetCached.type, LanguagePeerInterface.type, LanguageExtensionInterface.type)
    )
  }
}
