/*
 * Declares an Apollo object type, named by a table lookup, that implements AlertPresented.type and
 * whatever setPreferredLanguage.set() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class ConfigChangeListenerType {
  companion object {
    val type: ObjectType = ObjectType(StringTableAdapterB.lookupLabel(14304),
        implements = listOf(AlertPresented.type, setPreferredLanguage.set()))
  }
}
