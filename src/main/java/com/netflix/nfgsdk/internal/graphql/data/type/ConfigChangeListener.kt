/*
 * Publishes a companion ObjectType with three implemented entries. Two come from companion type
 * fields and one from a set() call on setPreferredLanguage.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class ConfigChangeListener() {
  companion object {
    public val type: ObjectType = ObjectType(StringTableAdapterA.lookup(13633),
        implements = listOf(SignedOut.type,
        onStartSession.type, setPreferredLanguage.set()))
  }
}
