package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

public class ClLogger {
  companion object Holder {
    /**
     * Lists setPreferredLanguage.set() as the one interface this type implements.
     */
    val type: ObjectType = ObjectType(name = StringTable5.decodeString(13556),
        implements = listOf(setPreferredLanguage.set()))
  }
}
