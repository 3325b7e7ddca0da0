/*
 * Holds an Apollo ObjectType descriptor, named by a string-table lookup, that implements the
 * interface held in Sysconf.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class SocialGetPresenceEnd {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable5.decodeString3(6961),
        implements = listOf(
            Sysconf.type
        )
    )
  }
}
