/*
 * Declares one shared Apollo descriptor for a GraphQL object type, linking its name to the three
 * interface descriptors it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

/**
 * GraphQL object type implementing [PreferredLanguageSetCached], [LanguagePeerInterface]
 * and [LanguageExtensionInterface].
 */
class AlternateExtendedLanguageObject {
  companion object {
    /**
     * Reading the three interface type fields here makes their companions initialize before this
     * value is set.
     */
    val type: ObjectType = ObjectType(
      name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(9506),
      implements = listOf(PreferredLanguageSetCached.type, LanguagePeerInterface.type, LanguageExtensionInterface.type)
    )
  }
}
